package com.gardenor.raccoon.common.VideoPlayer.controller;

/**
 * What a controller component may ask of the player it is attached to.
 */
public interface HybridRequestParams {
    void start();
}

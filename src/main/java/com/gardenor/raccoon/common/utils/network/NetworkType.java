package com.gardenor.raccoon.common.utils.network;

/**
 * The kind of connection a page is told about when the network comes back.
 */
public enum NetworkType {
    NONE,
    WIFI,
    MOBILE
}

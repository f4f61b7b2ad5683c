package com.gardenor.bespoke.bean;

/**
 * Posted when the textbook was changed; the textbook pages close on it.
 */
public class ChangeMaterialEvent {
}

/*
 * Marker annotation with no members, kept at the default class retention.
 */
package com.gardenor.international;

public @interface AndroidCallUnity {
}

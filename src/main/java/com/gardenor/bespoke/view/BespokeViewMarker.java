/*
 * Empty final class with no members, state or behaviour of its own.
 */
package com.gardenor.bespoke.view;

public final class BespokeViewMarker {}

/*
 * Empty final class that carries no data and does nothing.
 */
package com.gardenor.bespoke.view;

public final class BespokeViewTag {}

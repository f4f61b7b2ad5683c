/*
 * Empty final class with no declared members or logic at all.
 */
package com.gardenor.bespoke.view;

public final class BespokeViewToken {}

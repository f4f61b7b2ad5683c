/*
 * Empty final class; it holds no fields and defines no methods.
 */
package com.gardenor.bespoke.view;

public final class BespokeViewSeal {}

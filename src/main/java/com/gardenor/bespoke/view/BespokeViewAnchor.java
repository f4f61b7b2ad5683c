/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.gardenor.bespoke.view;

public final class BespokeViewAnchor {}

/*
 * Empty final class with no members, fields or methods.
 */
package com.gardenor.bespoke.adapter;

public final class AdapterPlaceholder {

}

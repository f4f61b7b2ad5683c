/*
 * Declares an empty final class in the adapter package with no members.
 */
package com.gardenor.bespoke.adapter;

public final class AdapterConstants {
}

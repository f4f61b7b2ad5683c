/*
 * Declares an empty, final class with no members in the adapter package.
 */
package com.gardenor.account.adapter;

public final class AdapterHelper {
}

/*
 * Declares an empty final class with no members.
 */
package com.gardenor.account.adapter;

public final class ReservedStubOne {
}

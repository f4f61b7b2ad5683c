/*
 * Declares an empty, final class with no members in the account package.
 */
package com.gardenor.account;

public final class AccountHelper {
}

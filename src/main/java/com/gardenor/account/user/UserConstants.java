/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.gardenor.account.user;

public final class UserConstants {
}

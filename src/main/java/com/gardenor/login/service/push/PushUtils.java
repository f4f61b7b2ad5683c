/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.login.service.push;

public final class PushUtils {

}

/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.gardenor.course.unregistered;

public final class UnregisteredHomeHelper {

}

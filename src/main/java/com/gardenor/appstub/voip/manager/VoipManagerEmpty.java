/*
 * Declares an empty final class with no members or behavior.
 */
package com.gardenor.appstub.voip.manager;

public final class VoipManagerEmpty {
}

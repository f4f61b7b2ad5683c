/*
 * Empty final class with no fields or methods to use.
 */
package com.gardenor.hybird.view;

public final class PushConstants {
}

/*
 * Empty final class with no members; it holds no styles or behavior.
 */
package com.gardenor.belvero.view;

public final class DialogStyles {
}

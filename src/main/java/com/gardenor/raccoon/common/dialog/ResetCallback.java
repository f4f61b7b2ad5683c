/*
 * One-method callback; DialogManager registers its clearInstance as an implementation through
 * DialogCallbackHolder.
 */
package com.gardenor.raccoon.common.dialog;

public interface ResetCallback {
    void onAction();
}

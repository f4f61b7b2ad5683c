/*
 * Callback interface with separate methods for confirm and cancel outcomes.
 */
package com.gardenor.ecstudy.view.pop;

public interface PopActionListener {
    void onConfirm();
    void onCancel();
}

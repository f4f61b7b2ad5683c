/*
 * Wraps a gate callback and, before forwarding a terminal result (ready, failure or cancel), sets
 * a shared AtomicBoolean. doPrepare reads that flag to tell an exception thrown after a result was
 * delivered from one thrown before any result.
 */
package com.gardenor.basiclib.classroom;

import java.util.concurrent.atomic.AtomicBoolean;

class DeliveryTrackingCallback implements TencentClassroomGate.GateCallback {
    final TencentClassroomGate.GateCallback callback;
    final AtomicBoolean delivered;

    DeliveryTrackingCallback(TencentClassroomGate.GateCallback callback, AtomicBoolean delivered) {
        this.callback = callback;
        this.delivered = delivered;
    }

    @Override
    public void onReady() {
        delivered.set(true);
        callback.onReady();
    }

    @Override
    public void onFailure() {
        delivered.set(true);
        callback.onFailure();
    }

    @Override
    public void onCancel() {
        delivered.set(true);
        callback.onCancel();
    }

    /**
     * A confirmation request is not a final result, so the delivered flag stays unset here.
     */
    @Override
    public void onConfirmRequired(Runnable startClass) {
        callback.onConfirmRequired(startClass);
    }
}

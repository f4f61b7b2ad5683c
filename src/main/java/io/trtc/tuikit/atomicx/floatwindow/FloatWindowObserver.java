/*
 * Observer base with one click hook that does nothing unless overridden.
 */
package io.trtc.tuikit.atomicx.floatwindow;

public abstract class FloatWindowObserver {

    public void onFloatWindowClick() {
    }
}

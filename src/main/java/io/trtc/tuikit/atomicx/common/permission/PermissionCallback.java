/*
 * Permission-request callback: subclasses must implement onGranted, while onRequesting and
 * onDenied default to doing nothing.
 */
package io.trtc.tuikit.atomicx.common.permission;

public abstract class PermissionCallback {
    public void onRequesting() {
    }

    abstract public void onGranted();

    public void onDenied() {
    }
}

/*
 * Declares two no-argument callbacks, one for exiting the activity and one for permission success.
 */
package com.gardenor.baseclass.mgr;

public interface ExitPermissionCallback {

	public abstract void onCbExitActivity();

	public abstract void onCbPermissionOK();

}

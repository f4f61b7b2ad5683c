/*
 * Callback with one hook, for reporting a failed data fetch.
 */
package com.gardenor.belvero.viewmodel.servers;

public interface OnGetDataListener {
    public void onError();
}

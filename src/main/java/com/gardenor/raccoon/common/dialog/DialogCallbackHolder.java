/*
 * Holds one static ResetCallback and runs it on request; invokeCallback does nothing until a
 * callback is set, and each setCallback replaces the previous one.
 */
package com.gardenor.raccoon.common.dialog;

public class DialogCallbackHolder {
    private static ResetCallback callback;
    public static void invokeCallback(){
        if (callback != null){
            callback.onAction();
        }
    }

    public static void setCallback(ResetCallback callback) {
        DialogCallbackHolder.callback = callback;
    }
}

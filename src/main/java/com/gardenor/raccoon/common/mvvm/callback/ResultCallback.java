/*
 * Reports either a typed result or an error message string.
 */
package com.gardenor.raccoon.common.mvvm.callback;

public interface ResultCallback<T> {
    void onSuc(T result);
    void onError(String detailMsg);
}

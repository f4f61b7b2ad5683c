package com.gardenor.chatgpt.viewmodel.asr.azure;

/** Hears the result of an Azure recognition task once it completed. */
public interface OnTaskCompletedListener<T> {
    void onCompleted(T taskResult);
}

/*
 * Three optional hooks, each an empty default, report a keyboard show or hide at its start, during
 * progress and at its end.
 */
package com.tencent.qcloud.tuikit.timcommon.util.keyboard;

public interface KeyBoardAdjustListener {
    default void onStart(boolean isShowKeyBoard, float keyboardHeight) {}
    
    default void onProgress(boolean isShowKeyBoard, float fraction) {}
    
    default void onEnd(boolean isShowKeyBoard, float fraction) {}
}

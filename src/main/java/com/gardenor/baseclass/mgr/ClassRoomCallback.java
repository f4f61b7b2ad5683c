/*
 * Lets a classroom manager call back to its host: getting the activity, reporting class entry and
 * exit, showing toasts, opening chat and toggling fullscreen.
 */
package com.gardenor.baseclass.mgr;

import android.app.Activity;

/**
 * 负责监听课堂中manager事件传递
 */
public interface ClassRoomCallback {

    Activity getActivity();

    void handleEnterClass(int notifyType, Object data);

    void handleLogOutClass(int type, Object data);

    void showToastTips(String msg, long second, int type);

    void enterChat();

    ClassRoomListener getClassMgr();

    /**
     * 横屏显示
     */
    void fullScreen(boolean show);
}

/*
 * Forwards call-duration ticks to a user listener on a dedicated HandlerThread started in the
 * constructor, so every delivered onDuration runs on that one thread. The listener can be swapped
 * at any time with setCallDurationListener, and release() stops the thread's looper. Ticks that
 * arrive after release, or while no listener is set, are dropped.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;
import android.os.HandlerThread;

import cn.rongcloud.calllib.api.callback.RCCallDurationListener;

/**
 * 代理通话监听器，保证回调执行在同一线程中
 */
public final class CallDurationListenerWrapper extends RCCallDurationListener {
    private RCCallDurationListener mCallDurationListener;
    private HandlerThread mCallBackHandlerThread;
    private Handler mCallbackHandler;

    public CallDurationListenerWrapper() {
        mCallBackHandlerThread = new HandlerThread("CallDurationCallbackThread");
        mCallBackHandlerThread.start();
        mCallbackHandler = new Handler(mCallBackHandlerThread.getLooper());
    }

    private void postCallback(Runnable runnable) {
        Handler handler = mCallbackHandler;
        if (handler != null && mCallDurationListener != null) {
            handler.post(runnable);
        }
    }

    @Override
    public void onDuration(final long duration) {
        postCallback(() -> {
            // The listener is checked again on the worker thread because it may have been cleared
            // between posting and running.
            if (mCallDurationListener == null) {
                return;
            }
            mCallDurationListener.onDuration(duration);
        });
    }

    public void release() {
        if (mCallBackHandlerThread != null)
            mCallBackHandlerThread.getLooper().quit();
        mCallBackHandlerThread = null;
        if (mCallbackHandler != null)
            mCallbackHandler.getLooper().quit();
        mCallbackHandler = null;
    }

    public void setCallDurationListener(RCCallDurationListener listenerWrapper) {
        this.mCallDurationListener = listenerWrapper;
    }
}

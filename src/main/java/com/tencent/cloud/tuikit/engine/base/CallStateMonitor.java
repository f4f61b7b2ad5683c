/*
 * Watches for phone calls and reports them to one listener as 3 (connected) or 4 (disconnected).
 * On API 31 and later it follows audio mode changes through AudioManager; on earlier versions it
 * registers a PhoneStateListener for call state. The constructor registers and destroy
 * unregisters, and callbacks arrive on the main thread through the main executor or a main-looper
 * Handler.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.base.Log;

import java.util.concurrent.TimeUnit;

public class CallStateMonitor {
    private static final String TAG                          = "CallStateMonitor";
    /**
     * Codes passed to CallStateListener; they belong to this class and are not TelephonyManager
     * constants.
     */
    private static final int    CALL_STATE_CONNECTED         = 3;
    private static final int    CALL_STATE_DISCONNECTED      = 4;
    private static final int    ANDROID_BUILD_VERSION_S      = 31;

    public interface CallStateListener {
        void onCallStateChanged(int callState);
    }

    private TelephonyManager      mTelephonyManager;
    private TelephonyStateListener mTelephonyStateListener;
    private AudioManager          mAudioManager;
    private AudioModeListener     mAudioModeListener;

    /**
     * If no application context is available, every field stays null and nothing is registered, so
     * a later destroy does nothing.
     */
    public CallStateMonitor(CallStateListener listener) {
        Context appContext = ContextUtils.getApplicationContext();
        if (appContext == null) {
            Log.e(TAG, "CallStateMonitor init failed. Context is null");
            return;
        }
        mAudioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_VERSION_S) {
            mAudioModeListener = new AudioModeListener(listener);
            mAudioManager.addOnModeChangedListener(appContext.getMainExecutor(), mAudioModeListener);
        } else {
            mTelephonyStateListener = new TelephonyStateListener(listener);
            mTelephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            mTelephonyManager.listen(mTelephonyStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

  /**
   * Uses the same version check as the constructor, so it undoes whichever registration was made;
   * on the older path it also drops any pending five-second check so it cannot fire after destroy.
   */
  public void destroy() {
      if (Build.VERSION.SDK_INT >= ANDROID_BUILD_VERSION_S) {
          if (mAudioManager != null) {
              mAudioManager.removeOnModeChangedListener(mAudioModeListener);
          }
      } else if (mTelephonyManager != null) {
          mTelephonyManager.listen(mTelephonyStateListener, PhoneStateListener.LISTEN_NONE);
          mTelephonyStateListener.cancelCallEndTimeout();
      }
  }

    /**
     * The lint suppression covers OnModeChangedListener being API 31 only; this class is created
     * only behind the SDK check in the constructor.
     */
    @SuppressLint("NewApi")
    private static class AudioModeListener implements AudioManager.OnModeChangedListener {
        private final CallStateListener mListener;
        private boolean                 mInCall = false;

        public AudioModeListener(CallStateListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onModeChanged(int mode) {
            // Ringtone or in-call mode reports connected on every such change, so the listener may
            // see repeated connected calls; any other mode reports disconnected only once after an
            // in-call phase, with mInCall as the guard.
            if (mode == AudioManager.MODE_RINGTONE || mode == AudioManager.MODE_IN_CALL) {
                mInCall = true;
                mListener.onCallStateChanged(CALL_STATE_CONNECTED);
            } else {
                if (mInCall) {
                    mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    mInCall = false;
                }
            }
        }
    }

    /**
     * Non-static because the timeout task reads the outer mTelephonyManager.
     */
    private class TelephonyStateListener extends PhoneStateListener {
        private final long CALL_END_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5L);

        private final CallStateListener mListener;
        private Runnable                mCallEndTimeoutTask;
        private final Handler           mHandler;

        public TelephonyStateListener(CallStateListener listener) {
            this.mHandler = new Handler(Looper.getMainLooper());
            this.mListener = listener;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Ringing is ignored; only off-hook and idle are reported. Off-hook falls through to
            // default, which just breaks.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    cancelCallEndTimeout();
                    mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    mListener.onCallStateChanged(CALL_STATE_CONNECTED);
                    scheduleCallEndTimeout();
                default:
                    break;
            }
        }

        /**
         * Replaces any pending check, so repeated off-hook events keep at most one task; after
         * 5000 ms the task asks TelephonyManager directly and reports disconnected if the call is
         * already idle, without waiting for an IDLE callback. It runs once and is not rescheduled.
         */
        private void scheduleCallEndTimeout() {
            cancelCallEndTimeout();
            mCallEndTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    if (mTelephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                        cancelCallEndTimeout();
                        mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    }
                }
            };
            mHandler.postDelayed(mCallEndTimeoutTask, CALL_END_TIMEOUT_MS);
        }

        /**
         * Clearing the field makes repeated calls harmless no-ops.
         */
        private void cancelCallEndTimeout() {
            if (mCallEndTimeoutTask != null) {
                mHandler.removeCallbacks(mCallEndTimeoutTask);
                mCallEndTimeoutTask = null;
            }
        }
    }
}

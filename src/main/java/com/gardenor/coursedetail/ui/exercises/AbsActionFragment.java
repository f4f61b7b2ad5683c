package com.gardenor.coursedetail.ui.exercises;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;

/**
 * A fragment that runs numbered actions on the main thread, now or after a delay: the exercise
 * controllers commit actions (submit, flip back, next topic ...) and the fragment handles them in
 * handleAction. An action can be withdrawn by its id until it runs; all pending actions are
 * dropped with the view.
 */
public abstract class AbsActionFragment extends AbsLifecycleFragment {

    private final Handler actionHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isAdded()) {
                handleAction(msg.what, msg.arg1, msg.obj);
            }
        }
    };

    public void commitAction(int key, int value, Object object, long delayMillis) {
        Message msg = actionHandler.obtainMessage(key, value, 0, object);
        actionHandler.sendMessageDelayed(msg, Math.max(0, delayMillis));
    }

    public void removeActionById(int key) {
        actionHandler.removeMessages(key);
    }

    public void handleAction(int key, int value, Object object) {
    }

    @Override
    public void onDestroyView() {
        actionHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}

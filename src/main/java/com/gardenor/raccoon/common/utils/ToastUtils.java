/*
 * Shows short toast messages built from an inflated layout and keeps the latest toast in a shared
 * static field. show and replaceAndShow take the class lock and skip null or empty text.
 * createToastView then fills the layout and passes it to showView, which builds and shows the
 * toast. replaceAndShow cancels the current toast first.
 */
package com.gardenor.raccoon.common.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.global.AppGlobals;

import java.lang.reflect.Field;

public class ToastUtils {

    private static final String TAG = "ToastUtils";

    /**
     * Set in the static block, and left null if either reflective lookup fails, because that
     * exception is only logged.
     */
    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            RaccoonLog.infoTagged(TAG, "static error" + e.getMessage());
        }
    }

    /**
     * Written in showView, which runs only under the ToastUtils class lock via show or
     * replaceAndShow.
     */
    private static Toast toast;


    public static void cancelToast() {
        // The lock is reentrant, so replaceAndShow can call this while already holding it.
        synchronized (ToastUtils.class) {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        }
    }

    // Intentionally a no-op.
    private static void configureToast(Toast toast) {
    }

    private static void showView(View view) {
        try {
            toast = new Toast(AppGlobals.getContext());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            // The toast stretches across the screen width at mid-height, with zero offsets.
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            configureToast(toast);
            toast.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void show(String content) {
        synchronized (ToastUtils.class) {
            // TextUtils.isEmpty treats both null and "" as empty, so neither shows anything.
            if (!TextUtils.isEmpty(content)) {
                createToastView(content);
            }
        }
    }

    public static void replaceAndShow(String content) {
        synchronized (ToastUtils.class) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The previous toast is cancelled, so the new text replaces it instead of queuing
            // behind it.
            cancelToast();
            createToastView(content);
        }
    }

    private static void createToastView(String content) {
        // The view is inflated with no parent, so the root's layout params are set to wrap_content
        // by hand.
        View view = View.inflate(AppGlobals.getContext(), R.layout.toast_layout, null);
        ((RelativeLayout) view.findViewById(R.id.root)).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) view.findViewById(R.id.toastTv)).setText(content);
        showView(view);
    }


    @NBSInstrumented
    private static class SafeHandler extends Handler {
        private Handler impl;

        public transient NBSRunnableInspect nbsHandler;

        public SafeHandler(Handler impl) {
            nbsHandler = new NBSRunnableInspect();

            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Exceptions raised while dispatching, including those from handleMessage, are logged
            // under TAG and swallowed.
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                RaccoonLog.infoTagged(TAG, "dispatchMessage:" + e.getMessage());
            }
        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            impl.handleMessage(msg);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

    }

}

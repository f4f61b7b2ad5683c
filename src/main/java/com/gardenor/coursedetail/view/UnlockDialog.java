/*
 * Builds a centred, full-width dialog with unlock and dismiss buttons, whose texts are looked up
 * by resource key. Unlock forwards to an optional listener and does not close the dialog itself.
 * Dismiss closes it. Every dismissal, from any cause, posts a JsBridgeEvent with code 10002 to the
 * default EventBus. All three constructors run the same initView, so the layout and window setup
 * do not depend on which constructor is used.
 */
package com.gardenor.coursedetail.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;

import org.greenrobot.eventbus.EventBus;

import bridge.message.JsBridgeEvent;

public class UnlockDialog extends Dialog {

    private OnUnlockListener listener;

    public UnlockDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UnlockDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected UnlockDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent, and it is attached later through
        // setContentView.
        View view = View.inflate(context, R.layout.dialog_unlock_hll_layout, null);
        TextView tvUnlock = view.findViewById(R.id.tv_unlock);
        TextView tvDismiss = view.findViewById(R.id.tv_dismiss);
        // Texts come from string keys rather than from the layout, so the keys decide what each
        // button shows.
        ResourceUtil.setViewText(view.findViewById(R.id.tv_unlock), "course_detail_read_dialog_enter");
        ResourceUtil.setViewText(view.findViewById(R.id.tv_dismiss), "course_detail_read_dialog_cancel");
        ResourceUtil.setViewText(view.findViewById(R.id.tv_title), "course_detail_read_dialog_desc");
        tvUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Without a listener the tap does nothing, and the dialog stays open.
                if (listener != null) {
                    listener.onUnlock();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                UnlockDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This runs for every dismissal, whether from the dismiss button, the back key or an
        // outside call to dismiss().
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new JsBridgeEvent(10002));
            }
        });

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Full-width, content-high window; the height follows the inflated layout.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);
        // The transparent decor removes the default window background, so only the layout's own
        // background shows.
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        setContentView(view);
    }

    /**
     * A later call replaces the earlier listener; passing null turns unlock taps into no-ops.
     */
    public void setUnlockListener(OnUnlockListener listener) {
        this.listener = listener;
    }


    public interface OnUnlockListener{
        void onUnlock();
    }
}

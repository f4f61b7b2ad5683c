/*
 * Shows a dialog with a title and two buttons whose texts and click listeners are set through
 * chained with* calls before showing. The root view is hidden on inflation and made visible only
 * in the show callback, where an entry animation from Effectstype runs on it. The window is sized
 * in onCreate from the shorter screen side. Tapping the root view dismisses the dialog while the
 * cancelable flag is set, and dismissing hides both buttons.
 */
package com.gardenor.belvero.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.belvero.R;
import com.gardenor.basiclib.baseui.dialog.BaseEffects;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.common.global.GlobalParams;

import app.statusbar.StatusBarUtil;

public class HintDialog extends Dialog implements DialogInterface {

    /**
     * Animation played on show; a null value is replaced by FadeIn at show time.
     */
    private Effectstype effectType = Effectstype.FadeIn;
    private View contentView; // 主视图
    private View rootView;
    /**
     * Animation length; -1 keeps the animator's own duration, and any other value is applied as
     * its absolute value, so -300 becomes 300.
     */
    private int duration = -1; // 动画时长

    private TextView titleView; // 标题
    private Button confirmButton; // 确定
    private Button cancelButton; // 取消
    /**
     * Shared by withCancelable and withCanceledOnTouchOutside, so whichever is called later
     * decides whether a tap on the root view closes the dialog.
     */
    private boolean cancelable = true; // 外部可取消

    public HintDialog(Context context) {
        super(context);
        initViews(context);
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(final Context context) {
        contentView = View.inflate(context, R.layout.hint_dialog_layout, null);
        rootView = contentView.findViewById(R.id.rl_main);
        titleView = contentView.findViewById(R.id.alertTitle);
        confirmButton = contentView.findViewById(R.id.button1);
        cancelButton = contentView.findViewById(R.id.button2);
        // Kept invisible until the show callback makes it visible and starts the animation.
        rootView.setVisibility(View.INVISIBLE);
        setContentView(contentView);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                rootView.setVisibility(View.VISIBLE);
                if (effectType == null) {
                    effectType = Effectstype.FadeIn;
                }
                playEffect(effectType);
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (cancelable) {
                    HintDialog.this.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void playEffect(Effectstype effectType) {
        BaseEffects animator = effectType.getAnimator();
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(rootView);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after the window closes; nothing in this class makes the buttons visible again, so
        // showing the same instance again shows neither button.
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public HintDialog withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        setCancelable(cancelable);
        return this;
    }

    public HintDialog withCanceledOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public HintDialog withPositiveListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public HintDialog withNegativeListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public HintDialog withPositiveText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public HintDialog withNegativeText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public HintDialog withTitle(String text) {
        titleView.setText(text);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, after the constructor, so the size applies whatever
        // order the with* calls came in.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int screenWidth = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        // Width is 540/750 of the shorter screen side, so it is the same in portrait and
        // landscape: for 1080x1920, 540*1080/750 = 777.6, truncated to 777 pixels.
        lp.width = (int) (540 * screenWidth * 1.0f / 750);
        // When the global lock flag is set, the width drops to 48 percent of the shorter side,
        // which is 518 pixels in the same example.
        if (GlobalParams.isLocked){
            lp.width = (int) (0.48f * screenWidth);
        }
        getWindow().setAttributes(lp);
        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }

}

/*
 * A title bar whose text has a leading icon; it shows the title over a translucent background for
 * five seconds at a time and reports taps. show paints the background, sets the stored title and
 * queues an auto-hide message. handleMsg then clears the background and text, while the title
 * stays stored for the next show. A tap on the text sends event 3 to the callback, wrapped in NBS
 * instrumentation enter and exit calls.
 */
package com.gardenor.multivideoclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multivideoclass.R;

import callback.BottomBarCallback;

@NBSInstrumented
public class MultiVideoClassTitleBar extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {
    private WeakHandler handler = new WeakHandler(this);
    private static final int MSG_AUTO_HIDE = 1001;

    public MultiVideoClassTitleBar(Context context) {
        super(context);
        initViews(context);
    }

    public MultiVideoClassTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiVideoClassTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private TextView titleText;
    /**
     * Kept apart from the text view so that show can restore it after clearTitle has emptied the
     * view.
     */
    private String title;
    private BottomBarCallback callback;

    private void clearTitle() {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.titleText.setText("");
    }

    private void initViews(Context context) {
        titleText = new BaseTextView(context);
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_multivideo_back, 0, 0, 0);
        titleText.setCompoundDrawablePadding(verticalPadding);
        titleText.setPaddingRelative(
                iconPadding, verticalPadding, iconPadding, verticalPadding);
        // This default text stays until setTitle or show replaces it.
        titleText.setText(ResourceUtil.getLocalizedString("multiclass_1vn_classrooms"));
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(18);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_VERTICAL);
        titleText.setLayoutParams(textParams);
        titleText.setOnClickListener(this);
        this.addView(titleText);
    }

    public void show() {
        // ARGB colour with alpha 0xb3, a mostly opaque black.
        this.setBackgroundColor(0xb3000000);
        titleText.setText(title);
        // Repeated show calls queue several hide messages; the first to fire hides the bar and
        // removes the rest, e.g. show at 0 s and at 3 s hides at 5 s.
        handler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, 5000);
    }

    @Override
    public void handleMsg(Message message) {
        clearTitle();
        handler.removeMessages(MSG_AUTO_HIDE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handler so the instrumentation sees the whole
        // click.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == titleText) {
            if (callback != null) {
                callback.onEvent(3);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hide so it does not run after the view has left the window.
        handler.removeCallbacksAndMessages(null);
    }

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    /**
     * dp-to-px values computed once when the class loads and shared by all instances.
     */
    private static final int iconPadding = ScreenUtils.dipToPx(16.0F);
    private static final int verticalPadding = ScreenUtils.dipToPx(6.0F);

    public void setTitle(String title) {
        this.title = title;
        // Shows the new title at once with the current background; a pending auto-hide will still
        // clear it.
        this.titleText.setText(title);
    }
}

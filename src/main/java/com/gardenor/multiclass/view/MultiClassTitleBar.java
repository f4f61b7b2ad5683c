/*
 * Top bar of the classroom screen: a back button that carries the title, a class progress bar and
 * a refresh button. showBar shows all three on a tinted background and posts MSG_HIDE five seconds
 * later. handleMsg then hides the progress bar and the refresh button, clears the background and
 * blanks the title, while the back arrow remains. title keeps the text across hiding, so showBar
 * and setTitle can restore it. Taps on back and refresh reach the BottomBarCallback as action
 * codes 3 and 11.
 */
package com.gardenor.multiclass.view;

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
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multiclass.R;

import callback.BottomBarCallback;

/**
 * 多人课堂顶部标题栏
 */
@NBSInstrumented
public class MultiClassTitleBar extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {
    private static final int MSG_HIDE = 0x3e9;
    private static final int PADDING_H = DensityUtil.dipToPx(16f);
    private static final int PADDING_V = DensityUtil.dipToPx(6f);
    private TextView backButton;
    private MultiClassProgressBar progressBar;
    private TextView refreshButton;
    private WeakHandler handler = new WeakHandler(this);
    private BottomBarCallback callback;
    /**
     * Survives hideContent, which blanks only the button text, so showBar can restore it.
     */
    private String title;

    public MultiClassTitleBar(Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void hideContent() {//隐藏
        this.setBackgroundColor(Color.TRANSPARENT);
        // Only the text is cleared. The start drawable and the click listener stay, so the back
        // arrow still works while the bar is hidden.
        backButton.setText("");
        refreshButton.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    private void initViews(Context context) {

        backButton = new BaseTextView(context);
        backButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.btn_back, 0, 0, 0);
        backButton.setCompoundDrawablePadding(PADDING_V);
        backButton.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);
        title = ResUtils.getLocalizedString("multiclass_1vn_classrooms");
        backButton.setText(title);
        backButton.setGravity(Gravity.CENTER_VERTICAL);
        backButton.setTextColor(Color.WHITE);
        backButton.setTextSize(18);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backButton.setLayoutParams(layoutParams);
        backButton.setOnClickListener(this);
        addView(backButton);


        progressBar = new MultiClassProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // tag_first is the refresh button's id, set below, so the progress bar sits just before
        // it. The progress bar's own tag_first child lives in its own layout, so the ids do not
        // clash.
        params.addRule(RelativeLayout.START_OF, R.id.tag_first);
        addView(progressBar, params);

        refreshButton = new BaseTextView(context);
        refreshButton.setId(R.id.tag_first);
        refreshButton.setBackgroundResource(R.drawable.icon_h5_refresh);
        refreshButton.setPadding(DensityUtil.dipToPx(25f), PADDING_V, PADDING_H, PADDING_V);
        refreshButton.setText(ResUtils.getLocalizedString("multiclass_textbook_refresh"));
        refreshButton.setTextColor(Color.WHITE);
        refreshButton.setTextSize(12);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.addRule(RelativeLayout.ALIGN_PARENT_END);
        params2.setMarginEnd(DensityUtil.dipToPx(10f));
        refreshButton.setLayoutParams(params2);
        refreshButton.setOnClickListener(this);
        addView(refreshButton);
    }


    public void updateProgress(long beginMillis, long endMillis, long currentMillis) {
        // Times pass through unchanged; MultiClassProgressBar decides between not started, running
        // and ended.
        progressBar.updateTime(beginMillis, endMillis, currentMillis);
    }

    public void showBar() {
        this.setBackgroundColor(Color.parseColor("#B3000000"));
        refreshButton.setVisibility(VISIBLE);
        backButton.setText(title);//设置title
        progressBar.setVisibility(VISIBLE);
        // handleMsg hides the contents again five seconds after this call.
        handler.sendEmptyMessageDelayed(MSG_HIDE, 5000);
    }

    @Override
    public void handleMsg(Message msg) {
        hideContent();
        // Removes any other queued MSG_HIDE once the bar is already hidden.
        handler.removeMessages(MSG_HIDE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Views are matched by identity, because neither button is looked up by id here.
        if (v == backButton) {
            if (null != callback) {
                callback.onAction(3);
            }

        } else if (v == refreshButton) {
            if (null != callback) {
                callback.onAction(11);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hide so it cannot run after detach.
        handler.removeCallbacksAndMessages(null);
    }

    public void setCallback(BottomBarCallback v) {
        callback = v;
    }

    public void setTitle(String title) {
        // Shown at once, even while the bar is hidden, and stored so that showBar shows it next
        // time.
        this.title = title;
        backButton.setText(title);
    }
}

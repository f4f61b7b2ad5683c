/*
 * A message bar that moves vertically through translationY. It starts 48dp down and invisible;
 * show makes it visible, slides it to 0 and schedules an automatic hide. The hide message, the
 * close button and init all slide it back out. A state flag keeps the slides from repeating:
 * slideOut does nothing when already hidden, and show only restarts the hide timer when already
 * showing. Delayed messages go through a WeakHandler that calls back into handleMsg.
 */
package com.gardenor.baseclass.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.R2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;

@NBSInstrumented
public class SnackView extends FrameLayout implements WeakHandler.MessageCallback, View.OnClickListener {

    private static final int STATE_SHOWING = 1;
    private static final int STATE_HIDDEN = 2;

    private static final int MSG_SHOW = 1000;
    private static final int MSG_AUTO_HIDE = 1001;

    @BindView(R2.id.tv_msg_tea_flag)
    TextView mTvMsgTeaFlag;

    @BindView(R2.id.tv_msg_content)
    TextView mTvMsgContent;

    @BindView(R2.id.iv_msg_close)
    ImageView mIvMsgClose;

    /**
     * Downward distance that moves the bar out of sight, computed once for the class.
     */
    private static final int hiddenOffset = ScreenUtils.dipToPx(48.0F);

    private WeakHandler handler = new WeakHandler(this);

    /**
     * Starts as SHOWING so the slideOut call in init is not skipped and actually moves the bar to
     * its hidden offset.
     */
    private int state = STATE_SHOWING;

    public SnackView(Context context) {
        super(context);
        init(context);
    }

    public SnackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SnackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * State flips before animating, so repeated calls during the 300 ms slide start no second
     * animator. Visibility is left as is; the offset alone hides the bar.
     */
    private void slideOut(int offset) {
        if (state == STATE_HIDDEN) {
            return;
        }
        state = STATE_HIDDEN;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", offset)
                .setDuration(300);
        animator.start();
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_youth_msg_toast, this, false);
        addView(view);
        ButterKnife.bind(this);
        mIvMsgClose.setOnClickListener(this);
        // Invisible until the first show, so the initial slide happens unseen.
        setVisibility(INVISIBLE);
        slideOut(hiddenOffset);
    }

    public void show(int delay) {
        // Already showing: only the auto-hide timer restarts, so repeated calls keep the bar up
        // for delay milliseconds from the latest call.
        if (state == STATE_SHOWING) {
            handler.removeMessages(MSG_AUTO_HIDE);
            handler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, delay);
            return;
        }
        setVisibility(VISIBLE);
        state = STATE_SHOWING;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0).setDuration(300);
        animator.start();
        // Any earlier pending hide is dropped so it cannot cut the new display short.
        handler.removeMessages(MSG_AUTO_HIDE);
        handler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, delay);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_AUTO_HIDE:
                slideOut(hiddenOffset);
                break;
            // Slides back to 0 without touching state or visibility.
            case MSG_SHOW:
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0).setDuration(300);
                animator.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.iv_msg_close) {
            slideOut(hiddenOffset);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setFlag(String flag) {
        mTvMsgTeaFlag.setText(flag);
    }

    public void setText(String text) {
        mTvMsgContent.setText(text);
    }
}

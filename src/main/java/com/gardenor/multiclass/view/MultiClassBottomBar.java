/*
 * Lays out a bottom control bar: a hidden tip text, with a chat icon, a microphone view and a
 * full-screen toggle placed in a row below it. This bar handles clicks on the chat icon and the
 * tip. The microphone and full-screen views receive the same BottomBarCallback through setCallback
 * and report their own actions. The other public methods forward avatar, star count, microphone
 * state and visibility changes to the child views. Every constructor runs initViews first, so the
 * children exist before any of these calls.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.multiclass.R;

import callback.BottomBarCallback;

@NBSInstrumented
public class MultiClassBottomBar extends RelativeLayout implements View.OnClickListener {

    private static final int ITEM_MARGIN = DensityUtil.dipToPx(16);
    private static final int CHAT_MARGIN_START = DensityUtil.dipToPx(50);
    /**
     * Used as a negative end margin, which lets the full-screen view extend 25dp past the bar's
     * end edge.
     */
    private static final int FULLSCREEN_OVERLAP = DensityUtil.dipToPx(25);
    private static final int FULL_SCREEN_WIDTH = DensityUtil.dipToPx(50);
    private static final int MIC_SIZE = DensityUtil.dipToPx(40);

    private BottomBarCallback mCallback;

    private TextView tipsTv;
    private MultiClassChatView chatView;
    private MultiClassMicView micView;
    private MultiClassFullScreenView fullScreenView;

    public MultiClassBottomBar(Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are dropped,
        // and addView gives the view this layout's default params.
        tipsTv = (TextView) LayoutInflater.from(context).inflate(R.layout.multi_class_chat_tips, null);
        tipsTv.setOnClickListener(this);
        tipsTv.setVisibility(GONE);
        addView(tipsTv);

        chatView = new MultiClassChatView(context);
        // The ids set on the three row views are what the END_OF rules below refer to. The
        // microphone sits after tag_first (chat), and the full-screen view sits after tag_secend
        // (microphone).
        chatView.setId(R.id.tag_first);
        LayoutParams chatParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        chatParams.setMarginStart(CHAT_MARGIN_START);
        chatParams.setMarginEnd(ITEM_MARGIN);
        chatParams.addRule(BELOW, R.id.multi_class_chat_tips);
        chatView.setLayoutParams(chatParams);
        chatView.setOnClickListener(this);
        addView(chatView);

        micView = new MultiClassMicView(context);
        micView.setId(R.id.tag_secend);
        LayoutParams micParams = new LayoutParams(MIC_SIZE, MIC_SIZE);
        micParams.setMarginEnd(ITEM_MARGIN);
        micParams.addRule(BELOW, R.id.multi_class_chat_tips);
        micParams.addRule(END_OF, R.id.tag_first);
        micView.setLayoutParams(micParams);
        micView.setOnClickListener(this);
        addView(micView);

        fullScreenView = new MultiClassFullScreenView(context);
        fullScreenView.setId(R.id.tag_third);
        fullScreenView.setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);
        // These params replace the view's own 50dp-wide defaults with 50dp by 40dp ones, matching
        // the microphone height. They are still RelativeLayout params, which the view's click
        // handler casts to.
        LayoutParams fullScreenParams = new LayoutParams(FULL_SCREEN_WIDTH, MIC_SIZE);
        fullScreenParams.setMarginEnd(-FULLSCREEN_OVERLAP);
        fullScreenParams.addRule(END_OF, R.id.tag_secend);
        fullScreenParams.addRule(BELOW, R.id.multi_class_chat_tips);
        fullScreenView.setLayoutParams(fullScreenParams);
        addView(fullScreenView);
    }

    public void startMicAnimation() {
        if (micView != null) {
            micView.showIdle();
        }
    }

    /**
     * Delegates to startCountdown on the microphone view.
     */
    public void stopMicAnimation() {
        if (micView != null) {
            micView.startCountdown();
        }
    }

    public void hideFullScreen() {
        fullScreenView.setVisibility(GONE);
    }

    public void resetMic() {
        if (micView != null) {
            micView.showAvatar();
        }
    }

    /**
     * The chat dot is updated on every call. The tip text is set and shown only when showDot is
     * true, so a false call leaves any earlier tip as it was.
     */
    public void showChatTip(String message, boolean showDot) {
        chatView.markUnread(message, showDot);
        if (showDot) {
            tipsTv.setText(message);
            tipsTv.setVisibility(VISIBLE);
        }
    }

    /**
     * Screen coordinates of the full-screen view's star badge, as getLocationOnScreen reports
     * them.
     */
    public Point getStarLocationOnScreen() {
        return fullScreenView.getStarLocationOnScreen();
    }

    @Override
    public void onClick(View v) {
        // A chat icon click reports action 10 and clears the tip and the dot. A tip click clears
        // the same two without reporting anything. A microphone click reports action 8. The
        // full-screen view is not registered here; it handles its own clicks.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == chatView) {
            if (mCallback != null) {
                mCallback.onAction(10);
            }
            tipsTv.setVisibility(GONE);
            chatView.setDotVisible(false);
        } else if (v == micView) {
            if (mCallback != null) {
                mCallback.onAction(8);
            }
        } else if (v == tipsTv) {
            tipsTv.setVisibility(GONE);
            chatView.setDotVisible(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The avatar URL goes to both the full-screen view and the microphone view, so they show the
     * same picture.
     */
    public void setAvatar(String avatar) {
        fullScreenView.setAvatar(avatar);
        micView.setAvatar(avatar);
    }

    /**
     * onClick also uses this callback, so chat and microphone clicks report nothing until a
     * callback is set.
     */
    public void setCallback(BottomBarCallback callback) {
        mCallback = callback;
        fullScreenView.setCallback(callback);
        micView.setCallback(callback);
    }

    public void setStarNum(int num) {
        fullScreenView.setStarNum(num);
    }
}

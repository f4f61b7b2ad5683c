/*
 * Builds the classroom bottom bar and runs its raise-hand hint popup. A chat icon sits at the end
 * edge and a hand icon sits just before it. Clicks are reported to a BottomBarCallback as numeric
 * action codes: 10 for chat and 8 for hand. showHandsUp selects the hand, builds the popup, shows
 * it anchored to the hand and starts a once-per-second countdown on a WeakHandler. When the
 * countdown runs out, or the three-second microphone hint ends, action 13 is sent. dismissHandsUp
 * and cancelHandsUp clear the pending messages and close the popup. The popup's own dismiss
 * listener also leads back to dismissHandsUp.
 */
package com.gardenor.bigclass.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bigclass.R;
import com.gardenor.bigclass.popupwindow.BigClassPopupBuilder;
import com.gardenor.bigclass.popupwindow.TriangleDrawable;

import callback.BottomBarCallback;

public class BigClassBottomBarView extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {
    private BottomBarCallback callback;
    private ImageView msgView;
    private ImageView handView;
    private TextView timerText;
    private BigClassPopupBuilder popup;
    private static final int MSG_COUNTDOWN = 1001;
    private static final int MSG_HIDE_HINT = 1002;
    /**
     * Seconds left on the hands-up countdown. showPopup and resetCountdown reload it from
     * StrategyConfig, so the initial 10 is used only until one of them runs.
     */
    private int COUNTDOWN_SECONDS = 10; // 倒计时总秒数
    /**
     * The handler delivers MSG_COUNTDOWN and MSG_HIDE_HINT back to handleMsg on this view.
     */
    private final WeakHandler handler = new WeakHandler(this);

    public BigClassBottomBarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }
    public BigClassBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public BigClassBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    private void initViews(Context ctx){
        setBackgroundColor(0xffffe69c);
        //右侧-------------------------------
        int p16 = ScreenUtils.dipToPx((float) 16);
        int p8 = ScreenUtils.dipToPx((float) 8);
        int p20 = ScreenUtils.dipToPx((float) 20);
        msgView = new ImageView(ctx);
        msgView.setImageResource(R.drawable.ic_chat_class);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_END);
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        msgView.setLayoutParams(param);
        msgView.setPaddingRelative(0, p8,p16,p8);
        msgView.setOnClickListener(this);
        // The id must be set before the hand icon's START_OF rule reads it, or the hand could not
        // be placed relative to the chat icon.
        msgView.setId(R.id.id_bigclass_msg_imagview);
        this.addView(msgView);
        //手-------------------------------
        handView = new ImageView(ctx);
        handView.setImageResource(R.drawable.selector_bigclass_bottom_hand);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param2.addRule(RelativeLayout.START_OF, msgView.getId());
        param2.addRule(RelativeLayout.CENTER_VERTICAL);
        param2.setMarginEnd(p20);
        param2.topMargin=p8;
        param2.bottomMargin=p8;
        handView.setLayoutParams(param2);
        handView.setOnClickListener(this);
        this.addView(handView);

    }
    private void resetCountdown() {
        COUNTDOWN_SECONDS = StrategyConfig.getInstance().getHandsUpTimeout();
        // Passing null removes every pending message and callback, including both countdown and
        // hint messages.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * 隐藏举手的PopWindow
     */
    public void dismissHandsUp(){
        if (handView == null) return;

        handView.setSelected(false);
        handler.removeMessages(MSG_COUNTDOWN);
        handler.removeMessages(MSG_HIDE_HINT);
        // resetCountdown reloads the timeout, so the next showHandsUp starts from the full
        // configured value.
        resetCountdown();
        if (popup != null) {
            popup.dismiss();
            // Clearing the reference lets the next showPopup build a fresh popup, since showPopup
            // keeps any popup that already exists.
            popup = null;
        }
    }

    /**
     * 举手
     */
    public void showHandsUp() {
        if(handView==null)
            return;
        handView.setSelected(true);
        showPopup(R.layout.activity_class_big_handsup_pop);
        // The timer text starts at the full count, and the first decrement happens one second
        // later in handleMsg.
        setTimerText(ResourceUtil.formatString("bigclass_hand_time_tips",""+COUNTDOWN_SECONDS));
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);

    }

    /**
     * 麦克风无效时出来的
     */
    public void showHandsUpAgain() {
        if (handView == null) return;

        handView.setSelected(true);
        // showPopup keeps an existing popup, so this layout is used only when no hands-up popup is
        // open.
        showPopup(R.layout.activity_class_big_handsupagain_pop);
        setTimerText(ResourceUtil.getLocalizedString("bigclass_microphone_invalid_hand"));
        handler.sendEmptyMessageDelayed(MSG_HIDE_HINT, 3000);

    }

    /**
     * 隐藏举手的PopWindow的内容
     */
    public void hidePopupView(){
        // Assumes showPopup has already built the popup; only the content is hidden and the window
        // itself stays open.
        popup.getContentView().setVisibility(INVISIBLE);
    }

    public void showPopup(int layoutResId) {
        // The countdown is reset on every call, even when the existing popup is kept below.
        COUNTDOWN_SECONDS = StrategyConfig.getInstance().getHandsUpTimeout();

        if(popup!=null)
            return;
        if(layoutResId==0)
            return;

        popup = BigClassPopupBuilder.builder()
                .setContentView(getContext(), layoutResId)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewInflated(new BigClassPopupBuilder.ViewInflatedListener() {
                    @Override
                    public void onViewInflated(View view, BigClassPopupBuilder builder) {
                        View tri = view.findViewById(R.id.triangle_view);
                        // Paints the popup's pointer triangle in dark grey; 13 is passed as given
                        // to TriangleDrawable.
                        tri.setBackground(new TriangleDrawable(13,
                                Color.parseColor("#FF424242")));
                    }
                })
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dismissHandsUp();
                    }
                })
                .setFocusable(false)
                .setOutsideTouchable(false)
                .build();
        // timerText belongs to the popup's content, so setTimerText and handleMsg write into the
        // popup that is current.
        timerText = popup.getContentView().findViewById(R.id.handsup_timer_tv);

    }

    public boolean isPopupShowing(){
        // Reports false when no popup has been built.
        return popup==null?false:popup.isShowing();
    }

    /**
     * 取消举手
     */
    public void cancelHandsUp() {
        if(handView==null)
            return;
        handView.setSelected(false);
        handler.removeMessages(MSG_COUNTDOWN);
        resetCountdown();

        // popup is not cleared here; clearing it relies on the dismiss listener from showPopup
        // calling dismissHandsUp.
        if (popup != null) {
            popup.dismiss();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_COUNTDOWN:
                handler.removeMessages(MSG_COUNTDOWN);
                // Worked example with a timeout of 3: the popup shows 3, then 2 after one second
                // and 1 after two seconds. After three seconds the count reaches 0 and action 13
                // is sent.
                COUNTDOWN_SECONDS--;
                boolean isPlay=COUNTDOWN_SECONDS>0 && popup!=null && popup.getContentView()!=null;
                if (COUNTDOWN_SECONDS <=0) {
                    // 取消举手
                    if (null != callback) callback.onAction(13);

                } else if(isPlay) {

                        // The next tick is scheduled only while a popup with content exists, so
                        // closing the popup ends the countdown without action 13.
                        timerText.setText(ResourceUtil.formatString("bigclass_hand_time_tips",""+COUNTDOWN_SECONDS));
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);

                }

                break;
            case MSG_HIDE_HINT:
                if (callback != null) {
                    // 取消举手
                    callback.onAction(13);
                }
                // The hint fires only once; removing any duplicate MSG_HIDE_HINT keeps action 13
                // from being sent twice.
                handler.removeMessages(MSG_HIDE_HINT);
                break;
        }
    }
    public void setTimerText(String timerString) {
        // Does nothing until showPopup has built a popup, so the text and position are applied
        // only to an existing window.
        if(popup==null ||popup.getContentView()==null)
            return;

        // Shows the popup against the hand icon each time the text is set, using a negative 4dp
        // offset.
        int offset= -ScreenUtils.dipToPx((float) 4);
        timerText.setText(timerString);
        popup.showAt(handView,
                1,
                0,
                0,
                offset);
    }
    public void showPopupView(){
        popup.getContentView().setVisibility(VISIBLE);

    }

    @Override
    public void onClick(View view) {
        if (view == msgView) {
            // 消息
            if (null != callback) callback.onAction(10);
        } else if (view == handView) {
            // While the popup is showing, hand clicks are ignored, so a raise request cannot be
            // sent twice.
            if(popup!=null && popup.isShowing()) return;
            // 举手
            if (null != callback) callback.onAction(8);


        }
    }

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }
}

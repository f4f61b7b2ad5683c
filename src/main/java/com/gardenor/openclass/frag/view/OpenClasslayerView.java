/*
 * Builds a full-screen overlay for a PDF-style open class page. It holds a top bar with back,
 * title and share; left and right page arrows; a bottom bar with go-to-page, video, page number
 * and full-screen controls; and a centered subscribe button. Each control tap is forwarded to one
 * BottomBarCallback as an integer code from 0 to 7, and a tap on the overlay's own background
 * hides it. setLayout picks one of three CallLayout modes, and the two dimmed modes start an
 * auto-hide cycle. In that cycle setControlsVisible queues a delayed message on the WeakHandler,
 * handleMsg starts a fade animation, and the animation's end hides the overlay, with controlsShown
 * as the flag they all share.
 */
package com.gardenor.openclass.frag.view;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

import callback.BottomBarCallback;

public class OpenClasslayerView extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {
    /**
     * The message "what" value used for the auto-hide; handleMsg ignores every other value.
     */
    private static final int HANDLER_MSG_FADEOUT = 12;
    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed, so shown controls begin to fade
     * 3000 ms after setControlsVisible(true).
     */
    private static final int DELAYED_TIME = 3000;
    private TextView titleView;
    private ImageView shareButton;
    private ImageView videoButton;
    private ImageView gotoPageButton;
    private TextView pageNumberView;
    private ImageView fullScreenButton;

    private BottomBarCallback callback;
    private View topBar;
    private View backButton;
    private TextView subscribeButton;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private View bottomBar;
    /**
     * Created on the first fade and reused afterwards, so its end listener is attached only once.
     */
    private Animation fadeAnimation;
    /**
     * True while the overlay is meant to be shown. It starts false even though
     * setLayout(PDF_NORMAL) makes the view visible, so the first toggleControls call shows it and
     * queues a hide.
     */
    private boolean controlsShown = false;
    /**
     * Built with this view as its MessageCallback; the delayed fade-out message is handled in
     * handleMsg.
     */
    private final WeakHandler handler = new WeakHandler(this);

    public OpenClasslayerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // This id matches none of the branches in onClick. When the overlay itself is the click
        // target in the dimmed layouts, a background tap falls to the else branch and hides the
        // controls.
        setId(R.id.tag_seventh);
        //顶部按钮
        topBar = View.inflate(context, R.layout.activity_openclass_top_bar, this);
        backButton = topBar.findViewById(R.id.iv_call_pdf_back);
        titleView = topBar.findViewById(R.id.tv_call_pdfname);
        shareButton = topBar.findViewById(R.id.iv_open_class_top_share);
        // A true switch value hides the share button; setLargeVideoStatus applies the same rule
        // when it shows the controls again.
        ViewUtils.setVisibility(shareButton, AppSwitchUtils.getSwitch("open_class_share") ? View.GONE : View.VISIBLE);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        //左侧箭头
        leftArrow = new ImageView(context);
        // The tag ids given to the arrows and the subscribe button are what onClick compares
        // against to choose codes 0, 1 and 2.
        leftArrow.setId(R.id.tag_first);
        leftArrow.setImageResource(R.drawable.openclass_left_arrow_white);
        LayoutParams layoutParams01 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams01.addRule(RelativeLayout.ALIGN_PARENT_START);
        layoutParams01.addRule(RelativeLayout.CENTER_VERTICAL);
        int margin = ScreenUtils.dp2px(3.0F);
        // Both the absolute and the relative start margin are set, so the 3 dp gap from the edge
        // applies in left-to-right and right-to-left layouts.
        layoutParams01.setMargins(margin, 0, 0, 0);
        layoutParams01.setMarginStart(margin);
        // The 10 dp padding enlarges the tap area around the arrow image; the same value is reused
        // for the right arrow.
        int padding = ScreenUtils.dp2px(10.0F);
        leftArrow.setPaddingRelative(padding, padding, padding, padding);
        leftArrow.setLayoutParams(layoutParams01);
        leftArrow.setOnClickListener(this);
        addView(leftArrow);
        //右侧箭头
        rightArrow = new ImageView(context);
        rightArrow.setId(R.id.tag_secend);
        rightArrow.setImageResource(R.drawable.openclass_right_arrow_white);
        LayoutParams layoutParams02 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams02.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams02.addRule(RelativeLayout.CENTER_VERTICAL);
        margin = ScreenUtils.dp2px(3.0F);
        layoutParams02.setMargins(0, 0, margin, 0);
        layoutParams02.setMarginEnd(margin);
        rightArrow.setPaddingRelative(padding, padding, padding, padding);
        rightArrow.setLayoutParams(layoutParams02);
        rightArrow.setOnClickListener(this);
        addView(rightArrow);
        //底部按钮
        bottomBar = View.inflate(context, R.layout.open_class_pdf_bottom, null);
        gotoPageButton = bottomBar.findViewById(R.id.iv_goto_page);
        gotoPageButton.setOnClickListener(this);
        videoButton = bottomBar.findViewById(R.id.iv_open_video);
        videoButton.setOnClickListener(this);
        fullScreenButton = bottomBar.findViewById(R.id.iv_full_screen);
        fullScreenButton.setOnClickListener(this);
        pageNumberView = bottomBar.findViewById(R.id.tv_pageNumber);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(layoutParams);
        addView(bottomBar);
        //预约按钮
        subscribeButton = new BaseTextView(context);
        subscribeButton.setId(R.id.tag_third);
        subscribeButton.setBackgroundResource(R.drawable.btn_bg_enter_class);
        subscribeButton.setText(ResourceUtil.getLocalizedString("tch_detail_subscribe_btn"));
        subscribeButton.setGravity(Gravity.CENTER);
        subscribeButton.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        subscribeButton.setLayoutParams(params);
        margin = ScreenUtils.dp2px(14.0F);
        subscribeButton.setPaddingRelative(margin, 0, margin, 0);
        // The one-argument setTextSize uses scaled pixels, so this is 14 sp.
        subscribeButton.setTextSize(14);
        subscribeButton.setTextColor(0xFF1E1E1E);
        addView(subscribeButton);
        subscribeButton.setOnClickListener(this);
        // Runs last because it changes the visibility of the arrows, bottom bar and subscribe
        // button, which must all exist by this point.
        setLayout(CallLayout.PDF_NORMAL);
    }

    /**
     * Plays the alpha animation on the whole overlay. Only the end listener hides the view,
     * through setControlsVisible(false), which also clears any queued fade message. Returns
     * without doing anything when there is no context.
     */
    private void startFadeOut() {
        if (getContext() == null) {
            return;
        }

        if (fadeAnimation == null) {
            fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.open_class_buttons_alpha);
            fadeAnimation.setAnimationListener(new MyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    setControlsVisible(false);
                }
            });
            fadeAnimation.setInterpolator(new LinearInterpolator());
        }
        startAnimation(fadeAnimation);
    }

    /**
     * Requires the context to be an Activity, otherwise the cast throws, and this view to be a
     * direct child of that Activity's decor view for the removal to take effect.
     */
    public void removeFromWindow() {
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).removeView(this);
    }

    /**
     * Drops any queued fade-out message and clears the animation on this view;
     * setLayout(PDF_NORMAL) uses it so an auto-hide left over from a dimmed mode does not fire.
     */
    public void cancelPendingHide() {
        handler.removeMessages(HANDLER_MSG_FADEOUT);
        this.clearAnimation();
    }

    /**
     * Moves the overlay into parent at full size. It first detaches from any current parent,
     * because Android refuses to add a view that already has a parent.
     */
    public void attachTo(ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, layoutParams);
    }

    public void toggleControls() {
        setControlsVisible(!controlsShown);
    }

    /**
     * Showing makes the overlay visible and queues a fade-out in 3000 ms, and each call with true
     * queues one more message. Hiding removes the queued messages before setting GONE, so a hidden
     * overlay does not start a fade.
     */
    public void setControlsVisible(boolean show) {
        controlsShown = show;
        if (controlsShown) {
            setVisibility(VISIBLE);
            handler.sendEmptyMessageDelayed(HANDLER_MSG_FADEOUT, DELAYED_TIME);
        } else {
            handler.removeMessages(HANDLER_MSG_FADEOUT);
            setVisibility(GONE);
        }
    }

    public void setGotoPageVisible(boolean visible) {
        gotoPageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleMsg(Message message) {
        // Example: setControlsVisible(true) at time 0 queues the message for 3000 ms. If the
        // overlay was hidden in between, controlsShown is false and nothing happens; otherwise the
        // other pending copies are removed and the fade starts.
        if (message.what == HANDLER_MSG_FADEOUT) {
            if (!controlsShown)
                return;
            handler.removeMessages(HANDLER_MSG_FADEOUT);
            startFadeOut();
        }
    }

    public void setArrowsVisible(boolean visible) {
        if (visible) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        } else {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Inverse form of setArrowsVisible: true hides both arrows and false shows them.
     */
    public void setArrowsHidden(boolean hidden) {
        if (hidden) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    public void setPageNumberVisible(boolean visible) {
        pageNumberView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShareVisible(boolean visible) {
        shareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVideoButtonVisible(boolean visible) {
        videoButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Maps each control to a fixed code for onButtonClick: left arrow 0, right arrow 1,
        // subscribe 2, back 3, share 4, go to page 5, video 6, full screen 7. Without a callback
        // those taps do nothing. The only other view with this listener is the overlay itself,
        // whose taps reach the else branch.
        int id = v.getId();
        if (id == R.id.tag_first) {
            if (callback != null) {
                callback.onButtonClick(0);
            }
        } else if (id == R.id.tag_secend) {
            if (callback != null) {
                callback.onButtonClick(1);
            }
        } else if (id == R.id.tag_third) {
            if (callback != null) {
                callback.onButtonClick(2);
            }
        }else if (id == R.id.iv_call_pdf_back) {
            if (callback != null) {
                callback.onButtonClick(3);
            }
        } else if (id == R.id.iv_open_class_top_share) {
            if (callback != null) {
                callback.onButtonClick(4);
            }
        } else if (id == R.id.iv_goto_page) {
            if (callback != null) {
                callback.onButtonClick(5);
            }
        } else if (id == R.id.iv_open_video) {
            if (callback != null) {
                callback.onButtonClick(6);
            }
        } else if (id == R.id.iv_full_screen) {
            if (callback != null) {
                callback.onButtonClick(7);
            }
        } else {
            setControlsVisible(false);
        }
    }

    /**
     * One callback is kept; a later call replaces it, and null turns control taps into no-ops.
     */
    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    /**
     * Large video mode hides every page-related control. Leaving it shows them again, except
     * share, which follows the same switch check as initView.
     */
    public void setLargeVideoStatus(boolean isLargeVideo) {
        if (isLargeVideo) {
            setPageNumberVisible(false);
            setVideoButtonVisible(false);
            setArrowsVisible(false);
            setGotoPageVisible(false);
            setShareVisible(false);
        } else {
            setPageNumberVisible(true);
            setVideoButtonVisible(true);
            setArrowsVisible(true);
            setGotoPageVisible(true);
            setShareVisible(!AppSwitchUtils.getSwitch("open_class_share"));
        }
    }

    /**
     * The overlay and the top bar are made visible first for every mode, so a value outside
     * CallLayout does only that. PDF_NORMAL cancels any pending auto-hide and leaves only the top
     * bar, without touching the background or click listener.
     */
    public void setLayout(int callLayout) {
        setVisibility(View.VISIBLE);
        topBar.setVisibility(View.VISIBLE);
        switch (callLayout) {
            case CallLayout.PDF_NORMAL:
                cancelPendingHide();
                setVisibility(View.VISIBLE);
                subscribeButton.setVisibility(GONE);
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
                bottomBar.setVisibility(GONE);
                break;
            case CallLayout.PDF_SMALL_VIDEO:
                subscribeButton.setVisibility(GONE);
                // 0xB3000000 is black with alpha 0xB3, which is 179 of 255 or about 70 percent,
                // dimming the content under the overlay.
                setBackgroundColor(0xB3000000);
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                // Called after the child visibilities are set; it makes the overlay visible and
                // queues the 3000 ms fade.
                setControlsVisible(true);
                // Registering the overlay as its own click listener is what sends background taps
                // to the else branch of onClick.
                setOnClickListener(this);
                break;
            case CallLayout.PDF_CANCEL_SCHEDULE:
                setBackgroundColor(0xB3000000);
                subscribeButton.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(GONE);
                rightArrow.setVisibility(GONE);
                bottomBar.setVisibility(GONE);
                setControlsVisible(true);
                setOnClickListener(this);
                break;
        }
    }

    /**
     * Makes the page number visible even if setPageNumberVisible or setLargeVideoStatus hid it
     * earlier.
     */
    public void setPage(String pageNumber) {
        pageNumberView.setVisibility(VISIBLE);
        pageNumberView.setText(pageNumber);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Swaps the video button icon according to whether video is showing.
     */
    public void setVideoShowing(boolean isShowing) {
        if (videoButton != null) {
            videoButton.setImageResource(isShowing ? R.drawable.openclass_camera_close_default : R.drawable.openclass_camera_default);
        }
    }

    /**
     * Values passed to setLayout. They are plain ints, so any other int is accepted and only
     * reaches the shared steps at the top of setLayout.
     */
    public interface CallLayout {

        /**
         * pdf状态
         */
        int PDF_NORMAL = 1001;
        /**
         * 小视频
         */
        int PDF_SMALL_VIDEO = 1002;
        /**
         * 已取消预约
         */
        int PDF_CANCEL_SCHEDULE = 1003;
    }
}

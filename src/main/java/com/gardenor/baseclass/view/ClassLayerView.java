/*
 * Builds a full-size overlay for the classroom screen: a top bar with back button and title, left
 * and right page arrows centered on the sides, and a bottom bar with page number, go-to-page,
 * camera, mic, report and message controls. setLayout picks one of three arrangements; two of them
 * put a translucent black backdrop behind the bars, make the whole layer clickable and start a
 * 3-second auto-hide. Auto-hide runs through the weak handler: setLayerVisible(true) posts
 * MSG_HIDE, handleMsg starts the hide animation, and the animation's end calls
 * setLayerVisible(false). Each control click becomes a numeric action on the BottomBarCallback,
 * while a click on the layer itself hides it. The largeVideo flag hides most controls and stops
 * setLayout and setArrowsVisibleUnlessLarge from showing the arrows.
 */
package com.gardenor.baseclass.view;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.widget.StarView;

import callback.BottomBarCallback;

/**
 * 课堂顶部条和底部条的view
 */

@NBSInstrumented
public class ClassLayerView extends RelativeLayout implements View.OnClickListener, WeakHandler.MessageCallback {

    /**
     * handleMsg never checks msg.what, so any message on this handler acts as an auto-hide.
     */
    private static final int MSG_HIDE = 12; // 自动隐藏消息

    private ViewGroup topBar; // 顶部条
    private View backButton; // 退出按钮
    private TextView titleText; // 标题
    private ImageView leftArrow; // 左翻页
    private ImageView rightArrow; // 右翻页

    private BottomBarCallback callback;

    /**
     * Arguments to setLayout; any other value only makes the layer and top bar visible and changes
     * nothing else.
     */
    public static final int CALL_LAYER_LAYOUT_NORMAL = 1001; // 只显示顶部条
    public static final int CALL_LAYER_LAYOUT_VISIBLE = 1002; // 显示上下条和左右翻页提示
    public static final int CALL_LAYER_LAYOUT_GAME = 1003; // 只显示顶部条，并自动隐藏
    private StarView starView;
    private ImageView openVideoButton; // 摄像头
    private ImageView gotoPageButton; // 去某页面
    private ImageView openMicButton; // 开麦克风
    private ImageView uploadIssueButton; // 上报问题
    private ImageView openMsgButton; // 开消息聊天
    private TextView pageNumberText; // 页码
    private View micLayout; // 麦克风动画，头像
    private ImageView micAvatar; // 麦克风头像
    private View micInnerAnim;
    private View micOuterAnim;

    /**
     * Delivers MSG_HIDE back to handleMsg; setLayerVisible(false) and dismiss remove its pending
     * messages.
     */
    private WeakHandler handler;

    /**
     * Logical shown state read by toggleVisibility and handleMsg. Only setLayerVisible sets it, so
     * it can differ from getVisibility(), for example after setLayout(CALL_LAYER_LAYOUT_NORMAL)
     * makes the view visible.
     */
    private boolean layerShown = false;

    private View bottomBar;

    private Animation hideAnimation;
    private Animation innerFadeAnim;
    private Animation outerFadeAnim;
    /**
     * Set by setLayargeVideoStatus and read by setLayout and setArrowsVisibleUnlessLarge to keep
     * the arrows hidden while it is true.
     */
    private boolean largeVideo = false;

    public ClassLayerView(@Nullable Context context) {
        super(context);
        handler = new WeakHandler(this);
        init(context);
    }

    private void init(Context context) {
        // The layer's own id matches none of the ids onClick checks, so a click on the layer falls
        // into onClick's else branch and hides it.
        setId(R.id.tag_seventh);
        topBar = (ViewGroup) View.inflate(context, R.layout.layout_class_layer, null);
        backButton = topBar.findViewById(R.id.tv_call_pdf_back);
        titleText = topBar.findViewById(R.id.tv_call_pdfname);
        backButton.setOnClickListener(this);

        // The top bar spans the full width at a fixed 44dp height. It is added first, so later
        // children draw above it.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(44));
        addView(topBar, layoutParams);

        leftArrow = new ImageView(context);
        leftArrow.setId(R.id.tag_first);
        leftArrow.setImageResource(R.drawable.openclass_left_arrow_white);
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_START);
        layoutParams.addRule(CENTER_VERTICAL);
        int margin = DensityUtil.dipToPx(3);
        layoutParams.setMargins(margin, 0, 0, 0);
        // Both the left margin and the relative start margin are set, so the 3dp inset holds in
        // left-to-right and right-to-left layouts.
        layoutParams.setMarginStart(margin);
        int padding = DensityUtil.dipToPx(10);
        leftArrow.setPaddingRelative(padding, padding, padding, padding);
        leftArrow.setLayoutParams(layoutParams);
        leftArrow.setOnClickListener(this);
        addView(leftArrow);

        rightArrow = new ImageView(context);
        rightArrow.setId(R.id.tag_secend);
        rightArrow.setImageResource(R.drawable.openclass_right_arrow_white);
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_END);
        layoutParams.addRule(CENTER_VERTICAL);
        margin = DensityUtil.dipToPx(3);
        layoutParams.setMargins(0, 0, margin, 0);
        layoutParams.setMarginEnd(margin);
        rightArrow.setPaddingRelative(padding, padding, padding, padding);
        rightArrow.setLayoutParams(layoutParams);
        rightArrow.setOnClickListener(this);
        addView(rightArrow);

        bottomBar = View.inflate(context, R.layout.layout_class_layer_bottom, null);
        gotoPageButton = bottomBar.findViewById(R.id.iv_goto_page);
        gotoPageButton.setOnClickListener(this);

        openVideoButton = bottomBar.findViewById(R.id.iv_open_video);
        openVideoButton.setOnClickListener(this);

        pageNumberText = bottomBar.findViewById(R.id.tv_pageNumber);
        micLayout = bottomBar.findViewById(R.id.rl_open_mic);
        micAvatar = bottomBar.findViewById(R.id.iv_mic_avatar);
        // The avatar loads from GlobalParams.cookieValue only when that value is non-empty.
        // push_round is shown for an empty URI or a failed load, with 17dp rounded corners.
        if (!TextUtils.isEmpty(GlobalParams.cookieValue)) {
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.push_round)
                    .showImageOnFail(R.drawable.push_round).showCornerRadius(DensityUtil.dipToPx(17)).build();
            ImageLoader.getInstance().displayImage(GlobalParams.cookieValue, micAvatar, options);
        }

        openMicButton = bottomBar.findViewById(R.id.iv_open_mic);
        openMicButton.setOnClickListener(this);
        micInnerAnim = bottomBar.findViewById(R.id.iv_mic_inner_anim);
        micOuterAnim = bottomBar.findViewById(R.id.iv_mic_outer_anim);

        uploadIssueButton = bottomBar.findViewById(R.id.iv_upload_issue);
        uploadIssueButton.setOnClickListener(this);
        openMsgButton = bottomBar.findViewById(R.id.iv_open_msg);
        openMsgButton.setOnClickListener(this);

        // The bottom bar wraps its content and is pinned to the bottom edge. It is added last, so
        // it draws above the arrows.
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(layoutParams);
        addView(bottomBar);

        // Starts in the normal arrangement: top bar only, with no backdrop and no auto-hide.
        setLayout(CALL_LAYER_LAYOUT_NORMAL);
    }

    private void playHideAnimation() {
        // The hide animation and its listener are created on the first call only, then reused for
        // later hides.
        if (hideAnimation == null && getContext() != null) {
            hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.open_class_buttons_alpha);
            hideAnimation.setAnimationListener(new MyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the animation ends the layer is really hidden, which also clears
                    // layerShown and any pending MSG_HIDE.
                    setLayerVisible(false);
                }
            });
            hideAnimation.setInterpolator(new LinearInterpolator());
        }
        startAnimation(hideAnimation);
    }

    /**
     * Detaches the layer from whatever ViewGroup holds it; does nothing when it has no parent.
     */
    public void removeFromParent() {
        Activity activity = (Activity) getContext();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Besides detaching, stops any running animation and drops a pending MSG_HIDE, so no auto-hide
     * is queued for the removed layer.
     */
    public void dismiss() {
        removeFromParent();
        clearAnimation();
        handler.removeMessages(MSG_HIDE);
    }


    /**
     * Moves the layer into parent and makes it fill that parent. The old parent must drop it
     * first, because ViewGroup.addView throws when the child already has a parent.
     */
    public void attachTo(ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, layoutParams);
    }

    public void setOpenMsgVisible(boolean isVisible) {
        openMsgButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Flips based on layerShown, not the view's visibility, so showing through this path also
     * restarts the 3-second auto-hide.
     */
    public void toggleVisibility() {
        setLayerVisible(!layerShown);
    }

    /**
     * Each show posts another delayed MSG_HIDE and leaves earlier ones in place; the first one to
     * arrive cancels the rest. Example: shown at 0 s and again at 1 s queues hides for 3 s and 4
     * s; at 3 s handleMsg removes the 4 s one and starts the animation.
     */
    public void setLayerVisible(boolean show) {
        layerShown = show;
        setVisibility(show ? VISIBLE : GONE);
        if (show) {
            handler.sendEmptyMessageDelayed(MSG_HIDE, 3 * 1000);
        } else {
            handler.removeMessages(MSG_HIDE);
        }
    }

    public StarView getStarView() {
        return starView;
    }

    @Override
    public void handleMsg(Message msg) {
        // A message that arrives after the layer was hidden is ignored.
        if (!layerShown) {
            return;
        }

        // Drops any later MSG_HIDE, so the hide animation starts only once for this show.
        handler.removeMessages(MSG_HIDE);
        playHideAnimation();
    }

    public void setGotoPageVisible(boolean isVisible) {
        gotoPageButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void showMicAvatar() {
        micAvatar.setVisibility(VISIBLE);
    }

    public void setMicLayoutVisible(boolean isVisible) {
        micLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setArrowsVisible(boolean isVisible) {
        if (isVisible) {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
        } else {
            leftArrow.setVisibility(GONE);
            rightArrow.setVisibility(GONE);
        }
    }

    public void setOpenMicVisible(boolean isVisible) {
        openMicButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Does nothing while largeVideo is set, so the arrows stay as setLargeVideoStatus left them.
     */
    public void setArrowsVisibleUnlessLarge(boolean isVisible) {
        if (largeVideo) {
            return;
        }

        if (isVisible) {
            leftArrow.setVisibility(GONE);
            rightArrow.setVisibility(GONE);
        } else {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
        }
    }

    public void setPageNumberVisible(boolean isVisible) {
        pageNumberText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // Each control maps to a fixed action code: back 3, left arrow 0, right arrow 1, go to
        // page 5, camera 6, mic 8, report 9, message 10. With no callback set, a control click
        // does nothing.
        if (id == R.id.tv_call_pdf_back) {
            if (callback != null)
                callback.onAction(3);
        } else if (id == R.id.tag_first) {
            if (callback != null)
                callback.onAction(0);
        } else if (id == R.id.tag_secend) {
            if (callback != null)
                callback.onAction(1);
        } else if (id == R.id.iv_goto_page) {
            if (callback != null)
                callback.onAction(5);
        } else if (id == R.id.iv_open_video) {
            if (callback != null)
                callback.onAction(6);
        } else if (id == R.id.iv_open_mic) {
            if (callback != null)
                callback.onAction(8);
        } else if (id == R.id.iv_upload_issue) {
            if (callback != null)
                callback.onAction(9);
        } else if (id == R.id.iv_open_msg) {
            if (callback != null)
                callback.onAction(10);
        } else {
            // The only other view using this listener is the layer itself, which setLayout makes
            // clickable; a click on it hides the layer.
            this.setLayerVisible(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setStarCount(int count) {
        // The total is fixed at five, so setStarCount(3) shows 3 of 5 stars.
        showStars(count, 5);
    }

    public void showStars(int count, int total) {
        // The star view is created on the first call only; later calls just update the counts.
        if (starView == null) {
            starView = new StarView(getContext());
            starView.setId(R.id.star_view);
            starView.setDrawables(R.drawable.youth_star, R.drawable.youth_un_star, DensityUtil.dipToPx(10));

            // It is placed only when the inflated top bar is a ConstraintLayout; otherwise it
            // exists but is never added to the screen.
            if (topBar instanceof ConstraintLayout) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Constraining all four sides to the parent centers the stars in the top bar.
                layoutParams.topToTop = ConstraintSet.PARENT_ID;
                layoutParams.startToStart = ConstraintSet.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
                layoutParams.endToEnd = ConstraintSet.PARENT_ID;

                topBar.addView(starView, layoutParams);

                ViewGroup.LayoutParams titleLayoutParams = titleText.getLayoutParams();
                if (titleLayoutParams instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams titleTextLayoutParams =
                            (ConstraintLayout.LayoutParams) titleLayoutParams;

                    // The title's start is re-anchored to the star view's end and its old
                    // start-to-start link is cleared, so the title begins where the stars end.
                    titleTextLayoutParams.startToEnd = starView.getId();
                    titleTextLayoutParams.startToStart = ConstraintSet.UNSET;
                    titleText.setLayoutParams(titleLayoutParams);
                }
            }
        }

        starView.setTotalStar(total);
        starView.setCurrentStar(count);
    }

    public void setUploadIssueVisible(boolean isVisible) {
        if (uploadIssueButton != null) {
            uploadIssueButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setOpenVideoVisible(boolean isVisible) {
        openVideoButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    /**
     * The flag is set before any view changes, so later setLayout and arrow calls see it. Entering
     * large mode hides six controls. Leaving it shows all six again, whatever visibility each had
     * before.
     */
    public void setLargeVideoStatus(boolean largeVideo) {
        this.largeVideo = largeVideo;
        if (this.largeVideo) {
            setPageNumberVisible(false);
            setOpenVideoVisible(false);
            setArrowsVisible(false);
            setGotoPageVisible(false);
            setOpenMicVisible(false);
            setOpenMsgVisible(false);
        } else {
            setPageNumberVisible(true);
            setOpenVideoVisible(true);
            setArrowsVisible(true);
            setGotoPageVisible(true);
            setOpenMicVisible(true);
            setOpenMsgVisible(true);
        }
    }

    public void setLayout(int layerStates) {
        // Every arrangement first shows the layer and the top bar. NORMAL leaves the background
        // color, click listener and layerShown as earlier calls left them.
        this.setVisibility(VISIBLE);
        topBar.setVisibility(VISIBLE);
        switch (layerStates) {
            case CALL_LAYER_LAYOUT_NORMAL:
                leftArrow.setVisibility(GONE);
                rightArrow.setVisibility(GONE);
                bottomBar.setVisibility(GONE);
                break;
            case CALL_LAYER_LAYOUT_VISIBLE:
                this.setBackgroundColor(0xB3000000);
                // In large-video mode the arrows keep their hidden state.
                if (!largeVideo) {
                    leftArrow.setVisibility(VISIBLE);
                    rightArrow.setVisibility(VISIBLE);
                }
                bottomBar.setVisibility(VISIBLE);

                // Shows the layer and starts the 3-second auto-hide. Making the layer clickable
                // lets a tap on the backdrop hide it early.
                this.setLayerVisible(true);
                this.setOnClickListener(this);
                break;
            case CALL_LAYER_LAYOUT_GAME:
                // Same backdrop, auto-hide and tap-to-hide as VISIBLE, but only the top bar is
                // shown.
                this.setBackgroundColor(0xB3000000);
                leftArrow.setVisibility(GONE);
                rightArrow.setVisibility(GONE);
                bottomBar.setVisibility(GONE);
                this.setLayerVisible(true);
                this.setOnClickListener(this);
                break;
            // Unknown values get only the visibility changes made above the switch.
            default:
                break;
        }
    }

    public void setPage(String page) {
        pageNumberText.setText(page);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setVideoShowing(boolean isShowing) {

        if (openVideoButton != null) {
            // Shows the close-camera icon while video is showing and the plain camera icon
            // otherwise.
            openVideoButton.setImageResource(isShowing ? R.drawable.openclass_camera_close_default : R.drawable.openclass_camera_default);
        }
    }

    public void startMicAnimation() {
        // Replaces the mic button with the avatar and the two animated views.
        micAvatar.setVisibility(VISIBLE);

        openMicButton.setVisibility(GONE);
        micInnerAnim.setVisibility(VISIBLE);
        // Both animations load once from the application context and are reused on later calls.
        if (innerFadeAnim == null) {
            innerFadeAnim = AnimationUtils.loadAnimation(AppDeviceInfo.getAppContext(),
                    R.anim.open_class_tea_fade_out_inner);
        }
        micInnerAnim.startAnimation(innerFadeAnim);

        micOuterAnim.setVisibility(VISIBLE);
        if (outerFadeAnim == null) {
            outerFadeAnim = AnimationUtils.loadAnimation(AppDeviceInfo.getAppContext(),
                    R.anim.open_class_tea_fade_outter);
        }
        micOuterAnim.startAnimation(outerFadeAnim);
    }

    public void stopMicAnimation() {
        // Reverses startMicAnimation: the mic button comes back, the avatar and both animated
        // views are hidden, and their animations are cleared.
        micAvatar.setVisibility(GONE);
        openMicButton.setVisibility(VISIBLE);
        micInnerAnim.setVisibility(GONE);
        micOuterAnim.setVisibility(GONE);

        micInnerAnim.clearAnimation();
        micOuterAnim.clearAnimation();
    }
}

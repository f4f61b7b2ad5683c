/*
 * Builds a title bar in code inside a RelativeLayout: a logo at the start, a message button at the
 * end with a red dot pinned to its top-end corner, an elf button before it, a learning button
 * before that, and a one-pixel bottom divider. The three buttons share one onClick and are told
 * apart by the ids tag_first, tag_secend and tag_third. setElfInfo and setLearningEntrance store
 * target URLs in the view tags for onClick to read. expand and collapse fade the divider, and the
 * isExp XML flag picks which click events are logged.
 */
package com.gardenor.course.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.course.R;
import com.gardenor.course.bean.ElfInfoBean;
import com.gardenor.course.bean.MagicEntrance;

/**
 * 标题栏控件
 */
@NBSInstrumented
public class TitleLayout extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = "TitleLayout";

    /**
     * logo
     */
    private ImageView logoView;
    /**
     * 消息
     */
    private ImageView messageView;
    /**
     * 红点
     */
    private ImageView redDotView;
    /**
     * 精灵
     */
    private ImageView elfView;

    /**
     * 学情
     */
    private ImageView learningView;

    /**
     * 底部分割线
     */
    private View dividerView;

    /**
     * 是否在试用场景下使用
     */
    private boolean isExp = false;

    private MagicEntrance magicBean;

    /**
     * Both constructors need an AttributeSet because initViews reads the isExp flag from it; there
     * is no constructor that takes only a context.
     */
    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // isExp defaults to false when the attribute is absent. The TypedArray is recycled right
        // after the read, since nothing else is taken from it.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        isExp = a.getBoolean(R.styleable.TitleLayout_isExp, false);
        a.recycle();

        int buttonHeight = ScreenUtils.dipToPx(30.0F);
        int buttonPaddingHorizontal = ScreenUtils.dipToPx(16.0F);
        int messagePaddingHorizontal = ScreenUtils.dipToPx(20.0F);

        logoView = new ImageView(getContext());
        logoView.setImageResource(R.drawable.img_app_logo);
        logoView.setPaddingRelative(messagePaddingHorizontal, 0, 0, 0);
        LayoutParams lpp = new LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight);
        lpp.addRule(CENTER_VERTICAL);
        addView(logoView, lpp);

        messageView = new ImageView(getContext());
        // The id is set before the red dot and elf views are added, because their ALIGN_END,
        // ALIGN_TOP and START_OF rules point at tag_first.
        messageView.setId(R.id.tag_first);
        messageView.setImageResource(R.drawable.icon_message);
        messageView.setPaddingRelative(0, 0, buttonPaddingHorizontal, 0);
        messageView.setOnClickListener(this);
        lpp = new LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight);
        lpp.addRule(ALIGN_PARENT_END);
        lpp.addRule(CENTER_VERTICAL);
        addView(messageView, lpp);

        // 红点
        redDotView = new ImageView(getContext());
        redDotView.setImageResource(R.drawable.circle_red);
        int redDotSize = ScreenUtils.dipToPx(10.0F);
        lpp = new LayoutParams(redDotSize, redDotSize);
        lpp.addRule(ALIGN_END, R.id.tag_first);
        lpp.addRule(ALIGN_TOP, R.id.tag_first);
        lpp.setMargins(0, 0, buttonPaddingHorizontal, 0);
        lpp.setMarginEnd(buttonPaddingHorizontal);
        addView(redDotView, lpp);
        redDotView.setVisibility(GONE);
        // Called only after both messageView and redDotView exist, since it may set both to GONE.
        // When the message_box switch is on, the bar starts without the message button.
        updateMessageVisibility();

        // 精灵
        elfView = new ImageView(getContext());
        // The elf button starts hidden and stays so until setElfInfo gets a bean with a non-empty
        // elfSystemUrl and hasElfSystem true.
        elfView.setVisibility(GONE);
        elfView.setId(R.id.tag_secend);
        elfView.setPadding(0, 0, buttonPaddingHorizontal, 0);
        elfView.setOnClickListener(this);
        lpp = new LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight);
        lpp.addRule(START_OF, R.id.tag_first);
        lpp.addRule(ALIGN_TOP, R.id.tag_first);
        lpp.addRule(ALIGN_BOTTOM, R.id.tag_first);
        addView(elfView, lpp);

        // 学情
        learningView = new ImageView(getContext());
        learningView.setVisibility(GONE);
        learningView.setId(R.id.tag_third);
        learningView.setImageResource(R.drawable.icon_gift);
        learningView.setPaddingRelative(0, 0, buttonPaddingHorizontal, 0);
        learningView.setOnClickListener(this);
        lpp = new LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight);
        lpp.addRule(START_OF, R.id.tag_secend);
        lpp.addRule(CENTER_VERTICAL);
        addView(learningView, lpp);

        // 底部加线
        View bottomLine = new View(getContext());
        lpp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lpp.addRule(ALIGN_PARENT_BOTTOM);
        // Alpha 0 makes the divider start invisible, which matches isCollapsed starting as true.
        // The animators later set the alpha between 0 and 255.
        bottomLine.setBackgroundColor(0x00E3E3E3);
        bottomLine.setLayoutParams(lpp);
        addView(bottomLine, lpp);
        dividerView = bottomLine;
    }

    //=================== BEGIN: 滚动改变效果 ===================//
    /**
     * 是否折叠
     */
    private boolean isCollapsed = true;

    /**
     * Does nothing if the bar is already expanded, so repeated calls don't restart the fade. The
     * first call creates a 300ms 0-to-1 animator and caches it in expandAnimator. Later calls
     * restart that same animator.
     */
    public void expand() {
        if (!isCollapsed) {
            return;
        }
        isCollapsed = false;

        if (expandAnimator != null) {
            expandAnimator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(updateListener);
            animator.setDuration(300);
            animator.start();
            expandAnimator = animator;
        }
    }

    /**
     * Works like expand: it returns early when already collapsed, and builds and caches a 1-to-0
     * animator on first use.
     */
    public void collapse() {
        if (isCollapsed) {
            return;
        }
        isCollapsed = true;

        if (collapseAnimator != null) {
            collapseAnimator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            animator.addUpdateListener(updateListener);
            animator.setDuration(300);
            animator.start();
            collapseAnimator = animator;
        }
    }

    private final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Maps the animated fraction to divider alpha. For example, 0.5 gives round(127.5) =
            // 128, so the line is drawn as about half-opaque E3E3E3 grey.
            int alpha = Math.round(255 * (float) animation.getAnimatedValue());
            int color = Color.argb(alpha, 0xe3, 0xe3, 0xe3);
            dividerView.setBackgroundColor(color);
        }
    };
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;

    /**
     * 如果关闭了消息盒子，隐藏消息入口和红点
     */
    public void updateMessageVisibility() {
        // This only hides the views. Turning the switch off later does not show the message button
        // or red dot again from here.
        if (AppSwitchUtils.getSwitch("message_box")) {
            messageView.setVisibility(GONE);
            redDotView.setVisibility(GONE);
        }
    }
    //=================== END: 滚动改变效果 ===================//

    public void setMagicBean(MagicEntrance magicBean) {
        this.magicBean = magicBean;
    }

    public void setTitle(String txt) {
        TextUtils.isEmpty(txt);
    }

    //=================== BEGIN: 精灵相关操作 ===================//
    public void setElfInfo(ElfInfoBean bean) {
        // A null bean or an empty URL hides the elf button.
        if (elfView == null) {
            return;
        }
        if (bean == null || TextUtils.isEmpty(bean.elfSystemUrl)) {
            elfView.setVisibility(GONE);
        } else {
            AppLog.info(TAG, "右上角显示精灵入口 >>>>");
            // When hasElfSystem is false the button is hidden, but the tag and image are still
            // set.
            elfView.setVisibility(bean.hasElfSystem ? View.VISIBLE : View.GONE);
            elfView.setTag(bean.elfSystemUrl);
            ImageLoader2.loadImageWithPlaceholder(getContext(), bean.elfSystemImageUrl, elfView, R.drawable.icon_top_pet);
        }
    }

    public void setRedDotVisible(boolean isVisible) {
        if (redDotView == null) {
            return;
        }
        // The dot shows only when the message_box switch is off and isVisible is true. With the
        // switch on, it stays hidden whatever the caller asks.
        if (AppSwitchUtils.getSwitch("message_box") || !isVisible) {
            redDotView.setVisibility(GONE);
        } else {
            redDotView.setVisibility(VISIBLE);
        }
    }
    //=================== END: 精灵相关操作 ===================//

    //=================== BEGIN: 学情相关操作 ===================//
    public void setLearningEntrance(boolean shouldShow, String url) {
        AppLog.info(TAG, "右上角显示学情入口 >>>>");
        if (learningView != null) {
            learningView.setVisibility(shouldShow ? VISIBLE : GONE);
            // The URL is kept in the tag even when the button is hidden. onClick opens it only if
            // it is non-empty.
            learningView.setTag(url);
        }
    }
    //=================== END: 学情相关操作 ===================//

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tag_first) {
            // 消息盒子
            PageRouterUtil.openInnerMsg(getContext());
        } else if (id == R.id.tag_secend) {
            // 精灵
            if (isExp) {
                DataCollect.onClickEvent(getContext(), "CK_TRIALHOME_TOP_FAIRY");
            } else {
                DataCollect.onClickEvent(getContext(), "CK_HOME_TOP_FAIRY");
            }
            String urlTmp = (String) v.getTag();
            GlobalParams.region = urlTmp;
            H5Params h5Params = new H5Params();
            h5Params.url = urlTmp;
            h5Params.orientation = 0;
            h5Params.routePath = "/coursedetail/WebGames";
            PageRouterUtil.openWebGamesPage(getContext(), h5Params);
        } else if (id == R.id.tag_third) {
            // The learning click event is logged only outside trial mode. A missing or empty URL
            // in the tag makes the tap do nothing beyond that.
            if (!isExp) {
                DataCollect.onClickEvent(getContext(), "CK_PAYHOME_LEARNING");
            }
            String url = (String) v.getTag();
            if (!TextUtils.isEmpty(url)) {
                H5Params params = new H5Params();
                params.url = url;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), params);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}

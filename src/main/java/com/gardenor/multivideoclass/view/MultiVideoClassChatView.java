package com.gardenor.multivideoclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.multivideoclass.R;

/**
 * <pre>
 *     desc: 聊天区域
 * </pre>
 */
public class MultiVideoClassChatView extends RelativeLayout {

    /**
     * The view's size comes from the wrapped icon. The 8 dp dot aligns to msgIcon's top and end,
     * so it sits inside the icon's bounds and does not enlarge the view.
     */
    private ImageView msgIcon;
    private ImageView redDot; // 聊天没有阅读提示红点
    private static final int DOT_SIZE = ScreenUtils.dipToPx(8);

    public MultiVideoClassChatView(Context context) {
        this(context, null);
    }

    public MultiVideoClassChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiVideoClassChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * msgIcon gets an id so the dot's ALIGN_END and ALIGN_TOP rules can reference it. The dot
     * starts hidden.
     */
    private void initView(Context context) {
        msgIcon = new ImageView(context);
        msgIcon.setImageResource(R.drawable.ic_multivideo_msg);
        msgIcon.setId(R.id.tag_secend);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        msgIcon.setLayoutParams(layoutParams);
        addView(msgIcon);

        redDot = new ImageView(context);
        redDot.setImageResource(R.drawable.bg_multivideo_rectangle_red);
        LayoutParams layoutParams2 = new LayoutParams(DOT_SIZE, DOT_SIZE);
        layoutParams2.addRule(RelativeLayout.ALIGN_END, R.id.tag_secend);
        layoutParams2.addRule(RelativeLayout.ALIGN_TOP, R.id.tag_secend);
        addView(redDot, layoutParams2);

        setDotVisible(false);
    }

    public void showTips(String topic, boolean showDot) {
        redDot.setVisibility(VISIBLE);
        if (showDot) {
            setDotVisible(true);
        }
    }

    /**
     * GONE removes the dot from layout. msgIcon does not depend on the dot, so hiding it never
     * moves the icon.
     */
    public void setDotVisible(boolean visible) {
        redDot.setVisibility(visible ? VISIBLE : GONE);
    }
}

/*
 * Builds a title row in code. It has a bold main title with a small yellow rounded bar at its
 * start, a single-line subtitle beneath it, and a right-aligned action text with an arrow icon.
 * Text sizes and the bar height grow on large screens. The texts set in initViews are only
 * defaults. bindTitles replaces all three and hides the subtitle or action when its text is null
 * or empty, and setRightClick attaches a listener to the action text.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * 自定义标题栏
 */
public class ModuleTitleV2 extends RelativeLayout {
    private TextView titleText;
    private TextView subtitleText;
    private TextView moreText;

    public ModuleTitleV2(Context context) {
        this(context, null);
    }

    public ModuleTitleV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleTitleV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Makes the bar drawn before the title: 5dp wide and 23dp (large screen) or 19dp tall. The
     * bounds are set here because setCompoundDrawables draws at the drawable's current bounds, and
     * a colored GradientDrawable has no intrinsic size to fall back on.
     */
    private Drawable createTagBackground(boolean pad) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_FFE83C));
        drawable.setBounds(0, 0, DensityUtil.dipToPx(5), DensityUtil.dipToPx(pad ? 23 : 19));
        drawable.setCornerRadius(DensityUtil.dipToPx(8));
        return drawable;
    }

    private void initViews() {
        boolean isPad = DensityUtil.isLargeScreen(getContext());
        titleText = new BaseTextView(getContext());
        titleText.setTextColor(0xff1e1e1e);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 24 : 20);
        // Fake bold thickens the strokes on the paint instead of switching to a bold typeface.
        titleText.getPaint().setFakeBoldText(true);
        titleText.setText("儿童绘本馆");
        titleText.setCompoundDrawables(createTagBackground(isPad), null, null, null);
        titleText.setCompoundDrawablePadding(DensityUtil.dipToPx(4));
        // This id anchors the subtitle's ALIGN_START and BELOW rules.
        titleText.setId(R.id.tag_first);
        LayoutParams tvParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(titleText, tvParams);

        subtitleText = new BaseTextView(getContext());
        subtitleText.setTextColor(0xff666666);
        subtitleText.setMaxLines(1);
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 16 : 14);
        subtitleText.setText("权威品牌柯林斯大猫 (Big Cat) 分级读物");
        LayoutParams tipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The subtitle starts at the title's start edge plus a 10dp margin, close to the 9dp taken
        // by the 5dp bar and 4dp drawable padding, so it lines up roughly with the title text.
        tipParams.addRule(ALIGN_START, R.id.tag_first);
        tipParams.addRule(RelativeLayout.BELOW, R.id.tag_first);
        tipParams.topMargin = DensityUtil.dipToPx(3);
        tipParams.setMarginStart(DensityUtil.dipToPx(10));
        addView(subtitleText, tipParams);

        moreText = new BaseTextView(getContext());
        moreText.setTextColor(0xff666666);
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 16 : 14);
        moreText.setCompoundDrawablePadding(DensityUtil.dipToPx(5));
        // The WithIntrinsicBounds variant sizes the arrow from its resource, so no bounds are set
        // by hand. The relative form keeps it on the end side in right-to-left layouts.
        moreText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_right_btn_inc, 0);
        moreText.setText(ResUtils.getLocalizedString("course_test_course_view_more"));
        LayoutParams moreParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreParams.topMargin=DensityUtil.dipToPx(2);
        // Pinned to the end edge, with no vertical link to the title beyond a 2dp top offset.
        moreParams.addRule(ALIGN_PARENT_END);
        addView(moreText, moreParams);
    }

    public void bindTitles(String title, String tips, String right) {
        titleText.setText(title);
        subtitleText.setText(tips);
        moreText.setText(right);
        // TextUtils.isEmpty treats null and "" alike, so null removes the row from layout (GONE)
        // rather than leaving a blank line.
        if (TextUtils.isEmpty(tips)) {
            subtitleText.setVisibility(GONE);
        } else {
            subtitleText.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(right)) {
            moreText.setVisibility(GONE);
        } else {
            moreText.setVisibility(VISIBLE);
        }
    }

    /**
     * 右上角更多按钮点击事件
     */
    public void setRightClick(View.OnClickListener onClickListener) {
        // Only the action text is clickable. When bindTitles hides it because right is empty, this
        // listener cannot fire.
        moreText.setOnClickListener(onClickListener);
    }
}

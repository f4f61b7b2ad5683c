/*
 * Builds, in code, a vertical block with a tappable image and a tip line below it for an
 * unappointed course. `initView` creates both children. `setData` fills the tip from a localized
 * format, colors its leading count, loads the image and tags it with the bean. A tap on the image
 * passes that tagged bean to the registered callback, if there is one.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;

@NBSInstrumented
public class UnAppointExtView extends LinearLayout implements View.OnClickListener {

    private ImageView ivIcon;
    private TextView tvTip;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private UnAppointClickCallback callback;


    public UnAppointExtView(Context context) {
        super(context);
        initView();
    }

    public UnAppointExtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UnAppointExtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // All three constructors call this, so every instance gets the same two children in order:
        // image first, tip second.
        setOrientation(LinearLayout.VERTICAL);

        // Sixteen dp is converted once to pixels and used for the image's top, start and end
        // margins.
        int margin = ScreenUtils.dipToPx(16.0F);

        ivIcon = new ImageView(getContext());
        // Only the image listens for clicks; the tip text and the layout itself do not.
        ivIcon.setOnClickListener(this);
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(ivIcon);

        LinearLayout.LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = margin;
        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);
        ivIcon.setLayoutParams(layoutParams);

        tvTip = new BaseTextView(getContext());
        tvTip.setTextColor(0xff999999);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        tvTip.setPaddingRelative(0, ScreenUtils.dipToPx(8.0F), 0, 0);
        addView(tvTip);
        // When the `appoint_num` switch is on the tip is hidden, otherwise it is shown.
        ViewUtils.setVisibility(tvTip, AppSwitchUtils.getSwitch("appoint_num") ? View.GONE
                : View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Returns early when no callback is set, calling the exit hook first so each enter still
        // has a matching exit.
        if (callback == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        callback.onUnAppointClick((ExpClassBean.UnAppoint) v.getTag());
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(UnAppointClickCallback callback) {
        this.callback = callback;
    }

    public void setData(ExpClassBean.UnAppoint bean) {
        // The formatted text is set first, because the span step below reads it back from `tvTip`.
        ResourceUtil.setFormattedText(tvTip, "tab_course_tips", bean.evaluateCount);
        if (!TextUtils.isEmpty(bean.evaluateCount)) {
            try {
                // highlight the leading count in the tip text
                int end = bean.evaluateCount.length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FF9C29));
                String content = tvTip.getText().toString();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTip.setText(spannableStringBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ImageLoader2.loadImageWithPlaceholder(getContext(), bean.img, ivIcon, R.drawable.bg_test_course_unappoint);
        // The tag is what `onClick` hands to the callback, so it must be set whenever data is
        // shown.
        ivIcon.setTag(bean);
    }

    /**
     * Lets the host react to a tap on the image with the `UnAppoint` bean last passed to
     * `setData`.
     */
    public interface UnAppointClickCallback {
        void onUnAppointClick(ExpClassBean.UnAppoint unAppoint);
    }
}

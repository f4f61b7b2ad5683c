/*
 * Shows one newly opened class as a card with a cover image, a name, a row of tag labels and a
 * time text. initView picks a large-screen or phone layout, inflates it without attaching and
 * looks up the four children. It then adds the layout with side and top margins. setData fills
 * those children from a ModuleOpenClassSubV2 bean and rebuilds the tag labels. A click anywhere on
 * the view is forwarded to the ClassClickListener if one is set.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

import java.util.List;

/**
 * Description:课程模块-最新开班的view
 */
@NBSInstrumented
public class NewestOpenClassViewV2 extends LinearLayout implements View.OnClickListener {
    private WebImageView coverImage;
    private TextView nameText;
    private SequentialLayout labelLayout;
    private TextView timeText;
    private ClassClickListener classClickListener;
    /**
     * Computed once in initView and reused by setData, which picks the cover placeholder and tag
     * text size from it.
     */
    boolean isPad = false;

    public NewestOpenClassViewV2(Context context) {
        super(context);
        initView();
    }

    public NewestOpenClassViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewestOpenClassViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        isPad = DensityUtil.isLargeScreen(getContext());
        // attachToRoot is false so the inflated root can be added below with explicit LinearLayout
        // params that carry the margins.
        View mView = LayoutInflater.from(getContext()).inflate(isPad?R.layout.v2_newest_openclass_pad:R.layout.v2_newest_openclass, this, false);
        coverImage = mView.findViewById(R.id.wiv_class_icon);
        nameText = mView.findViewById(R.id.tv_class_name);
        labelLayout = mView.findViewById(R.id.sl_class_label);
        timeText = mView.findViewById(R.id.tv_class_time);
        labelLayout.setMaxLines(1);
        labelLayout.setSpacing(DensityUtil.dipToPx(5), -1);
        // Side margin is 24dp on large screens and 16dp otherwise; top margin is 20dp or 16dp.
        int px = 0;
        if (isPad){
            px=DensityUtil.dipToPx(24);
        }else {
            px=DensityUtil.dipToPx(16);

        }
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin=DensityUtil.dipToPx(isPad ? 20 : 16);
        params.setMarginStart(px);
        params.setMarginEnd(px);
        addView(mView, params);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (classClickListener != null) {
            classClickListener.onClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(ExpClassModuleBean.ModuleOpenClassSubV2 data) {
        // A null bean is ignored and the previous content stays on screen.
        if (data == null) {
            return;
        }
        // A placeholder background is set on the cover view before its image request is started.
        coverImage.setBackgroundResource(isPad?R.drawable.course_item_default_bg_pad:R.drawable.course_item_default_bg);
        coverImage.displayImage2(data.cover, 0);
        nameText.setText(data.title);
        timeText.setText(data.time);
        // This single LayoutParams object is shared by every tag view created below: 8dp top
        // margin and 5dp end margin.
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin=DensityUtil.dipToPx(8);
        layoutParams.setMarginEnd(DensityUtil.dipToPx(5));
        List<String> list = data.tags;
        // Clearing first makes each call replace the previous tags. A null tag list leaves the row
        // empty.
        labelLayout.removeAllViews();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                BaseTextView tagView =new BaseTextView(getContext());
                tagView.setBackgroundResource(R.drawable.bg_class_type);
                tagView.setPaddingRelative(DensityUtil.dipToPx(3), DensityUtil.dipToPx(1), DensityUtil.dipToPx(3), DensityUtil.dipToPx(1));
                tagView.setTextColor(0xff666666);
                tagView.setText(data.tags.get(i));
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 18 : 12);
                tagView.setLayoutParams(layoutParams);
                labelLayout.addView(tagView);
            }
        }
    }


    /**
     * Replaces any earlier listener; null stops clicks from being forwarded.
     */
    public void setOnClassClickListener(ClassClickListener listener) {
        this.classClickListener = listener;
    }

    /**
     * The callback has no arguments, so the receiver must already know which class this view was
     * bound to.
     */
    public interface ClassClickListener {
        void onClick();
    }
}

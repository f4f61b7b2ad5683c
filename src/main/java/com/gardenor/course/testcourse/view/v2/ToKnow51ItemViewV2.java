/*
 * Builds a fixed-width course card in code: a rounded cover image with a centred star badge over
 * it, and a single-line title below. Every size grows on large screens. setData fills the card
 * from a module item and shows the star only for type "2". A tap anywhere on the card is passed to
 * a ClassClickListener that takes no arguments, so the listener must already know which item the
 * card shows.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

@NBSInstrumented
public class ToKnow51ItemViewV2 extends LinearLayout implements View.OnClickListener{

    private WebImageView coverImage;
    private ImageView starIcon;
    private TextView titleText;

    /**
     * Null until setOnClassClickListener is called; taps are ignored while it is null.
     */
    private ClassClickListener classClickListener;
    public ToKnow51ItemViewV2(Context context) {
        super(context);
        initView();
    }

    public ToKnow51ItemViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToKnow51ItemViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The card sets its own layout params: 160dp wide on phones and 240dp on large screens, with a
     * 16dp or 24dp end margin that spaces cards placed side by side.
     */
    private void initView() {
        boolean isPad = ScreenUtils.isLargeScreen(getContext());
        int marginEnd = isPad ? ScreenUtils.dipToPx(24) : ScreenUtils.dipToPx(16);
        LayoutParams layoutParams = new LayoutParams(ScreenUtils.dipToPx(isPad ? 240 : 160), LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(marginEnd);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        // The cover area is 90dp tall on phones and 135dp on large screens, a 16:9 shape for both
        // widths (160 × 9 / 16 = 90, 240 × 9 / 16 = 135).
        LayoutParams groupLps = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(isPad ? 135 : 90));
        RelativeLayout group=new RelativeLayout(getContext());
        group.setLayoutParams(groupLps);
        addView(group);

        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        coverImage=new WebImageView(getContext());
        coverImage.setRadius(ScreenUtils.dipToPx(8));
        // The 8dp corner radius and centre crop keep the cover filling the rounded area. The
        // default background shows until the image loads.
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setBackgroundResource(isPad ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg);
        coverImage.setShapeType(0);
        coverImage.setLayoutParams(lp);
        group.addView(coverImage);

        // The 36dp star is centred over the cover inside the same RelativeLayout, so it draws on
        // top of the image added before it.
        starIcon = new ImageView(getContext());
        starIcon.setBackgroundResource(R.drawable.icon_video_star_index);
        RelativeLayout.LayoutParams starIconParam = new RelativeLayout.LayoutParams(ScreenUtils.dipToPx(36), ScreenUtils.dipToPx(36));
        starIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        starIcon.setLayoutParams(starIconParam);
        group.addView(starIcon);

        LinearLayout.LayoutParams layout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title sits 10dp (15dp on large screens) below the cover. Its 4dp start padding
        // indents it slightly from the cover's edge.
        layout.topMargin=ScreenUtils.dipToPx(isPad ? 15 : 10);
        titleText=new BaseTextView(getContext());
        titleText.setLayoutParams(layout);
        titleText.setPadding(ScreenUtils.dipToPx(4),0,0,0);
        titleText.setTextColor(0xFF1E1E1E);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // One line with an end ellipsis keeps long titles from growing the card's height.
        titleText.setMaxLines(1);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, isPad ? 24 : 16);
        addView(titleText);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (classClickListener!=null){
            classClickListener.onClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Expects a non-null item. The type is compared by calling equals on the literal, so a null
     * type simply hides the star. Hiding the star does not shift anything, because it is centred
     * independently of other views.
     */
    public void setData(ExpClassModuleBean.ModuleElseModuleSubV2 data){
        coverImage.displayImage2(data.thumbImg,0);
        titleText.setText(data.title);
        if ("2".equals(data.type)) {
            starIcon.setVisibility(VISIBLE);
        } else {
            starIcon.setVisibility(INVISIBLE);
        }
    }

    public void setOnClassClickListener(ClassClickListener listener){
        classClickListener=listener;
    }

    /**
     * The callback has no arguments, so a caller that needs the item must capture it when it
     * registers the listener.
     */
    public interface ClassClickListener{
        void onClick();
    }
}

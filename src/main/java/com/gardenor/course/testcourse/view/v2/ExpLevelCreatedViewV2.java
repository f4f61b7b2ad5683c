/*
 * Shows the finished assessment report card. It inflates its layout and binds four child views,
 * then sizes itself to the screen width minus side margins at a fixed aspect ratio. It scales the
 * text, margins and arrow icon by that same width factor. setData fills the three text views and
 * stores the Level bean as the view's tag. A click reads that tag back, opens the bean's url as a
 * web page and, when the bean's level is set, logs a click event with it. Nothing opens until
 * setData has stored a non-null bean.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.testcourse.bean.ExpClassBean;

/**
 * Description: 体验课评估报告生成
 */
@NBSInstrumented
public class ExpLevelCreatedViewV2 extends FrameLayout implements View.OnClickListener {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_level)
    TextView mTvLevel;
    @BindView(R2.id.tv_look_report)
    TextView mTvReport;
    @BindView(R2.id.lav_created)
    LottieAnimationView mLAVCreated;

    public ExpLevelCreatedViewV2(@NonNull Context context) {
        super(context);
        initView();
    }

    public ExpLevelCreatedViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpLevelCreatedViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * ButterKnife.bind must run before applyScale, because applyScale uses the bound fields.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.item_level_created_view_v2, this);
        ButterKnife.bind(this);
        ResUtils.setText(mTvTitle, "tab_course_report_details");
        ResUtils.setText(mTvReport, "tab_course_report_details");

        boolean isPadScreen = DensityUtil.isLargeScreen(getContext());
        // Side margin is 24dp on large screens and 16dp otherwise, and the card spans the screen
        // width minus both margins.
        int px = DensityUtil.dipToPx(isPadScreen ? 24 : 16);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        // Height keeps the card's ratio. For example, a 1080 px screen with a 48 px margin gives
        // width 984, and on a phone height is (int)(984 × 94 / 343) = 269. Large screens use
        // 141/720 instead.
        int width = screenWidth - px * 2;
        // 141:720 94:343
        int height = isPadScreen ? (int) (width * 141f / 720) : (int) (width * 94f / 343);
        // These LinearLayout params only apply if the parent takes them. A parent that adds this
        // view with params of its own uses those instead.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMarginStart(px);
        params.setMarginEnd(px);
        params.topMargin = DensityUtil.dipToPx(20);
        setLayoutParams(params);

        // Only large screens switch to a different animation asset.
        if (isPadScreen) {
            mLAVCreated.setAnimation("exp_level_created_pad.json");
        }

        applyScale();
        // The whole card is clickable, but onClick navigates only after setData has stored a tag.
        setOnClickListener(this);
    }

    /**
     * Recomputes the same width as initView and derives scale = width / design width (343 on
     * phones, 720 on large screens), so every value below is a design unit multiplied out. With
     * width 984 on a phone, scale ≈ 2.87 and the 12-unit title becomes about 34.4 px. Sizes are
     * set in raw pixels, so system font scaling does not change them.
     */
    private void applyScale() {
        boolean isPadScreen = DensityUtil.isLargeScreen(getContext());
        int px = isPadScreen ? DensityUtil.dipToPx(24) : DensityUtil.dipToPx(16);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int width = screenWidth - px * 2;
        float scale = 1f * width / (isPadScreen ? 720 : 343);

        // 调整字体大小
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (isPadScreen ? 22 : 12) * scale);
        mTvLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (isPadScreen ? 28 : 18) * scale);
        mTvReport.setTextSize(TypedValue.COMPLEX_UNIT_PX, (isPadScreen ? 16 : 10) * scale);

        // 调整布局的位置
        ConstraintLayout.LayoutParams paramsTitle = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
        // The casts require each text view's parent in the inflated layout to be a
        // ConstraintLayout, or a ClassCastException is thrown. Margins are truncated to whole
        // pixels.
        paramsTitle.topMargin = (int) ((isPadScreen ? 18 : 16) * scale);
        mTvTitle.setLayoutParams(paramsTitle);

        ConstraintLayout.LayoutParams paramsLevel = (ConstraintLayout.LayoutParams) mTvLevel.getLayoutParams();
        paramsLevel.topMargin = (int) ((isPadScreen ? 8 : 4) * scale);
        mTvLevel.setLayoutParams(paramsLevel);

        ConstraintLayout.LayoutParams paramsReport = (ConstraintLayout.LayoutParams) mTvReport.getLayoutParams();
        paramsReport.topMargin = (int) ((isPadScreen ? 4 : 3) * scale);
        mTvReport.setLayoutParams(paramsReport);

        // 调整右侧箭头
        Drawable drawable = getResources().getDrawable(R.drawable.level_report_right);
        // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set first.
        // They form a square of 20 (phone) or 28 (large screen) design units, scaled.
        drawable.setBounds(0, 0, (int) ((isPadScreen ? 28 : 20) * scale), (int) ((isPadScreen ? 28 : 20) * scale));
        mTvReport.setCompoundDrawables(null, null, drawable, null);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The tag is the bean stored by setData. Before setData it is null, and the click only
        // opens and closes the instrumentation hooks; the exit hook must also run on this early
        // return.
        ExpClassBean.Level level = (ExpClassBean.Level) v.getTag();
        if (level == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        H5Params params = new H5Params();
        params.url = level.url;
        params.addShareParamOnEntry = true;
        PageRouterUtil.openWebPage(getContext(), params);
        // The analytics event is sent only when the bean carries a level value, while navigation
        // happens either way.
        if (level.level != null) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_GRADING_REPORT_A", Pair.create("level", level.level));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A null bean is ignored and earlier text and tag stay. Otherwise the bean's text fields
     * overwrite the localized defaults from initView.
     */
    public void setData(ExpClassBean.Level bean) {
        if (bean != null) {
            mTvLevel.setText(bean.levelText);
            mTvTitle.setText(bean.name);
            mTvReport.setText(bean.actionTip);
            setTag(bean);
        }
    }
}

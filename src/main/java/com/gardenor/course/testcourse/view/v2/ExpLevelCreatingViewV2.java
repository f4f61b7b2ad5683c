/*
 * Shows the placeholder card while a report is still being produced. It inflates its layout and
 * binds a title, a hint and a Lottie animation, then sets their localized texts. It sizes itself
 * to the screen width minus side margins with the same aspect ratios as the finished-report card.
 * applyScale then scales text sizes and top margins by width divided by the design width.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.util.AttributeSet;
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
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.course.R;

import com.gardenor.course.R2;
@NBSInstrumented
public class ExpLevelCreatingViewV2 extends FrameLayout implements View.OnClickListener {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_hint)
    TextView mTvHint;
    @BindView(R2.id.lav_creating)
    LottieAnimationView mLAVCreating;

    public ExpLevelCreatingViewV2(@NonNull Context context) {
        super(context);
        initView();
    }

    public ExpLevelCreatingViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpLevelCreatingViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.item_level_creating_view_v2, this);
        ButterKnife.bind(this);
        // Texts are set through findViewById, which reaches the same children as the bound fields.
        ResUtils.setText(findViewById(R.id.tv_hint), "course_xml_sms_remind");
        ResUtils.setText(findViewById(R.id.tv_title), "course_xml_generate_report");

        boolean isPadScreen = DensityUtil.isLargeScreen(getContext());
        int px = DensityUtil.dipToPx(isPadScreen ? 24 : 16);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        // With a 1080 px screen and 48 px margins, width is 984 and phone height is (int)(984 × 94
        // / 343) = 269.
        int width = screenWidth - px * 2;
        // 141:720 94:343
        int height = isPadScreen ? (int) (width * 141f / 720) : (int) (width * 94f / 343);
        // ExpLevelViewV2 adds this card with addView(child) and no params, so these LinearLayout
        // params, margins included, are the ones its container uses.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMarginStart(px);
        params.setMarginEnd(px);
        params.topMargin = DensityUtil.dipToPx(20);
        setLayoutParams(params);

        // Only large screens switch to a different animation asset.
        if (isPadScreen) {
            mLAVCreating.setAnimation("exp_level_creating_pad.json");
        }

        applyScale();
    }

    private void applyScale() {
        boolean isPadScreen = DensityUtil.isLargeScreen(getContext());
        int px = isPadScreen ? DensityUtil.dipToPx(24) : DensityUtil.dipToPx(16);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int width = screenWidth - px * 2;
        // scale = width / design width. For example, 984 / 343 ≈ 2.87 turns the 14-unit phone
        // title into about 40.2 px and its 28-unit top margin into 80 px.
        float scale = 1f * width / (isPadScreen ? 720 : 343);

        // 调整字体大小
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (isPadScreen ? 22 : 14) * scale);
        mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (isPadScreen ? 16 : 10) * scale);

        // 调整布局的位置
        ConstraintLayout.LayoutParams paramsTitle = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
        // The cast requires a ConstraintLayout parent in the inflated layout.
        paramsTitle.topMargin = (int) ((isPadScreen ? 41 : 28) * scale);
        mTvTitle.setLayoutParams(paramsTitle);

        ConstraintLayout.LayoutParams paramsHint = (ConstraintLayout.LayoutParams) mTvHint.getLayoutParams();
        paramsHint.topMargin = (int) ((isPadScreen ? 9 : 6) * scale);
        mTvHint.setLayoutParams(paramsHint);
    }

    public void reset() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}

/*
 * Shows the details of a booked lesson from a serializable "data" bean and fades the title bar in
 * as the page scrolls. initParam binds the views with ButterKnife and fills them, or finishes the
 * activity when no bean arrives. initView depends on that binding having run, because it reads
 * mScOcAppointSuc. It starts the title transparent and registers a scroll listener that maps
 * scroll distance to title alpha, bar color and bottom line. The fade distance mDeltaY is worked
 * out on the first scroll event and cached.
 */
package com.gardenor.bespoke.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.appstub.bespoke.bean.OcAppointSucBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import app.statusbar.StatusBarUtil;

@Route(path = "/bespoke/OcAppointSuccess")
public class OcAppointSuccessActivity extends AbsLifecycleActivity {

    @BindView(R2.id.sc_oc_appoint_suc)
    NestedScrollView mScOcAppointSuc;
    @BindView(R2.id.tv_oc_suc_tea_avatar)
    WebImageView mIvOcTeaAvatar;
    @BindView(R2.id.tv_oc_suc_tea_name)
    TextView mTvOcTeaName;
    @BindView(R2.id.tv_oc_suc_course_time)
    TextView mTvCourseTime;
    @BindView(R2.id.tv_oc_suc_course_title)
    TextView mTvCourseTitle;
    @BindView(R2.id.tv_oc_suc_course_unit)
    TextView mTvCourseUnit;
    @BindView(R2.id.tv_oc_suc_hint)
    TextView mTvOcHint;
    @BindView(R2.id.tv_oc_suc_course_type)
    TextView mTvCourseType;

    /**
     * Zero means not yet computed. initDeltaY fills it once and reuses it for every later scroll
     * event.
     */
    private int mDeltaY = 0;

    // Scroll distance over which the title bar fades in
    private void initDeltaY() {
        if (mDeltaY == 0) {
            // The distance is 155dp minus the 44dp bar plus the status bar. For example, at
            // density 2 with a 48px status bar: 310 - (88 + 48) = 174px of scrolling for a full
            // fade.
            mDeltaY = DensityUtil.dipToPx(155.0f) - (DensityUtil.dipToPx(44.0f) +
                    StatusBarUtil.getStatusBarHeight(AppDeviceInfo.getAppContext()));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_appoint_success;
    }

    @Override
    public void initParam(@NonNull Bundle arguments) {
        // Binding has to happen before any m* field is touched. Both the text setters below and
        // initView dereference these views.
        ButterKnife.bind(this);
        OcAppointSucBean ocAppointSucBean = (OcAppointSucBean) arguments.getSerializable("data");
        // With no bean there is nothing to show, so the activity closes and the fields below are
        // left with their layout contents.
        if (ocAppointSucBean == null) {
            finish();
            return;
        }
        mTvOcTeaName.setText(ocAppointSucBean.teacher_name);
        mTvOcHint.setText(ocAppointSucBean.lesson_notice);
        mTvCourseTime.setText(ocAppointSucBean.lesson_time);
        mTvCourseTitle.setText(ocAppointSucBean.lesson_title);
        ResUtils.setText(mTvCourseType, "tab_course_type_openclass");
        mTvCourseUnit.setText(ocAppointSucBean.lesson_sub_title);
        mIvOcTeaAvatar.displayCircleImage(ocAppointSucBean.teacher_avatar, R.drawable.tea);
        mTvOcHint.setText(ocAppointSucBean.lesson_notice);
    }

    @Override
    public void initView(@NonNull View contentView) {
        initTitle(getRString("appointment_success_title"));
        // The title begins fully transparent. The scroll listener raises its alpha up to 1.
        getTitleView().setAlpha(0.f);
        showBottomLine(false);
        setTitlebarColor(0xffffdd23);
        mScOcAppointSuc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                initDeltaY();
                // With mDeltaY = 174, scrollY 87 gives percent 0.5. Past 174 it is clamped to 1,
                // and the bottom line appears only once percent exceeds 1.
                float percent = (scrollY * 1.0f) / mDeltaY;
                if (percent > 1) {
                    showBottomLine(true);
                    percent = 1;
                } else {
                    showBottomLine(false);
                }
                int colorA = 255;
                int colorR = 255;
                // Green and blue rise linearly with percent. At 0 the bar is (255,220,35); at 0.5,
                // (int)17.5 + 220 = 237 and 110 + 35 = 145; at 1 it is white (255,255,255).
                int colorG = (int) (35 * percent) + 220;
                int colorB = (int) (220 * percent) + 35;
                setTitlebarColor(Color.argb(colorA, colorR, colorG, colorB));
                getTitleView().setAlpha(percent);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with instrumentation begin/end calls,
        // except onStop, which reports once before super.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}

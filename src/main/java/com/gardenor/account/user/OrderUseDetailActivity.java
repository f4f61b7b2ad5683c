/*
 * Shows a read-only detail screen for one usage record of a point card or course, which arrives as
 * a serialized bean. open() packs the bean into the intent under "order_detail", and init() reads
 * it back, sets the localized title and calls fillData(). fillData() writes each bean field into a
 * key/value row that it finds by layout id. setLayout() picks a Chinese or a global layout, and
 * both must contain all seven row ids. The other overrides only wrap the base lifecycle and input
 * calls with instrumentation begin/end hooks.
 */
package com.gardenor.account.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.account.R;
import com.gardenor.account.bean.OrderUseDeatilRes;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.ResUtils;

/**
 * des: 点卡、课程 使用详情
 */
public class OrderUseDetailActivity extends AbsBaseActivity {

    /**
     * Set once in init from the intent extra; it stays null when the extra is absent, and fillData
     * then writes nothing.
     */
    private OrderUseDeatilRes.OrderUseDeatilBean mBean;

    private void fillData() {
        if (mBean == null) {
            return;
        }
        fillItem(R.id.layout_src, mBean.getSource());
        fillItem(R.id.layout_change, mBean.getChangeNum());
        fillItem(R.id.layout_left, mBean.getLeftNum());
        fillItem(R.id.layout_period, mBean.getChangeValidTime());
        fillItem(R.id.layout_class_time, mBean.getStartTime());
        fillItem(R.id.layout_textbook, mBean.getCourseName());
        fillItem(R.id.layout_op_time, mBean.getOperateTime());
    }

    /**
     * Each row layout holds a tv_key and a tv_value child, and the lookups are used unchecked, so
     * resId must exist in the current layout. The value is written as given. The label is chosen
     * by comparing resId with the seven row ids and gets a full-width colon appended, so an id
     * outside those seven gets a value but keeps its default label.
     */
    private void fillItem(int resId, String value) {
        View layout = findViewById(resId);
        TextView tvKey = (TextView) layout.findViewById(R.id.tv_key);
        TextView tvValue = (TextView) layout.findViewById(R.id.tv_value);
        tvValue.setText(value);
        if (resId == R.id.layout_src) {
            tvKey.setText(ResUtils.getLocalizedString("tab_wealth_source") + "：");
        } else if (resId == R.id.layout_change) {
            tvKey.setText(ResUtils.getLocalizedString("tab_wealth_change") + "：");
        } else if (resId == R.id.layout_left) {
            tvKey.setText(ResUtils.getLocalizedString("tab_wealth_changeLeft") + "：");
        } else if (resId == R.id.layout_period) {
            tvKey.setText(ResUtils.getLocalizedString("tab_wealth_changeValid") + "：");
        } else if (resId == R.id.layout_class_time) {
            tvKey.setText(ResUtils.getLocalizedString("tab_select_class_time") + "：");
        } else if (resId == R.id.layout_textbook) {
            tvKey.setText(ResUtils.getLocalizedString("tab_wealth_book") + "：");
        } else if (resId == R.id.layout_op_time) {
            tvKey.setText(ResUtils.getLocalizedString("tab_wealth_operTime") + "：");
        }
    }

    /**
     * Returns without starting anything when either argument is null. The bean must be
     * Serializable to travel as an extra, and its key must match the one init reads.
     */
    public static void open(Context context, OrderUseDeatilRes.OrderUseDeatilBean deatilBean) {
        if (context == null || deatilBean == null) {
            return;
        }
        Intent intent = new Intent(context, OrderUseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_detail", deatilBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void init() {
        super.init();
        initTitle(ResUtils.getLocalizedString("tab_wealth_use_details"));
        mBean = (OrderUseDeatilRes.OrderUseDeatilBean) getIntent().getSerializableExtra("order_detail");
        // After the error hint, fillData still runs but returns at once on the null bean.
        if (mBean == null) {
            showDefaultErrorHint();
        }
        fillData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The begin and end hooks bracket the super call, so the measured span covers the base
        // class's creation work.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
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

    @Override
    public void setLayout() {
        super.setLayout();
        // The layout is chosen by GlobalParams.isChinese(), and both variants must hold every row
        // id used by fillData.
        setContentView(initLayout(GlobalParams.isChinese() ? R.layout.activity_order_use_detail : R.layout.activity_order_use_detail_global));
    }

}

/*
 * Extends the online-service page with a "record" entry in the top bar and a red dot that shows
 * when there is unseen service-history activity. init hides the share button and adds both views
 * to the top bar's ConstraintLayout. Tapping the text saves a timestamp with the message-centre
 * service and, when a jump config is present and enabled, opens the history web page. onResume
 * asks the same service whether there is a new history message and shows or hides the dot to
 * match. The dot view is created in init and read in onResume, so init must run before the first
 * resume.
 */
package com.gardenor.account.onlineservice;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * 客服中心
 */
@Route(path = "/account/ServiceCenter")
@NBSInstrumented
public class ServiceCenterActivity extends OnlineServiceActivity {
    /**
     * This tag is not used in the code shown here.
     */
    public static final String TAG = "ServiceCenterActivity";
    /**
     * Kept as a field because onResume toggles its visibility long after init has added it to the
     * top bar.
     */
    private View mMessageView;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        // The parent's init runs first so the top bar and its share button exist before they are
        // looked up and changed here.
        super.init();
        ConstraintLayout topView = getTopBar().findViewById(R.id.tb_items);
        getTopBarShareButton().setVisibility(View.GONE);
        ConstraintLayout.LayoutParams textViewParam = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the parent's end, top and bottom, the text sits vertically centred at the
        // trailing edge of the bar.
        textViewParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        textViewParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        textViewParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        BaseTextView textView = new BaseTextView(this);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.color_666666));
        textView.setText(ResUtils.getLocalizedString("account_service_center_record"));
        ConstraintLayout.LayoutParams redPointParam = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        redPointParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        redPointParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // Example: with a 12 dp end margin and a 10 dp top margin, the dot sits 12 dp in from the
        // trailing edge and 10 dp down, over the upper part of the text; setMarginEnd repeats the
        // value so right-to-left layouts get the same offset.
        int margin = DensityUtil.dipToPx(12);
        redPointParam.setMargins(0, DensityUtil.dipToPx(10), margin, 0);
        redPointParam.setMarginEnd(margin);
        mMessageView = new ImageView(this);
        ((ImageView) mMessageView).setImageResource(R.drawable.red_point);
        topView.addView(textView, textViewParam);
        topView.addView(mMessageView, redPointParam);
        textView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            LevelLogger.logFileOnly("HistoryOfService", "Click");
            // The timestamp is saved on every tap, even when no page opens because the jump config
            // is absent or disabled.
            PageRouterUtil.getMsgCenterService().saveTimeStamp("Online_Service_history");
            // With no config, or with jumping disabled, the tap does nothing visible.
            if (GlobalParams.secondJumpConfig != null && GlobalParams.secondJumpConfig.isJumpEnabled()) {
                PageRouterUtil.openWebPage(ServiceCenterActivity.this, GlobalParams.secondJumpConfig.jumpUrl, "/account/ServiceHistory");
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // The check runs on every resume, so returning from the history page updates the dot
        // without recreating the activity.
        boolean messageState = PageRouterUtil.getMsgCenterService().hasNewOnlineServiceHistoryMessage();
        mMessageView.setVisibility(messageState ? View.VISIBLE : View.GONE);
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

package com.gardenor.account.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.agreement.IAgreementService;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

/**
 * 关于我们
 *
 */

@NBSInstrumented
public class AboutActivity extends AbsBaseActivity implements View.OnClickListener {


    /**
     * Set once the five-tap gesture fires, so further taps on this instance do nothing.
     */
    private boolean isOpenClassSetting; //是否开启了上课设置

    private static final int CLICK_COUNT = 5;
    /**
     * These hold the time of the last icon tap and the length of the current run of quick taps.
     * Both start at zero, so the first tap always starts a new run at one.
     */
    private long mOldClickTime;
    private int mClickCount;

    private TextView tvCopyRight;

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        if (v.getId() == R.id.mIvIcon) {
            clickOpenClassSetting();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void clickOpenClassSetting() {
        long nowTime = System.currentTimeMillis();
        // A tap less than one second after the previous one extends the run; otherwise the run
        // restarts at one. Taps at 0, 400, 900, 1500 and 2100 ms count 1 to 5 and trigger the
        // switch. A gap of 1000 ms or more resets the count.
        if (nowTime - mOldClickTime < 1000) {
            mClickCount++;
        } else {
            mClickCount = 1;
        }
        mOldClickTime = nowTime;
        if (mClickCount >= CLICK_COUNT) {
            if (!isOpenClassSetting) {
                isOpenClassSetting = true;
                finish();
                AppConfig.setClassSettingSwitch(true);
                PageRouterUtil.openClassSettingActivity(this);
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {

        TextView mTvVersion = (TextView) view.findViewById(R.id.version);
        view.findViewById(R.id.mIvIcon).setOnClickListener(this);

        // For version name 3.1, channel web and code 31, this builds "v 3.1_web_31". A debuggable
        // build with a non-empty placeholder inserts it after the name, for example "v
        // 3.1_x_web_31".
        StringBuilder sbVersion = new StringBuilder(String.format("v %s", AppDeviceInfo.versionName));
        if (AppDeviceInfo.isDebuggable(getContext()) && !TextUtils.isEmpty(AppDeviceInfo.placeholder)) {
            sbVersion.append('_').append(AppDeviceInfo.placeholder);
        }
        sbVersion.append("_").append(AppDeviceInfo.getChannel());
        sbVersion.append("_").append(AppDeviceInfo.getVersionCode(this));

        mTvVersion.setText(sbVersion.toString());
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.about_activity);
        initViews(view);
        // initViews searches the inflated view directly, so it can run before setContentView. The
        // activity-level findViewById below needs the content view to be set first.
        setContentView(view);

        tvCopyRight = findViewById(R.id.tv_copyright);
        IAgreementService service = (IAgreementService) ARouter.getInstance().build("/login/AgreementService").navigation();
        CharSequence copyRight = service.getAboutTip();
        tvCopyRight.setText(copyRight);

        ResourceUtil.setText(findViewById(R.id.tv_wx), "tab_account_setting_about_wx");
        ResourceUtil.setText(findViewById(R.id.tv_wb), "tab_account_setting_about_wb");
        ResourceUtil.setText(findViewById(R.id.tv_wb_desc), "tab_account_setting_about_wb_desc");
        ResourceUtil.setText(findViewById(R.id.tv_version), "tab_account_setting_about_version");
        ResourceUtil.setText(findViewById(R.id.mTvDesc), "about_shangshi");
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), ResourceUtil.getLocalizedString("tab_account_setting_about"), "");
    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        Context context = AboutActivity.this;
        // Logged on every resume, so returning to this page counts as another view.
        DataCollect.onPvEvent(context, "PG_about");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end calls bracket super so the agent can time the superclass's work. The
        // start, restart and resume overrides follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

}

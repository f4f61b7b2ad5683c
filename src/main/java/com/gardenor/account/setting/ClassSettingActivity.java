/*
 * Settings screen with two switches, each mirrored to a flag in AppConfig: one uses the
 * auto-rotation-camera accessors and one uses the H5 audio accessors. BaseActivity drives it
 * through getLayoutId, initParam, initView and loadData. initParam logs a page view, and initView
 * sets the title and labels. loadData reads the stored flags into the switches and attaches
 * listeners that write changes back. The route annotation lets ARouter open the screen by its
 * path.
 */
package com.gardenor.account.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

/**
 * Path ARouter uses to start this activity without a class reference.
 */
@Route(path = "/account/ClassSettingActivity")
public class ClassSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_setting;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Logged with the application context, so the event does not depend on this activity's
        // views.
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_CLASS_SETTING_ACTIVITY");
    }

    @Override
    public void initView(@Nullable View view) {
        initTitle(ResourceUtil.getLocalizedString("tab_account_class_setting"));
        // The label texts are filled from localization keys through ResourceUtil.
        ResourceUtil.setText(findViewById(R.id.tv_camera_switch), "tab_account_class_setting_camera_switch");
        ResourceUtil.setText(findViewById(R.id.tv_h5_audio_switch), "tab_account_class_setting_h5_audio_switch");
    }

    @Override
    public void loadData() {
        SwitchView swCameraSwitch = (SwitchView) findViewById(R.id.sw_camera_switch);
        SwitchView swH5AudioSwitch = (SwitchView) findViewById(R.id.sw_h5_audio_switch);

        // The switches start from the stored flags, so the screen shows the saved state each time
        // loadData runs.
        swCameraSwitch.setOpened(AppConfig.getAutoRotationCameraSwitch());
        swH5AudioSwitch.setOpened(AppConfig.getH5AudioSwitch());

        swCameraSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The listener sets the switch's visible state itself and then stores the same
                // value, so the view and AppConfig stay in step.
                view.toggleSwitch(true);
                AppConfig.setAutoRotationCameraSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                AppConfig.setAutoRotationCameraSwitch(false);
            }
        });
        // Same pattern as the camera switch, bound to the H5 audio flag.
        swH5AudioSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                AppConfig.setH5AudioSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                AppConfig.setH5AudioSwitch(false);
            }
        });
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end calls bracket super so the agent can time it. The start, restart,
        // resume, stop, key and touch overrides do the same and otherwise only call super.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Hosts the message screen as a ViewPager holding one event-list fragment, under a
 * notification-settings banner. setLayout inflates the layout and finds the banner views, and init
 * then wires the pager and the banner's click handlers. setData and onResume both re-check whether
 * notifications are enabled to decide if the banner shows. The top-right button opens a confirm
 * dialog whose first button passes a code to notifyCallback, and the lifecycle, touch and key
 * events are reported to an instrumentation agent.
 */
package com.gardenor.community.message;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.community.R;

import notification.NotificationSettings;

/**
 * 功能：消息界面
 *
 */
@NBSInstrumented
public class MessageActivityNew extends AbsBaseMessageActivity {
    /**
     * Assigned in init; the three banner views are assigned in setLayout.
     */
    private ViewPager mViewPager;
    private View mNotificationSettingEntrance;
    private View mOpenNotificationSetting;
    private View mCloseEntrance;

    // viewpager中使用的fragment
    private final Fragment[] VP_FRAGMENT = {new EventListFragment()};

    @Override
    public void init() {
        super.init();
        initTitle(getRString("community_activity"));

        mViewPager = (ViewPager) findViewById(R.id.vp_message_new);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return VP_FRAGMENT[position];
            }

            @Override
            public int getCount() {
                return VP_FRAGMENT.length;
            }
        });
        // Logs "PG_MAIL" through the click-event call, not the page-view call, on each init.
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "PG_MAIL");

        // Both listeners dereference views that are only assigned in setLayout, so setLayout has
        // to have run before init.
        mOpenNotificationSetting.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            DataCollect.onClickEvent(this, "CK_MAIL_PUSHOPEN");
            NotificationSettings.open(getContext());
            NBSActionInstrumentation.onClickEventExit();
        });
        mCloseEntrance.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (mNotificationSettingEntrance != null) {
                mNotificationSettingEntrance.setVisibility(View.GONE);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // The inflated view becomes the content view, and the banner views are then looked up from
        // it.
        View view = initLayout(R.layout.activity_message_new);
        setContentView(view);
        mNotificationSettingEntrance = view.findViewById(R.id.noti_setting_entrance);
        mCloseEntrance = view.findViewById(R.id.close_entrance);
        mOpenNotificationSetting = view.findViewById(R.id.openNotiSetting);
    }

    @Override
    public void setData() {
        super.setData();

        // Sets the banner's first visibility once data is set; onResume repeats the check later.
        checkNotificationEntrance();
    }

    private void checkNotificationEntrance() {
        if (mNotificationSettingEntrance != null) {
            boolean isSettingsOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
            mNotificationSettingEntrance.setVisibility(isSettingsOpen ? View.GONE : View.VISIBLE);
            // A page-view event is logged each time the banner ends up visible.
            if (mNotificationSettingEntrance.getVisibility() == View.VISIBLE) {
                DataCollect.onPvEvent(this, "PG_MAIL_PUSHOPEN");
            }
        }
    }

    @Override
    protected void onTopRightClicked() {
        super.onTopRightClicked();
        // The message comes from a localized resource, and the two buttons are labeled with the
        // confirm and cancel strings.
        showOptionDialog(getRString("community_msg_red_tips"),
                ResourceUtil.getLocalizedString("common_dialog_confirm_btn"),
                ResourceUtil.getLocalizedString("common_dialog_cancel_btn"));
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        // Passes code 2 to notifyCallback after the base handling.
        notifyCallback(2);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // Re-checks the setting on every resume, so returning from system settings hides the
        // banner once notifications are enabled, and shows it again after the close button hid it.
        checkNotificationEntrance();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
    public void onCreate(Bundle savedInstanceState) {
        // 统计需要
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // 统计需要
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);

        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows a dialog asking the user to turn on system notifications, and throttles it with counters
 * and time stamps kept in SpUtil. shouldShowPopup returns true on the first check in a new month,
 * where it also resets the count and stamps the month and week, or in a new week while fewer than
 * MAX_SHOW_COUNT shows are counted this month. show() adds one to that count and stamps the month
 * and week unless counted is set, and dismissal clears both instance flags. shouldShowToday and
 * shouldShowMonthly are separate gates on their own keys that record the current day or month when
 * they return true, so calling them uses up that period.
 */
package app.notification;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

/**
 * 开启系统通知弹层
 */
@NBSInstrumented
public class NotificationEnableDialog extends DialogFragment {

    /**
     * Null until onCreateView runs.
     */
    private Button button;
    /**
     * Kept so that a listener set before the view exists is attached in onCreateView.
     */
    private View.OnClickListener clickListener;
    private static final int MAX_SHOW_COUNT = 3;
    /**
     * Set by show and cleared in onDismiss; read through isShown.
     */
    private boolean shown = false;

    /**
     * When true, show() skips the count and time-stamp update; onDismiss sets it back to false.
     */
    public boolean counted = false;

    private static final String KEY_SHOW_TIME_MONTH = "show_time_month";
    private static final String KEY_SHOW_TIME_WEEK = "show_time_week";
    private static final String KEY_SHOW_COUNT = "has_show_count";


    /**
     * Example: stored month 4, current month 4, stored week 15, current week 16: a count of 2
     * gives true, a count of 3 gives false, and a current week of 15 gives false.
     */
    public static boolean shouldShowPopup(){
        boolean result = false;
        int currentMonth = DateTimeUtils2.currentMonth();
        int currentWeek = DateTimeUtils2.currentWeekOfYear();
        int lastMonth = SpUtil.getInt(KEY_SHOW_TIME_MONTH);
        if (currentMonth != lastMonth){
            SpUtil.putInt(KEY_SHOW_COUNT, 0);
            SpUtil.putInt(KEY_SHOW_TIME_MONTH, DateTimeUtils2.currentMonth());
            SpUtil.putInt(KEY_SHOW_TIME_WEEK, DateTimeUtils2.currentWeekOfYear());
            result = true;
        }else{
            int lastWeek = SpUtil.getInt(KEY_SHOW_TIME_WEEK);
            if (currentWeek != lastWeek){
                int count = getShowCount();
                if (count < MAX_SHOW_COUNT){
                    result = true;
                }
            }
        }
        return result;
    }

    private static final String KEY_HOME_SHOW_TIME_MONTH = "home_page_show_time_month";
    private static final String KEY_HOME_SHOW_TIME_DAY = "home_page_show_time_day";



    /**
     * The day is compared as a yyyyMMdd string, and the stamp is written only when it returns
     * true, so a second call on the same day returns false.
     */
    public static boolean shouldShowToday(){
        long now = System.currentTimeMillis();
        String currentDay = DateTimeUtils2.formatTimestamp(now, "yyyyMMdd");
        String lastStr = SpUtil.getString(KEY_HOME_SHOW_TIME_DAY);
        if (!currentDay.equals(lastStr)){
            SpUtil.putString(KEY_HOME_SHOW_TIME_DAY, currentDay);
            return true;
        }
        return false;
    }

    /**
     * Stores the current month when it differs, so only the first call in a month returns true.
     */
    public static boolean shouldShowMonthly () {
        int currentMonth = DateTimeUtils2.currentMonth();
        int lastMonth = SpUtil.getInt(KEY_HOME_SHOW_TIME_MONTH);
        if (currentMonth != lastMonth){
            SpUtil.putInt(KEY_HOME_SHOW_TIME_MONTH, currentMonth);
            return true;
        }
        return false;
    }

    public static int getShowCount(){
        return SpUtil.getInt(KEY_SHOW_COUNT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = inflater.inflate(R.layout.dialog_notification_enable, container);
        button = view.findViewById(R.id.button);
        ResourceUtil.setText(button, "dlg_noti_enable_btn_title");
        // The listener may still be null here; a later setOnClickListener call attaches the real
        // one.
        button.setOnClickListener(clickListener);
        ResourceUtil.setText(view.findViewById(R.id.tv_subtitle), "tab_account_setting_msg_new");
        ResourceUtil.setText(view.findViewById(R.id.tv_noti_tips), "noti_popup_open_subtitle");

        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    /**
     * Works before or after the view exists, storing the listener and attaching it to the button
     * when there is one.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing counted lets the next show() count again.
        shown = false;
        counted = false;
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        shown = true;
        if (!counted) {
            // Stamping the current week makes shouldShowPopup return false for the rest of the
            // week; the page-view event below is sent on every show, whether counted or not.
            SpUtil.putInt(KEY_SHOW_COUNT, getShowCount() + 1);
            SpUtil.putInt(KEY_SHOW_TIME_MONTH, DateTimeUtils2.currentMonth());
            SpUtil.putInt(KEY_SHOW_TIME_WEEK, DateTimeUtils2.currentWeekOfYear());
        }
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_APP_MESSAGEPOPUP");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        // The session begin and end calls wrap the super call so the monitoring agent can time it;
        // onStart follows the same pattern.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
    @Override
    public void setUserVisibleHint( boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}

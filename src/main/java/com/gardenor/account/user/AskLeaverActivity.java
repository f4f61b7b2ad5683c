/*
 * Runs a leave-request screen where the user picks a leave length of one, two or three days and a
 * date, then submits it in the background and shows the server's message. `init` and
 * `setEventListener` wire the views only when the network is available, so the widget fields stay
 * null otherwise. Tapping the date row inflates a year/month/day wheel picker in a popup;
 * confirming it writes a `yyyy-MM-dd` string into the date text view. Submit reads that text and
 * `mAskDate`, starts `LeaveSubmitTask` with task id 1001, and `onPostExecute` closes the progress
 * dialog and shows the result. The lifecycle overrides wrap the base calls with monitoring and
 * analytics hooks.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AsyncTaskBase.TaskCallback;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.wheel.NumericWheelAdapter;
import com.gardenor.basiclib.widget.wheel.OnWheelScrollListener;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.umeng.analytics.MobclickAgent;

import account.dao.AccountDao;
import app.api.RemindResult;

import java.util.Calendar;

import org.json.JSONException;

/***
 * @model: 请假条
 */
@NBSInstrumented
public class AskLeaverActivity extends AbsBaseActivity implements
        OnClickListener, TaskCallback {
    protected static final String TAG = "AskLeaverActivity";
    private final Context mContext = this;
    /**
     * Leave length in days, always 1, 2 or 3 as set by the three option listeners; it starts at 1
     * to match `cb_leave_one` being selected in `init`.
     */
    private int mAskDate = 1;
    private View mView;
    private TextView tv_askfolea_time;
    private ImageView cb_leave_one;
    private ImageView cb_leave_two;
    private ImageView cb_leave_three;
    private RelativeLayout rl_askfolea_time;
    private Button bt_askforlea_submit;
    private RemindResult bean;
    /**
     * Replaced by each `showPopwindow` call; the picker's cancel and confirm handlers dismiss
     * whichever window is stored here at that moment.
     */
    private PopupWindow mMenuWindow;

    private LayoutInflater mInflater = null;
    /**
     * The three wheels are rebuilt by every `getDataPick` call and read later by `scrollListener`
     * and the confirm handler, so both rely on the latest picker.
     */
    private WheelView year;
    private WheelView month;
    private WheelView day;

    // 事件
    private void CkEvent() {
        // The three options act as a radio group: each clears all three, selects itself and stores
        // its day count.
        cb_leave_one.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setCheckBoxState(cb_leave_one, cb_leave_two, cb_leave_three);
                cb_leave_one.setSelected(true);
                mAskDate = 1;
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        cb_leave_two.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setCheckBoxState(cb_leave_one, cb_leave_two, cb_leave_three);
                cb_leave_two.setSelected(true);
                mAskDate = 2;
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        cb_leave_three.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setCheckBoxState(cb_leave_one, cb_leave_two, cb_leave_three);
                cb_leave_three.setSelected(true);
                mAskDate = 3;
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // 设置所有的多选框状态为否
    public void setCheckBoxState(ImageView cbLeaveOne, ImageView cbLeaveTwo,
                                 ImageView cbLeaveThree) {
        cbLeaveOne.setSelected(false);
        cbLeaveTwo.setSelected(false);
        cbLeaveThree.setSelected(false);
    }

    /**
     * 获得日期选择视图 年 月 日
     *
     * @return 日期选择视图
     */
    private View getDataPick() {
        // `Calendar.MONTH` is zero-based, so the month is shifted by one wherever a 1–12 value is
        // needed.
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH); // 从0开始
        int curDate = c.get(Calendar.DATE);

        View view = mInflater.inflate(R.layout.popu_datapick, null);
        year = (WheelView) view.findViewById(R.id.wv_askleave_year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
                2000, 2099);
        year.setAdapter(numericWheelAdapter1);
        year.setCyclic(true);// 可循环滚动
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.wv_askleave_month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1,
                12);
        month.setAdapter(numericWheelAdapter2);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        // 日
        day = (WheelView) view.findViewById(R.id.wv_askleave_day);
        // The day wheel is filled for the current month before the selections are set, so
        // `setCurrentItem(curDate - 1)` has a valid range, for example 31 items in a 31-day month.
        initDay(curYear, curMonth + 1);
        day.setCyclic(true);

        // For example, a current year of 2024 gives index 24, and month 0 (January) gives index 0,
        // which is 1 on the 1..12 wheel.
        year.setCurrentItem(curYear - 2000);
        month.setCurrentItem(curMonth);
        day.setCurrentItem(curDate - 1);

        TextView tv_cancle = (TextView) view
                .findViewById(R.id.wv_askleave_cancel);
        tv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mMenuWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView tv_follow = (TextView) view.findViewById(R.id.wv_askleave_set);
        tv_follow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 年份滚轮的位置即为 2000 年之后的年数
                int curYear = year.getCurrentItem();
                int curMonth = month.getCurrentItem() + 1;
                int curDate = day.getCurrentItem() + 1;
                String yearString = String.valueOf(curYear);
                String monthString = String.valueOf(curMonth);
                String dayString = String.valueOf(curDate);

                String dateString = "20";
                // A two-digit pad after the literal "20" covers offsets 0–99, which is the whole
                // 2000–2099 wheel range.
                if (curYear < 10) {
                    dateString += "0" + yearString;
                } else {
                    dateString += yearString;
                }

                dateString += "-";
                // Zero-padding the month and day gives a fixed `yyyy-MM-dd` layout; this text is
                // later read back and submitted as-is.
                if (curMonth < 10) {
                    dateString += "0" + monthString;
                } else {
                    dateString += monthString;
                }
                dateString += "-";
                if (curDate < 10) {
                    dateString += "0" + dayString;
                } else {
                    dateString += dayString;
                }
                tv_askfolea_time.setText(dateString);
                mMenuWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    // 滚轮监听 让天数跟着变化
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = year.getCurrentItem() + 2000;
            int n_month = month.getCurrentItem() + 1;

            initDay(n_year, n_month);
        }
    };

    // 更换数据
    private void initDay(int arg1, int arg2) {
        day.setAdapter(new NumericWheelAdapter(1, getDay(arg1, arg2), "%02d"));
    }

    // 计算某年某月的天数
    private int getDay(int year, int month) {
        int day = 30;
        // 是否是闰年
        boolean flag = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            // April, June, September and November fall here; an out-of-range month also gets 30.
            default:
                day = 30;
                break;
        }
        return day;
    }

    // 显示下拉所菜单
    private void showPopwindow(View view) {
        // Full width and content height; the popup holds the view from `getDataPick`.
        mMenuWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mMenuWindow.setFocusable(true);
        // A non-null background on a focusable popup lets outside touches and the back key dismiss
        // it.
        mMenuWindow.setBackgroundDrawable(new BitmapDrawable());
        mMenuWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // -----------------------------------------------------------------------------------------
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture monitor sees each touch before normal dispatch; the result is still decided
        // by the base class.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        initTitle(
                getResources().getDrawable(R.drawable.ic_back_black),
                ResUtils.getLocalizedString("account_leave"),
                ResUtils.getLocalizedString("account_user_ask_leaver"));
        // Views are only looked up and initialised when online, which is why `setEventListener`
        // uses the same check before touching them.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initId();
            cb_leave_one.setSelected(true);
            String time = DateTimeUtils.getTodayDate();
            // Defaults the date text to today, so submit works even if the picker is never opened.
            tv_askfolea_time.setText(time);
        }
        super.init();
    }

    /**
     * 初始化组件
     */
    public void initId() {
        // These lookups assume `setLayout` has already set the content view.
        tv_askfolea_time = findViewById(R.id.tv_askfolea_time);
        cb_leave_one = findViewById(R.id.cb_leave_one);
        cb_leave_two = findViewById(R.id.cb_leave_two);
        cb_leave_three = findViewById(R.id.cb_leave_three);
        bt_askforlea_submit = findViewById(R.id.bt_askforlea_submit);
        rl_askfolea_time = findViewById(R.id.rl_askfolea_time);
        // Labels each option with its day count followed by the localized unit, for example "1"
        // plus the day word.
        ViewUtils.findViewAndSetText(mView, R.id.tv_leave_one, "1" + ResUtils.getLocalizedString("tab_wealth_day"));
        ViewUtils.findViewAndSetText(mView, R.id.tv_leave_two, "2" + ResUtils.getLocalizedString("tab_wealth_day"));
        ViewUtils.findViewAndSetText(mView, R.id.tv_leave_three, "3" + ResUtils.getLocalizedString("tab_wealth_day"));
        ResUtils.setText(bt_askforlea_submit, "account_xml_I_want_leave");
        ResUtils.setText(findViewById(R.id.tv_leave_days), "account_xml_leave_days");
        ResUtils.setText(findViewById(R.id.tv_leave_date), "account_xml_leave_date");

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        boolean netStatus = NetworkUtils.isNetworkAvailable(this);
        // The back button (`R.id.left`) skips the network check so the screen can be left while
        // offline; every other click needs a connection.
        if (v.getId() != R.id.left) {
            if (!netStatus) {
                PromptManager.showNoNetWork(mContext);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        int id = v.getId();
        if (id == R.id.left) {
            finish();
        } else if (id == R.id.right) {
            Intent intent = new Intent(mContext, AskLeaveNoteActivity.class);
            startActivity(intent);
        } else if (id == R.id.bt_askforlea_submit) {
            // Submits exactly the text shown, whether it is today's default or a picker result.
            String time = tv_askfolea_time.getText().toString().trim();
            LogUtil.logInfo(TAG, "请假的time是:" + time);
            // The progress dialog opened here is closed in `onPostExecute`.
            PromptManager.showProgressDialog(this);
            // Task id 1001 is the key `onPostExecute` switches on to know this is the leave
            // submission.
            new LeaveSubmitTask(this, mAskDate, time, this, 1001)
                    .execute();
        } else if (id == R.id.rl_askfolea_time) {
            showPopwindow(getDataPick());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @NBSInstrumented
    private static class LeaveSubmitTask extends AsyncTaskBase {

        private String myTime;
        private int myDays;

        public LeaveSubmitTask(Activity context, int myDays, String myTime,
                               TaskCallback callback, int taskId) {
            super(context, callback, taskId);
            this.myDays = myDays;
            this.myTime = myTime;
        }

        @Override
        protected RemindResult doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RemindResult result;
            try {
                // Sends the stored `GlobalParams.lastMessage` with the date string and day count,
                // using the base task's `mAppContext`.
                result = AccountDao.askVacation(GlobalParams.lastMessage,
                        myTime, myDays, mAppContext);
            } catch (JSONException e) {
                LogUtil.logError(TAG, "请假出错的原因为..." + e.toString());
                e.printStackTrace();
                // On a JSON failure the error screen is opened and null is returned, so
                // `onPostExecute` shows no toast.
                PromptManager.toPostErrorActivity(mAppContext);
                result = null;
            }
            // Paired with `preRunMethod` so the monitor brackets the whole background run,
            // including the failure path.
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Results that arrive after the activity has started finishing are dropped, so no UI is
        // shown.
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();

        switch (taskId) {
            case 1001:// "请假"提交
                // Any non-null result's `remindMsg` is shown in the toast, whether the request
                // succeeded or not.
                RemindResult remindResult = (RemindResult) result;
                if (null != remindResult) {
                    PromptManager.showErrorToast(mContext.getApplicationContext(), remindResult.remindMsg);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end hooks bracket `super.onCreate` so the monitor times the base class's
        // creation work; the restart, resume and start overrides follow the same pattern.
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
    public void onPause() {
        super.onPause();
        // Page-end and pause calls pair with the page-start and resume calls in `onResume`, so
        // each visit is counted as one page view.
        MobclickAgent.onPageEnd(AskLeaverActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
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
        // Records a page-view event under the screen key "PG_Monthly_leave" each time the screen
        // resumes.
        DataCollect.onPvEvent(this,"PG_Monthly_leave");
        MobclickAgent.onPageStart(AskLeaverActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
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
    public void setEventListener() {
        // This uses the same gate as `init`; without it the listener calls would reach the null
        // fields left when offline.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            CkEvent();
            bt_askforlea_submit.setOnClickListener(this);
            bt_askforlea_submit.setOnClickListener(this);
            rl_askfolea_time.setOnClickListener(this);
        }
        super.setEventListener();
    }

    @Override
    public void setLayout() {
        // Keeps the inflated root in `mView` because `initId` looks up the option labels through
        // it.
        mView = initLayout(R.layout.activity_askforleave);
        setContentView(mView);
    }
}

/*
 * Lets the user pick a birthday on three wheels (year, month and day), shows the choice as text,
 * and saves it through a background task before returning it to the caller. init builds the wheels
 * and their adapters. initData parses the incoming date string and positions the wheels. Every
 * wheel change runs one shared listener, which pulls dates after today back to today, rebuilds the
 * day list and rewrites the text. Save closes at once if the text is unchanged; otherwise
 * SaveBirthdayTask calls AccountDao off the UI thread, and onPostExecute either reports failure or
 * finishes with the new date as the result.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.gardenor.basiclib.common.utils.CalendarHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.wheel.OnWheelChangedListener;
import com.gardenor.basiclib.widget.wheel.WheelAdapter;
import com.gardenor.basiclib.widget.wheel.WheelView;

import account.dao.AccountDao;

import org.json.JSONException;

@NBSInstrumented
public class UpdateBirthdayActivity extends AbsBaseActivity implements View.OnClickListener, AsyncTaskBase.TaskCallback {
    private static final String TAG = UpdateBirthdayActivity.class.getName();
    /**
     * The now* fields below read today's date from this helper when the object is built, and
     * initData later parses the birthday into the same instance, so those fields must stay
     * initialised before initData runs, or "today" would become the birthday.
     */
    private CalendarHelper dateHelper = new CalendarHelper();

    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;

    /**
     * Year and month labels come from the helper once; the day labels start empty and are filled
     * for the chosen year and month in initData and setSelDate.
     */
    private String[] year = dateHelper.getYearItems();
    private String[] month = dateHelper.getMonthItems();
    private String[] day = new String[]{};
    private WheelAdapter<String> yearAdapter;
    private WheelAdapter<String> monthAdapter;
    private WheelAdapter<String> dayAdapter;

    private TextView mTvText;
    private View mLayoutBirthRoot;
    private View mLayoutWheelRoot;
    private Button mBtnSave;

    private String newBirth;
    private String defaultBirth;

    /**
     * Captured when the object is built; nowMonth is compared directly with the month wheel index,
     * so it uses the same zero-based form.
     */
    public int nowYear = dateHelper.getYear();
    public int nowMonth = dateHelper.getMonth();
    public int nowDay = dateHelper.getDayOfMonth();

    /**
     * One listener serves all three wheels. The order matters: the clamp may move the year and
     * month, and the day list must then be rebuilt for the final year and month before the text is
     * formed.
     */
    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView view, int oldValue, int newValue) {
            // 如果时间大于当前时间，将年月日指针回到当前
            setCurrentPos();
            // 更新day的list
            setSelDate(view);
            mTvText.setText(newBirth);
        }
    };

    /**
     * Tells whether the wheel selection lies after today. Wheel index 0 is year 1950, the month
     * index is used as it is, and the day index is one less than the day of the month. Example:
     * today is day 10 of month index 5 in year index 50. A pick of day index 10 gives day 11 > 10,
     * so it returns true; day index 9 gives day 10 and returns false.
     */
    private boolean isMoreCurDate() {
        int y = yearView.getCurrentItem();
        int m = monthView.getCurrentItem();
        int d = dayView.getCurrentItem();
        y = y + 1950;
        Log.i(TAG, "setCurrentpos nowYear=" + nowYear + "----nowMonth=" + nowMonth + "-----+nowDay" + nowDay);
        if (y > nowYear) {
            return true;
        } else if (y == nowYear && m > nowMonth) {
            return true;
        } else if (y == nowYear && m == nowMonth && d + 1 > nowDay) {
            return true;
        }
        return false;
    }

    // 如果时间大于当前时间，将年月日指针回到当前
    private void setCurrentPos() {
        // 如果时间大于当前时间，将年月日指针回到当前
        if (isMoreCurDate()) {
            // Moves all three wheels to today, using the same index mapping as isMoreCurDate.
            yearView.setCurrentItem(nowYear - 1950);
            monthView.setCurrentItem(nowMonth);
            dayView.setCurrentItem(nowDay - 1);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the NBS gesture instrumentation before the normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                ResUtils.getString("account_update_birthday"), "");
        mTvText = (TextView) findViewById(R.id.text_edit);
        mBtnSave = (Button) findViewById(R.id.save);
        mBtnSave.setOnClickListener(this);
        mTvText.setOnClickListener(this);

        mLayoutBirthRoot = findViewById(R.id.rl_birth_root);
        mLayoutBirthRoot.setOnClickListener(this);
        mLayoutWheelRoot = findViewById(R.id.rl_wheel_root);
        // The wheel panel starts visible; tapping the birthday row or the text toggles it.
        mLayoutWheelRoot.setVisibility(View.VISIBLE);

        yearView = (WheelView) mLayoutWheelRoot.findViewById(R.id.year);
        monthView = (WheelView) mLayoutWheelRoot.findViewById(R.id.month);
        dayView = (WheelView) mLayoutWheelRoot.findViewById(R.id.day);
        yearAdapter = new WheelAdapter<String>(year);
        monthAdapter = new WheelAdapter<String>(month);
        // The day adapter starts with an empty list; initData replaces it once the incoming date
        // is known.
        dayAdapter = new WheelAdapter<String>(day);

        yearView.setAdapter(yearAdapter);
        monthView.setAdapter(monthAdapter);
        dayView.setAdapter(dayAdapter);

        yearView.addChangedListener(changedListener);
        monthView.addChangedListener(changedListener);
        dayView.addChangedListener(changedListener);
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the current birthday from the caller's "requestparameters" extra; the save click
        // later compares the edited text with this string to skip an unchanged value.
        defaultBirth = getIntent().getStringExtra("requestparameters");
        mTvText.setText(defaultBirth);

        // Parsing overwrites the helper's date, but nowYear, nowMonth and nowDay were captured
        // earlier, so they still hold today.
        dateHelper.parseDate(defaultBirth);

        // Turns the parsed date into wheel indices: the year minus 1950, the month as it is, and
        // the day of the month minus one.
        int y = dateHelper.getYear() - 1950;
        int m = dateHelper.getMonth();
        int d = dateHelper.getDayOfMonth() - 1;
        // Builds the day labels for the parsed year and month before the day wheel is positioned,
        // so the day index falls inside the list.
        day = dateHelper.getDayItems(y, m);
        dayAdapter.setItems(day);
        // The adapter is set again so the wheel picks up the new item list.
        dayView.setAdapter(dayAdapter);

        yearView.setCurrentItem(y);
        monthView.setCurrentItem(m);
        dayView.setCurrentItem(d);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.rl_birth_root || id == R.id.text_edit) {
            if (mLayoutWheelRoot.getVisibility() == View.VISIBLE) {
                mLayoutWheelRoot.setVisibility(View.GONE);
            } else {
                mLayoutWheelRoot.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.save) {
            // Saves whatever the text view shows, which setSelDate last wrote, not the wheel
            // positions themselves.
            newBirth = mTvText.getText().toString().trim();
            // An unchanged value closes without a request; the exit instrumentation call is
            // repeated here because this branch returns early.
            if (TextUtils.equals(newBirth, defaultBirth)) {
                finish();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            PromptManager.showProgressDialog(UpdateBirthdayActivity.this);
            // Task id 1001 is the value onPostExecute checks to recognise this result.
            new SaveBirthdayTask(UpdateBirthdayActivity.this, this, 1001, SaveBirthdayTask.TYPEBIRTH, newBirth)
                    .execute();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shared listener from each wheel.
        yearView.removeChangedListener(changedListener);
        monthView.removeChangedListener(changedListener);
        dayView.removeChangedListener(changedListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Once the activity is finishing, the task result is ignored.
        if (isFinishing()) {
            return;
        }
        if (taskId == 1001) {
            String res = (String) result;
            PromptManager.closeProgressDialog();
            // A null or empty result, which includes the case where the task caught a
            // JSONException, counts as failure: the user sees a toast and the error screen, and
            // this activity stays open.
            if (TextUtils.isEmpty(res)) {
                PromptManager.showToast(getApplicationContext(),
                        getRString("common_modification_failed_again"));
                PromptManager.toPostErrorActivity(getApplicationContext());
            } else {
                // A non-empty result is shown as the message, and newBirth goes back to the caller
                // under "resultparameters" with RESULT_OK.
                PromptManager.showToast(getApplicationContext(), res);
                Intent intent = new Intent();
                intent.putExtra("resultparameters", newBirth);
                this.setResult(RESULT_OK, intent);
                finish();
            }
        }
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
        // Records a page view for this screen each time it resumes.
        DataCollect.onPvEvent(this, "PG_change_birthday");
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
        setContentView(initLayout(R.layout.activity_update_birth));
    }

    @NBSInstrumented
    public static class SaveBirthdayTask extends AsyncTaskBase {

        public static final String TYPENAME = "0";
        public static final String TYPEGENDER = "1";
        public static final String TYPEBIRTH = "2";
        public static final String TYPECN_NAME = "3";

        String type;
        String value;

        public SaveBirthdayTask(Activity context, AsyncTaskBase.TaskCallback taskCallback, int taskId, String type, String value) {
            super(context, taskCallback, taskId);
            this.type = type;
            this.value = value;
        }

        @Override
        protected String doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            String res = null;
            try {
                // A JSONException leaves res null, which onPostExecute reports as a failed change.
                res = AccountDao.setUserInfo(mAppContext, GlobalParams.lastMessage, type, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return res;
        }

    }

    /**
     * Rebuilds the day list when the year or month wheel moved, keeps the day index inside the new
     * list, and writes newBirth as the year followed by 年, the month followed by 月 and the day
     * followed by 日, with month and day padded to two digits. Example: month index 1 becomes "02",
     * and a day index pulled back to 27 in a 28-entry list becomes "28".
     */
    public void setSelDate(WheelView view) {
        int y = yearView.getCurrentItem();
        int m = monthView.getCurrentItem();
        int d = dayView.getCurrentItem();
        // A change on the day wheel itself keeps the current list, since only a year or month
        // change can alter the number of days.
        if (view != dayView) {
            day = dateHelper.getDayItems(y, m);
            dayAdapter.setItems(day);
            dayView.setAdapter(dayAdapter);
        }
        int dayMax = day.length;
        // If the old day index is past the end of the new list, the wheel moves to the last day
        // and that index is used for the text.
        if (d >= dayMax) {
            dayView.setCurrentItem(dayMax - 1);
            d = dayMax- 1;
        }

        Log.i(TAG, "y=" + y + "-----m=" + m + "-----m=" + m);
        newBirth = (y + 1950) + "年" +
                dateHelper.padTwoDigits(m+1) + "月" +
                dateHelper.padTwoDigits(d + 1) + "日";
    }

}

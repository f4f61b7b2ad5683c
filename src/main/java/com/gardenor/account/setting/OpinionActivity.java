/*
 * Feedback form in which the user picks a category on a separate selection screen, types text and
 * submits both. initData reads optional appointId, teacherId and courseId extras and resets the
 * form. A RESULT_OK result from the selection screen fills complaintTitle and the category ids,
 * and may replace the appointment id and add a course time to the title. doSubmit checks the
 * category and text before submitComplaintInfo posts to addAdvice, and parseSubmitFeed turns the
 * reply into a toast or a confirmation dialog.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import network.callback.StringCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.onlineservice.view.ServiceCommitDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback page: the user picks a category and submits a text.
 */
@NBSInstrumented
@Route(path = "/account/Opinion")
public class OpinionActivity extends AbsBaseActivity {
    /**
     * Keys of result extras the selection screen may return; dealTypeResult reads both.
     */
    public static final String EXTRA_APPOINT_ID = "extra_appoint_id";
    public static final String EXTRA_COURSE_TIMESTAMP = "extra_s_timestamp";

    /**
     * Request code used when opening the selection screen.
     */
    public static final int REQUEST_TYPE = 0x101;
    public static final int REQUEST_TYPE_CHOOSETIME = 0x105;
    public static final int REQUEST_TYPE_CHILD = 0x102;
    public static final int RESULT_TYPE_CHILD = 0x104;
    /**
     * Category label: grey placeholder text while nothing is chosen, dark text once a category is
     * chosen.
     */
    private TextView tvType;

    private EditText etContent;

    private String complaintTitle;
    /**
     * -1 means no category is chosen, and doSubmit refuses to send while it is -1.
     */
    private int complaintItemId = -1;
    /**
     * -1 means no second-level category, in which case q_category_2 is left out of the request.
     */
    private int childComplaintItemId = -1;
    /**
     * mAppointId starts from the launching intent and is replaced by a non-empty id returned
     * together with a positive course time.
     */
    private String mAppointId,mTeacherId,mCourseId;

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                getRString("tab_account_opinion_activity_title"));
        etContent = findViewById(R.id.edittxt_tousu_context);
        tvType = findViewById(R.id.txtView_tousu_type);
        etContent.setHint(ResourceUtil.getString("account_xml_complaint_tips"));
        ResourceUtil.setText(findViewById(R.id.tv_feedback_classification),"account_xml_feedback_classification");
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_service_center));
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if(intent != null){
            // Each of these is null when its extra is missing; mAppointId is put into the request
            // as it is.
            mAppointId = intent.getStringExtra("appointId");
            mTeacherId = intent.getStringExtra("teacherId");
            mCourseId = intent.getStringExtra("courseId");
        }
        // Writes to tvType, so init must already have bound that view.
        resetSubmitData();
    }

    /**
     * Only the category row and the submit button are handled here; every other view goes to
     * super.onClick.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();
        if (viewId == R.id.ll_tousu_type) {
            toChooseActivity();
        } else if (viewId == R.id.setting_submit) {
            doSubmit();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the page is finishing are ignored. Any request code with
        // RESULT_OK is treated as a category result; other result codes keep the current
        // selection.
        if (isFinishing()) {
            return;
        }
        if (Activity.RESULT_OK == resultCode) {
            dealTypeResult(data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard for etContent whenever the page pauses.
        ScreenUtils.hideSoftInput(this, etContent);
    }

    /**
     * Handler for the first button of the base class's option dialog: reports RESULT_OK to the
     * caller and closes the page.
     */
    @Override
    protected void onOptionDlgBtn1Clicked() {
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Checks in order that a category is chosen and that the text is not blank; "   " trims to
     * empty and shows the tips toast. The text is trimmed before it is sent.
     */
    private void doSubmit() {
        // No feedback category selected
        if (complaintItemId == -1) {
            PromptManager.showToast(ResourceUtil.getString("account_opinion_please_select_classification"));
            return;
        }
        if (TextUtils.isEmpty(etContent.getText()) || TextUtils.isEmpty(etContent.getText().toString().trim())) {
            PromptManager.showToast(ResourceUtil.getString("tab_account_setting_investigation_tips1"));
            return;
        }
        submitComplaintInfo(etContent.getText().toString().trim());
    }

    /**
     * Handles the response of the feedback submission.
     *
     * @param json parsed response, or null
     */
    private void parseSubmitFeed(JSONObject json) {
        // A null object from the callback's parse is treated as a network problem.
        if (json == null) {
            PromptManager.showToast(ResourceUtil.getString("net_error_check_setting"));
            return;
        }
        // getIntValue gives 0 when "code" is absent, so a missing code counts as a failure.
        int result = json.getIntValue("code");
        if (result != 1) {
            // On failure, the server's res.remindMsg is shown when present, otherwise a generic
            // failure text.
            JSONObject data = json.getJSONObject("res");
            String content = null;
            if (data != null) {
                content = data.getString("remindMsg");
            }
            PromptManager.showToast(TextUtils.isEmpty(content) ? ResourceUtil.getString("course_task_complete_fail") : content);
        } else {
            // On success, shows a confirmation dialog fragment and logs the submit with the
            // first-level category id.
            ServiceCommitDialog dialog=new ServiceCommitDialog();
            dialog.show(getSupportFragmentManager(),"service_dialog");
            DataCollect.onClickEvent(this, "PG_ACCOUNT_SERVICE_SUBMIT",Pair.create("t","se.000001"),Pair.create("id",complaintItemId+""));
        }
    }

    /**
     * Missing data or extras reset the form. Otherwise the title and ids come from the extras,
     * with the ids defaulting to -1; an id of -1 still resets the form and drops the title.
     */
    private void dealTypeResult(Intent data) {
        if (data == null || data.getExtras() == null) {
            resetSubmitData();
        } else {
            complaintTitle = data.getExtras().getString("title");
            complaintItemId = data.getExtras().getInt("id", -1);
            childComplaintItemId = data.getExtras().getInt("childId", -1);
            String appointId = data.getStringExtra(EXTRA_APPOINT_ID);
            long timestamp = data.getLongExtra(EXTRA_COURSE_TIMESTAMP, 0);
            // Runs only when a positive timestamp and a non-empty appointment id both come back.
            // The time, formatted "MM/dd HH:mm", is added to the title after a space, and that id
            // replaces mAppointId. If formatting throws, the exception is printed, the title stays
            // as it was, and the id is still replaced.
            if (timestamp > 0 && !TextUtils.isEmpty(appointId)) {
                try {
                    String date = DateTimeUtils2.formatTimestamp(timestamp, "MM/dd HH:mm");
                    // Append the course time to the title
                    complaintTitle += " " + date;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mAppointId = appointId;
            }

            if (complaintItemId == -1) {
                resetSubmitData();
            } else {
                setChooseTextView(complaintTitle);
            }
        }
    }

    private void setChooseTextView(String title) {
        tvType.setText(title);
        tvType.setTextColor(ContextCompat.getColor(this, R.color.color_1E1E1E));
    }

    /**
     * Returns to the placeholder state: placeholder title in grey and both ids at -1, which
     * doSubmit reads as nothing chosen.
     */
    private void resetSubmitData() {
        complaintTitle = getRString("course_task_tips_select");
        complaintItemId = -1;
        childComplaintItemId = -1;
        tvType.setText(complaintTitle);
        tvType.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
    }

    /**
     * Submits the feedback text with the selected categories.
     *
     * @param feedback
     */
    private void submitComplaintInfo(String feedback) {
        // Example: category 3 with child -1 sends q_category_1 "3" and no q_category_2. A child of
        // 0 or more is sent as q_category_2.
        Map<String, String> maps = new HashMap<>();
        maps.put("appoint_id", mAppointId);
        maps.put("content", feedback);
        maps.put("nick_name", GlobalParams.nickName);
        maps.put("q_category_1", complaintItemId + "");
        // Second-level category, only when one is selected
        if (childComplaintItemId >= 0)
            maps.put("q_category_2", childComplaintItemId + "");


        // The reply string is parsed with fastjson and passed to parseSubmitFeed; a request error
        // only shows a retry toast.
        postRequest(ApiConfig.baseUrl + "/User/addAdvice", maps, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                JSONObject json = JSON.parseObject(result);
                parseSubmitFeed(json);
            }

            @Override
            public void onErrorBiz(int errCode, String msg) {
                PromptManager.showToast(ResourceUtil.getString("net_error_again"));
            }
        });
    }

    // Opens the category selection page
    private void toChooseActivity() {
        // Passes the current ids along; the screen's result comes back through onActivityResult.
        OpinionTypeActivity.startActivity(this, 0, REQUEST_TYPE, complaintItemId, childComplaintItemId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Logs a page view on every resume.
        DataCollect.onPvEvent(this, "PG_Service_Center");
        NBSAppInstrumentation.activityResumeEndIns();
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}

/*
 * Screen that shows the user's class preference options in a list, lets them be edited and saves
 * them. loadData starts two requests together: getCanSort asks the profile service whether the
 * items may be edited, and the view model loads the preference list, which fillData binds to the
 * adapter. Either reply may arrive first, so the editable flag is kept in mEditableEnabled and
 * applied by whichever of the two runs last. Edits reach the held list bean through
 * PreferencesListCallback. The save button sends that list through the view model, whose result
 * closes the screen with RESULT_OK.
 */
package com.gardenor.account.lessonsetting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.gardenor.account.databinding.ClassPreferencesConfigBinding;

import butterknife.ButterKnife;
import butterknife.OnClick;

import network.callback.StringCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.adapter.LessonSettingAdapter;
import com.gardenor.account.bean.ClassPreferencesConfigListBean;
import com.gardenor.account.lessonsetting.viewmodel.LessonSettingViewModel;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import preferences.ClassPreferencesListener;

@NBSInstrumented
public class LessonSettingActivity extends AbsLifecycleActivity implements View.OnClickListener {

    private ClassPreferencesConfigBinding mViewBinding;

    private LessonSettingAdapter mLessonSettingAdapter;

    private ClassPreferencesConfigListBean mClassPreferencesConfigListBean;
    private LessonSettingViewModel lessonSettingViewModel;

    private String mSelectedMethod;

    /**
     * Boxed so that null can mean the permission reply has not arrived or did not report success;
     * in that case fillData leaves the adapter's default.
     */
    private Boolean mEditableEnabled;

    private void fillData(ClassPreferencesConfigListBean listBean) {
        // A missing or empty list shows the empty page and keeps any bean held from an earlier
        // load.
        if (listBean == null || listBean.list == null || listBean.list.size() == 0) {
            showPageEmptyDefault();
            return;
        }
        this.mClassPreferencesConfigListBean = listBean;
        // The adapter is created once and reused if fillData runs again, but it is set on the list
        // each time.
        if (mLessonSettingAdapter == null) mLessonSettingAdapter = new LessonSettingAdapter(this);
        mViewBinding.listView.setAdapter(mLessonSettingAdapter);
        mLessonSettingAdapter.updateData(listBean.list, new PreferencesListCallback());
        // Applies the flag when getCanSort answered before the list arrived.
        if (mEditableEnabled != null) mLessonSettingAdapter.setEditableEnabled(mEditableEnabled);
    }

    private void getCanSort() {
        String url = ApiConfig.userServiceUrl + "userprofile/v1/student/learning_plan/query_user_type_info";
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", GlobalParams.lastMessage);
        map.put("appkey", GlobalParams.appType);

        HttpClientManager.newRequest(url).setParams(map).execute(new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                int code = jsonObject.getIntValue("code");
                JSONObject resJson = jsonObject.getJSONObject("res");
                // A textbook_auto_index of 1 enables editing, and any other value, including a
                // missing one read as 0, disables it. Codes other than 1 and 10000 leave the flag
                // as it was.
                int exam = resJson.getIntValue("textbook_auto_index");
                // If the adapter has not been created yet, the answer is kept and applied in fillData.
                if (code == 1 || code == 10000) mEditableEnabled = exam == 1;
                if (mEditableEnabled != null && getSettingAdapterOf(LessonSettingActivity.this) != null)
                    getSettingAdapterOf(LessonSettingActivity.this).setEditableEnabled(mEditableEnabled);
            }

            // Failures are ignored, so the adapter keeps whatever editability it already has.
            @Override
            public void onErrorBiz(int code, String msg) {
            }
        });
    }

    /**
     * Static accessors through which the anonymous request callback and the inner listener reach
     * this activity's fields.
     */
    private static LessonSettingAdapter getSettingAdapterOf(LessonSettingActivity activity) {
        return activity.mLessonSettingAdapter;
    }

    private static ClassPreferencesConfigListBean getPreferencesConfigOf(LessonSettingActivity activity) {
        return activity.mClassPreferencesConfigListBean;
    }

    /**
     * 保存教学方式
     */
    private void saveLessonSetting() {
        // A tap before fillData has stored a non-empty list does nothing.
        if (mClassPreferencesConfigListBean == null) return;
        lessonSettingViewModel.saveLessonSetting(mClassPreferencesConfigListBean.list);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_preferences_config;
    }

    @Override
    public void initParam(@NonNull Bundle savedInstanceState) {
        lessonSettingViewModel = createStateful(LessonSettingViewModel.class);

        // A null result means the save failed. Any non-null value counts as success, and the toast
        // shows the local success string rather than that value.
        lessonSettingViewModel.saveResult.observe(this, result -> {
            PromptManager.closeProgressDialog();
            if (result == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("tab_account_fail"));
            } else {
                PromptManager.showToast(ResourceUtil.getLocalizedString("tab_account_success"));
                Intent intent = new Intent();
                intent.putExtra("method_type", mSelectedMethod);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Closes the dialog opened in loadData before binding the list.
        lessonSettingViewModel.classPreferencesConfig.observe(this, listBean -> {
            PromptManager.closeProgressDialog();
            fillData(listBean);
        });
    }

    @Override
    public void initView(@NonNull View contentView) {
        initTitle(ResourceUtil.getLocalizedString("tab_account_setting_preference"));
        mViewBinding = ClassPreferencesConfigBinding.bind(contentView);
        // Binding installs the save button's debounced click listener, which calls onClick.
        ButterKnife.bind(this, contentView);

        {
            // 翻译
            ResourceUtil.setText(findViewById(R.id.btn_method_ok), "tab_account_desc_name_save");
        }
        EdgeToEdgeUtil.applyBottomInsetListener(mViewBinding.methodOkButtonContainer);

    }

    @Override
    public void loadData() {
        // The permission query runs alongside the list load rather than before it, which is why
        // the flag is applied from both callbacks.
        getCanSort();
        PromptManager.showProgressDialog(this);
        lessonSettingViewModel.loadClassPreferencesConfig();
    }

    @OnClick({R2.id.btn_method_ok})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.btn_method_ok) {
            saveLessonSetting();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Receives the adapter's edited list and replaces the held bean's list, so a later save sends
     * the edits; the edits are dropped if no bean is held.
     */
    private class PreferencesListCallback implements ClassPreferencesListener {

        @Override
        public void onPreferencesLoaded(ArrayList<ClassPreferencesConfigListBean.ClassPreferencesConfigBean> preferencesConfigs) {
            if (getPreferencesConfigOf(LessonSettingActivity.this) != null) {
                getPreferencesConfigOf(LessonSettingActivity.this).list = preferencesConfigs;
                AppLog.info(JsonHelper.toJsonString(getPreferencesConfigOf(LessonSettingActivity.this)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // Page timing starts here and ends in onPause, so the two calls must stay paired.
        MobclickAgent.onPageStart(LessonSettingActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Class_way");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(LessonSettingActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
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
}

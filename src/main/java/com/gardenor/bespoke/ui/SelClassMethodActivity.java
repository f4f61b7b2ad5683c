/*
 * Lets the user pick how lessons are held (QQ, Skype, phone or "51TalkAC") and set an introduction
 * and a correction preference, then returns the chosen method to the calling screen. initData
 * reads the "isAC" and "isPhone" extras and starts LoadSkMethodTask. Its result reaches
 * onPostExecute under REQ_LOAD_SK_METHOD, which fills the fields, ticks the stored method and
 * records the original preferences. onClick keeps mSelMethod and the selected preference strings
 * current. The OK button validates, compares with the loaded values, and either runs
 * SaveSkMethodTask (reply under REQ_SAVE_SK_METHOD) or finishes at once.
 */
package com.gardenor.bespoke.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.StringResources;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.UserSKMethodBean;
import com.gardenor.bespoke.dao.UserSkMethodDao;
import com.umeng.analytics.MobclickAgent;

import app.api.RemindResult;

import org.json.JSONException;

/**
 * @Title: SelClassMethodActivity.java
 * @Description: 上课方式选择页面
 */
@NBSInstrumented
public class SelClassMethodActivity extends AbsBaseActivity implements View.OnClickListener, AsyncTaskBase.TaskCallback {

    /**
     * Log tag, also used by the static nested tasks when they log load results and errors.
     */
    public static final String TAG = SelClassMethodActivity.class.getSimpleName();

    /**
     * Intent extra key; only the value "y" shows the AC option, and any other value, including a
     * missing key, hides it.
     */
    public static final String KEY_IS_AC = "isAC";
    /**
     * Task ids handed to each AsyncTaskBase and passed back to onPostExecute, which branches on
     * them to tell a load result from a save result.
     */
    private static final int REQ_LOAD_SK_METHOD = 1001;
    private static final int REQ_SAVE_SK_METHOD = 1002;
    /**
     * Intent extra key; the phone row is shown only when this is "y" and the loaded settings also
     * report the phone option present and usable.
     */
    public static final String KEY_IS_PHONE = "isPhone";

    private Context mContext = this;

    private Intent mIntent = null;

    /**
     * Copied from the "isAC" extra; may be null when extras exist but lack the key, which every
     * check here treats as not "y".
     */
    private String mIsAc = "";

    private String mPhoneSupport = "";

    /**
     * Currently chosen method: "qq", "skype", "phone", "51TalkAC", or "" while nothing is chosen,
     * in which case OK shows a prompt and does nothing else.
     */
    private String mSelMethod = "";

    /**
     * Default method reported by the loaded settings; it decides which icon starts out selected.
     */
    private String mDefType = "";

    /**
     * "y" when the loaded settings report the phone option; any other value hides both phone rows.
     */
    private String mhasPhone = "";

    /**
     * Phone usability from the loaded settings; judgeQqSkype rejects "phone" only when this is
     * exactly "n".
     */
    private String mPhoneisUsable = "";

    /**
     * Stays null until the load succeeds, and the OK button ignores clicks while it is null.
     */
    private UserSKMethodBean mMethodBean = null;

    /**
     * Trimmed field text captured when OK is pressed; both are compared with the loaded values and
     * joined into the save request.
     */
    private String mNewQQ = "";
    private String mNewSkype = "";


    private Button mBtnOK;
    private RelativeLayout mRlHasAC;
    private RelativeLayout mRlNoAC;
    private TextView mTvACTitle;
    private RelativeLayout mRlHasPhone;
    private RelativeLayout mRlNoPhone;

    private ImageView mCheckBoxAC;
    private ImageView mCheckBoxQQ;
    private EditText mEditQQ;
    private ImageView mCheckBoxSkype;
    private EditText mEditSkype;
    private ImageView mCheckBoxPhone;


    private InputMethodManager imm = null;

    private View mRlNoIntroduction;
    private View mRlIntroduction;
    private View mRlCorrectionDuly;
    private View mRlCorrectionRightNow;
    private ImageView mIvCorrectionRightNow;
    private ImageView mIvCorrectionDuly;
    private ImageView mIvNoIntroduction;
    private ImageView mIvIntroduction;
    /**
     * The "Selected" pair tracks the user's current choice, and the other pair keeps the loaded
     * originals. Values are "1" or "2", and a save is sent only if a selected value differs from
     * its original.
     */
    private String mSelectedPreferenceIntroductionStr = "";
    private String mSelectedPreferenceCorrectionStr = "";
    private String mPreferenceIntroductionStr = "";
    private String mPreferenceCorrectionStr = "";
    private static final String flagYes = "y";

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports the touch to the NBS gesture instrumentation before normal dispatch; the other
        // lifecycle and key overrides bracket their super call the same way.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
        // Unlike the other lifecycle hooks, stop records a single marker before super rather than
        // a begin and end pair.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // Inflates the screen layout through the base class's initLayout before the views are
        // looked up in init.
        setContentView(initLayout(R.layout.activity_selclass_method));
    }

    @Override
    public void init() {
        super.init();
        // The localized title has every ':' removed before display.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                ResourceUtil.getLocalizedString("class_methods_and_preferences").replace(":", ""), "");
        imm = (InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // 确定按钮
        mBtnOK = (Button) findViewById(R.id.btn_method_ok);
        // 输入框的布局
        mEditQQ = (EditText) findViewById(R.id.edit_method_qq);
        mCheckBoxQQ = (ImageView) findViewById(R.id.iv_method_checkbox_qq);
        mEditSkype = (EditText) findViewById(R.id.edit_method_skype);
        mCheckBoxSkype = (ImageView) findViewById(R.id.iv_method_checkbox_skype);
        mCheckBoxPhone = (ImageView) findViewById(R.id.iv_method_checkbox_phone);

        // AC控件
        mCheckBoxAC = (ImageView) findViewById(R.id.iv_method_checkbox_ac);
        mRlHasAC = (RelativeLayout) findViewById(R.id.rl_method_has_ac);
        mTvACTitle = (TextView) findViewById(R.id.tv_method_title_ac);
        mRlNoAC = (RelativeLayout) findViewById(R.id.rl_method_no_ac);

        mRlHasPhone = (RelativeLayout) findViewById(R.id.rl_method_has_phone);
        mRlNoPhone = (RelativeLayout) findViewById(R.id.rl_method_no_phone);
        // 偏好设置的选项布局
        mRlNoIntroduction = findViewById(R.id.rl_no_self_introduction);
        mRlIntroduction = findViewById(R.id.rl_self_introduction);
        mRlCorrectionDuly = findViewById(R.id.rl_correction_duly);
        mRlCorrectionRightNow = findViewById(R.id.rl_correction_rightnow);
        //确认校正旁边的图标
        mIvCorrectionRightNow = (ImageView) findViewById(R.id.iv_correction_rightnow);
        mIvCorrectionDuly = (ImageView) findViewById(R.id.iv_correction_duly);
        // 图标，显示是否选中
        mIvNoIntroduction = (ImageView) findViewById(R.id.iv_no_self_introduction);
        mIvIntroduction = (ImageView) findViewById(R.id.iv_self_introduction);

        // These static labels are filled from localized string keys rather than from the layout.
        ResourceUtil.setText(findViewById(R.id.tv_method_tea_no_ac_desc),
                "xml_not_supported_foreign_teachers");
        ResourceUtil.setText(findViewById(R.id.edit_method_skype),
                "account_xml_edit_skype");
        mEditQQ.setHint(ResourceUtil.getLocalizedString("account_xml_edit_qq"));

        ResourceUtil.setText(findViewById(R.id.tv_select_class_software),
                "account_xml_select_class_software");
        ResourceUtil.setText(findViewById(R.id.tv_not_available),
                "account_xml_not_available");

        ResourceUtil.setText(findViewById(R.id.tv_setting_preference_title),
                "tab_account_setting_preference_title2_desc0");

        // Every clickable view shares this activity as listener, and onClick tells them apart by
        // view id.
        mRlNoIntroduction.setOnClickListener(this);
        mRlIntroduction.setOnClickListener(this);
        mRlCorrectionDuly.setOnClickListener(this);
        mRlCorrectionRightNow.setOnClickListener(this);
        mCheckBoxQQ.setOnClickListener(this);
        mCheckBoxSkype.setOnClickListener(this);
        mCheckBoxPhone.setOnClickListener(this);
        mCheckBoxAC.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // setACIsVisible below uses views found in init, so init must already have run.
        super.initData();
        mIntent = this.getIntent();
        mIsAc = extractValues(mIntent, KEY_IS_AC);
        mPhoneSupport = extractValues(mIntent, KEY_IS_PHONE);
        // flagYes is the left operand, so a null value from the extras simply counts as "not
        // supported".
        if (flagYes.equals(mIsAc)) {
            setACIsVisible(true);
        } else {
            setACIsVisible(false);
        }

        // The loading animation runs until onPostExecute stops it when either task returns.
        startLoadingAnim();
        // Loads the user's stored settings off the main thread; the result returns through the
        // TaskCallback with REQ_LOAD_SK_METHOD.
        new LoadSkMethodTask(this, this, REQ_LOAD_SK_METHOD).execute();
    }

    /**
     * 从Intent中取出字符串参数, Intent或参数为空时返回"n"
     */
    private String extractValues(Intent intent, String key) {
        // Returns "n" only when there is no intent or no extras; otherwise a missing key gives
        // null from getString, not "n".
        if (intent == null) {
            return "n";
        }
        BaseBundle extras = intent.getExtras();
        if (extras == null) {
            return "n";
        }
        return extras.getString(key);
    }

    @Override
    public void onClick(View v) {
        // Every return path, including the early ones in the OK branch, calls onClickEventExit so
        // the enter and exit markers stay paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.iv_method_checkbox_qq) {
            // The four method icons act as a radio group: setDefCheckState clears all of them,
            // then only the tapped one is selected.
            mSelMethod = "qq";
            setDefCheckState();
            mCheckBoxQQ.setSelected(true);
        } else if (id == R.id.iv_method_checkbox_skype) {
            mSelMethod = "skype";
            setDefCheckState();
            mCheckBoxSkype.setSelected(true);
        } else if (id == R.id.iv_method_checkbox_phone) {
            mSelMethod = "phone";
            setDefCheckState();
            mCheckBoxPhone.setSelected(true);
        } else if (id == R.id.iv_method_checkbox_ac) {
            mSelMethod = "51TalkAC";
            setDefCheckState();
            mCheckBoxAC.setSelected(true);
        } else if (id == R.id.btn_method_ok) {
            // The load has not finished or has failed, so there is nothing to compare with and the
            // click is ignored.
            if (mMethodBean == null) {
                // 数据尚未加载
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if ("".equals(mSelMethod)) {
                PromptManager.showErrorToast(mContext.getApplicationContext(),
                        ResourceUtil.getLocalizedString("bespoke_class_method"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // 获取QQ和Skype的值
            mNewQQ = mEditQQ.getText().toString().trim();
            mNewSkype = mEditSkype.getText().toString().trim();
            // 判断QQ和Skype的设置
            if (!judgeQqSkype(mNewQQ, mNewSkype)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // 发送请求
            changeValue(isShouldChange(mMethodBean.strQQ, mNewQQ),
                    isShouldChange(mMethodBean.strSkype, mNewSkype),
                    isShouldChange(mPreferenceIntroductionStr, mSelectedPreferenceIntroductionStr),
                    isShouldChange(mPreferenceCorrectionStr, mSelectedPreferenceCorrectionStr));
        } else if (id == R.id.rl_no_self_introduction) {
            // Introduction preference: "1" means no self-introduction and "2" a brief one.
            // Correction preference: "1" means moderate correction and "2" means correcting every
            // mistake, matching the analytics labels in changeValue.
            mIvIntroduction.setSelected(false);
            mIvNoIntroduction.setSelected(true);
            mSelectedPreferenceIntroductionStr = "1";
        } else if (id == R.id.rl_self_introduction) {
            mSelectedPreferenceIntroductionStr = "2";
            mIvIntroduction.setSelected(true);
            mIvNoIntroduction.setSelected(false);
        } else if (id == R.id.rl_correction_rightnow) {
            mSelectedPreferenceCorrectionStr = "2";
            mIvCorrectionDuly.setSelected(false);
            mIvCorrectionRightNow.setSelected(true);
        } else if (id == R.id.rl_correction_duly) {
            mIvCorrectionDuly.setSelected(true);
            mIvCorrectionRightNow.setSelected(false);
            mSelectedPreferenceCorrectionStr = "1";
        } else {
            // Any other id is left to the base activity's click handling.
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * @Title: setDefCheckState
     * @Description: 课程设置变化时, 设置所有选择为非选择
     */
    private void setDefCheckState() {
        mCheckBoxAC.setSelected(false);
        mCheckBoxQQ.setSelected(false);
        mCheckBoxSkype.setSelected(false);
        mCheckBoxPhone.setSelected(false);
    }

    @Override
    public void onPostExecute(Object obj, int taskId) {
        // The callback can arrive after the activity has started finishing, so it returns before
        // touching any views.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (REQ_LOAD_SK_METHOD == taskId) {
            // Null when loading threw, because LoadSkMethodTask logs the exception and returns
            // null. The user is then sent to the error screen.
            mMethodBean = (UserSKMethodBean) obj;
            if (mMethodBean == null) {
                PromptManager.toPostErrorActivity(mContext);
                return;
            }
            // 填入数据,确定的值
            mEditQQ.setText(mMethodBean.strQQ);
            mEditSkype.setText(mMethodBean.strSkype);

            mDefType = mMethodBean.defType;
            mhasPhone = mMethodBean.hasDianhuabao;
            mPhoneisUsable = mMethodBean.isDianhuabaoUsable;

            // 根据设置内容决定显示图
            if ("qq".equals(mDefType)) {
                mSelMethod = "qq";
                mCheckBoxQQ.setSelected(true);
                mCheckBoxSkype.setSelected(false);
                mCheckBoxPhone.setSelected(false);
                mCheckBoxAC.setSelected(false);
            } else if ("skype".equals(mDefType)) {
                mSelMethod = "skype";
                mCheckBoxQQ.setSelected(false);
                mCheckBoxSkype.setSelected(true);
                mCheckBoxPhone.setSelected(false);
                mCheckBoxAC.setSelected(false);
            } else if ("phone".equals(mDefType)) {
                if (flagYes.equals(mPhoneisUsable)) {
                    mSelMethod = "phone";
                    mCheckBoxQQ.setSelected(false);
                    mCheckBoxSkype.setSelected(false);
                    mCheckBoxPhone.setSelected(true);
                    mCheckBoxAC.setSelected(false);
                }

            } else if ("51TalkAC".equals(mDefType)) {
                if (flagYes.equals(mIsAc)) {
                    mSelMethod = "51TalkAC";
                    mCheckBoxQQ.setSelected(false);
                    mCheckBoxSkype.setSelected(false);
                    mCheckBoxPhone.setSelected(false);
                    mCheckBoxAC.setSelected(true);
                } else {
                    setACIsVisible(false);
                }
            }

            // 二次判断，老师是否支持电话包
            if ("y".equals(mhasPhone)) {
                if ("y".equals(mPhoneisUsable)) {
                    if ("y".equals(mPhoneSupport)) {
                        setPhoneIsVisible(true);
                    } else {
                        setPhoneIsVisible(false);
                    }
                } else {
                    setPhoneIsVisible(false);
                }
            } else {
                mRlHasPhone.setVisibility(View.GONE);
                mRlNoPhone.setVisibility(View.GONE);
            }
            //设置，是否做介绍,是否及时校正
            int correctPreference = mMethodBean.correctPreference;
            int introPreference = mMethodBean.introPreference;
            // 存储原有的偏好值
            mPreferenceIntroductionStr = introPreference + "";
            mPreferenceCorrectionStr = correctPreference + "";
            mSelectedPreferenceIntroductionStr = introPreference + "";
            mSelectedPreferenceCorrectionStr = correctPreference + "";
            if (correctPreference == 1) {
                //适度纠错
                mIvCorrectionDuly.setSelected(true);
                mIvCorrectionRightNow.setSelected(false);
            } else if (correctPreference == 2) {
                //有错即纠
                mIvCorrectionRightNow.setSelected(true);
                mIvCorrectionDuly.setSelected(false);
            }
            if (introPreference == 1) {
                mIvNoIntroduction.setSelected(true);
                mIvIntroduction.setSelected(false);
            } else if (introPreference == 2) {
                mIvIntroduction.setSelected(true);
                mIvNoIntroduction.setSelected(false);
            }
        }
        // post request
        if (REQ_SAVE_SK_METHOD == taskId) {
            RemindResult mRemindResult = (RemindResult) obj;
            // Null when the save threw a JSONException inside SaveSkMethodTask.
            if (mRemindResult == null) {
                PromptManager.toPostErrorActivity(mContext);
                return;
            }
            //正常时，返回1
            if (1 == mRemindResult.code) {
                PromptManager.showErrorToast(mContext,
                        getRString("common_modified_suc"));
                setResultValue(mSelMethod);
            } else {
                PromptManager.showToast(mRemindResult.remindMsg);
            }
        }
    }

    /**
     * 上课方式和偏好设置变更
     *
     * @param changedQQ
     * @param changedSkype
     */
    private void changeValue(boolean changedQQ, boolean changedSkype, boolean changedIntro, boolean changedCorrection) {
        // When nothing changed, no request is sent and the result returns at once. Switching only
        // the method, with the same accounts and preferences, therefore finishes without saving.
        if (changedQQ || changedSkype || changedIntro || changedCorrection) {
            // Logs one analytics event per preference, with the chosen introduction and correction
            // options as labels.
            if ("1".equals(mSelectedPreferenceIntroductionStr)) {
                MobclickAgent.onEvent(this, "Classlike", "不需要自我介绍");
            } else {
                MobclickAgent.onEvent(this, "Classlike", "简短介绍");
            }
            if ("1".equals(mSelectedPreferenceCorrectionStr)) {
                MobclickAgent.onEvent(this, "Classlike", "适度纠错");
            } else {
                MobclickAgent.onEvent(this, "Classlike", "有错比纠");
            }
            // Combines both accounts into one string. For example, QQ "12345" and an empty Skype
            // give "qq:12345,skype:".
            String value = "qq:" + mNewQQ + ",skype:" + mNewSkype;
            SaveSkMethodTask saveSkTask = new SaveSkMethodTask(this, this, REQ_SAVE_SK_METHOD);
            saveSkTask.wNewValue = value;
            // The default type is sent empty, so the chosen method reaches the caller only through
            // the activity result.
            saveSkTask.wDefaultType = "";
            saveSkTask.wPreferenceIntroductionStr = mSelectedPreferenceIntroductionStr;
            saveSkTask.wPreferenceCorrectionStr = mSelectedPreferenceCorrectionStr;
            // The fields must be set before execute, because doInBackground reads them on the
            // worker thread.
            saveSkTask.execute();
        } else {
            setResultValue(mSelMethod);
        }
    }

    private void setResultValue(String type) {
        // Hands the chosen method back under "key_teach_type" with RESULT_OK and closes the
        // screen.
        Intent intent = new Intent();
        intent.putExtra("key_teach_type", type);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * @Title: judgeQqSkype
     * @Description: 判断QQ和skype是否符合要求
     */
    private boolean judgeQqSkype(String QQ, String Skype) {
        // Checks only the field for the chosen method. For example, "skype" with an empty Skype
        // field shows a prompt and returns false, whatever the QQ field holds. QQ format rules are
        // delegated to StringResources.isQqValid.
        if ("qq".equals(mSelMethod)) {
            // QQ
            if (!StringResources.isQqValid(QQ)) {
                PromptManager.showErrorToast(mContext.getApplicationContext(),
                        ResourceUtil.getLocalizedString("account_edit_qq"));
                return false;
            }
        } else if ("skype".equals(mSelMethod)) {
            // Skype
            if (Skype.length() == 0) {
                PromptManager.showToast(mContext.getApplicationContext(),
                        ResourceUtil.getLocalizedString("account_edit_skype"));

                return false;
            }
        } else if ("phone".equals(mSelMethod)) {
            // Phone
            if ("n".equals(mPhoneisUsable)) {
                PromptManager.showErrorToast(mContext.getApplicationContext(), getRString("course_foreign_teachers_do_not_support_phonebag"));
                return false;
            }
        } else if ("51TalkAC".equals(mSelMethod)) {
            // 51TalkAC
            if ("n".equals(mIsAc)) {
                PromptManager.showErrorToast(mContext.getApplicationContext(),
                        getRString("course_foreign_teachers_do_not_support_talkac"));
                return false;
            }
        }
        return true;
    }

    /**
     * @return boolean
     * @Title: isShouldChange
     * @Description: 设置是否要改变
     */
    private boolean isShouldChange(String oldValue, String newValue) {
        // An empty new value never counts as a change, so clearing a field alone sends nothing.
        // oldValue must be non-null whenever newValue is non-empty.
        if (newValue.length() == 0) {
            return false;
        } else {
            return !oldValue.equals(newValue);
        }
    }

    /**
     * @param value
     * @Title: setPhoneIsVisible
     * @Description: 设置电话包是否可见
     */
    private void setPhoneIsVisible(boolean value) {
        // Exactly one of the two phone rows is visible after each call.
        if (value) {
            mRlHasPhone.setVisibility(View.VISIBLE);
            mRlNoPhone.setVisibility(View.GONE);
        } else {
            mRlHasPhone.setVisibility(View.GONE);
            mRlNoPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param isVisible
     * @Title: setACIsVisible
     * @Description: 设置AC是否可见
     */
    private void setACIsVisible(boolean isVisible) {
        // Exactly one of the two AC rows is visible. When shown, the AC title uses the long text
        // if GlobalParams.flagYes is "y", otherwise the description text.
        if (isVisible) {
            mRlHasAC.setVisibility(View.VISIBLE);
            mRlNoAC.setVisibility(View.GONE);
            if (flagYes.equals(GlobalParams.flagYes)) {
                // 根据全局标志位切换文案
                mTvACTitle
                        .setText(getRString("course_class_mode_type_ac_long"));
            } else {
                mTvACTitle
                        .setText(getRString("course_class_mode_type_ac_desc"));
            }
        } else {
            mRlHasAC.setVisibility(View.GONE);
            mRlNoAC.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity. The result comes back only
     * through the callback and task id given to the constructor.
     */
    @NBSInstrumented
    public static class LoadSkMethodTask extends AsyncTaskBase<Void, Void, UserSKMethodBean> {

        public LoadSkMethodTask(Activity activity,
                                AsyncTaskBase.TaskCallback taskCallback, int taskId) {
            super(activity, taskCallback, taskId);
        }

        @Override
        protected UserSKMethodBean doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            UserSKMethodBean userSkType = null;
            try {
                // Reads the settings for the current GlobalParams.lastMessage.
                userSkType = UserSkMethodDao.getTeachType(GlobalParams.lastMessage, mAppContext);
                // If the DAO returns null, this toString throws and is caught below, so the task
                // yields null either way.
                LevelLogger.logInfo(TAG, "userSkType...： " + userSkType.toString());
            } catch (Exception e) {
                LevelLogger.logError(TAG, "获取用户上课方式出错的原因为...： " + e.toString());
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return userSkType;
        }
    }


    /**
     * The caller fills the public w-fields before execute, and doInBackground sends them with
     * GlobalParams.lastMessage.
     */
    @NBSInstrumented
    public static class SaveSkMethodTask extends AsyncTaskBase<Void, Void, RemindResult> {

        public String wNewValue;
        public String wDefaultType;
        public String wPreferenceIntroductionStr;
        public String wPreferenceCorrectionStr;

        public SaveSkMethodTask(Activity activity,
                                AsyncTaskBase.TaskCallback taskCallback, int taskId) {
            super(activity, taskCallback, taskId);
        }

        @Override
        protected RemindResult doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RemindResult result;
            try {
                // Only a JSONException is caught and turned into a null result, which
                // onPostExecute answers with the error screen.
                result = UserSkMethodDao.setTeachType(GlobalParams.lastMessage, wNewValue, wDefaultType, wPreferenceIntroductionStr, wPreferenceCorrectionStr, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }
    }

}

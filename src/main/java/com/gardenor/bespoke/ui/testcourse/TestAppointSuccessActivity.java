/*
 * Shows the page after a trial-class booking succeeds and lets the user pick or type an English
 * nickname. initParam reads booking details from the launch extras, fills the status, course and
 * hint texts, then may ask for calendar access. loadData shows a page loader and starts two
 * requests: an EnglishNamesTask (request code 1002) and an HTTP query that can toggle the AI tips
 * panel. The name task and the nickname save task (request code 1001) both report back through
 * onPostExecute, which either fills the name tags or closes the page. mType holds the chosen
 * gender and is read both when fetching names and when placing the arrow under the selected icon.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import network.callback.StringCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.EngLishNameBean;
import com.gardenor.basiclib.baseui.dialog.AIDetailDialog;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AsyncTaskBase.TaskCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.dao.SetUserInfoTask;
import com.gardenor.bespoke.view.ArrowLine;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约成功详情页
 */
@NBSInstrumented
public class TestAppointSuccessActivity extends BaseActivity implements TaskCallback {
    /**
     * Keys that initParam reads from the launch Bundle; callers must put values under these exact
     * names.
     */
    public static final String BUTTON_NAME = "button_name";// 自定义按钮文本
    public static final String TEST_COURSE_TITLE = "test_course_title";// 课程名字
    public static final String TEST_COURSE_CONTENT = "test_course_content";// 课程描述
    public static final String TEST_COURSE_METHOD = "test_method";// 选课方式
    public static final String JUMP_URL = "jump_url";// 跳转链接
    public static final String APPOINT_ID = "appoint_id";
    public static final String COURSE_ID = "course_id";
    public static final String TEST_TITLE = "test_title";
    /**
     * Gender toggles; their selected state is kept in step with mType by initView and click.
     */
    @BindView(R2.id.iv_man_name)
    ImageView mIvMan;
    @BindView(R2.id.iv_woman_name)
    ImageView mIvWoman;
    /**
     * Name tag list; its adapter is always a NameTagAdapter, which the select listener in initView
     * casts to.
     */
    @BindView(R2.id.cvs_tags_name)
    TagFlowLayout mTagsName;
    /**
     * Nickname input; its trimmed text enables the save button and decides whether back closes the
     * page, and its visibility decides whether save submits a nickname.
     */
    @BindView(R2.id.et_tags_name)
    EditText mETName;
    @BindView(R2.id.test_appoint_suc_save)
    Button mBtnSave;
    @BindView(R2.id.arrow_line)
    ArrowLine mArrowLine;
    @BindView(R2.id.tv_name_title)
    TextView mTvNameTitle;
    @BindView(R2.id.tv_status)
    TextView mTvState;
    @BindView(R2.id.tv_selected_method)
    TextView mTvSelectedMethod;
    @BindView(R2.id.tv_hint)
    TextView mTvHint;
    /**
     * Name picker area; fillData hides it when the server supplies a nickname and the input is
     * still empty.
     */
    @BindView(R2.id.ll_name)
    LinearLayout llPickName;

    /**
     * AI tips panel, shown or hidden by refreshAiTips.
     */
    @BindView(R2.id.ai_ts_root)
    ConstraintLayout mAiTips;
    @BindView(R2.id.learn_more)
    RelativeLayout mLearnMore;

    /**
     * Current gender for name fetching: 1 picks the man icon, 2 the woman icon; any other value
     * places the arrow under the woman icon.
     */
    private int mType = 1;// 1 男 2 女
    /**
     * Sent with the entrance analytics events; null if the extras lack it.
     */
    private String mAppointId;
    /**
     * The leave-confirmation dialog, kept so showOptionDialog can skip building a second one while
     * this one is showing.
     */
    private TalkAlertDialog mDialogBuilder;
    /**
     * When non-empty, a page-view event is logged on entry and pressing save also opens this page.
     */
    private String mJumpUrl; // 跳转URL;
    /**
     * Sent as book_id in checkAiTips.
     */
    private String mCourseId;
    /**
     * refreshAiTips shows the AI tips panel only when this is non-empty.
     */
    private String mGkidCourseId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_appoint;
    }

    @Override
    public void initParam(@Nullable Bundle extras) {
        // Binding runs before the null check so the views are wired even when no extras arrive;
        // the early return then skips the text setup and the calendar check.
        ButterKnife.bind(this);
        if (extras == null) {
            return;
        }
        // Optional text that replaces the layout's default hint; an empty value keeps the layout's
        // text.
        String hint = extras.getString("key_hint");
        if (!TextUtils.isEmpty(hint)) {
            ((TextView) findViewById(R.id.hint)).setText(hint);
        }
        mAppointId = extras.getString(APPOINT_ID);
        mCourseId = extras.getString(COURSE_ID);
        String testTitle = extras.getString(TEST_TITLE);
        String courseTitle = extras.getString(TEST_COURSE_TITLE);
        String courseContent = extras.getString(TEST_COURSE_CONTENT);
        String btnName = extras.getString(BUTTON_NAME);
        mJumpUrl = extras.getString(JUMP_URL);
        mTvState.setText(testTitle);
        // A custom label starts the button disabled; onTextChanged or a tag selection enables it
        // again. With no custom label the default save text is used and the enabled state is left
        // unchanged.
        if (!TextUtils.isEmpty(btnName)) {
            mBtnSave.setText(btnName);
            mBtnSave.setEnabled(false);
        } else {
            mBtnSave.setText(ResourceUtil.getLocalizedString("tab_account_desc_name_save"));
        }

        // Empty course title or description hides its view instead of leaving a blank row.
        if (TextUtils.isEmpty(courseTitle)) {
            mTvSelectedMethod.setVisibility(View.GONE);
        } else {
            mTvSelectedMethod.setText(courseTitle);
            mTvSelectedMethod.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(courseContent)) {
            mTvHint.setVisibility(View.GONE);
        } else {
            mTvHint.setText(courseContent);
            mTvHint.setVisibility(View.VISIBLE);
        }

        // The page-view event is tagged with the appointment id and fires only for entries that
        // carry a jump URL.
        if (!TextUtils.isEmpty(mJumpUrl)) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_LT_ENTRANCE", Pair.create("appoint_id", mAppointId));
        }
        checkCalendarPermission();
    }

    /**
     * 日历权限检测
     */
    private void checkCalendarPermission() {
        // Returns early when this check passes. Otherwise, when permission is missing, the first
        // visit saves a flag and requests the system permission, and later visits show an
        // explanation dialog instead and mark it as shown.
        if(PermissionUtil.isCalendarPermissionGrantedThisMonth()){
            return;
        }
        if (!PermissionUtil.hasCalendarPermission()) {
            if (!PermissionUtil.isCalendarPermissionSaved()) {
                PermissionUtil.setCalendarPermission(true);
                PermissionUtil.requestCalendarPermissions(this);
            } else {
                // 已保存过权限状态，显示日历权限提示
                PermissionUtil.showCalendarPermissionDialog(this, getRString("dlg_content_set_calendar_permission"));
                PermissionUtil.markCalendarDialogShownThisMonth();
            }
        }
    }

    @Override
    public void initView(@Nullable View contentView) {
        // Logged before the null check, so it fires even when there is no content view.
        MobclickAgent.onEvent(this, "bookexclasssuccess");
        if (contentView == null) {
            return;
        }
        initTitle(ResourceUtil.getLocalizedString("appointment_success_title"));
        // Pre-selects the man icon to match the default mType of 1.
        mIvMan.setSelected(true);
        ResourceUtil.setText(mETName, "experience_subscribe_success_tips0");
        ResourceUtil.setText(findViewById(R.id.tv_change_tags), "tab_account_desc_name_refresh_btn");
        ResourceUtil.setText(mTvNameTitle, "tab_account_name_desc");
        ResourceUtil.setText(findViewById(R.id.tv_learn_more), "course_detail_ai_tips_btn");
        ResourceUtil.setText(findViewById(R.id.tv_ai_tips), "course_detail_ai_tips");

        // Single selection: only the first selected position is used. An empty set, for example
        // after deselecting the current tag, changes nothing. Picking a tag whose enName is "Amy"
        // puts "Amy" in the input, moves the cursor to index 3 and enables save.
        mTagsName.setOnSelectListener(selectPosSet -> {
            Integer[] set = selectPosSet.toArray(new Integer[0]);
            if (set.length == 0) {
                return;
            }
            NameTagAdapter adapter = (NameTagAdapter) mTagsName.getAdapter();
            EngLishNameBean.NameBean name = adapter.getItem(set[0]);
            mETName.setText(name.enName);
            mETName.setSelection(name.enName.length());
            mBtnSave.setEnabled(true);
        });

        // The NBS enter and exit calls wrap the click so the instrumentation agent can track it.
        mLearnMore.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            new AIDetailDialog(this).show();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public void loadData() {
        // 请求数据
        showPageLoading();
        // Uses the current mType; the page loader is closed by onPostExecute when the result
        // arrives or the result is null.
        getEnglishNames(mType);
        checkAiTips();
    }

    private void checkAiTips() {
        // 请求数据
        HttpRequest request = HttpClientManager.newRequest(ApiConfig.BASE_URL + "textbook/gkid_book/query_gkid_course")
                .addParam("stu_id", GlobalParams.lastMessage).addParam("book_id", mCourseId)
                .addParam("client_version", AppDeviceInfo.getVersionName(this)).addParam("appkey", GlobalParams.appType)
                .addLongParam("timestamp", System.currentTimeMillis());
        request.execute(new StringCallback() {
            @Override
            public void onSuccessBiz(String obj) {
                try {
                    JSONObject json = new JSONObject(obj);
                    // Only a code of "10000" or "1" counts as success. Any other code, a JSON
                    // parse error or a request error leaves the panel as it is.
                    if (TextUtils.equals(json.optString("code"), "10000") || TextUtils.equals(json.optString("code"), "1")) {
                        notifyAiTipsRefresh(TestAppointSuccessActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorBiz(int errCode, String message) {
            }
        });
    }


    /**
     * Static helper that forwards to the given page's refreshAiTips.
     */
    static void notifyAiTipsRefresh(TestAppointSuccessActivity context) {
        context.refreshAiTips();
    }

    private void refreshAiTips() {
        // A null or empty mGkidCourseId gives GONE, anything else VISIBLE.
        int visibility = TextUtils.isEmpty(mGkidCourseId) ? View.GONE : View.VISIBLE;
        mAiTips.setVisibility(visibility);
    }


    @Override
    public void onClickLeft() {
        // Runs the same back logic as the system back key, so an empty name opens the confirmation
        // dialog instead of closing the page; the analytics event is logged either way.
        onBackPressed();
        MobclickAgent.onEvent(this, "Personalinfosave", "返回");
    }

    @Override
    public void onBackPressed() {
        // Whitespace-only input counts as empty and opens the dialog instead of leaving.
        String name = mETName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showOptionDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnTextChanged(value = R2.id.et_tags_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        String en = s.toString().trim();
        mBtnSave.setEnabled(!TextUtils.isEmpty(en));
    }

    @OnClick({R2.id.iv_man_name, R2.id.iv_woman_name, R2.id.tv_change_tags, R2.id.test_appoint_suc_save})
    public void click(View v) {
        int viewId = v.getId();
        if (viewId == R.id.test_appoint_suc_save) {// 点击保存
            // 提交昵称信息
            DataCollect.onClickEvent(getApplicationContext(), "CK_LT_ENTRANCE", Pair.create("appoint_id", mAppointId));
            MobclickAgent.onEvent(this, "Personalinfosave", "保存");
            // A nickname is submitted only while the input is visible; an empty or out-of-range
            // name shows a toast and returns before the jump URL is opened.
            if (mETName.getVisibility() == View.VISIBLE) {
                String newNickname = mETName.getEditableText().toString().trim();
                // 判空处理
                if (TextUtils.isEmpty(newNickname)) {
                    PromptManager.showToast(this, ResourceUtil.getLocalizedString("userinfo_nickname_empty"));
                    return;
                }
                int length = newNickname.length();
                // Length limits are inclusive and apply to the trimmed text: "Al" (2) passes, "A"
                // (1) and a 21-character name fail.
                if (length < 2 || length > 20) {
                    PromptManager.showToast(this, ResourceUtil.getLocalizedString("tab_account_desc_name_tips"));
                    return;
                }
                PromptManager.showProgressDialog(this);
                // Request code 1001 routes the result to the matching case in onPostExecute; "0"
                // and the nickname are passed to the task as they are.
                SetUserInfoTask task = new SetUserInfoTask(this, this,
                        1001,
                        "0", newNickname);
                task.execute();
            }
            // The web page opens right after the save task starts, without waiting for its result.
            if (!TextUtils.isEmpty(mJumpUrl)) {
                openWebPage(mJumpUrl);
            }
            // When a nickname is submitted, the page is finished by result 1001 in onPostExecute.
            if (mETName.getVisibility() != View.VISIBLE) {
                finish();
            }
        } else if (viewId == R.id.tv_change_tags) {// 换一批
            // Refetches names for the same gender; no loader is shown for this request.
            getEnglishNames(mType);
        } else if (viewId == R.id.iv_man_name) {// 选中男 取消女
            // Tapping the gender already selected does nothing. Otherwise mType switches, a
            // progress dialog opens, names are refetched and the icons swap their selected state.
            if (mType != 1) {
                mType = 1;
                PromptManager.showProgressDialog(this);
                getEnglishNames(mType);
                mIvMan.setSelected(true);
                mIvWoman.setSelected(false);
            }
        } else if (viewId == R.id.iv_woman_name) {// 选中女 取消男
            if (mType != 2) {
                mType = 2;
                PromptManager.showProgressDialog(this);
                getEnglishNames(mType);
                mIvMan.setSelected(false);
                mIvWoman.setSelected(true);
            }
        } else {
            // Any other id is handed to the base class click handling.
            super.onClick(v);
        }
    }

    private void getEnglishNames(int type) {
        // A new task is built on each call; type must be set before execute because doInBackground
        // reads it. Request code 1002 sends the result to fillData.
        EnglishNamesTask task = new EnglishNamesTask(this, this, 1002);
        task.type = type;
        task.execute();
    }

    @NBSInstrumented
    private static class EnglishNamesTask extends AsyncTaskBase {
        public int type;

        private EnglishNamesTask(Activity activity, TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
        }

        @Override
        protected EngLishNameBean doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Looks up the account service by its ARouter path at run time on the background
            // thread.
            IAccountService accountService = (IAccountService) ARouter.getInstance()
                    .build("/account/AccountService")
                    .navigation();
            // A null bean here reaches onPostExecute as a null result, which only closes the
            // loaders.
            EngLishNameBean englishNames = accountService.getEnglishNames(type);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return englishNames;
        }
    }

    /**
     * 跳转WEB页 URL空直接提示
     */
    private void openWebPage(String url) {
        // An empty URL shows the network-error toast instead of opening a page; the save path
        // already checks for an empty URL before calling.
        if (TextUtils.isEmpty(url)) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_check_setting"));
        } else {
            PageRouterUtil.openWebGamesPage(this, ResourceUtil.getLocalizedString("trunk_english_lv"), url);
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Results that arrive after the page starts finishing are dropped for both request codes;
        // null results only close the loaders.
        if (isFinishing()) {
            return;
        }
        if (result == null) {
            hidePageLoading();
            PromptManager.closeProgressDialog();
            PromptManager.cancelDialog();
            return;
        }
        switch (requestCode) {
            case 1001:
                // An empty message counts as failure: a toast is shown, the error page opens and
                // the page stays. Any non-empty message is shown and the page finishes.
                String message = (String) result;
                PromptManager.closeProgressDialog();
                if (TextUtils.isEmpty(message)) {
                    PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("tab_account_fail"));
                    PromptManager.toPostErrorActivity(getApplicationContext());
                } else {
                    PromptManager.showToast(getApplicationContext(), message);
                    finish();
                }
                break;
            case 1002:
                // Closes both loaders before the tags are rebuilt.
                hidePageLoading();
                PromptManager.cancelDialog();
                fillData((EngLishNameBean) result);
                break;
        }
    }

    private void fillData(EngLishNameBean engLishNameBean) {
        List<EngLishNameBean.NameBean> nameList = engLishNameBean.nameList;
        // A new adapter replaces the old one on every fetch, so any earlier tag selection is
        // dropped.
        NameTagAdapter adapter = new NameTagAdapter(nameList);
        mTagsName.setAdapter(adapter);
        // The server title replaces the default name heading only when it is non-empty.
        if (!TextUtils.isEmpty(engLishNameBean.title)) {
            mTvNameTitle.setText(engLishNameBean.title);
        }
        // Keeps the whole fetched bean on the save button under the tag_first key.
        mBtnSave.setTag(R.id.tag_first, engLishNameBean);
        String editEnName = mETName.getText().toString().trim();
        // The server nickname fills the input only when the input is empty, and the picker is then
        // hidden. In every other case the picker stays visible and the typed text is kept.
        if (!TextUtils.isEmpty(engLishNameBean.nickName) && TextUtils.isEmpty(editEnName)) {
            mETName.setText(engLishNameBean.nickName);
            llPickName.setVisibility(View.GONE);
        } else {
            llPickName.setVisibility(View.VISIBLE);
        }
        setArrowPosition(mType == 1 ? mIvMan : mIvWoman);
    }

    private void setArrowPosition(final View v) {
        // Waits for the next layout pass so the icon's screen position and the arrow line's width
        // are known; the listener removes itself so each call runs once.
        ViewTreeObserver observer = v.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                observer.removeOnGlobalLayoutListener(this);
                int[] pos = new int[2];
                v.getLocationOnScreen(pos);
                // Icon center minus 30dp, as a fraction of the arrow line width. For example, an
                // icon at x=300px with width 100px and 30dp=90px gives x=260, and on a 1040px line
                // the position is 0.25.
                int x = pos[0] + v.getWidth() / 2 - DensityUtil.dipToPx(30f);
                mArrowLine.setmPos(x * 1f / mArrowLine.getWidth());
            }
        });
    }

    private static class NameTagAdapter extends TagAdapter<EngLishNameBean.NameBean> {

        private NameTagAdapter(List<EngLishNameBean.NameBean> data) {
            super(data);
        }

        @Override
        public View getView(FlowLayout parent, int position, EngLishNameBean.NameBean name) {
            // The item layout's root is cast to TextView; size, color and margins are then set in
            // code for each tag.
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.call_back_item, parent, false);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(0xFF1E1E1E);
            // The label is the English name, a space, then the Chinese name.
            tv.setText(String.format("%s %s", name.enName, name.cnName));
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Each tag wraps its content and gets a 15dp top margin and a 15dp end margin to space
            // the tags in the flow layout.
            int margin = DensityUtil.dipToPx(15f);
            layoutParams.topMargin = margin;
            layoutParams.setMarginEnd(margin);
            tv.setLayoutParams(layoutParams);
            return tv;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS begin and end calls around each super call let the instrumentation agent time
        // this lifecycle step; the other overrides below follow the same pattern.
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports each touch to the gesture instrumentation before normal dispatch; the return
        // value comes from super unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }


    private void dismiss(Dialog alert) {
        // A null dialog is ignored, and any exception from dismiss is swallowed so closing
        // continues.
        if (alert == null) {
            return;
        }
        try {
            alert.dismiss();
        } catch (Exception e) {
        }
    }

    private void showOptionDialog() {
        // Returns without building a new dialog while the current one is showing and the page is
        // not finishing.
        if (!isFinishing() && mDialogBuilder != null && mDialogBuilder.isShowing()) {
            return;
        }
        // Built fresh on each call; it cannot be cancelled by an outside touch, so the user must
        // choose one of the two buttons.
        mDialogBuilder = new TalkAlertDialog(TestAppointSuccessActivity.this,
                com.gardenor.basiclib.R.style.dialog_untran);
        mDialogBuilder.withTitle(getRString("userinfo_dialog_name_title")).withTitleColor("#020202")
                .withMessage(getRString("userinfo_dialog_name_content"))
                .withMessageColor("#000000").withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                .withButton1Text(getRString("userinfo_dialog_name_later")).setButton1Click(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            MobclickAgent.onEvent(getApplicationContext(), "Personalinfo", "以后填写");
            // "Later" finishes the page and then dismisses the dialog; "return" in the next
            // handler only dismisses it, keeping the user on the page.
            TestAppointSuccessActivity.this.finish();
            dismiss(mDialogBuilder);
            NBSActionInstrumentation.onClickEventExit();
        }).withButton2Text(getRString("userinfo_dialog_name_return")).setButton2Click(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            MobclickAgent.onEvent(getApplicationContext(), "Personalinfo", "返回");
            dismiss(mDialogBuilder);
            NBSActionInstrumentation.onClickEventExit();
        });

        // Shown only while the page is not finishing.
        if (!isFinishing() && !mDialogBuilder.isShowing()) {
            mDialogBuilder.show();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Logged on every resume, including returns from the web page or the permission dialog.
        DataCollect.onPvEvent(this, "PG_get_FT_success");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

}

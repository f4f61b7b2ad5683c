/*
 * Implements the account settings screen, a list of rows that each open another page, a popup, a
 * dialog or a web page. On start it reads an address URL from the launching intent and works out
 * the cache size in the background; the result fills the cache label. Clearing the cache runs on a
 * worker thread and reports back through a weak handler. Shared preferences decide whether the
 * debug row and the lesson-setting tip are shown, and whether a finished password change should
 * close the screen. EventBus subscriptions close the screen when the language changes and toggle
 * the tip, and logging out posts an event before finishing.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.AccountRouter;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.lessonsetting.ui.LessonSettingActivity;
import com.gardenor.account.user.FeedBackActivity;
import com.gardenor.account.user.HongBaoActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.LanguageSettingPop;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.FileSizeUtils;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import httputil.AgreementEvent;

/**
 * 设置
 */
@NBSInstrumented
public class SettingActivity extends BaseActivity {
    private static final int REQ_CODE_CHANGE_PASSWORD      = 10001;
    //新版设置字段
    private static final String SP_KEY_LESSON_SETTINGS_NEW = "SP_KEY_LESSON_SETTINGS_NEW";
    private static final String TAG                        = "SettingActivity";
    /**
     * Intent extra holding the address page URL; when it is absent the address row stays hidden
     * and has nothing to open.
     */
    public static final String PARAM_ADDRESS_URL           = "address_url";

    @BindView(R2.id.setting_user_address) RelativeLayout mSettingUserAddress;
    /**
     * Hidden unless the debug flag is set in preferences (see initView); clicking it opens
     * HongBaoActivity.
     */
    @BindView(R2.id.rl_hongbao) RelativeLayout mRlDebug;
    @BindView(R2.id.rl_class_setting) RelativeLayout mRlClassSetting;
    @BindView(R2.id.tv_setting_classroom) TextView mTvSettingClassRoom;
    @BindView(R2.id.view_class_setting_line) View mViewClassSettingLine;
    @BindView(R2.id.ll_root) View mLlRoot;
    @BindView(R2.id.tv_setting_tips) TextView mTvSettingTips;
    @BindView(R2.id.tv_version) TextView mTvVersion;
    @BindView(R2.id.tv_cache_size) TextView mTvCacheSize;
    @BindView(R2.id.rl_permissions) RelativeLayout rlPermissions;
    @BindView(R2.id.rl_privacy) RelativeLayout rlPrivacy;
    @BindView(R2.id.rl_logoff) RelativeLayout rlLogoff;

    /**
     * Read once in initParam and used both to decide the address row's visibility and as the page
     * opened on click.
     */
    private String mAddressUrl;

    /** handler 处理部分 ********************************** */
    private final WeakHandler mHandler = new WeakHandler(new WeakHandler.MessageCallback() {
        // Receives result messages from background work such as the cache clear task, which is
        // given this handler; 1001 means the cache was cleared and 1002 means clearing failed.
        @Override
        public void handleMsg(Message msg) {
            if (msg == null) {
                return;
            }

            // The result can arrive after the user has left, so views are not touched once the
            // activity is finishing.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case 1001:// 清除缓存成功
                    mTvCacheSize.setText("0M");
                    break;
                case 1002:
                    PromptManager.showToast(getApplicationContext(), getRString("setting_clear_cache_fail"));
                    break;

                default:
                    break;
            }
        }
    });

    /**
     * Created lazily and reused, so repeated taps show the same popup instead of building a new
     * one each time.
     */
    private LanguageSettingPop mLanguageSettingPop;

    private void initLanguagePop() {
        // Logs the click before the popup is shown, so it is recorded even if the popup already
        // exists.
        DataCollect.onClickEvent(SettingActivity.this, "CK_ACCOUNT_SWITCH_LANGUAGE");
        if (mLanguageSettingPop == null) {
            mLanguageSettingPop = new LanguageSettingPop(SettingActivity.this, 1);
        }
        // Anchored to the title bar provided by BaseActivity.
        mLanguageSettingPop.showBirthPop(mTitlebar);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Runs before the views are filled; the cache size task started here reports asynchronously,
     * and its callback writes into mTvCacheSize, a string such as "12M".
     */
    @Override
    public void initParam(@Nullable Bundle bundle) {
        mAddressUrl = getIntent().getStringExtra(PARAM_ADDRESS_URL);
        // 获取缓存数据
        new CacheSizeTask(SettingActivity.this, new AsyncTaskBase.TaskCallback() {
            @Override
            public void onPostExecute(Object result, int requestId) {
                mTvCacheSize.setText((String) result);
            }
        }, 1001 ).execute();
    }

    @Override
    public void initView(@Nullable View contentView) {
        // Views must be bound here first; every later use of the @BindView fields in this class
        // depends on it.
        ButterKnife.bind(this, contentView);

        // Labels are set from localized resources by key rather than from the layout, so they
        // follow the app language setting.
        setRText(findViewById(R.id.tv_select_class_method), "tab_account_setting_preference");
        setRText(findViewById(R.id.tv_uesr_address), "tab_account_setting_receiving_address");
        setRText(findViewById(R.id.txt_notification), "tab_account_setting_msg");
        setRText(findViewById(R.id.txt_clear_cache), "tab_account_setting_clean_cache");
        setRText(findViewById(R.id.txt_change_password), "tab_account_setting_change_pwd");
        setRText(findViewById(R.id.tv_logoff), "tab_account_setting_cancel_account");
        setRText(findViewById(R.id.tv_system_setting), "tab_account_setting_system_permission");
        setRText(findViewById(R.id.tv_privacy), "tab_account_setting_policy");
        setRText(findViewById(R.id.txt_add_score), "tab_account_setting_score");
        setRText(findViewById(R.id.txt_recommend), "tab_account_setting_investigation");
        setRText(findViewById(R.id.txt_about), "tab_account_setting_about");
        setRText(findViewById(R.id.setting_logout), "common_exit_account");
        setRText(findViewById(R.id.txt_language), "language_title");
        setRText(findViewById(R.id.tv_device_detection), "device_detection_enter_name");

        initTitle(getRString("common_dialog_set"));

        // 如果debug模式打开,显示调试入口
        if (SpUtil.getBoolean("debugOpenClass", "isDebugOpen")) {
            // The null check covers a layout without the debug row; when the flag is false the row
            // keeps its layout visibility.
            if (mRlDebug != null) {
                mRlDebug.setVisibility(View.VISIBLE);
            }
        }
        mTvVersion.setText(String.format("v %s", AppDeviceInfo.versionName));

        // The tip is shown only while the per-user flag is false, that is, until the lesson
        // setting page has been opened once.
        mTvSettingTips.setVisibility(isShowLessonSettingNew() ? View.GONE : View.VISIBLE);

        // The address row needs both the global feature switch and a non-empty URL; either one
        // missing hides it.
        if (GlobalParams.isAddressEnabled() && !TextUtils.isEmpty(mAddressUrl)) {
            mSettingUserAddress.setVisibility(View.VISIBLE);
        } else {
            mSettingUserAddress.setVisibility(View.GONE);
        }

        // Pads the root by the bottom system inset so content is not drawn under the navigation
        // bar.
        EdgeToEdgeUtil.applyBottomInsetListener(mLlRoot);
    }

    @Override
    public void loadData() {
    }

    /**
     * One handler for every clickable row; ButterKnife wires the listed ids to it, and ids matched
     * by no branch fall through to the base class.
     */
    @OnClick({R2.id.setting_lesson_type, R2.id.setting_notification, R2.id.setting_clear_cache,
              R2.id.setting_change_password, R2.id.setting_add_score, R2.id.setting_recommend, R2.id.setting_about,
              R2.id.setting_user_address, R2.id.rl_permissions, R2.id.rl_privacy, R2.id.rl_logoff, R2.id.setting_logout, R2.id.rl_hongbao,
              R2.id.rl_class_setting, R2.id.rl_device_detection})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.setting_lesson_type) {
            // Hides the tip at once and stores the flag, so later visits also keep it hidden.
            mTvSettingTips.setVisibility(View.GONE);
            saveShowLessonSettingNew();
            startActivity(new Intent(this, LessonSettingActivity.class));
        } else if (id ==  R.id.setting_user_address) {
            AccountRouter.openWebPage(this, mAddressUrl);
        } else if (id ==  R.id.setting_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id ==  R.id.setting_add_score) {
            // The store opened depends on the build's distribution channel value.
            if ("samsung".equals(AppDeviceInfo.channel)) {
                FileUriUtils.openSamsungAppStore(this);
            } else {
                FileUriUtils.openAppStore(this);
            }
        } else if (id ==  R.id.setting_recommend) {
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (id ==  R.id.setting_change_password) {
            PageRouterUtil.openChangePWDActivity(this);
        } else if (id ==  R.id.setting_clear_cache) {
            showClearCachePop();
        } else if (id ==  R.id.setting_notification) {
            startActivity(new Intent(this, NotificationSettingActivity.class));
        } else if (id ==  R.id.setting_logout) {
            showLoginOutDialog();
        } else if (id == R.id.rl_hongbao) {
            startActivity(new Intent(this, HongBaoActivity.class));
        } else if (id == R.id.rl_permissions) {
            PageRouterUtil.openPermissionsActivity(this);
            // Here the page opens first and the click is logged afterwards, using the application
            // context.
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_SET_IMPOWER");
        } else if (id == R.id.rl_privacy) {
            PageRouterUtil.openPrivacyActivity(this);
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_SET_PRIVACY_POLICY");
        } else if (id == R.id.rl_logoff) {
            PageRouterUtil.openLogOffActivity(this);
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_SET_CANCEL");
        } else if (id == R.id.setting_language) {
            initLanguagePop();
        } else if (id == R.id.rl_class_setting) {
            PageRouterUtil.openClassSettingActivity(this);
        } else if (id == R.id.rl_device_detection) {
            DataCollect.onClickEvent(this, "CK_SETTING_DETECT_ENTER");
            // The string "1" is passed through to the detection page as its entry argument.
            PageRouterUtil.openDeviceDetection("1");
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Wraps the normal lifecycle call with instrumentation hooks; the same begin/super/end pattern
     * repeats in onRestart, onResume and onStart.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread, so calling finish is safe; it does nothing while
     * multi-language support is off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(LanguageBean help) {
        if (!GlobalParams.multiLanguageEnabled) {
            return;
        }
        // Command 10001 closes the screen, so it is rebuilt with the new language when opened
        // again.
        if (help.cmd == 10001) {
            finish();
        }
    }

    /******************************  计算缓存大小任务  **********************************/
    @NBSInstrumented
    private static class CacheSizeTask extends AsyncTaskBase<Void, Void, Object> {

        /**
         * @param callback 异步执行结果返回接口
         * @param reqId    自定义requestId 区分异步任务请求的唯一ID
         */
        CacheSizeTask(Activity context, TaskCallback callback, int reqId) {
            super(context, callback, reqId);
        }

        @Override
        protected Object doInBackground(Void... arg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Converts the cache directory size in megabytes to an int, dropping the fraction:
            // 12.7 MB becomes "12M".
            String size = (int) FileSizeUtils.getFileSizeMb(AppDeviceInfo.getAppContext().getCacheDir()) + "M";
            NBSRunnableInstrumentation.sufRunMethod(this);
            return size;
        }
    }

    /**
     * Builds a full-screen bottom-sheet style popup with a dimmed backdrop; tapping the backdrop
     * dismisses it, and confirming starts the clear on a new thread.
     */
    private void showClearCachePop() {
        final PopupWindow popupWindow = new PopupWindow(SettingActivity.this);
        View contentView = View.inflate(SettingActivity.this, R.layout.clearcache_popup_menu, null);

        setRText(contentView.findViewById(R.id.tv_yiyue_cancelCourse), "tab_account_setting_clean_cache_btn");
        setRText(contentView.findViewById(R.id.bt_person_cancle), "common_dialog_cancel_btn");

        contentView.findViewById(R.id.tv_yiyue_cancelCourse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // 执行清除缓存操作.
                new Thread(new CacheClearTask(mHandler)).start();
                // The success toast is shown at once, before the worker thread finishes; the label
                // only changes to "0M" when message 1001 arrives.
                PromptManager.showToast(ResUtils.getLocalizedString("clear_cache_ok"));
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The dim view fills the screen behind the buttons, so any tap outside them closes the
        // popup.
        View dimView = contentView.findViewById(R.id.dim_view);
        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set (a fully transparent color) together with focusable and
        // outside-touchable, so the popup takes key and touch events and can be closed by the back
        // key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // With clipping disabled the popup may extend past the screen insets, so the dimmed layer
        // covers the whole window from the top.
        popupWindow.setClippingEnabled(false);
        popupWindow.setContentView(contentView);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
        View layoutBtns = contentView.findViewById(R.id.layout_btns);
        // The backdrop fades in while the buttons slide up from the bottom, as separate animations
        // on separate views.
        dimView.startAnimation(AnimationUtils.loadAnimation(SettingActivity.this, R.anim.fade_in_yiyue));
        layoutBtns.startAnimation(AnimationUtils.loadAnimation(SettingActivity.this, R.anim.push_bottom_in_yiyue));
        EdgeToEdgeUtil.applyBottomInsetListener(layoutBtns);
    }

    //是否已进入过课程设置(已进入则不再展示 NEW 提示)
    private boolean isShowLessonSettingNew() {
        // Returns the stored flag; if it was never stored, the default of SpUtil.getBoolean
        // applies.
        return SpUtil.getBoolean(GlobalParams.userId + SP_KEY_LESSON_SETTINGS_NEW);
    }

    private void saveShowLessonSettingNew() {
        SpUtil.putBoolean(GlobalParams.userId + SP_KEY_LESSON_SETTINGS_NEW, true);
    }

    /**
     * Shows a confirm/cancel dialog for logout; the message text depends on whether VoIP is
     * enabled.
     */
    private void showLoginOutDialog() {
        // Guards against stacking a second dialog when the row is tapped again while one is open.
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            return;
        }

        String message = getRString(GlobalParams.voipEnabled ? "voip_confirm_logout" : "common_exit_dialog_account");

        mDialogBuilder = new TalkAlertDialog(SettingActivity.this, R.style.dialog_untran);
        mDialogBuilder.withTitle(getRString("common_title_reminder")).withTitleColor("#020202").withMessage(message).withMessageColor("#000000").withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text(getRString("common_dialog_confirm_btn")).withButton2Text(getRString("common_dialog_cancel_btn")).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The field is cleared on dismiss, so a second tap on either button after
                // dismissal does nothing.
                if (mDialogBuilder == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mDialogBuilder.dismiss();
                mDialogBuilder = null;

                // 直接关闭当前界面.
                EventBus.getDefault().post(new AgreementEvent(""));
                // Logout itself is left to whatever handles the AgreementEvent; this screen only
                // posts it and closes.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (mDialogBuilder == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mDialogBuilder.dismiss();
                mDialogBuilder = null;
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
    }

    /**
     * Holds the open logout dialog, or null when none is shown; showLoginOutDialog and both button
     * handlers use this null state.
     */
    private TalkAlertDialog mDialogBuilder;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonSettingEvent(TalkEvent event) {
        // Only command 2016 is handled; other commands are ignored.
        switch (event.cmd) {
            case 2016:
                // The event data is expected to be a Boolean and is unboxed straight into the tip
                // visibility.
                boolean showTip = (boolean) event.data;
                mTvSettingTips.setVisibility(showTip ? View.VISIBLE : View.GONE);
                break;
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
        // Another screen sets this flag after a successful password change; it is reset to false
        // before finish so it takes effect only once.
        if (SpUtil.getBoolean("SPChangePsd", "isSuccess",
                      false)) {
            SpUtil.putBoolean("SPChangePsd", "isSuccess", false);
            finish();
        }
        // PV
        DataCollect.onPvEvent(this, "PG_Set");
        // Visibility is read again on every resume, so a change to the class setting switch shows
        // up when returning to this screen.
        if (mRlClassSetting != null) {
            mRlClassSetting.setVisibility(AppConfig.getClassSettingSwitch() ? View.VISIBLE : View.GONE);
            mViewClassSettingLine.setVisibility(AppConfig.getClassSettingSwitch() ? View.VISIBLE : View.GONE);
            mTvSettingClassRoom.setText(ResUtils.getLocalizedString("tab_account_class_setting"));
        }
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
}

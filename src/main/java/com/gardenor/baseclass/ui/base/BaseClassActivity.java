/*
 * Base for classroom screens that runs a fixed start-up sequence and gives subclasses shared tips,
 * dialogs and exit handling. onCreate inflates getLayoutId() and registers with EventBus when
 * needEventBus() asks for it. It then calls initView, initParam with the intent extras, and
 * loadData, in that order; onDestroy undoes the registration and dismisses any open dialog. Dialog
 * buttons report back with the result code given when the dialog was shown, and confirming
 * REQUEST_EXIT_CLASS ends in onExitClass.
 */
package com.gardenor.baseclass.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.viewmodel.ClassroomViewModel;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.util.MyToastView;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 教室页面的基类：加载布局（getLayoutId），依次 initView、initParam、loadData；按需注册 EventBus；
 * 提供教室提示条（showToastTips）、确认弹框（showOptionDialog，按钮回调 onOptionDlgBtn1Clicked）、
 * 进出教室的回调（handleEnterClass / handleLogOutClass / onExitClass），以及教室的 ViewModel（mCrvm）。
 */
public abstract class BaseClassActivity extends AppCompatActivity implements ClassRoomCallback {

    /** 打开存储目录 */
    public static final int REQUEST_OPEN_STORAGE = 90001;
    /** 返回键的退出确认 */
    public static final int REQUEST_EXIT_CLASS = 90002;

    public static final String STATUS_OPEN_CAMERA = "1";
    public static final String STATUS_CLOSE_CAMERA = "0";

    /**
     * Created in initView, so it is null until super.initView has run.
     */
    protected ClassroomViewModel mCrvm;
    protected String mSupportUrl;

    private MyToastView mMyToastView;
    /**
     * Container for tips, set through setToastRoot; when unset, tips go to the window's content
     * view.
     */
    private ViewGroup mTipToastRoot;
    /**
     * Only one option dialog exists at a time, because showing a new one dismisses this one first.
     */
    private TalkAlertDialog mTalkDialog;

    public abstract int getLayoutId();

    public abstract void initParam(@Nullable Bundle extras);

    /**
     * 初始化组件；子类覆盖时先调用 super（提示条和 mCrvm 在这里创建）
     */
    public void initView(@Nullable View contentView) {
        mMyToastView = new MyToastView(this, false);
        mCrvm = createStateful(ClassroomViewModel.class);
    }

    public void loadData() {
    }

    public boolean needEventBus() {
        return false;
    }

    public boolean needNetState() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        // Registration comes before initView, initParam and loadData, so events posted while they
        // run already reach this page.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(contentView);
        // Runs after initView, so views and mCrvm already exist when the extras are applied.
        initParam(getIntent().getExtras());
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        dismiss(mTalkDialog);
        super.onDestroy();
    }

    /**
     * 快捷创建 ViewModel
     */
    protected final <T extends AbsViewModel> T createStateful(Class<T> clazz) {
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes.
        return new ViewModelProvider(this).get(clazz);
    }

    public String getRString(String mid) {
        return ResourceUtil.getLocalizedString(mid);
    }

    /*---------------------------------提示-----------------------------------------*/

    protected void showToastTips(String msg, long second) {
        showToastTips(msg, second, 4);
    }

    @Override
    public void showToastTips(String msg, long second, int gravity) {
        // Also created lazily here, so tips still work when a subclass's initView skipped super.
        if (mMyToastView == null) {
            mMyToastView = new MyToastView(this, false);
        }
        ViewGroup root = mTipToastRoot != null ? mTipToastRoot : (ViewGroup) findViewById(android.R.id.content);
        mMyToastView.show(root, gravity, second, msg);
    }

    public void setToastRoot(ViewGroup tipToastRoot) {
        mTipToastRoot = tipToastRoot;
    }

    /**
     * 页面内容左右留出的距离（刘海、圆角屏的安全边距），取内容根布局的左右内边距中较大的一个
     */
    public int getRootHorizonalPadding() {
        ViewGroup content = findViewById(android.R.id.content);
        // Returns 0 while no content view has been set.
        if (content == null || content.getChildCount() == 0) {
            return 0;
        }
        View root = content.getChildAt(0);
        return Math.max(root.getPaddingLeft(), root.getPaddingRight());
    }

    /*---------------------------------弹框-----------------------------------------*/

    protected void showOptionDialog(String dlgContent, String btn1Text, String btn2Text, final int resultCode) {
        showOptionDialog(dlgContent, btn1Text, btn2Text, resultCode, true);
    }

    protected void showOptionDialog(String dlgContent, String btn1Text, String btn2Text, final int resultCode,
                                    boolean isCancelable) {
        // Skipped once the page is finishing or destroyed, so a call that arrives after exit shows
        // nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dismiss(mTalkDialog);
        mTalkDialog = new TalkAlertDialog(this, R.style.dialog_untran);
        mTalkDialog.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                .withMessage(dlgContent)
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .isCancelable(isCancelable)
                .withButton1Text(btn1Text)
                .setButton1Click(v -> onOptionDlgBtn1Clicked(resultCode));
        // The second button is added only when its text is non-empty, so the dialog otherwise has
        // one button. Both buttons pass back the same resultCode.
        if (!TextUtils.isEmpty(btn2Text)) {
            mTalkDialog.withButton2Text(btn2Text).setButton2Click(v -> onOptionDlgBtn2Clicked(resultCode));
        }
        mTalkDialog.show();
    }

    protected void dismiss(Dialog dialog) {
        // Exceptions from dismissing are logged instead of thrown.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            AppLogger.logClass("dismiss dialog failed: " + e);
        }
    }

    /**
     * 弹框主按钮：90001 打开存储目录的说明已读，90002 确认退出教室
     */
    protected void onOptionDlgBtn1Clicked(int resultCode) {
        dismiss(mTalkDialog);
        // Only REQUEST_EXIT_CLASS does more than close the dialog: it sends a user log with 1 as
        // the second argument, then leaves through onExitClass. Other codes, including
        // REQUEST_OPEN_STORAGE, only close it.
        if (resultCode == REQUEST_EXIT_CLASS) {
            SocketManager2.getInstance().sendUserLog(0, 1, 0, "");
            AppLogger.logTagged("shangke", "学生点击退出教室");
            onExitClass();
        }
    }

    protected void onOptionDlgBtn2Clicked(int resultCode) {
        dismiss(mTalkDialog);
        // Declining the exit sends the same log with 0 as the second argument, and the page stays
        // open.
        if (resultCode == REQUEST_EXIT_CLASS) {
            SocketManager2.getInstance().sendUserLog(0, 0, 0, "");
        }
    }

    /*---------------------------------教室-----------------------------------------*/

    @Override
    public ClassRoomListener getClassMgr() {
        // Returns null here; no class manager is available unless a subclass returns one.
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void handleEnterClass(int notifyType, Object data) {
        // Records an app event each time entry to the class is reported.
        DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_logging_in");
    }

    @Override
    public void handleLogOutClass(int type, Object data) {
    }

    @Override
    public void enterChat() {
    }

    @Override
    public void fullScreen(boolean show) {
    }

    /**
     * 退出教室：关闭页面
     */
    protected void onExitClass() {
        AppLogger.logClass("[BaseClassActivity] exit class");
        // Only calls finish(), so an override that still wants the page closed must call super or
        // finish() itself.
        finish();
    }

    /**
     * 网络断开
     */
    protected void onNetConnectBreak(long classType) {
    }

    public void clickCameraDataCollect(String openStatus) {
        // Sends openStatus, for example STATUS_OPEN_CAMERA, as the is_use value of the camera
        // click event.
        DataCollect.onClickEvent(getApplicationContext(), "CK_CAMERA_USE", Pair.create("is_use", openStatus));
    }
}

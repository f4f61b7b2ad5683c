/*
 * Runs a substitute-teacher flow. handleSubstitute asks a SubstituteViewModel for the status, and
 * its observer turns each result into a SubstituteFragment dialog, a stored show-once flag and a
 * socket log. The fragment reports back through mCallback. onLoading overlays a spinning view on
 * the decor view and schedules a timeout. onRestart and onFinished lead to the abstract onRestart
 * and onExitClass. Delayed work goes through a WeakHandler to handleMsg. When the timeout fires
 * with isNeedSubstitute equal to 1, the overlay is removed, the class restarts and the status is
 * queried again.
 */
package com.gardenor.cocosclass.helper;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.dialog.MyFragmentManager;
import com.gardenor.cocosclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.cocosclass.substitute.ui.SubstituteFragment;
import com.gardenor.cocosclass.substitute.viewmodel.SubstituteViewModel;

/**
 * 替补功能(状态获取)
 *
 */
public abstract class ClassSubstituteHelper implements WeakHandler.MessageCallback {
    /**
     * Timeout message: it carries isNeedSubstitute in obj and decides whether to restart and
     * re-query or only to change the loading text.
     */
    private static final int MSG_HIDE_LOADING = 107;
    /**
     * Sent after the fragment finishes and leads to onExitClass.
     */
    private static final int MSG_TOAST = 108;

    private WeakHandler mUIHandler;

    // 课型
    private int mLessonType;
    private FragmentActivity mActivity;
    private View mLoadingDialog;
    private TextView mLoadingText;
    private SubstituteViewModel mStvm;
    /**
     * Stays -1 until onLoading supplies a value; each showSubstituteDialog passes the latest value
     * to the fragment.
     */
    private int mIsNeedSubstitute = -1;

    private SubstituteFragment mSubstituteFragment;

    private final SubstituteFragment.Callback mCallback = new SubstituteFragment.Callback() {
        @Override
        public void onFinished() {
            // The 300 ms delay routes the exit through handleMsg rather than calling onExitClass
            // directly.
            mUIHandler.sendEmptyMessageDelayed(MSG_TOAST, 300);
        }

        @Override
        public void onLoading(int isNeedSubstitute) {
            if (mActivity != null && !mActivity.isFinishing()) {
                // The decor view is cast to FrameLayout so that the FrameLayout.LayoutParams cast
                // below holds once the overlay is added.
                ViewGroup content = (FrameLayout) mActivity.getWindow().getDecorView();
                mIsNeedSubstitute = isNeedSubstitute;
                // The overlay, its endless 2000 ms rotation and the text view are created once;
                // only the text is set again on later calls.
                if (mLoadingDialog == null) {
                    mLoadingDialog = LayoutInflater.from(mActivity)
                            .inflate(R.layout.fragment_layout_substitute_loading, content, false);
                    Animation rotateAnim = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F,
                            Animation.RELATIVE_TO_SELF, 0.5F);
                    rotateAnim.setDuration(2000L);
                    rotateAnim.setRepeatMode(Animation.RESTART);
                    rotateAnim.setRepeatCount(Animation.INFINITE);
                    rotateAnim.setInterpolator(new LinearInterpolator());
                    rotateAnim.setFillAfter(false);
                    ImageView loadingView = mLoadingDialog.findViewById(R.id.iv_loading_anim);
                    loadingView.setAnimation(rotateAnim);
                    rotateAnim.start();
                    mLoadingText = mLoadingDialog.findViewById(R.id.tv_loding);
                }
                if (isNeedSubstitute == 1) {
                    mLoadingText.setText(ResourceUtil.getLocalizedString("youthclass_looking_for_teachers"));
                } else {
                    mLoadingText.setText(ResourceUtil.getLocalizedString("youthclass_processing"));
                }
                content.addView(mLoadingDialog);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLoadingDialog.getLayoutParams();
                params.gravity = Gravity.CENTER;
                // The strategy value is in seconds: "45" gives 45 * 1000 = 45000 ms, and a missing
                // or unparsable value falls back to 60, giving 60000 ms.
                String timeoutStr = StrategyConfig.getInstance().getStrategyValue("substitute_timeout");
                int timeout = ScoreUtils.parseIntOrDefault(timeoutStr, 60);
                // Cancels any earlier timeout so that only the latest onLoading call schedules
                // one.
                mUIHandler.removeMessages(MSG_HIDE_LOADING);
                Message msg = Message.obtain();
                // Autoboxed to Integer; handleMsg casts it back to int.
                msg.obj = isNeedSubstitute;
                msg.what = MSG_HIDE_LOADING;
                mUIHandler.sendMessageDelayed(msg, timeout * 1000);
                // 发送替补中日志
                SocketManager2.getInstance().sendUserLog(16, 0, 0, "");
            }
        }

        @Override
        public void onRestart() {
            if (mActivity != null && !mActivity.isFinishing()) {
                // Resets GlobalParams.loopIndex before the restart; the qualified call reaches the
                // outer abstract onRestart rather than this callback's own method.
                GlobalParams.loopIndex = 0;
                ClassSubstituteHelper.this.onRestart();
            }
        }
    };

    public ClassSubstituteHelper(FragmentActivity activity, int type) {
        this.mLessonType = type;
        this.mActivity = activity;
        mUIHandler = new WeakHandler(this);
    }

    /**
     * Detaches the overlay from whatever parent holds it and does nothing if it was never inflated
     * or is already detached.
     */
    private void hideLoading() {
        if (mLoadingDialog != null) {
            ViewGroup parent = (ViewGroup) mLoadingDialog.getParent();
            if (parent != null) {
                parent.removeView(mLoadingDialog);
            }
        }
    }

    private void showSubstituteDialog(SubstituteBean data, int status) {
        if (mActivity != null && !mActivity.isFinishing()) {
            try {
                // One fragment instance is kept and reused for every status shown.
                if (mSubstituteFragment == null) {
                    mSubstituteFragment = new SubstituteFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("extra_status", status);
                bundle.putSerializable("extra_data", data);
                bundle.putInt("extra_isNeedSubstitute", mIsNeedSubstitute);
                // If the fragment is already showing, its content is updated in place; otherwise
                // the pending timeout and the overlay are cleared first, then the fragment is
                // shown and given mCallback.
                if (mSubstituteFragment.isAdded()) {
                    mSubstituteFragment.updateDialog(data, status, mIsNeedSubstitute);
                } else {
                    mUIHandler.removeMessages(MSG_HIDE_LOADING);
                    hideLoading();
                    MyFragmentManager.showFragmentdialog(mActivity, mSubstituteFragment,
                            SubstituteFragment.class.getSimpleName(), bundle);
                    mSubstituteFragment.setCallback(mCallback);
                }
            } catch(Exception e) {
                AppLog.error("ClassSubstituteHelper", "showSubstituteDialog failed");
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        int what = msg.what;
        switch (what) {
            case MSG_HIDE_LOADING:
                int isNeedSubstitute = (int) msg.obj;
                // A value of 1 hides the overlay, restarts and asks for the status again; any
                // other value only swaps the loading text and leaves the overlay up.
                if (isNeedSubstitute == 1) {
                    hideLoading();
                    mCallback.onRestart();
                    handleSubstitute();
                } else {
                    if (mLoadingText != null) {
                        mLoadingText.setText(ResourceUtil.getLocalizedString("trunk_reboot_course"));
                    }
                }
                break;
            case MSG_TOAST:
                onExitClass();
                break;
            default:
                break;
        }
    }

    /**
     * 处理替补逻辑
     */
    public void handleSubstitute() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // 替补功能开关
        String substitute_switch = StrategyConfig.getInstance().getStrategyValue("substitute_switch");
        // TextUtils.equals accepts null, so a missing switch, like any value other than "1",
        // disables the feature.
        if (!TextUtils.equals(substitute_switch, "1")) return ;
        // Clears any pending timeout and overlay before a new request.
        mUIHandler.removeMessages(MSG_HIDE_LOADING);
        hideLoading();
        // GlobalParams.versionCode is sent as the appointment id and also names the SpUtil store
        // that holds the show-once flags.
        String appointId = GlobalParams.versionCode;
        String lessonType = String.valueOf(mLessonType);
        // ViewModelProvider scoped to the activity returns the same view model each time, and the
        // observer is registered only once; later calls just trigger another fetch, and the
        // observer stops with the activity's lifecycle.
        if (mStvm == null) {
            mStvm = new ViewModelProvider(mActivity).get(SubstituteViewModel.class);
            mStvm.mData.observe(mActivity, (data) -> {
                if (mActivity != null && !mActivity.isFinishing()) {
                    // A null result counts as no substitute: the overlay is hidden and any shown
                    // fragment is dismissed.
                    if (data == null) {
                        hideLoading();
                        if (mSubstituteFragment != null) {
                            try {
                                mSubstituteFragment.dismiss();
                            } catch (Exception e) {
                                AppLog.warn("ClassSubstituteHelper", "dismiss fragment failed: " + e.getMessage());
                            }
                        }
                        return ;
                    }
                    // The lesson type and appointment id are stamped on the data before the
                    // fragment receives it.
                    data.lessonType = mLessonType;
                    data.appointId = appointId;
                    int status = data.status;
                    // Status 1 is success, 2 is in progress, 3 is failure, and any other value
                    // closes the dialog.
                    switch (status) {
                        case 1:
                            // The flag key includes the current teacher id, so a repeated success
                            // for the same appointment and teacher returns before updateTeaInfo,
                            // the dialog or the log.
                            String sucDialog = "sucDialog" + GlobalParams.teacherId;
                            // 避免重复提示
                            if (SpUtil.getBoolean(appointId, sucDialog)) {
                                return ;
                            }
                            SubstituteTeaInfoBean nowTeaInfo = data.nowTeaInfo;
                            if (nowTeaInfo != null) {
                                updateTeaInfo(nowTeaInfo);
                            }
                            // The flag is written before the dialog is shown, so a later success
                            // report is still skipped even if showing fails.
                            SpUtil.put(appointId, sucDialog, true);
                            if (mActivity != null && !mActivity.isFinishing()) {
                                showSubstituteDialog(data, data.status);
                            }
                            // Log subtype 1 is used when the reported teacher matches
                            // GlobalParams.teacherId, and 2 otherwise, including when nowTeaInfo
                            // is null.
                            if (data.nowTeaInfo != null && TextUtils.equals(GlobalParams.teacherId, data.nowTeaInfo.teaId)) {
                                // 原老师替补成功日志
                                SocketManager2.getInstance().sendUserLog(16, 1, 0, "");
                            } else {
                                // 新老师替补成功日志
                                SocketManager2.getInstance().sendUserLog(16, 2, 0, "");
                            }
                            break;
                        case 2:
                            // 正在替补
                            SpUtil.clear(appointId);
                            if (mActivity != null && !mActivity.isFinishing()) {
                                showSubstituteDialog(data, data.status);
                            }
                            break;
                        case 3:
                            // Same show-once rule as success, keyed per teacher; a repeated
                            // failure returns before the dialog and the log.
                            String failDialog = "failDialog" + GlobalParams.teacherId;
                            // 避免重复提示
                            if (SpUtil.getBoolean(appointId, failDialog)) {
                                return ;
                            }
                            // 替补失败提示
                            SpUtil.put(appointId, failDialog, true);
                            if (mActivity != null && !mActivity.isFinishing()) {
                                showSubstituteDialog(data, data.status);
                            }
                            // 替补失败日志
                            SocketManager2.getInstance().sendUserLog(16, 3, 0, "");
                            break;
                        default:
                            // Unknown statuses close the dialog; dismiss errors are only logged.
                            if (mSubstituteFragment != null) {
                                try {
                                    mSubstituteFragment.dismiss();
                                } catch (Exception e) {
                                    AppLog.warn("ClassSubstituteHelper", "dismiss fragment failed: " + e.getMessage());
                                }
                            }
                            break;
                    }
                }
            });
        }
        // Runs on every call, whether or not the observer was just created.
        mStvm.getSubstituteData(appointId, lessonType);
    }

    /**
     * Dismiss failures are ignored. Nulling mActivity makes pending callbacks and handleSubstitute
     * return early, and mStvm is dropped.
     */
    public void onActivityDestroy() {
        if (mSubstituteFragment != null) {
            try {
                mSubstituteFragment.dismiss();
            } catch(Exception e) {
            }
        }
        mActivity = null;
        mStvm = null;
    }

    /**
     * Called when the fragment's restart callback fires, and also from the timeout when
     * isNeedSubstitute is 1.
     */
    public abstract void onRestart();

    /**
     * Called 300 ms after the fragment reports it has finished.
     */
    public abstract void onExitClass();

    /**
     * 更新老师信息
     */
    public abstract void updateTeaInfo(SubstituteTeaInfoBean info);
}

/*
 * Runs the temporary substitute-teacher flow for one activity and lesson type. When the strategy
 * switch is on, requestSubstitute asks SubstituteViewModel for data and sends each result to
 * handleSubstituteResult. That method shows, updates or dismisses a SubstituteFragment and
 * remembers, per lesson, which result dialogs were already shown. The fragment drives the loading
 * overlay and its timeout through fragmentListener, and the WeakHandler delivers the timeout and
 * finish messages to handleMsg. Subclasses receive the new-teacher, page-restart and finish
 * callbacks.
 */
package com.gardenor.youthclass.helper;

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
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.dialog.DialogFragmentUtils;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.substitute.ui.SubstituteFragment;
import com.gardenor.youthclass.substitute.viewmodel.SubstituteViewModel;

/**
 * @Description: 处理临时调课场景
 */
public abstract class SubstituteFlowHelper implements WeakHandler.MessageCallback {

    /**
     * Every step reads activity; viewModel is created on the first requestSubstitute; the handler
     * delivers its messages to handleMsg through this callback.
     */
    private FragmentActivity activity;
    private int lessonType;
    private WeakHandler handler;
    private SubstituteViewModel viewModel;

    public SubstituteFlowHelper(FragmentActivity activity, int lessonType) {
        this.lessonType = lessonType;
        this.activity = activity;
        handler = new WeakHandler(this);
    }

    /**
     * 是否需要显示临时调课，由加载回调传入
     */
    private int isNeedSubstitute = -1;

    /**
     * A WHAT_TIME_OUT message carries the onLoading status in obj; WHAT_LO triggers
     * onLoadingFinished.
     */
    private final static int WHAT_TIME_OUT = 107;
    private final static int WHAT_LO = 108;

    /**
     * 替课弹窗
     */
    private SubstituteFragment substituteFragment;

    private View loadingView;
    private TextView loadingText;

    private final SubstituteFragment.SubstituteFragmentListener fragmentListener = new SubstituteFragment.SubstituteFragmentListener() {
        @Override
        public void onFinished() {
            // 108 is WHAT_LO, so handleMsg calls onLoadingFinished after 300 ms.
            handler.sendEmptyMessageDelayed(108, 300);
        }

        @Override
        public void onLoading(int status) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();

            // Holds the latest status, which starts at -1 before any call, and
            // showSubstituteFragment forwards it as extra_isNeedSubstitute.
            isNeedSubstitute = status;
            // The overlay and its endless 2-second rotation are built only once; later calls
            // change only the text and add the same view again.
            if (loadingView == null) {
                loadingView = LayoutInflater.from(activity).inflate(R.layout.fragment_layout_substitute_loading, decorView, false);
                //执行动画
                Animation operatingAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                operatingAnim.setDuration(2000);
                operatingAnim.setRepeatMode(Animation.INFINITE);
                operatingAnim.setRepeatCount(Animation.INFINITE);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                operatingAnim.setFillAfter(false);
                ImageView ivLoading = loadingView.findViewById(R.id.iv_loading_anim);
                ivLoading.setAnimation(operatingAnim);
                operatingAnim.start();

                loadingText = loadingView.findViewById(R.id.tv_loding);
            }

            if (status == 1) {
                loadingText.setText(ResUtils.getLocalizedString("youthclass_looking_for_teachers"));
            } else {
                loadingText.setText(ResUtils.getLocalizedString("youthclass_processing"));
            }
            // Detaching first is needed because addView rejects a view that is still attached from
            // an earlier call. The gravity is set on the FrameLayout params that inflation created
            // against decorView.
            removeLoadingView();
            decorView.addView(loadingView);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;

            // The timeout is in seconds from the strategy value, with 60 passed as the fallback: a
            // value of 30 gives a 30000 ms delay, and the fallback gives 60000 ms. Only the latest
            // timeout stays queued, carrying this status.
            int timeout = ScoreUtils.parseIntOrDefault(StrategyConfig.getInstance().getStrategyValue("substitute_timeout"), 60);
            handler.removeMessages(WHAT_TIME_OUT);
            Message message = Message.obtain();
            message.obj = status;
            message.what = WHAT_TIME_OUT;
            handler.sendMessageDelayed(message, timeout * 1000);
            //打点，发起临时替课
            SocketManager2.getInstance().sendUserLog(16, 0, 0, "");
        }

        @Override
        public void onRestart() {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Resets the shared loop index before the subclass reopens the page.
            GlobalParams.loopIndex = 0;
            onRestartPage();
        }
    };

    /**
     * 移除加载中布局
     */
    private void removeLoadingView() {
        if (loadingView != null) {
            final ViewGroup vp = (ViewGroup) loadingView.getParent();
            if (vp != null) {
                vp.removeView(loadingView);
            }
        }
    }

    /**
     * 处理临时调课结果
     */
    private void handleSubstituteResult(String lessonId, SubstituteBean bean) {
        // With no data, the overlay and any open dialog are removed.
        if (bean == null) {
            removeLoadingView();
            if (substituteFragment != null) {
                substituteFragment.dismiss();
            }
            return;
        }

        // Stamps the bean with this helper's lesson type and the lesson it was requested for, so
        // the fragment can see both.
        bean.lessonType = lessonType;
        bean.appointId = lessonId;

        switch (bean.status) {
            // Flags are stored under lessonId with a key that includes the course code. For course
            // code T9 the key is sucDialogT9, and a second status-1 result for that lesson returns
            // without calling onTeacherInfo or logging.
            case 1:
                //替课成功
                String sucDialogKey = "sucDialog" + GlobalParams.courseCode;
                //已展示过则不再显示
                if (SpUtil.getBoolean(lessonId, sucDialogKey)) {
                    return;
                }
                if (bean.nowTeaInfo != null) {
                    onTeacherInfo(bean.nowTeaInfo);
                }
                // The flag is set before the dialog is shown, so a repeated result returns early
                // above.
                SpUtil.put(lessonId, sucDialogKey, true);
                showSubstituteFragment(bean, bean.status);

                // Sends result code 1 when the new teacher id equals GlobalParams.courseCode;
                // otherwise it sends 2, which includes the case where nowTeaInfo is null.
                if (bean.nowTeaInfo != null && TextUtils.equals(GlobalParams.courseCode, bean.nowTeaInfo.teaId)) {
                    //打点，临时替课结果 1
                    SocketManager2.getInstance().sendUserLog(16, 1, 0, "");
                } else {
                    //打点，临时替课结果 2
                    SocketManager2.getInstance().sendUserLog(16, 2, 0, "");
                }
                break;
            // Clearing the lesson's store also removes the success and failure flags, so either
            // dialog can show again later.
            case 2:
                //清除本课记录后展示弹窗
                SpUtil.clear(lessonId);
                showSubstituteFragment(bean, bean.status);
                break;
            // Failure follows the same show-once rule, with the key failDialog plus the course
            // code.
            case 3:
                //替课失败
                String failDialogKey = "failDialog" + GlobalParams.courseCode;
                //已展示过则不再显示
                if (SpUtil.getBoolean(lessonId, failDialogKey)) {
                    return;
                }
                SpUtil.put(lessonId, failDialogKey, true);
                showSubstituteFragment(bean, bean.status);
                //打点，临时替课结果 3
                SocketManager2.getInstance().sendUserLog(16, 3, 0, "");
                break;
            default:
                //其他状态关闭弹窗
                if (substituteFragment != null) {
                    substituteFragment.dismiss();
                }
                break;
        }
    }

    /**
     * 替课成功时回调当前老师信息
     */
    public abstract void onTeacherInfo(SubstituteTeaInfoBean teaInfo);

    /**
     * 显示弹窗
     */
    private void showSubstituteFragment(SubstituteBean bean, int status) {
        if (substituteFragment == null) {
            substituteFragment = new SubstituteFragment();
        }

        // The bundle is used only when the fragment is first shown; an attached fragment is
        // updated in place through showByStatus.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_status", status);
        bundle.putSerializable("extra_data", bean);
        bundle.putInt("extra_isNeedSubstitute", isNeedSubstitute);

        if (substituteFragment.isAdded()) {
            substituteFragment.showByStatus(bean, status, isNeedSubstitute);
        } else {
            // Showing the dialog ends the loading phase, so the pending timeout and the overlay
            // are removed first; the listener is attached after the show call.
            handler.removeMessages(WHAT_TIME_OUT);
            removeLoadingView();
            DialogFragmentUtils.showDialogWithArgs(activity, substituteFragment, SubstituteFragment.class.getSimpleName(), bundle);
            substituteFragment.setListener(fragmentListener);
        }
    }

    /**
     * 重新开启页面
     */
    public abstract void onRestartPage();

    /**
     * 替课弹窗结束后回调
     */
    public abstract void onLoadingFinished();

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case WHAT_TIME_OUT:
                // obj is the boxed status set in onLoading. For any status other than 1 the
                // overlay stays and only its text changes. For status 1 the overlay is removed,
                // the page restarts through onRestart and the data is requested again.
                if ((Integer) msg.obj != 1) {
                    //超时，提示重新进入
                    if (loadingText != null)
                        loadingText.setText(ResUtils.getLocalizedString("trunk_reboot_course"));
                } else {
                    removeLoadingView();
                    fragmentListener.onRestart();
                    requestSubstitute();
                }
                break;
            case WHAT_LO:
                onLoadingFinished();
                break;
            default:
                break;
        }
    }

    /**
     * 临时调课请求数据
     */
    public void requestSubstitute() {

        // Returns unless the activity is live and the substitute_switch value is exactly "1"; null
        // or any other value turns the flow off.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String subSwitch = StrategyConfig.getInstance()
                .getStrategyValue("substitute_switch");
        if (!TextUtils.equals("1", subSwitch)) {
            return;
        }
        // A new request cancels any pending timeout and overlay left from an earlier one.
        handler.removeMessages(WHAT_TIME_OUT);
        removeLoadingView();

        String lessonId = GlobalParams.appointId;
        String lessonType = String.valueOf(this.lessonType);

        // The observer is added only on the first call, so the lessonId it passes on is the
        // appointId captured then. Later calls query with the current appointId, but their results
        // are still handled under that first id.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(SubstituteViewModel.class);
            viewModel.substituteData.observe(activity, substituteBean -> handleSubstituteResult(lessonId, substituteBean));
        }
        viewModel.getSubstituteData(lessonId, lessonType);
    }
}

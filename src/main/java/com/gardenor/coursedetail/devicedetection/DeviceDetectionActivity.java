/*
 * Runs a step-by-step device check whose order comes from DetectionResults.levels, where type 0 is
 * network, 1 camera, 2 speaker and 3 microphone. The start button resets the state and shows the
 * view for the first step. Each view reports back through onDetectionResult, which records
 * failures keyed by type, updates that type's option icon and moves on to the next index. After
 * the last step, the collected failures are shown. The activity also routes permission requests
 * from the camera and mic views and their results back to those views, and it releases every
 * created view in onDestroy.
 */
package com.gardenor.coursedetail.devicedetection;

import android.Manifest;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.devicedetection.view.DetectionCameraView;
import com.gardenor.coursedetail.devicedetection.view.DetectionLoudSpeakView;
import com.gardenor.coursedetail.devicedetection.view.DetectionMicView;
import com.gardenor.coursedetail.devicedetection.view.DetectionNetworkView;
import com.gardenor.coursedetail.devicedetection.view.DetectionResultView;

import com.gardenor.coursedetail.databinding.ActivityDeviceDetectionBinding;
import com.gardenor.coursedetail.databinding.ViewDetectOptionBinding;

import detection.DetectionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备检测页面
 */
@Route(path = "/coursedetail/DeviceDetectionActivity")
@NBSInstrumented
public class DeviceDetectionActivity extends AbsLifecycleActivity implements View.OnClickListener, DetectionCallback {
    /**
     * Log tag used when a re-detection is requested.
     */
    public static final String TAG_DETECTION = "DETECTION";
    /**
     * Request codes that onRequestPermissionsResult uses to send a grant result to the camera or
     * the mic view.
     */
    public static final int REQ_PERMISSION_CAMERA = 10000;
    public static final int REQ_PERMISSION_MIC = 10001;
    private ActivityDeviceDetectionBinding mBinding;
    /**
     * Position in DetectionResults.levels, not a type value. It is reported 1-based as "step" in
     * analytics.
     */
    private int mIndex = 0;
    private boolean mIsDetecting = false;
    private DetectionCameraView mDetectionCameraView;
    private DetectionLoudSpeakView mDetectionLoudSpeakView;
    private DetectionMicView mDetectionMicView;
    private DetectionNetworkView mDetectionNetworkView;
    private TalkAlertDialog mDialogBuilder;
    /**
     * Holds at most one failure per detection type. A later pass of the same type removes its
     * entry, so a rerun step updates the final list.
     */
    private Map<Integer, DetectionResults.FailureResult> errorTipsInfoMap = new HashMap<>();

    // 检测选项切换ImageView
    private final Map<Integer, ImageView> mOptionIvMap = new HashMap<>();

    /**
     * Sent as enter_type with analytics events; it stays "" when no bundle is passed.
     */
    private String mEnterFrom = "";     //页面来源

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detection;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        if (bundle != null) {
            mEnterFrom = bundle.getString("enter_type", "");
        }
    }

    @Override
    public void initView(@NonNull View view) {
        initTitle(ResourceUtil.getLocalizedString("device_detection_enter_name"));
        mBinding = ActivityDeviceDetectionBinding.bind(view);
    }

    @Override
    public void loadData() {
        // fillOptionLayout must run before the first step, because the step views look up their
        // icons in mOptionIvMap.
        showStartDetection();
        fillOptionLayout();
        setPadLayoutMargin();
    }

    private void backLogic() {
        // While a run is in progress, back asks for confirmation; otherwise it closes the page
        // directly.
        if (mIsDetecting) { // 正在检测中，点击后退弹框
            DataCollect.onClickEvent(this, "CK_DETECT_DEVICE_TOP_BACK",
                    Pair.create("step", String.valueOf(mIndex + 1)));
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onClickLeft() {
        backLogic();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        if (id == R.id.btn_start_detection) {
            // A fresh run resets the index, the flag and the recorded failures before showing the
            // first step. The option icons are not rebuilt here.
            mIndex = 0;
            mIsDetecting = true;
            errorTipsInfoMap.clear();
            detectionType(mIndex);
            DataCollect.onClickEvent(this, "CK_DETECT_DEVICE_START",
                    Pair.create("enter_type", mEnterFrom));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 检测项目
     *
     * @param index 检测项目下标
     */
    private void detectionType(int index) {
        // An out-of-range index is ignored, so no view changes and no callback follows.
        if (index < 0 || index >= DetectionResults.levels.length) {
            return;
        }
        // The step shown is the type stored at this index. A value outside 0–3 matches no case and
        // shows no view.
        switch (DetectionResults.levels[index]) {
            case 0:   // 网络检测
                showDetectionNetwork();
                break;

            case 1:    // 视频检测
                showDetectionCamera();
                break;

            case 2:    // 扬声器检测
                showLoudSpeaker();
                break;

            case 3:   // 麦克风检测
                showDetectionMic();
                break;
        }
    }

    /**
     * 显示开始检测
     */
    private void showStartDetection() {
        // Clearing the container drops any step or result view left from an earlier run.
        mBinding.llDetectionType.removeAllViews();
        mBinding.llDetectionType.setVisibility(View.GONE);
        mBinding.layoutStartDetection.setVisibility(View.VISIBLE);
        mBinding.llDetectionOption.setVisibility(View.GONE);
        mBinding.btnStartDetection.setOnClickListener(this);
        mBinding.tvDetectionTip.setText(ResourceUtil.getLocalizedString("device_detection_welcome"));
        mBinding.tvDetectionTimeTip.setText(ResourceUtil.getLocalizedString("device_detection_welcome_tips"));
        mBinding.btnStartDetection.setText(ResourceUtil.getLocalizedString("device_detection_start_button"));
    }

    /**
     * 检测结果
     */
    private void showDetectionResult() {
        // Clearing the flag lets back finish the page without the exit dialog.
        mIsDetecting = false;
        mBinding.llDetectionType.removeAllViews();
        DetectionResultView resultView = new DetectionResultView(this);
        // Copied from a HashMap, so the order of the failures shown is not defined.
        List<DetectionResults.FailureResult> failureResults = new ArrayList<>(errorTipsInfoMap.values());
        resultView.showResult(failureResults, this);
        mBinding.llDetectionType.addView(resultView);
    }

    /**
     * 获取网络检测的View
     */
    private void showDetectionNetwork() {
        DataCollect.onPvEvent(this, "PG_DETECT_DEVICE_START", Pair.create("step", "1"),
                Pair.create("enter_type", mEnterFrom));

        mBinding.layoutStartDetection.setVisibility(View.GONE);
        mBinding.llDetectionType.setVisibility(View.VISIBLE);
        mBinding.llDetectionType.removeAllViews();

        mBinding.llDetectionOption.setVisibility(View.VISIBLE);
        // selected=false with activated=true marks this icon as the step in progress.
        // onDetectionResult later changes these flags to record the outcome.
        mOptionIvMap.get(0).setSelected(false);
        mOptionIvMap.get(0).setActivated(true);

        mDetectionNetworkView = new DetectionNetworkView(this);
        mBinding.llDetectionType.addView(mDetectionNetworkView);
        // The activity is passed both as the host and as the DetectionCallback that receives this
        // step's result.
        mDetectionNetworkView.bind(this, mIndex, this);
    }

    /**
     * 获取视频检测的View
     */
    private void showDetectionCamera() {
        DataCollect.onPvEvent(this, "PG_DETECT_DEVICE_START", Pair.create("step", "2"),
                Pair.create("enter_type", mEnterFrom));

        mBinding.llDetectionType.setVisibility(View.VISIBLE);
        mBinding.layoutStartDetection.setVisibility(View.GONE);
        mBinding.llDetectionType.removeAllViews();

        mBinding.llDetectionOption.setVisibility(View.VISIBLE);
        mOptionIvMap.get(1).setSelected(false);
        mOptionIvMap.get(1).setActivated(true);

        mDetectionCameraView = new DetectionCameraView(this);
        mBinding.llDetectionType.addView(mDetectionCameraView);
        // The camera view is the only step view given the activity as its lifecycle owner.
        mDetectionCameraView.setLifecycleOwner(this);
        mDetectionCameraView.bind(this, mIndex, this);
    }

    /**
     * 获取扬声器的检测View
     */
    private void showLoudSpeaker() {
        DataCollect.onPvEvent(this, "PG_DETECT_DEVICE_START", Pair.create("step", "3"),
                Pair.create("enter_type", mEnterFrom));

        mBinding.llDetectionType.setVisibility(View.VISIBLE);
        mBinding.layoutStartDetection.setVisibility(View.GONE);
        mBinding.llDetectionType.removeAllViews();

        mBinding.llDetectionOption.setVisibility(View.VISIBLE);
        mOptionIvMap.get(2).setSelected(false);
        mOptionIvMap.get(2).setActivated(true);

        mDetectionLoudSpeakView = new DetectionLoudSpeakView(this);
        mBinding.llDetectionType.addView(mDetectionLoudSpeakView);
        mDetectionLoudSpeakView.bind(this, mIndex, this);
    }

    /**
     * 获取麦克风检测的View
     */
    private void showDetectionMic() {
        DataCollect.onPvEvent(this, "PG_DETECT_DEVICE_START", Pair.create("step", "4"),
                Pair.create("enter_type", mEnterFrom));

        mBinding.layoutStartDetection.setVisibility(View.GONE);
        mBinding.llDetectionType.setVisibility(View.VISIBLE);
        mBinding.llDetectionOption.setVisibility(View.VISIBLE);
        mBinding.llDetectionType.removeAllViews();

        mOptionIvMap.get(3).setSelected(false);
        mOptionIvMap.get(3).setActivated(true);

        mDetectionMicView = new DetectionMicView(this);
        mBinding.llDetectionType.addView(mDetectionMicView);
        mDetectionMicView.bind(this, mIndex, this);
    }

    @Override
    public void onDetectionResult(int speed, int result) {
        AppLog.info("检测类型 ：：：： " + speed + ", 检测结果 ：：：： " + result);
        if (result == 0) {
            errorTipsInfoMap.put(speed, DetectionResults.resultsById.get(speed));
            mOptionIvMap.get(speed).setSelected(true);
            mOptionIvMap.get(speed).setActivated(true);
        } else {
            errorTipsInfoMap.remove(speed);
            mOptionIvMap.get(speed).setSelected(true);
            mOptionIvMap.get(speed).setActivated(false);
        }
        // The index advances on every result. For example, with four levels, the fourth callback
        // brings mIndex to 4 and the result page is shown. After a single-step rerun, mIndex is
        // already past the end, so the result page appears again.
        mIndex++;
        if (mIndex < DetectionResults.levels.length) {
            detectionType(mIndex);
        } else {
            showDetectionResult();
        }
    }

    @Override
    public void onExitDetection() {
        finish();
    }

    /**
     * 显示退出的Dialog
     */
    private void showExitDialog() {
        // No dialog is built while the activity is finishing, and a second one is not stacked over
        // a visible one.
        if (isFinishing()) {
            return;
        }

        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            return;
        }

        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle("")
                .withMessage(getRString("device_detection_quit_confirm"))
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(getRString("device_detection_quit_confirm_no"))
                .withButton2Text(getRString("device_detection_quit_confirm_yes"))
                .setButton1Click(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    DataCollect.onClickEvent(this, "CK_DETECT_DEVICE_TIP_BACK_YES");
                    mDialogBuilder.dismiss();
                    // The field is cleared so the next back press builds a new dialog.
                    mDialogBuilder = null;
                    NBSActionInstrumentation.onClickEventExit();
                })
                .setButton2Click(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    DataCollect.onClickEvent(this, "CK_DETECT_DEVICE_TIP_BACK_NO");
                    mDialogBuilder.dismiss();
                    mDialogBuilder = null;
                    // Only this button ends the page; the other one just closes the dialog and
                    // continues the run.
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                })
                .show();
    }

    /**
     * 填充检测
     */
    private void fillOptionLayout() {
        // 给 option layout 进行处理 给 mOptionIvMap 中添加对象
        mBinding.llDetectionOption.setVisibility(View.VISIBLE);
        // Rebuilding from scratch keeps a full re-detection from duplicating icons. Each put below
        // replaces the previous entry for that type.
        mBinding.llDetectionOption.removeAllViews();
        for (int i = 0; i < DetectionResults.levels.length; i++) {
            ViewDetectOptionBinding binding = ViewDetectOptionBinding.inflate(getLayoutInflater());
            // The divider is hidden on the last position only. If that position holds an unknown
            // type, it is skipped entirely.
            if (i == DetectionResults.levels.length - 1) { // 处理下 最后一个 divideView
                binding.divider.setVisibility(View.GONE);
            }

            int type = DetectionResults.levels[i];
            if (type == 0) {  // wifi
                binding.option.setBackgroundResource(R.drawable.selector_detect_option_wifi);
            } else if (type == 1) {    // 相机
                binding.option.setBackgroundResource(R.drawable.selector_detect_option_camera);
            } else if (type == 2) {    // 扬声器
                binding.option.setBackgroundResource(R.drawable.selector_detect_option_speaker);
            } else if (type == 3) {   // 麦克风
                binding.option.setBackgroundResource(R.drawable.selector_detect_option_mic);
            } else {
                // An unknown type gets no icon and no entry in mOptionIvMap.
                continue;
            }
            binding.option.setSelected(false);
            binding.option.setActivated(false);
            binding.option.setTag(type);
            mBinding.llDetectionOption.addView(binding.getRoot());
            mOptionIvMap.put(type, binding.option);
        }
    }

    /**
     * 对于pad的检测方式的margin进行处理
     */
    private void setPadLayoutMargin() {
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) mBinding.llDetectionType.getLayoutParams();
        // The side margin is 16dp by default and 48dp when GlobalParams.isLocked is set. Setting
        // the params again makes the new margins take effect.
        int sideMarginPx = ScreenUtils.dipToPx(16.0F);

        // pad 上设置为 48dp
        if (GlobalParams.isLocked) {
            sideMarginPx = ScreenUtils.dipToPx(48.0F);
        }

        params.setMarginStart(sideMarginPx);
        params.setMarginEnd(sideMarginPx);
        // 重新触发布局
        mBinding.llDetectionType.setLayoutParams(params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes are ignored while no camera view exists, which includes a mic grant
        // result arriving in that state.
        if (mDetectionCameraView == null) {
            AppLog.error("获取摄像头权限回调时，mDetectionCameraView == null");
            return;
        }

        if (requestCode == REQ_PERMISSION_CAMERA) {
            mDetectionCameraView.onPermissionResult(grantResults);
        } else if (requestCode == REQ_PERMISSION_MIC) {
            mDetectionMicView.onPermissionResult(grantResults);
        }
    }

    @Override
    public void onRequestPermission(int code) {
        // The codes match the type values in detectionType: 1 asks for camera access and 3 for
        // microphone access. The grants come back through onRequestPermissionsResult with the
        // request codes above.
        if (code == 1) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_PERMISSION_CAMERA);
        } else if (code == 3) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQ_PERMISSION_MIC);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only views that were created are released. PingUtil's executor is then shut down
        // regardless.
        if (mDetectionNetworkView != null) {
            mDetectionNetworkView.stopDetection();
        }
        if (mDetectionCameraView != null) {
            mDetectionCameraView.release();
        }

        if (mDetectionLoudSpeakView != null) {
            mDetectionLoudSpeakView.release();
        }

        if (mDetectionMicView != null) {
            mDetectionMicView.release();
        }

        PingUtil.shutdownExecutor();
    }

    @Override
    public void onRedetect(int type) {
        AppLog.info(TAG_DETECTION, "重新检测 >>>>" + type);
        // 1000 restarts every step and rebuilds the icons. Any other value is passed to
        // detectionType as an index into levels.
        if (type == 1000) {   // 重新检测全部
            mIsDetecting = true;
            mIndex = 0;
            errorTipsInfoMap.clear();
            fillOptionLayout();
            detectionType(mIndex);
        } else {
            detectionType(type);
        }
    }

    /**
     * 埋点=======================================================================
     */
    @Override
    public void onStart() {
        // Each of these overrides only brackets the framework call with NBS instrumentation, with
        // a begin hook before super and an end hook after it.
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
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to the gesture instrument before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
}

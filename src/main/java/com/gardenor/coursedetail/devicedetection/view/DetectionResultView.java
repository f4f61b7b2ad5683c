/*
 * Shows the final outcome of the device check from the list of failed items passed to showResult.
 * A null or empty list shows the success layout, posts a completion event on the default EventBus,
 * stores a done flag in preferences and logs a page event. Otherwise each non-null failure gets
 * its own DetectionErrorTipsView, and the logged event lists the failed ids. Button taps go to the
 * DetectionCallback that showResult stores, so showResult must run before any button is used.
 */
package com.gardenor.coursedetail.devicedetection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.BoolPrefUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.devicedetection.DetectionResults;

import com.gardenor.coursedetail.databinding.DetectionResultBinding;

import detection.DetectionCallback;

import event.DetectionStatusEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 检测结果界面
 */
@NBSInstrumented
public class DetectionResultView extends FrameLayout implements View.OnClickListener {
    private DetectionResultBinding binding;
    private DetectionCallback listener;

    public DetectionResultView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DetectionResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetectionResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent and then added as a child of this FrameLayout.
        binding = DetectionResultBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.btnExit.setText(ResourceUtil.getLocalizedString("device_detection_result_quit"));
        binding.tvDetectionSuccess.setText(ResourceUtil.getLocalizedString("device_detection_result_succes"));
        binding.tvDetectionSuccessTip.setText(ResourceUtil.getLocalizedString("device_detection_result_succes_tips"));
        binding.btnResultAgain.setText(ResourceUtil.getLocalizedString("device_detection_again_button"));
        binding.btnResultExit.setText(ResourceUtil.getLocalizedString("device_detection_result_quit"));
        // Both exit buttons and the retry button route to onClick, which tells them apart by id.
        binding.btnExit.setOnClickListener(this);
        binding.btnResultAgain.setOnClickListener(this);
        binding.btnResultExit.setOnClickListener(this);
    }

    public void showResult(List<DetectionResults.FailureResult> failureResults, DetectionCallback listener) {
        this.listener = listener;
        // A null list is treated like an empty one, meaning every check passed.
        int size = failureResults == null ? 0 : failureResults.size();
        if (size == 0) {
            binding.layoutDetectionResultOk.setVisibility(VISIBLE);
            binding.layoutDetectionResultFail.setVisibility(GONE);
            // 通知检测完成
            EventBus.getDefault().post(new DetectionStatusEvent(2));
            // The done flag is written only on a full pass; a failed result leaves any earlier
            // value as it was.
            BoolPrefUtil.putBoolean("device_detect_is_done", true);
            DataCollect.onPvEvent(getContext(), "PG_DETECT_DEVICE_RESULT", Pair.create("result", "1"));
            return;
        }
        binding.layoutDetectionResultOk.setVisibility(GONE);
        binding.layoutDetectionResultFail.setVisibility(VISIBLE);
        binding.tvNotPass.setText(ResourceUtil.getLocalizedString("device_detection_result_fail"));
        // Removes tips from an earlier call so that showing results again does not stack them.
        binding.llFailReason.removeAllViews();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            DetectionResults.FailureResult failureResult = failureResults.get(i);
            // Null entries are skipped, so a list of only nulls still shows the fail layout, with
            // no tips and an empty detail.
            if (failureResult == null) {
                continue;
            }
            // The detail holds one-based ids, each followed by a comma: failures with ids 0 and 2
            // give "1,3,".
            sb.append(failureResult.id + 1).append(",");
            DetectionErrorTipsView detectionErrorTipsView = new DetectionErrorTipsView(getContext());
            detectionErrorTipsView.setData(failureResult);
            binding.llFailReason.addView(detectionErrorTipsView);
        }
        DataCollect.onPvEvent(getContext(), "PG_DETECT_DEVICE_RESULT", Pair.create("result", "2"), Pair.create("detail", sb.toString()));
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // btn_exit and btn_result_exit both end the check through onExitDetection; only
        // btn_result_exit logs a click event.
        if (id == R.id.btn_exit) {
            // 直接退出
            listener.onExitDetection();
        } else if (id == R.id.btn_result_again) {
            // The click is logged before the listener is asked to run the whole check again.
            DataCollect.onClickEvent(getContext(), "CK_DETECT_DEVICE_RESULT_AGAIN");
            // 再次检测
            listener.onRedetect(1000);
        } else if (id == R.id.btn_result_exit) {
            // 检测通过时退出
            DataCollect.onClickEvent(getContext(), "CK_DETECT_DEVICE_ALL_BACK");
            listener.onExitDetection();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}

/*
 * Runs the microphone check item (type 3): an AudioLevelMeter feeds sound levels to
 * binding.micView while the user speaks, and the user confirms with yes or no. bind creates a
 * fresh meter and starts it if RECORD_AUDIO is granted. Otherwise it asks the host through
 * onRequestPermission and waits for onPermissionResult. release does nothing here; the meter
 * stops, and micView's animator is cancelled, only when the view is detached from its window.
 */
package com.gardenor.coursedetail.devicedetection.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.devicedetection.AudioLevelMeter;

import com.gardenor.coursedetail.databinding.DetectionMicBinding;

import detection.DetectionCallback;
import detection.DetectionItemView;

/**
 * Microphone check item (type 3). start4 is given binding.micView.
 */
@NBSInstrumented
public class DetectionMicView extends FrameLayout implements DetectionItemView,View.OnClickListener{
    private DetectionMicBinding binding;
    /**
     * Created in bind, so onPermissionResult may only be called after bind.
     */
    private AudioLevelMeter micDetector;
    private DetectionCallback listener;

    public DetectionMicView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DetectionMicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetectionMicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        binding = DetectionMicBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // 绑定子控件
        binding.tvDetectionType.setText(ResourceUtil.getLocalizedString("device_detection_list_mic_title"));
        binding.tvDetectionMicTip.setText(ResourceUtil.getLocalizedString("device_detection_list_mic_doing"));
        binding.btnDetectionMicNo.setText(ResourceUtil.getLocalizedString("device_detection_error_button"));
        binding.btnDetectionMicYes.setText(ResourceUtil.getLocalizedString("device_detection_ok_button"));
        // 绑定事件
        binding.btnDetectionMicYes.setOnClickListener(this);
        binding.btnDetectionMicNo.setOnClickListener(this);
    }

    /**
     * Empty, so answering or releasing leaves the meter running until the view is detached.
     */
    @Override
    public void release() {
    }
    @Override
    public int getDetectionType() {
        return 3;
    }
    @Override
    public void bind(Context context,int index,DetectionCallback callback) {
        // Shows a 1-based position, so index 0 displays "1".
        binding.tvIndex.setText(index+1+"");
        listener = callback;
        // A new meter is created on each bind, and start is called on it only after the permission
        // check.
        micDetector = new AudioLevelMeter();
        startMicTest();
    }

    public void onPermissionResult(int[] grantResults) {
        // A denial is only logged; the bars stay at zero, and the buttons still report a result.
        if (PermissionUtil.isAllGranted(grantResults)) {
            // 权限获取成功执行相应操作
            micDetector.start(binding.micView);
        } else {
            AppLogger.logClass("拒绝麦克风权限 >>>>>>>>");
        }
    }
    private void startMicTest() {
        // If granted, metering starts at once. Otherwise the host is asked with type 3, and this
        // view waits for onPermissionResult.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
            micDetector.start(binding.micView);
        }else {
            listener.onRequestPermission(getDetectionType());
        }
    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The answers report 1 or 0 without stopping the meter; cleanup is left to
        // onDetachedFromWindow.
        if (v.getId() == R.id.btn_detection_mic_yes) {
            listener.onDetectionResult(getDetectionType(),1);
        }else if(v.getId() == R.id.btn_detection_mic_no){
            listener.onDetectionResult(getDetectionType(),0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is null until the first level change, and micDetector is null if bind never
        // ran, hence both checks. The pending bar animation is cancelled before the meter that
        // feeds it is stopped.
        if(null != binding.micView.animator) binding.micView.animator.cancel();
        if(null != micDetector) micDetector.stop();
    }
}

/*
 * Runs the camera check item (type 1): a front-camera live preview with yes/no buttons that report
 * the user's answer. bind stores the callback and, if the device has a camera, checks the CAMERA
 * permission. Without the permission it asks the host through onRequestPermission and waits for
 * onPermissionResult. Starting the camera needs a LifecycleOwner set beforehand; it fetches the
 * ProcessCameraProvider asynchronously and binds a Preview on the main thread. The released flag
 * is set by release and cleared by startCamera, and it stops a provider that arrives after release
 * from binding.
 */
package com.gardenor.coursedetail.devicedetection.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;

import com.gardenor.coursedetail.databinding.DetectionCameraBinding;

import detection.DetectionCallback;
import detection.DetectionItemView;

@NBSInstrumented
public class DetectionCameraView extends FrameLayout implements DetectionItemView, View.OnClickListener {
    /**
     * Set in bind, and both checkCameraPermission and onClick dereference it, so bind must run
     * before either.
     */
    private DetectionCallback listener;
    private DetectionCameraBinding binding;
    /**
     * Non-null only between a successful provider fetch and release.
     */
    private ProcessCameraProvider cameraProvider;
    private LifecycleOwner lifecycleOwner;
    private boolean released;

    public DetectionCameraView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DetectionCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DetectionCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void mirrorPreview() {
        binding.pvCamera.setScaleX(1f);
    }

    /**
     * 将相机绑定到生命周期
     */
    private void bindCamera(LifecycleOwner lifecycleOwner) {
        // 解绑已有用例并配置预览
        cameraProvider.unbindAll();

        // The unbindAll just before clears use cases from any earlier bind, so a repeated start
        // does not stack previews. CameraX treats 1920x1080 as a target and picks the closest
        // supported size.
        Preview preview = new Preview.Builder().setTargetResolution(new Size(1920, 1080)).build();
        preview.setSurfaceProvider(binding.pvCamera.getSurfaceProvider());

        // 选择前置摄像头（LENS_FACING_FRONT=0为前置，1为后置）
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();

        // Bind failures, such as no camera matching the front selector, are only logged; the
        // preview stays blank and the buttons still report a result.
        try {
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview);
            // PreviewView already mirrors the front camera, so the front preview reads like a mirror.
            // scaleX 1 keeps the PreviewView from flipping it back.
            mirrorPreview();
        } catch (Exception exc) {
            AppLogger.logTagged("DeviceDetection", " 生命周期绑定异常: "+exc.getMessage());
        }
    }

    /**
     * FEATURE_CAMERA_ANY also counts back-only devices, where this passes but the front selector
     * finds no camera and binding ends in the catch.
     */
    private boolean hasCameraFeature() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
    private void checkCameraPermission() {
        // If granted, the camera starts at once. Otherwise the host is asked with type 1, and this
        // view waits for onPermissionResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            listener.onRequestPermission(getDetectionType());
        }
    }

    private void configurePreview() {
        PreviewView previewView = binding.pvCamera;

        // 核心配置项
        previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        // COMPATIBLE makes PreviewView use a TextureView, which follows view transforms such as
        // the scaleX set in mirrorPreview; FILL_CENTER crops the frame to fill the view.
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
    }

    private void initViews(Context context) {
        // The binding is inflated without a parent, so the root's XML layout params are not
        // applied; addView gives it this FrameLayout's default match-parent params.
        binding = DetectionCameraBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        // 绑定子控件
        binding.tvDetectionCameraDescription.setText(ResourceUtil.getLocalizedString("device_detection_list_camera_doing"));
        binding.tvDetectionCameraTip.setText(ResourceUtil.getLocalizedString("device_detection_list_camera_tips"));
        binding.btnDetectionCameraYes.setText(ResourceUtil.getLocalizedString("device_detection_ok_button"));
        binding.btnDetectionCameraNo.setText(ResourceUtil.getLocalizedString("device_detection_error_button"));
        binding.tvDetectionType.setText(ResourceUtil.getLocalizedString("device_detection_list_camera_title"));
        // 绑定事件
        binding.btnDetectionCameraNo.setOnClickListener(this);
        binding.btnDetectionCameraYes.setOnClickListener(this);
        configurePreview();
    }

    /**
     * 相机Provider就绪后绑定相机
     */
    private void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, LifecycleOwner lifecycleOwner){
        // release may have run while the future was pending, and returning here keeps the camera
        // from binding to an item that has been closed.
        if (released) {
            return;
        }
        try {
            // The listener fires only after the future completes, so get() does not block; it
            // either returns or throws the fetch failure.
            cameraProvider = cameraProviderFuture.get();
            bindCamera(lifecycleOwner);
        } catch (Exception e){
            AppLogger.logTagged("DeviceDetection", " 摄像头初始化失败: "+e.getCause().getMessage());
        }
    }

    private void requestCameraProvider(LifecycleOwner lifecycleOwner) {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());

        // The main executor keeps bindCamera and PreviewView access on the UI thread.
        cameraProviderFuture.addListener(() -> {
            onCameraProviderReady(cameraProviderFuture, lifecycleOwner);
        }, ContextCompat.getMainExecutor(getContext()));
    }
    private void startCamera() {
        // Also reached from onPermissionResult, which skips bind's feature check, so the check
        // repeats here. setLifecycleOwner must have been called before this runs.
        if (lifecycleOwner == null || !hasCameraFeature()) {
            AppLogger.logClass("LifecycleOwner未设置或硬件不可用 >>>>>>");
            return;
        }

        // 初始化相机Provider
        released = false;
        requestCameraProvider(lifecycleOwner);
    }

    /**
     * Nulls the provider so a second call does nothing. A provider future still pending does not
     * bind afterward.
     */
    @Override
    public void release() {
        released = true;
        // 释放相机资源
        if (cameraProvider != null) {
            // unbindAll stops the preview use case. Nulling the provider makes a second release a
            // no-op.
            cameraProvider.unbindAll();
            cameraProvider = null;
        }
    }


    @Override
    public int getDetectionType() {
        // Type 1 identifies this item in both onRequestPermission and onDetectionResult.
        return 1;
    }

    public void onPermissionResult(int[] grantResults) {
        // A denial is only logged; the item stays without a preview, and the buttons still report
        // a result.
        if (PermissionUtil.isAllGranted(grantResults)) {
            // 权限获取成功执行相应操作
            startCamera();
        } else {
            AppLogger.logClass("拒绝摄像头权限 >>>>>>>>");
        }
    }
    @Override
    public void bind(Context context,int index,DetectionCallback callback) {
        // Shows a 1-based position, so index 0 displays "1".
        binding.tvIndex.setText(index+1+"");
        listener = callback;
        // With no camera nothing starts and no permission is asked. The buttons still work,
        // because listener is already set.
        if (!hasCameraFeature()) {
            AppLogger.logTagged("DeviceDetection", " 未检测到可用摄像头 ");
            return;
        }

        checkCameraPermission();
    }
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handler for the instrumentation agent and must stay
        // paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        // Both answers free the camera before reporting, with 1 for yes and 0 for no.
        if (v.getId() == R.id.btn_detection_camera_yes) {
            release();
            listener.onDetectionResult(getDetectionType(),1);
        }else if(v.getId() == R.id.btn_detection_camera_no){
            release();
            listener.onDetectionResult(getDetectionType(),0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置LifecycleOwner
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}

/*
 * A SurfaceView that opens the device camera on a background task once its surface exists, and
 * gives the camera back when the surface or the window goes away. surfaceCreated starts a
 * CameraOpenTask with task id 1001. That task opens the camera only when the CAMERA permission is
 * granted, and the view receives the Camera or null in onPostExecute. A Camera that arrives after
 * the view was detached, or after its surface became invalid, is released at once. Otherwise it is
 * kept in the shared field, and the view and the name label of the nearest PreViewSelfView
 * ancestor are shown or hidden to match. surfaceDestroyed and onDetachedFromWindow both release
 * that field and reset it to null.
 */
package com.gardenor.previewclass.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import com.gardenor.raccoon.common.camera.CameraHelper;

import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.LevelLogger;

/**
 * 摄像头视频视图
 */
public class CameraVideoView extends SurfaceView implements SurfaceHolder.Callback, AsyncTaskBase.TaskCallback {
    private static final String TAG = "CameraVideoView";

    /**
     * One helper is used for opening and releasing, and it is passed into every open task.
     */
    private final CameraHelper cameraHelper = new CameraHelper();

    /**
     * Camera handed back by the open task; it is null until a task delivers one, and it is set
     * back to null after each release.
     */
    private Camera camera;

    public CameraVideoView(Context context) {
        super(context);
        initCallback(context);
    }

    public CameraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCallback(context);
    }

    public CameraVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCallback(context);
    }

    private void initCallback(Context context) {
        // Registers for surface lifecycle callbacks; without this, surfaceCreated never runs and
        // the camera is never opened.
        getHolder().addCallback(this);
    }

    private void updateVisibility(int visibility) {
        // 向上查找PreViewSelfView，同步名称视图的可见性
        ViewParent preViewParent = getParent();
        // Walks up the ancestors and stops at the first PreViewSelfView; if there is none, only
        // this view's own visibility changes.
        while (preViewParent != null) {
            if (preViewParent instanceof PreViewSelfView) {
                ((PreViewSelfView) preViewParent).setNameVisibility(visibility);
                break;
            }
            preViewParent = preViewParent.getParent();
        }
        setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the field to null after releasing means a later release path, such as
        // surfaceDestroyed, passes null instead of the same camera again.
        cameraHelper.releaseCamera(camera);
        camera = null;
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // 1001 is the id given to the task in surfaceCreated; results with any other id are
        // ignored.
        if (taskId == 1001) {
            // A camera that opened too late never reaches the field, so neither surfaceDestroyed
            // nor onDetachedFromWindow would release it; it is released here instead.
            if (result != null && (getWindowToken() == null || !getHolder().getSurface().isValid())) {
                cameraHelper.releaseCamera((Camera) result);
                return;
            }
            camera = (Camera) result;
            // A null result means the permission was missing or the helper returned no camera; the
            // view and the parent's name label are hidden.
            if (camera == null) {
                updateVisibility(INVISIBLE);
            } else {
                updateVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LevelLogger.logDebug(TAG, "surfaceChanged, format=" + format);
    }

    /**
     * getContext() must be an Activity or the cast throws ClassCastException; each new surface
     * starts a fresh task, so a recreated surface reopens the camera.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 开启摄像头
        new CameraOpenTask(
                (Activity) getContext(),
                this,
                1001,
                cameraHelper,
                holder
        ).execute();
        LevelLogger.logDebug(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LevelLogger.logDebug(TAG, "surfaceDestroyed");
        cameraHelper.releaseCamera(camera);
        camera = null;
    }

    /**
     * Background task that returns an opened Camera or null; the view checks for its task id in
     * onPostExecute.
     */
    private static class CameraOpenTask extends AsyncTaskBase {
        private CameraHelper mCameraHelper;

        private SurfaceHolder holder;

        private CameraOpenTask(
                Activity activity,
                TaskCallback callback,
                int taskId,
                CameraHelper mCameraHelper,
                SurfaceHolder holder
        ) {
            super(activity, callback, taskId);
            this.mCameraHelper = mCameraHelper;
            this.holder = holder;
        }

        @Override
        protected Camera doInBackground(Void... voids) {
            // 系统授权后才开启摄像头
            if (ContextCompat.checkSelfPermission(
                    mAppContext,
                    Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {
                // Opens through the shared helper with this surface holder; without the
                // permission, null is returned and the view treats that as no camera.
                return mCameraHelper.openCamera(holder, 1);
            } else {
                return null;
            }
        }
    }
}

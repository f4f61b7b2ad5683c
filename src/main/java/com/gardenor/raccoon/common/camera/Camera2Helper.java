/*
 * Shows one camera's preview on a TextureView through the Camera2 API. openCamera creates a
 * background HandlerThread once, reads the sensor orientation, picks a buffer size, then opens the
 * device; the device and session callbacks are registered on that thread. When the device opens,
 * startPreview wraps the view's SurfaceTexture in a capture session with a repeating preview
 * request, retrying on later animation frames until the texture exists. cameraDevice and session
 * are shared between the caller's thread and the camera thread, so they are read and written under
 * the instance lock, and a callback for a device that is no longer current closes what it
 * receives. closeCamera ends the session and device; release also stops the thread.
 */
package com.gardenor.raccoon.common.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.util.Collections;

/**
 * Camera2 preview on a TextureView: opens a camera by id, shows its preview on the view (once the
 * view's surface is there) in the output size nearest the wanted preview size, and closes it again.
 */
public final class Camera2Helper {

    private final Context context;
    private final TextureView textureView;
    private final Point previewSize;
    private final int displayRotation;
    private String cameraId;
    /**
     * Sensor rotation in degrees from CameraCharacteristics, or 0 when not reported; chooseSize
     * depends on it.
     */
    private int sensorOrientation;
    /**
     * Created by the first openCamera and cleared by release; handler posts to its looper and is
     * null before the first open and after release.
     */
    private HandlerThread thread;
    private Handler handler;
    /**
     * Written on the camera thread and by closeCamera, always under the instance lock; late
     * callbacks compare against it to tell whether their device is still current.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;

    private Camera2Helper(Builder builder) {
        this.context = builder.context;
        this.textureView = builder.textureView;
        this.previewSize = builder.previewSize;
        this.displayRotation = builder.displayRotation;
        this.cameraId = builder.cameraId;
    }

    public int getSensorOrientation() {
        return sensorOrientation;
    }

    @SuppressLint("MissingPermission")
    public synchronized void openCamera(String id) {
        cameraId = id;
        // The thread is reused across openCamera calls and is only created again after release has
        // nulled it.
        if (thread == null) {
            thread = new HandlerThread("Camera2Helper");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 0 : orientation;
            // The size is chosen after sensorOrientation is set, because chooseSize uses it to
            // decide whether to swap width and height.
            Size size = chooseSize(characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP));
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    synchronized (Camera2Helper.this) {
                        cameraDevice = camera;
                    }
                    // startPreview runs outside the lock, on the camera thread.
                    startPreview(camera, size);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // The device is closed unconditionally, but the field is cleared only if it
                    // still holds this device, so a newer device opened meanwhile is kept.
                    camera.close();
                    synchronized (Camera2Helper.this) {
                        if (cameraDevice == camera) cameraDevice = null;
                    }
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    // An error is handled exactly like a disconnect: the device is closed and
                    // dropped if it is current.
                    onDisconnected(camera);
                }
            }, handler);
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            // A failure is only printed; no callback runs and cameraDevice is left as it was.
            e.printStackTrace();
        }
    }

    /** The output size whose width/height is nearest the wanted preview size (as the sensor sees it). */
    private Size chooseSize(StreamConfigurationMap map) {
        // Returns null when there is no map or no sizes; startPreview then leaves the buffer size
        // unchanged.
        if (map == null) return null;
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        if (sizes == null || sizes.length == 0) return null;
        // Width and height are swapped when the sensor and display rotations differ by 90 or 270
        // degrees. Example: sensor 90 with displayRotation 0 gives (90 + 0) % 180 = 90, so a
        // wanted 1080x1920 point becomes 1920x1080.
        boolean swapped = (sensorOrientation + displayRotation * 90) % 180 != 0;
        // A null preview size makes the target 0x0, so the size with the smallest width plus
        // height wins.
        int wantW = previewSize == null ? 0 : (swapped ? previewSize.y : previewSize.x);
        int wantH = previewSize == null ? 0 : (swapped ? previewSize.x : previewSize.y);
        Size best = sizes[0];
        for (Size s : sizes) {
            // The distance is the sum of the absolute width and height differences, and strict
            // less-than keeps the earlier size on ties. Example: wanting 1920x1080, 1920x1088
            // scores 8 while 1280x720 scores 640 + 360 = 1000.
            if (Math.abs(s.getWidth() - wantW) + Math.abs(s.getHeight() - wantH)
                    < Math.abs(best.getWidth() - wantW) + Math.abs(best.getHeight() - wantH)) {
                best = s;
            }
        }
        return best;
    }

    private void startPreview(CameraDevice camera, Size size) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null) {
            // the view's surface is not there yet: start once it is
            textureView.postOnAnimation(() -> {
                // handler is read once into a local, because release can null the field from
                // another thread.
                Handler h = handler;
                boolean current;
                synchronized (Camera2Helper.this) {
                    current = cameraDevice == camera;
                }
                // The retry is dropped once release has run or a different device (or none) is
                // current; otherwise startPreview tries again on the camera thread, and this
                // repeats until the texture exists.
                if (h != null && current) {
                    h.post(() -> startPreview(camera, size));
                }
            });
            return;
        }
        // With a null size the texture keeps its current buffer size.
        if (size != null) texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        // This one Surface is both the request target and the session's only output.
        Surface surface = new Surface(texture);
        try {
            CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    // A session configured after closeCamera, or for a device that has since been
                    // replaced, is closed at once instead of being stored.
                    synchronized (Camera2Helper.this) {
                        if (cameraDevice != camera) {
                            captureSession.close();
                            return;
                        }
                        session = captureSession;
                    }
                    try {
                        // Runs outside the lock; an exception here is only printed, leaving the
                        // session stored but without a preview.
                        captureSession.setRepeatingRequest(request.build(), null, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    // Only the session is closed; the device stays open and current, with no
                    // preview.
                    captureSession.close();
                }
            }, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The session is closed before the device; a second call does nothing once both fields are
     * null.
     */
    public synchronized void closeCamera() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    public synchronized void release() {
        closeCamera();
        if (thread != null) {
            // quitSafely lets messages already queued run before the looper stops; the nulled
            // fields make the next openCamera start a new thread.
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    /**
     * Collects the constructor values; unset fields stay null or 0. context and textureView must
     * be set, since openCamera and startPreview dereference them.
     */
    public static final class Builder {
        private Context context;
        private TextureView textureView;
        private Point previewSize;
        private int displayRotation;
        private String cameraId;

        public Builder setCameraId(String cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTextureView(TextureView textureView) {
            this.textureView = textureView;
            return this;
        }

        public Builder setPreviewSize(Point previewSize) {
            this.previewSize = previewSize;
            return this;
        }

        /**
         * Used as a rotation index, since chooseSize multiplies it by 90 to get degrees.
         */
        public Builder setDisplayRotation(int displayRotation) {
            this.displayRotation = displayRotation;
            return this;
        }

        public Camera2Helper build() {
            return new Camera2Helper(this);
        }
    }
}

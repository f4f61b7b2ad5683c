/*
 * Captures a souvenir photo at the end of a dress-up level. On its first layout the preview
 * surface opens the camera or asks for permission. Pressing the shutter re-checks permission and
 * then, inside the grant callback, grabs the preview frame, rotates it and shows it as a still.
 * The composed picView is drawn to a PNG in the cache directory, which is handed to the uploader
 * with this activity as callback, and the page then opens the share screen with the local path and
 * finishes. A random background and a Lottie animation, taken from the suit's URL when usable or
 * from bundled assets, decorate the page. camera2Helper and CAMERA_ID are shared state: initCamera
 * builds the helper once, switchCamera flips the id, and onDestroy releases the helper.
 */
package com.gardenor.daltenix.changeskin.takepicture;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.daltenix.bean.changeskin.GameAwardBean;
import com.gardenor.daltenix.changeskin.ChangeSkinHelper;
import com.gardenor.daltenix.utils.GameDataHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.aliyunupload.AliyunUploader;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.bean.GameBean;
import com.gardenor.raccoon.common.businesscommon.bean.LottieResBean;
import com.gardenor.raccoon.common.camera.Camera2Helper;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.PermissionDialog;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.aliyun.oss.OssSignedUploader;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.LottieUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ViewBitmapUtil;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;
import com.gardenor.raccoon.common.widget.RunnableHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import com.gardenor.raccoon.business.daltenix.databinding.TakePictureBinding;
import storage.CacheDirUtil;
import textutils.TextHelper;

/**
 * 拍照获得上传页面
 */
@NBSInstrumented
@Route(path = "/changeskin/TakePictureActivity")
public class TakePictureActivity extends AbsVMActivity<DalteNixViewModel>
        implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, OssSignedUploader.UploadCallback {

    public static final String TAG = "TakePictureActivity";

    private TakePictureBinding mViewBinding;

    private Camera2Helper camera2Helper;
    /**
     * Id of the camera in use. It starts at "1" and switchCamera sets it to "0" or "1" after
     * reopening.
     */
    private String CAMERA_ID = "1";

    /**
     * Last frame grabbed from the preview in takePicture. It is the source for the rotated still.
     */
    private Bitmap mPicBitmap;

    /**
     * Four background frames. loadData picks one with nextInt(4), so adding a drawable also needs
     * that bound raised.
     */
    private final int[] mBgResArr = new int[]{R.drawable.img_take_picture_res_1,
            R.drawable.img_take_picture_res_2,
            R.drawable.img_take_picture_res_3,
            R.drawable.img_take_picture_res_4};

    /**
     * Request code checked in onRequestPermissionsResult to recognise the system dialog started
     * from onGlobalLayout.
     */
    private static final int ACTION_REQUEST_PERMISSIONS = 0x01;
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Delays the permission check after a shutter press by 100 ms.
     */
    private final RunnableHandler mHandler = new RunnableHandler();

    private GameAwardBean.AttireSuitBean mAttireSuitBean;

    /**
     * Bundled default animation JSON and its image folder, used by playDefLottie whenever no
     * downloaded resources are usable.
     */
    private static final String DEF_LOTTIE_JSON_ASSET_NAME = "lottie_anim/change_skin_done/change_skin_done.json";
    private static final String DEF_LOTTIE_IMAGE_ASSETS_FOLDER = "lottie_anim/change_skin_done/images/";

    private int cameraPosition = 1;

    /**
     * Set by viewSaveToImage to the PNG's absolute path, or "" when storage is missing or the
     * write fails, and passed to the share screen.
     */
    private String mLocalPicPath = "";

    /**
     * Set by the shutter press so that onAllGranted also takes the picture. When checkPermission
     * runs after a refused system request before any press, it is false and only the camera opens.
     */
    private boolean mTakeAfterGrant = false;

    @Override
    public void initView(@NonNull View rootView) {
        // Keeps the screen on while the live preview is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewBinding = TakePictureBinding.bind(rootView);

        //初始化话术
        mViewBinding.takePictureText.setText(TextHelper.getLocalizedText("common_btn_take_picture"));
        mViewBinding.switchText.setText(TextHelper.getLocalizedText("daltenix_switchover"));

        //初始化数据
        handPrepareIntent(getIntent());

        // 点击事件
        mViewBinding.closeView.setOnClickListener(this);
        mViewBinding.takePictureBtn.setOnClickListener(this);
        mViewBinding.switchCameraBtn.setOnClickListener(this);

        fullscreen();
    }

    private void checkPermission() {
        RaccoonLog.warnTagged(TAG, "1.开始检测相机权限");
        // Only onAllGranted acts. It builds the camera, which does nothing if it already exists,
        // and then captures if the shutter asked for it. The partial-grant and denial callbacks
        // only log, so no picture is taken.
        PermissionLauncher.requestPermissionsSimple(this, new PermissionLauncher.PermissionCallback2() {
            @Override
            public void onGranted(List<String> grantedLists) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailure");
            }

            @Override
            public void onAllGranted() {
                initCamera();
                if (mTakeAfterGrant) {
                    takePicture();
                }
            }

            @Override
            public void onDenied(List<String> grantedList, List<String> denyList) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailureWithAskNeverAgain");
            }
        }, NEEDED_PERMISSIONS);
    }

    private void handPrepareIntent(Intent intent) {
        // Unlike the reward page, the intent is read without a null check. A missing or
        // wrong-typed extra leaves mAttireSuitBean null, and loadData then plays the default
        // animation.
        Serializable object = intent.getSerializableExtra("AttireSuitBean");
        if (object instanceof GameAwardBean.AttireSuitBean) {
            mAttireSuitBean = (GameAwardBean.AttireSuitBean) object;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_take_picture;
    }

    @Override
    public void loadData() {
        //1.设置camera预览视图的布局刷新监听
        mViewBinding.texturePreview.getViewTreeObserver().addOnGlobalLayoutListener(this);

        //2.设置一个随机的背景
        int index = new Random().nextInt(4);
        // nextInt(4) yields 0 to 3, one index per entry of mBgResArr.
        mViewBinding.bgFrameIcon.setBackgroundResource(mBgResArr[index]);

        //3.lottie动画的播放
        GameAwardBean.AttireSuitBean suitBean = mAttireSuitBean;
        // A null suit or an empty animation URL goes straight to the bundled animation.
        if (suitBean == null || TextUtils.isEmpty(suitBean.groupPhotoAnimationUrl)) {
            playDefLottie();
        } else {
            getResLottieData(mAttireSuitBean.groupPhotoAnimationUrl);
        }
    }

    //获取lottie的json文件和images文件的路径
    private void getResLottieData(String resUrl) {
        // The helper resolves the URL to local JSON and image paths. A null result is still passed
        // on and becomes the default animation there.
        LottieResBean bean = ChangeSkinHelper.getInstance().getLottieResBean(resUrl);
        if (bean != null) {
            RaccoonLog.warnTagged(TAG, "images 路径为 >>>> " + bean.lottieImagePah);
            RaccoonLog.warnTagged(TAG, "json 路径为 >>>> " + bean.lottieJsonPath);
        }
        handleLottieResSuccess(bean);
    }

    private void handleLottieResSuccess(LottieResBean bean) {
        // Both the JSON path and the image folder are required. If either is empty, the bundled
        // animation is used.
        if (bean == null || TextUtils.isEmpty(bean.lottieJsonPath) || TextUtils.isEmpty(bean.lottieImagePah)) {
            playDefLottie();
            return;
        }

        LottieUtil.loadAnimation(bean.lottieJsonPath, bean.lottieImagePah, mViewBinding.takePictureAnimation);
    }

    private void playDefLottie() {
        RaccoonLog.infoTagged(TAG, "初始化传参LottieResBean为null或者lottieJsonPath为kong, 显示默认lottie动画");
        LottieHelper.loadAnimationWithImages(mViewBinding.takePictureAnimation,
                DEF_LOTTIE_JSON_ASSET_NAME,
                DEF_LOTTIE_IMAGE_ASSETS_FOLDER);
        // The default path starts playback explicitly after loading the assets.
        mViewBinding.takePictureAnimation.playAnimation();
    }


    @Override
    public void startObserve() {
        // Upload results come from viewModel.uploadPhoto, which onSuccess triggers. Success and
        // failure are only logged, and the loading state has no action.
        viewModel.uploadLoading.observe(this, status -> {
            //上传状态的loading
        });

        viewModel.uploadResult.observe(this, status -> {
            //上传状态成功
            if (status != null && status) {
                RaccoonLog.warnTagged(TAG, "图片上传成功");
            }
        });

        viewModel.uploadError.observe(this, state -> {
            //上传失败
            if (state != null && state) {
                RaccoonLog.infoTagged(TAG, "图片上传失败");
            }
        });
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    /**
     * 显示退出的弹窗
     */
    private void showExitDialog() {
        new PermissionDialog(this, new BaseDialog.LeftRightListener() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                finish();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        // Rapid repeat taps return early, with the exit hook still called to keep the
        // instrumentation pair balanced.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int id = v.getId();
        if (id == R.id.view_close) {
            //退出弹窗
            SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
            this.showExitDialog();
        } else if (id == R.id.btn_switch_camera) {
            //切换摄像头
            SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
            // The switch runs on the current thread's looper after 100 ms rather than inside the
            // click.
            new Handler().postDelayed(this::switchCamera, 100L);
        } else if (id == R.id.btn_take_picture) {
            //拍照
            GameBean gameBean = GameDataHelper.getGameData();
            if (gameBean != null) {
                UserEventReporter.reportOcEventPairs(this, "CK_GAME_END_PAGE_PHOTO",
                        Pair.create("game_id", gameBean.gameId),
                        Pair.create("level_id", gameBean.levelId),
                        Pair.create("course_package_id", gameBean.packageId)
                        , Pair.create("suit_id", GlobalParams.lastMessage)
                );
            }
            SoundPlayer.playSound(this, R.raw.take_picture, 0);
            // The flag is set before the delayed check because the capture itself happens in
            // onAllGranted. If permission is not fully granted, no picture is taken.
            mTakeAfterGrant = true;
            mHandler.postDelayed(this::checkPermission, 100L);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveStatusBarUtils.handleWindowFocusChanged(this, hasFocus);
    }

    /**
     * Camera初始化
     */
    private void initCamera() {
        // This guard makes repeat calls harmless. initCamera is reached from onGlobalLayout, from
        // onRequestPermissionsResult and from onAllGranted.
        if (camera2Helper != null) return;
        int displayRotation = getWindowManager().getDefaultDisplay().getRotation();
        camera2Helper = new Camera2Helper.Builder()
                .setCameraId(CAMERA_ID)
                .setContext(getApplicationContext())
                .setTextureView(mViewBinding.texturePreview)
                .setPreviewSize(new Point(mViewBinding.texturePreview.getWidth(), mViewBinding.texturePreview.getHeight()))
                .setDisplayRotation(displayRotation)
                .build();
        camera2Helper.openCamera(CAMERA_ID);
    }

    /**
     * 切换Camera
     */
    private void switchCamera() {
        //保证能获取对象
        if (camera2Helper == null) return;

        if (CAMERA_ID == "1") {
            // Each branch closes the current camera, opens the other id, and only then records the
            // new id.
            camera2Helper.closeCamera();
            camera2Helper.openCamera("0");
            CAMERA_ID = "0";
        } else {
            camera2Helper.closeCamera();
            camera2Helper.openCamera("1");
            CAMERA_ID = "1";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only if initCamera ran, so a page closed before permission was granted
        // has nothing to release.
        if (camera2Helper != null) {
            camera2Helper.release();
        }
    }


    /**
     * 拍照
     */
    private void takePicture() {
        // Rewinds the animation to its first frame before the composed view is captured.
        mViewBinding.takePictureAnimation.setFrame(0);

        // The live texture is hidden and the still image view shown, so the captured view holds
        // the frozen frame.
        mViewBinding.texturePreview.setVisibility(View.INVISIBLE);
        mViewBinding.cameraPreview.setVisibility(View.VISIBLE);
        mPicBitmap = mViewBinding.texturePreview.getBitmap();

        RaccoonLog.infoTagged("TAG", "摄像头传感器方向 >>>> " + camera2Helper.getSensorOrientation());

        Matrix matrix = new Matrix();
        if (cameraPosition == 1) {
            // A 270-degree rotation with filtering turns a 640x480 frame into a 480x640 bitmap.
            // createBitmap passes the full width and height, so the whole frame is kept.
            matrix.setRotate(270);
        } else {
            matrix.setRotate(270);
        }


        int width = mPicBitmap.getWidth();
        int height = mPicBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(mPicBitmap, 0, 0, width, height, matrix, true);
        Drawable drawable = new BitmapDrawable(bitmap);
        mViewBinding.cameraPreview.setImageBitmap(bitmap);
        //生成图片上传到oss
        viewSaveToImage(mViewBinding.picView);

        // The share screen receives the path even when it is empty, and this page finishes right
        // after.
        ARouter.getInstance().build("/changeskin/TakePictureShareActivity")
                .withSerializable("localPicPath", mLocalPicPath)
                .navigation();
        finish();
    }

    //保存到SD卡
    private void viewSaveToImage(View view) {
        // Without mounted external storage a toast is shown and the method returns before any file
        // work, leaving mLocalPicPath unchanged.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, TextHelper.getLocalizedText("common_pb_no_sdcard"), Toast.LENGTH_SHORT).show();
            return;
        }

        String cachebmpDirPath = CacheDirUtil.getCacheBmpDirPath(AppGlobals.getContext());

        try {
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

            // Renders picView, with the still photo and its decorations, into one bitmap.
            Bitmap bitmap = ViewBitmapUtil.captureViewBitmap(view);

            // The name is the current time in milliseconds plus ".png", so captures taken in
            // different milliseconds get separate files.
            String bitmapName = Calendar.getInstance().getTimeInMillis() + ".png";


            File cachebmpFile = new File(cachebmpDirPath, bitmapName);
            // The path is recorded before the write and cleared again if writing then throws.
            mLocalPicPath = cachebmpFile.getAbsolutePath();
            FileOutputStream cacheFos = new FileOutputStream(cachebmpFile);
            try {
                // PNG is lossless, so Bitmap.compress ignores the quality value of 90 for this
                // format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, cacheFos);
                cacheFos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws. The
                // outer catch still handles the exception.
                cacheFos.close();
            }

            //上传oss
            AliyunUploader.getInstance().upload(mLocalPicPath, this);
        } catch (Exception e) {
            // Any failure is printed and the path cleared, so takePicture navigates with an empty
            // path.
            mLocalPicPath = "";
            e.printStackTrace();
        }
        // The drawing cache is cleared after both a successful save and a caught failure, but not
        // after the early storage return.
        view.destroyDrawingCache();
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so this setup runs on the first layout only.
        mViewBinding.texturePreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!PermissionUtils.hasCameraPermission(this)) {
            // Without permission the system dialog is shown, and its answer arrives in
            // onRequestPermissionsResult under ACTION_REQUEST_PERMISSIONS.
            ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
        } else {
            initCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.Nullable String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant here only opens the camera. A refusal goes to checkPermission, whose
        // onAllGranted opens the camera and takes a picture only after the shutter was pressed.
        if (requestCode == ACTION_REQUEST_PERMISSIONS) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                initCamera();
            } else {
                checkPermission();
            }
        }
    }

    @Override
    public void onSuccess(String url) {
        //获取到图片上传路径上传到想要的地方
        RaccoonLog.warnTagged(TAG, "上传成功" + url);
        // Passes the remote URL on to the view model. The outcome reaches the uploadResult and
        // uploadError observers set up in startObserve.
        viewModel.uploadPhoto(url);
    }

    @Override
    public void onFailed() {
        // A failed upload is only logged. The user has already been sent to the share screen with
        // the local path.
        RaccoonLog.warnTagged(TAG, "上传失败");
    }

    @Override
    public void onStart() {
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);

        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);

        super.onStop();
    }

    /**
     * Each instrumentation begin/end pair brackets only the superclass call, and the other
     * lifecycle overrides in this class do the same.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);

        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }

}

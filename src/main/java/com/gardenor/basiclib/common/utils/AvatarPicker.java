/*
 * Shows a full-screen popup menu for taking a photo or video with the camera or choosing from the
 * album, launches the matching intent, crops the chosen image to a square with UCrop and uploads
 * the resulting file. Launches and permission requests go through the fragment when one was given,
 * otherwise through the activity, so the results reach that component. State is shared across the
 * flow: pickType is set by showMenuOfType and read when capture starts, currentFilePath is set
 * just before a capture or album launch, and FILES_DIR and CROP_DIR are static and rewritten by
 * every constructor. cropImage, onPermissionResult and loadBitmap are the public entry points for
 * handling results once the launched screens return. Whenever the flow is cancelled or fails, the
 * static uploadMessage or uploadMessageArray callback is answered with null.
 */
package com.gardenor.basiclib.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.yalantis.ucrop.UCrop;

import network.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 头像拍照及上传
 */
public class AvatarPicker {
    /**
     * Only TYPE_VIDEO selects video capture in startCaptureByType; any other value, including
     * TYPE_IMAGE, takes the photo path.
     */
    public static final int TYPE_IMAGE = 1000;
    public static final int TYPE_VIDEO = 1001;
    /**
     * The activity is always the context for the popup, toasts, the crop screen and permission
     * checks, even when a fragment is also set.
     */
    private Activity activity = null;

    /**
     * When non-null, the fragment rather than the activity starts intents and requests the camera
     * permission, so it is the one that receives those results.
     */
    private Fragment fragment = null;

    /**
     * Codes passed to launchIntent; loadBitmap also compares against REQUEST_PICK_ALBUM to pick
     * its fallback file.
     */
    public static final int REQUEST_PICK_ALBUM = 100;
    public static final int REQUEST_IMAGE_CAPTURE = 101;
    public static final int REQUEST_CODE_SPARE = 102;
    public static final int REQUEST_VIDEO_CAPTURE = 103;

    private PopupWindow popupWindow;
    /**
     * Set to a new timestamped file in the avatar folder by the album click and by both capture
     * methods; it is loadBitmap's fallback path outside the album case and is deleted by
     * deleteTempFiles.
     */
    public String currentFilePath;
    /**
     * Static, so a value set from elsewhere is answered with null by clearUploadCallbacks when the
     * popup is dismissed, a launch fails or the camera permission is refused.
     */
    public static ValueCallback<Uri> uploadMessage;
    public static ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Static and overwritten by initPaths in each constructor, so every instance shares the paths
     * of the most recently constructed one.
     */
    public static String CROP_DIR;
    public static String FILES_DIR;
    private int pickType = TYPE_IMAGE;

    private View popupView; // 弹出层视图
    private View popupContent;
    /**
     * Set only by the first constructor; the fragment constructor leaves it false. When true, the
     * album item opens a chooser for images and videos instead of the image picker.
     */
    private boolean pickVideo;

    static {
        // Runs once when the class loads and turns on AppCompat support for vector drawables in
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public AvatarPicker(Activity activity, boolean pickVideo) {
        this.activity = activity;
        this.pickVideo = pickVideo;
        initPaths();
    }

    public AvatarPicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        initPaths();
    }

    /**
     * For a files directory F this gives FILES_DIR = F and CROP_DIR = F/avatar/aftercrop/, with
     * the trailing slash that cropImage and loadBitmap rely on when they append userImage.jpg.
     */
    private void initPaths() {
        FILES_DIR = AppDeviceInfo.getAppContext().getFilesDir().getPath();
        CROP_DIR = FILES_DIR + "/avatar/" + "aftercrop/";
    }

    /**
     * If no app can handle the intent, the pending upload callback is answered with null and a
     * toast is shown, so the caller waiting on the callback is released.
     */
    private void launchIntent(Intent intent, int req) {
        try {
            if (fragment == null) {
                activity.startActivityForResult(intent, req);
            } else {
                fragment.startActivityForResult(intent, req);
            }
        } catch (ActivityNotFoundException e) {
            clearUploadCallbacks();
            PromptManager.showToast(activity, ResourceUtil.getLocalizedString("common_operation_failed_try"));
        }

    }

    private void reset() {

    }

    /**
     * The name is "IMG_" plus the local date and time to the second plus ".jpg"; two calls within
     * the same second produce the same name.
     */
    private String createImageFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.getDefault());
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Same scheme as createImageFileName but with the "VIDEO_" prefix and ".mp4".
     */
    private String createVideoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'VIDEO'_yyyyMMdd_HHmmss", Locale.getDefault());
        return dateFormat.format(date) + ".mp4";
    }

    /**
     * Handles the three menu items: camera, album and cancel.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int itemId = v.getId();
            if (itemId == R.id.rl_person_camera) {
                createDirectories();
                // The dismiss listener is removed before the popup is dismissed below, so the
                // upload callbacks stay pending while the camera or album screen is open.
                popupWindow.setOnDismissListener(null);
                if (PermissionUtils.hasCameraPermission(activity)) {
                    startCaptureByType(pickType);
                } else {
                    Context cxt;
                    if (fragment != null) {
                        cxt = fragment.getContext();
                    } else {
                        cxt = activity;
                    }
                    // With a detached fragment there is no context; the method returns before
                    // dismissing, so the popup stays open.
                    if (cxt == null) {
                        return;
                    }
                    String camera_permission_explain_title = cxt.getString(R.string.camera_permission_explain_title);
                    String camera_permission_explain_msg = cxt.getString(R.string.camera_permission_explain_msg);

                    // The dialog explains why the camera is needed; its first button requests the
                    // permission with code 10087, which onPermissionResult matches, and its second
                    // button shows the hint dialog, which clears the upload callbacks.
                    PermissionUtil.showPermissionDialogIfNotRequested(new WeakReference<>(cxt), camera_permission_explain_title, camera_permission_explain_msg, Manifest.permission.CAMERA,
                            false, new PermissionUtil.PermissionDialogListener() {

                                @Override
                                public void btn1Onclick() {
                                    if (fragment != null) {
                                        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 10087);
                                    } else {
                                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 10087);
                                    }
                                }

                                @Override
                                public void btn2Onclick() {
                                    showCameraPermissionHint();
                                }
                            });

                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            } else if (itemId == R.id.rl_pserson_album) {
                createDirectories();
                popupWindow.setOnDismissListener(null);
                // The album path also sets currentFilePath to a fresh image name, although for
                // REQUEST_PICK_ALBUM loadBitmap falls back to the cropped file instead.
                currentFilePath = FILES_DIR + "/avatar/" + createImageFileName();
                Intent intent;
                if (!pickVideo) {
                    intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                    intent.setType("*/*");

                    // Wrapping in a chooser shows the localized title and lets the user choose the
                    // handling app each time.
                    intent = Intent.createChooser(intent, ResourceUtil.getLocalizedString("coursecourse_detail_select_file"));
                }
                // Resolution is checked before launching; the failure branch mirrors
                // launchIntent's catch block by releasing the callbacks and showing the same
                // toast.
                if (com.gardenor.raccoon.common.utils.IntentUtils.canResolve(intent)) {
                    launchIntent(intent, REQUEST_PICK_ALBUM);
                } else {
                    clearUploadCallbacks();
                    PromptManager.showToast(activity, ResourceUtil.getLocalizedString("common_operation_failed_try"));
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            } else if (itemId == R.id.bt_person_cancle) {
                // Cancel keeps the dismiss listener, so dismissing here clears the upload
                // callbacks. Nulling popupWindow makes the next showMenuOfType build a new window,
                // while popupView is reused.
                if (popupWindow == null) {
                    return;
                }
                popupWindow.dismiss();
                popupWindow = null;
            }
        }

    };

    /**
     * A null source URI is ignored. The crop is fixed at 1:1, limited to 300 by 300 pixels and
     * saved as JPEG at quality 100. With a fragment, UCrop starts from the activity but delivers
     * its result to the fragment.
     */
    public void cropImage(Uri souceUri) {
        if (souceUri == null) {
            return;
        }

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.color_26B7FF));
        options.setToolbarWidgetColor(Color.WHITE);
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG); //设置输出压缩格式
        options.setCompressionQuality(100); //剪切图片压缩 质量（0-100）

        // The output path is fixed, so every crop overwrites the previous userImage.jpg, which
        // loadBitmap and deleteTempFiles then find at the same place.
        Uri targetUri = Uri.fromFile(new File(CROP_DIR + "userImage.jpg"));
        UCrop uCrop = UCrop.of(souceUri, targetUri)
                .withAspectRatio(1f, 1f)  //剪切比例，默认自由，传入自己想要的比例；
                .withMaxResultSize(300, 300)
                .withOptions(options);
        if (fragment != null) {
            uCrop.start(activity, fragment);
        } else {
            uCrop.start(activity);
        }
    }

    public void showMenu(View layoutView) {
        showMenuOfType(layoutView, TYPE_IMAGE);
    }

    /**
     * The window and its labels are built only when popupWindow is null, so the camera label
     * ("turn_on_camera_record" for TYPE_VIDEO, otherwise the photo label) keeps the type of the
     * call that built it until cancel or dismissPopup nulls the window; pickType itself is updated
     * on every call.
     */
    public void showMenuOfType(View layoutView, int type) {
        pickType = type;
        if (popupWindow == null) {
            if (popupView == null) {
                popupView = View.inflate(activity, R.layout.person_popup_menu, null);
            }
            RelativeLayout cameraLayout = (RelativeLayout) popupView.findViewById(R.id.rl_person_camera);
            RelativeLayout albumLayout = (RelativeLayout) popupView.findViewById(R.id.rl_pserson_album);
            final Button cancelbutton = (Button) popupView.findViewById(R.id.bt_person_cancle);

            TextView cameraTxt = (TextView) popupView.findViewById(R.id.tv_yiyue_changeLesType);
            String photoTxt = ResourceUtil.getLocalizedString(type == TYPE_VIDEO ? "turn_on_camera_record" : "tab_account_photograph");
            cameraTxt.setText(photoTxt);
            TextView pickTxt = (TextView) popupView.findViewById(R.id.tv_yiyue_cancelCourse);
            ResourceUtil.setText(pickTxt, "tab_account_album");
            ResourceUtil.setText(cancelbutton, "common_dialog_cancel_btn");

            cameraLayout.setOnClickListener(menuClickListener);
            albumLayout.setOnClickListener(menuClickListener);
            cancelbutton.setOnClickListener(menuClickListener);

            popupContent = popupView.findViewById(R.id.ll_popup);

            // popupView fills the screen, so a tap on the backdrop outside the menu items
            // dismisses the popup, and the dismiss listener clears the callbacks.
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                }
            });

            popupWindow = new PopupWindow(activity);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background together with setOutsideTouchable lets the PopupWindow close
            // on touches outside its content.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(popupView);
            // With clipping off, the full-screen popup can extend under the system bars;
            // applyBottomInsetListener at the end then handles the bottom inset.
            popupWindow.setClippingEnabled(false);

        }
        // The listener is reinstalled on every show because the camera and album clicks remove it
        // before dismissing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearUploadCallbacks();
            }
        });

        popupWindow.showAtLocation(layoutView, Gravity.TOP, 0, 0);

        popupView.startAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.fade_in_yiyue));
        popupContent.startAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.push_bottom_in_yiyue));

        EdgeToEdgeUtil.applyBottomInsetListener(popupView);
    }

    /**
     * At most one callback is answered per call: uploadMessage takes priority, and
     * uploadMessageArray is handled only when uploadMessage is null. Each is set to null after
     * use, and any exception from a callback is swallowed.
     */
    private void clearUploadCallbacks() {
        try {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The mkdirs results are ignored; creating the aftercrop directory would also create its
     * avatar parent.
     */
    private void createDirectories() {
        File avatar = new File(FILES_DIR + "/avatar/");
        //判断文件夹
        if (!avatar.exists()) {
            //目录创建成功返回true，创建失败返回false
            boolean flag = avatar.mkdirs();
        }

        File cropDirFile = new File(FILES_DIR + "/avatar/" + "aftercrop/");
        //判断文件夹
        if (!cropDirFile.exists()) {
            //目录创建成功返回true，创建失败返回false
            boolean result = cropDirFile.mkdirs();
        }
    }

    //循环删除
    public void deleteFilesIn(String filesPath) {
        // Only plain files directly inside the directory are deleted; subdirectories such as
        // aftercrop/ and their contents stay. A failed delete is retried once, and a missing path
        // or a path that is not a directory returns at once.
        String fs = File.separator;
        String path = filesPath;
        if (!filesPath.endsWith(fs)) {
            path = filesPath + fs;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }
        File files[] = dirFile.listFiles();
        for (File file : files) {
            if (file.isFile() && file.exists()) {
                if (!file.delete()) {
                    file.delete();
                }
            }
        }

    }

    /*
     * 删除拍摄图片及裁剪图片
     */
    public void deleteTempFiles() {
        // The file at currentFilePath (capture output) and the fixed crop output are each deleted
        // only if they exist.
        if (!TextUtils.isEmpty(currentFilePath)) {
            File takePhtotFile = new File(currentFilePath);
            if (takePhtotFile.exists()) {
                takePhtotFile.delete();
            }
        }

        File userImage = new File(CROP_DIR + "userImage.jpg");
        if (userImage.exists()) {
            userImage.delete();
        }
    }

    /**
     * Dismissing runs the dismiss listener if one is still set, which clears the upload callbacks;
     * nulling the window forces showMenuOfType to rebuild it.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /**
     * May return null after cancel or dismissPopup, and before the first showMenuOfType.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * The permission counts as granted only when there is exactly one result and it is
     * PERMISSION_GRANTED. On refusal, if no rationale should be shown, the permission name is
     * stored under "app_permission" in SpUtil; cxt is cast to Activity, so it must be one. The
     * callbacks are then cleared, the popup is closed and the hint is shown.
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Context cxt) {
        if (requestCode == 10087) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意了
                startCaptureByType(pickType);
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) cxt, Manifest.permission.CAMERA)) {
                    String permission = Manifest.permission.CAMERA;
                    if (permissions.length == 1) {
                        permission = permissions[0];
                    }
                    SpUtil.putValue("app_permission", permission, true);
                }
                clearUploadCallbacks();
                dismissPopup();
                showCameraPermissionHint();
            }
        }
    }

    /**
     * An empty filePath falls back to the crop output for REQUEST_PICK_ALBUM and to
     * currentFilePath for any other code. Decoding happens before the network check, but without a
     * network the method returns null and uploads nothing. A null decode skips the upload. The
     * upload runs asynchronously, so the bitmap is returned before the callback fires.
     */
    public Bitmap loadBitmap(String filePath, int requestCode, AvatarPicker.UploadCallback resultListener) {
        Bitmap bitmap;
        String path = filePath;
        if (TextUtils.isEmpty(path)) {
            if (requestCode == REQUEST_PICK_ALBUM) {
                path = CROP_DIR + "userImage.jpg";
            } else {
                path = currentFilePath;
            }
        }
        bitmap = FileUtils2.decodeSampledBitmap(path, 300, 300);
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            PromptManager.showNoNetWork(activity);
            return null;
        }
        if (bitmap != null) {
            uploadAvatar(path, resultListener);
        }
        return bitmap;
    }

    /**
     * onSuc receives the raw response string from the upload and onFail the error; either may
     * never be called if the listener has been garbage-collected.
     */
    public interface UploadCallback {
        void onFail(Throwable t);
        void onSuc(String jsonStr);
    }

    /**
     * A missing file fails synchronously with a localized parameter error. Otherwise the file is
     * posted as multipart with the stored token and GlobalParams.userId. The callback is held
     * weakly, so a result that arrives after the listener has been collected is dropped.
     */
    private void uploadAvatar(String path, final AvatarPicker.UploadCallback callback) {
        final File file = new File(path);
        if (!file.exists()) {
            if (callback != null) {
                callback.onFail(new IllegalArgumentException(ResourceUtil.getLocalizedString("hybird_parameter_error")));
            }
            return;
        }

        final WeakReference<AvatarPicker.UploadCallback> callbackRef = new WeakReference<>(callback);
        final String token = TokenUtil.getToken(AppDeviceInfo.getAppContext());

        final String url = ApiConfig.BASE_URL + "/UserCenter/setUserAvatar";
        HttpClientManager.post(url).multipart(true).addParam("talk_token", token).addParam("userId", GlobalParams.userId).addFile("file", file).execute(new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                AvatarPicker.UploadCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onSuc(result);
                }
            }

            @Override
            public void onErrorBiz(int statusCode, String error) {
                AvatarPicker.UploadCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onFail(new Exception(error));
                }
            }
        });
    }

    /**
     * Called directly after the menu click when the camera permission is already held, or from
     * onPermissionResult once it is granted.
     */
    public void startCaptureByType(int type) {
        if (type == TYPE_VIDEO) {
            startVideoCapture();
        } else {
            startImageCapture();
        }
    }

    /**
     * The avatar folder's top-level files are deleted before the new name is chosen, so only the
     * latest capture stays there; the crop subfolder is not touched.
     */
    public void startVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        deleteFilesIn(FILES_DIR + "/avatar/");
        currentFilePath = FILES_DIR + "/avatar/" + createVideoFileName();
        File file = new File(currentFilePath);
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getUriForFile(file));

        launchIntent(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
    }

    /**
     * The output URI from FileUriUtils is granted to the apps that can handle the intent, and the
     * read/write flags are also added, so the camera app can write the photo to currentFilePath.
     */
    public void startImageCapture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        deleteFilesIn(FILES_DIR + "/avatar/");
        currentFilePath = FILES_DIR + "/avatar/" + createImageFileName();
        File file = new File(currentFilePath);
        Uri outUri = FileUriUtils.getUriForFile(file);
        FileUriUtils.grantUriPermissions(activity, takePictureIntent, outUri);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);

        launchIntent(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Shown after the camera permission is refused; both buttons answer the pending upload
     * callback with null.
     */
    public void showCameraPermissionHint() {
        Context cxt;
        if (fragment != null) {
            cxt = fragment.getContext();
        } else {
            cxt = activity;
        }
        final String camera_permission_hint_msg = cxt.getString(R.string.camera_permission_hint_msg);
        PermissionUtil.showPermissionDialog(new WeakReference<>(cxt), camera_permission_hint_msg, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                clearUploadCallbacks();
            }

            @Override
            public void btn2Onclick() {
                clearUploadCallbacks();
            }
        });
    }
}

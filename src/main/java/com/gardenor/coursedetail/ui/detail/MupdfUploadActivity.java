/*
 * Extends the PDF viewer so a course review sheet can also start a homework upload when the
 * launching intent sets isCanUpHomeWork to 1. A top-right tap checks the camera permission, asking
 * or pointing to settings when needed, then starts the camera app with a file in the app's
 * pictures folder as output. A good capture is routed with that path and the save path to another
 * screen for the upload. When that screen returns OK, a background task sends the appointment flag
 * and its callback hides the action. mImgLocalPath carries the photo path from the camera launch
 * to the result handler.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.pdf.MuPDFActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONException;

@NBSInstrumented
public class MupdfUploadActivity extends MuPDFActivity implements AsyncTaskBase.TaskCallback {

    static final int REQ_CODE_TAKE_PICTURE = 10001;
    static final int REQ_CODE_UPLOAD = 10002;

    public static final String KEY_SAVE_PATH = "key_savepath";
    /**
     * Save path from KEY_SAVE_PATH, forwarded unchanged to the upload screen.
     */
    String mSavePath;
    /**
     * Set just before the camera launch and read when its result arrives, since the output file is
     * fixed in advance.
     */
    private String mImgLocalPath;
    /**
     * 1 enables the upload action, any other value hides its title text; reset to 0 after a
     * successful mark.
     */
    int isCanUpHomeWork;

    @Override
    public void initData() {
        super.initData();
        String saveFileName = null;
        Intent intent = getIntent();
        if (intent != null) {
            saveFileName = intent.getStringExtra(KEY_SAVE_PATH);
            isCanUpHomeWork = intent.getIntExtra("isCanUpHomeWork", 0);
        }
        // With an empty action text the top-right entry shows nothing for review-only sheets.
        String actStr = isCanUpHomeWork == 1 ? getRString("coursedetail_mupdf_upload_task") : "";
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("tab_course_item_review"), actStr);


        // finish() only schedules the close, so the assignment below still runs.
        if (TextUtils.isEmpty(saveFileName)) {
            // 如果保存的课件名称为空，则关闭页面
            finish();
        }
        mSavePath = saveFileName;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_work_sheet");
    }

    @Override
    protected void onTopRightClicked() {
        // Only a value of exactly 0 returns here; any other value goes on to the permission check.
        if (isCanUpHomeWork == 0) return;

        MobclickAgent.onEvent(this, "Uploadjob", "上传作业点击");
        if (PermissionUtils.hasCameraPermission(this)) {
            openCameraApp();
        } else {
            final WeakReference<Activity> actRef = new WeakReference<Activity>(this);
            String permissionTitle = getString(R.string.camera_permission_explain_title);
            String permissionMsg = getString(R.string.camera_permission_explain_msg2);
            // The first button triggers the system request with code 10087; the second shows the
            // settings hint instead.
            PermissionUtil.showPermissionDialogWithTitle(actRef, permissionTitle, permissionMsg, false,
                    new PermissionUtil.PermissionDialogListener() {
                        @Override
                        public void btn1Onclick() {
                            // 10087: 相机权限请求码
                            ActivityCompat.requestPermissions(MupdfUploadActivity.this, new String[]{"android.permission.CAMERA"}, 10087);
                        }

                        @Override
                        public void btn2Onclick() {
                            showOpeninSettingDialog();
                        }
                    });
        }
    }

    //调用摄像机应用程序
    private void openCameraApp() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // App-specific external storage; this call returns null when that storage is unavailable,
        // hence the toast and early return.
        File photoDir = MupdfUploadActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (photoDir == null) {
            PromptManager.showToast(getRString("coursedetail_newcourse_detail_memory"));
            return;
        }
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        // Named by the current milliseconds, so each capture gets its own file.
        File photo = new File(photoDir, System.currentTimeMillis() + ".jpg");
        mImgLocalPath = photo.getAbsolutePath();
        //设置呼叫intent的信息相机应用程序将写给部应该是的Uri目的地
        Uri uriForFile = FileUriUtils.getUriForFile(photo);
        // The camera app runs in another process and needs explicit access to write through this
        // Uri.
        FileUriUtils.grantUriPermissions(this, takePictureIntent, uriForFile); // 设置Uri权限.


        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        // 调用相机应用程序拍照。
        startActivityForResult(takePictureIntent, REQ_CODE_TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture falls through with nothing done, leaving mImgLocalPath pointing at a
        // file that may not exist.
        if (requestCode == REQ_CODE_TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                MobclickAgent.onEvent(this, "Uploadjob", "拍照点击");
                String localPath = mImgLocalPath;
                ARouter.getInstance().build("/coursedetail/CapImgActivity")
                        .withString("key_path", localPath)
                        .withString("key_savepath", mSavePath)
                        .withInt("isCanUpHomeWork", isCanUpHomeWork)
                .navigation(this, REQ_CODE_UPLOAD);
            }
        } else if (requestCode == REQ_CODE_UPLOAD) {
            if (resultCode == Activity.RESULT_OK) {
                // Set before the mark task so the caller sees success even if the task fails.
                this.setResult(RESULT_OK);
                // 上传成功,调用标记成交
                SignAppointTask task = new SignAppointTask(this, this, 1004);
                // Course and appointment ids come from the inherited viewer fields.
                task.courseId = mCourseId;
                task.appointId = mAppointId;
                task.execute();
            }
        }
    }


    @Override
    public void onPostExecute(Object result, int actionId) {
        // Skips UI work if the activity closed while the task was running.
        if (isFinishing()) return;

        switch (actionId) {
            case 1004:
                // Null when the service call threw a JSONException or returned nothing.
                if (result == null) return;

                ToastBean tb = (ToastBean) result;
                // Only code "1" hides the action and zeroes the flag, so further taps on the
                // top-right view return at once.
                if (TextUtils.equals(tb.code, "1")) {
                    getTopRightView().setVisibility(View.INVISIBLE);
                    isCanUpHomeWork = 0;
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 10087 matches the code used in the explanation dialog's first button.
        if (requestCode == 10087) {
            // Exactly one permission was requested; an interrupted request yields an empty array
            // and is treated as a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraApp();
            } else {
                showOpeninSettingDialog();
            }
        }

        // The superclass still sees every result, including codes other than 10087.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showOpeninSettingDialog() {
        final WeakReference<Activity> actRef = new WeakReference<Activity>(this);
        String permissionMsg = getString(R.string.camera_permission_hint_msg);
        PermissionUtil.showPermissionDialog(actRef, permissionMsg, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                // Uses the application context rather than this activity for the settings screen.
                FileUriUtils.openAppSettings(AppDeviceInfo.getAppContext());
            }

            @Override
            public void btn2Onclick() {

            }
        });
    }

    /**
     * Static, so the task keeps no implicit reference to the activity beyond what it passes to the
     * base class.
     */
    @NBSInstrumented
    private static class SignAppointTask extends AsyncTaskBase {

        public SignAppointTask(Activity act, TaskCallback callback, int actionId) {
            super(act, callback, actionId);
        }

        public String courseId;
        public String appointId;

        @Override
        protected ToastBean doInBackground(Void... param) {
            ToastBean res = null;
            try {
                // Sends the flag value "1" along with the ids; any other exception type propagates
                // out of doInBackground.
                res = PageRouterUtil.getBespokeService().signAppointFlag(mAppContext, courseId, GlobalParams.lastMessage, appointId, "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return res;
        }
    }

}

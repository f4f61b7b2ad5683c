/*
 * Makes sure a task's resource package is downloaded, unpacked and checked before moving the host
 * CourseExercisesActivity on to the exercise page. loadData reads the arguments, logs a page view
 * and picks the extraction folder from the task type. Type 1 first needs audio and Bluetooth
 * permission and a started ASR engine; other types go straight on. Both paths then load the task
 * answers and call downResZip. That method compares the MD5 of the zip URL, stored per user inside
 * the extraction folder, and checks the files. It either jumps to the next page at once or
 * downloads, unzips, re-checks, records the fingerprint and then jumps.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.StoragePaths;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.PreViewItemInfo;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskAnswerList;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.util.ConfigStore;
import com.gardenor.raccoon.common.utils.ZipUtils;
import com.gardenor.coursedetail.viewmodel.TaskResultViewModel;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;

import network.callback.FileCallback;

/**
 * 下载资源页面
 */
public class DownTaskResFragment extends AbsLifecycleFragment implements View.OnClickListener {

    public static final int FID = 20500;

    /**
     * Prefix of the ConfigStore name; downResZip appends GlobalParams.userId, so each user keeps a
     * separate fingerprint, e.g. userId 42 gives timestampCache42.
     */
    public static final String CACHE_TIMESTAMP = "timestampCache";
    private TaskResultViewModel mViewModel;
    private TextView mTvProgress;
    /**
     * Starts empty so the emptiness check in loadData stops the flow when no arguments arrive.
     */
    private String mTaskId = "";
    private String mCourseId;
    private String mAppointId;
    /**
     * loadData replaces this with the argument, defaulting to 0; every branch except page-view
     * logging treats any value other than 1 like review.
     */
    private int mTaskType = -1; // 1 预习，2 复习
    private String mZipUrl = "";
    /**
     * Temporary download target, deleted after extraction whether or not unzipping succeeds.
     */
    private File mZipFile;
    /**
     * Extraction folder chosen in loadData; it must be set before downResZip or checkIntegrity
     * runs.
     */
    private File mUnzipFile;

    private String mFrom;
    private View mRoot;
    /**
     * Answer list passed on as JSON by pageJump; it stays null if the answer load yields null.
     */
    private List<TaskAnswerBean> mBeanList;
    //缓存时间戳
    private ConfigStore mTimestampCache;
    private TaskAnswerList mTaskList;

    /**
     * Read only for type 1; the value 1 sends pageJump to the H5 preview destination.
     */
    private int h5PreviewSwitch;
    private String previewUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_down;
    }

    @Override
    public void initParam(@Nullable Bundle params) {
        mViewModel = createStateful(TaskResultViewModel.class);
    }

    @Override
    public void initView(@Nullable View mRoot) {
        if (mRoot == null) {
            return;
        }
        this.mRoot = mRoot;
        mTvProgress = mRoot.findViewById(R.id.tv_progress);
        // Sets the loading caption from a localized resource key rather than a layout string.
        ResourceUtil.setText(mRoot.findViewById(R.id.mTvLoading), "common_task_loading");
    }

    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTaskId = arguments.getString("taskId", "");
            mZipUrl = arguments.getString("zipUrl", "");
            mTaskType = arguments.getInt("taskType", 0);
            mFrom = arguments.getString("from", "");
            mCourseId = arguments.getString("courseId");
            mAppointId = arguments.getString("appointId");
            if (mTaskType == 1) {
                h5PreviewSwitch = arguments.getInt("h5PreviewSwitch");
                previewUrl = arguments.getString("previewUrl");
            }
        }
        // Without a task id or zip URL neither the folder nor the download can be resolved, so the
        // flow stops after a toast and the loading view stays.
        if (TextUtils.isEmpty(mTaskId) || TextUtils.isEmpty(mZipUrl)) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("media_load_fail_try_again"));
            return;
        }
        String fromOrigin;
        // The origin flag sent with the page view is "2" for from_efl and "1" for any other
        // source, including none.
        if ("from_efl".equals(mFrom)) {
            fromOrigin = "2";
        } else {
            fromOrigin = "1";
        }

        if (mTaskType == 1) {
            DataCollect.onPvEvent(getContext(), "PG_PRE_ISLAND", Pair.create("from_origin", fromOrigin));
        } else if (mTaskType == 2) {
            DataCollect.onPvEvent(getContext(), "PG_REVIEW_ISLAND", Pair.create("from_origin", fromOrigin));
        }

        // The prefix keeps preview and review of the same task apart, e.g. task 88 extracts to
        // 0_88 for type 1 and 1_88 otherwise.
        if (mTaskType == 1) {
            mUnzipFile = StoragePaths.getTaskSubDir("0_" + mTaskId);
        } else {
            mUnzipFile = StoragePaths.getTaskSubDir("1_" + mTaskId);
        }
        AppLog.info("进入下载资源包页面:::");
        if (mTaskType == 1) { //题目请求放在权限回调成功后，处理权限被关掉的情况
            AppLog.info("类型:::课前预习，开始检测权限");
            // When permission is already held, ASR starts at once; otherwise the grant result
            // arrives in onRequestPermissionsResult.
            if (PermissionUtil.hasAudioPermissions(getActivity())) {
                AppLog.info("权限检测通过，初始化ASR");
                initASR();
            } else {
                // PermissionUtil calls this listener when the user must be sent to settings; the
                // null check skips the dialog once the fragment is detached.
                PermissionUtil.requestAudioBluetoothPermissions(getActivity(), new PermissionUtil.OpenSettingListener() {
                    @Override
                    public void showOpenSettingDialog() {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        showOpeninSettingDialog();
                    }
                });
            }

        } else {
            AppLog.info("类型:::课后复习");
            getBeanHistory();
        }
    }

    @Override
    public void onRetry() {
        // Retrying reruns the whole fingerprint and integrity check, so a package that completed
        // meanwhile is not fetched again.
        downResZip();
    }

    @Override
    public void onClick(View v) {
        // The back button closes the host activity; every other click goes to the superclass
        // handler.
        if (v.getId() == R.id.iv_back) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            super.onClick(v);
        }
    }

    private void getBeanHistory() {
        // The fragment is the lifecycle owner, and every emission starts downResZip, even a null
        // one; a null emission keeps any earlier lists.
        mViewModel.taskAnswers.observe(this, list -> {
            if (list != null) {
                mTaskList = list;
                mBeanList = list.list;
            }

            //下载资源包
            downResZip();
        });
        // Only starts the request; the result arrives through the observer registered above.
        mViewModel.loadTaskAnswers(mTaskId);
    }

    private void initASR() {
        // hasAudioPermissions alone can reach this method, so Bluetooth is checked separately and
        // the page closes without it.
        if (!PermissionUtil.hasBluetoothPermissions()) {
            AppLog.error("未检测到蓝牙权限，退出activity");
            getActivity().finish();
            return;
        }
        // Both ids are required; if either is empty the method only logs, and the answer load and
        // download never start.
        if (!TextUtils.isEmpty(mCourseId) && !TextUtils.isEmpty(mAppointId)) {
            //临时设置约课ID以生成clientId，生成后再清空
            GlobalParams.versionCode = mAppointId;
            // The client id is packed while versionCode briefly holds the appointment id;
            // resetting it right after keeps the temporary value out of the shared global.
            long clientId = GlobalParams.packShortCode();
            GlobalParams.versionCode = null;

            StrategyConfig.getInstance().getVoiceScore();
            AsrController.instance.sceneType = 10;
            // Only a non-zero onEnter moves the flow on; onInit and onError never call
            // getBeanHistory themselves.
            AsrController.instance.initWithEngine(String.valueOf(clientId), mCourseId, 2, new AsrController.StateCallback() {
                @Override
                public void onEnter(int state) {
                    LevelLogger.logFileOnly("CourseExercisesActivity", "state : onEnter ");
                    // A failed entry shows the ASR error only while the activity is still alive
                    // and not finishing.
                    if (state == 0) {//进入失败
                        Activity activity = getActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        CourseExercisesActivity.showAsrError(getActivity());
                    } else {
                        // The answer load is delayed by 1000 ms and posted through the progress
                        // view, so it runs on the main thread.
                        mTvProgress.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBeanHistory();
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onError(String error) {
                    // Errors are only logged; the page stays on its loading view.
                    LevelLogger.logFileOnly("CourseExercisesActivity", "error :" + error);
                    AppLog.error("ASR初始化失败");
                }

                @Override
                public void onInit(int state) {
                    LevelLogger.logFileOnly("CourseExercisesActivity", "state : onInit thread:" + Thread.currentThread());
                    // A successful init does nothing here, because the flow continues in onEnter.
                    if (state == 0) {//初始化失败
                        Activity activity = getActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        CourseExercisesActivity.showAsrError(getActivity());
                    }
                }
            });

        } else {
            AppLog.error("mCourseId或者mAppointId 为空");

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 10092 is handled; initASR still re-checks Bluetooth before starting.
        if (requestCode == 10092) {
            if (PermissionUtil.isAllGranted(grantResults)) { //权限通过
                initASR();
            } else {
                showOpeninSettingDialog();
            }
        }
    }

    public void showOpeninSettingDialog() {
        String msg;
        // From Android S on, Bluetooth needs its own runtime permission, so the hint names both
        // permissions.
        if (PermissionUtil.isAndroidSOrLater()) {
            msg = ResourceUtil.getLocalizedString("audio_bluetooth_permission_hint_msg");
        } else {
            msg = ResourceUtil.getLocalizedString("audio_permission_hint_msg");
        }
        // The dialog helper gets the activity only through a weak reference; its first button
        // closes the page.
        PermissionUtil.showPermissionDialog(new WeakReference<>(getActivity()),
                msg, false, new PermissionUtil.PermissionDialogListener() {
                    @Override
                    public void btn1Onclick() {
                        getActivity().finish();
                    }

                    @Override
                    public void btn2Onclick() {
                        // The confirm button rechecks the audio and Bluetooth permissions, since
                        // ASR cannot run without them.
                        if (PermissionUtil.hasAudioPermissions(getActivity())
                                && PermissionUtil.hasBluetoothPermissions()) {//如果权限通过
                            initASR();
                        } else {
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    /**
     * 跳转到对应页面
     */
    private void pageJump() {
        // Both destinations get the task id, the appointment id and the answers serialized with
        // fastjson.
        Bundle bundle = new Bundle();
        bundle.putString("taskId", mTaskId);
        bundle.putString("appointId", mAppointId);
        bundle.putString("data", JSON.toJSONString(mBeanList));
        // The H5 preview route adds the preview URL, an immersive flag and a PreViewItemInfo JSON;
        // resString becomes empty when no answer list was loaded.
        if (mTaskType == 1 && h5PreviewSwitch == 1) {
            bundle.putString("previewUrl", previewUrl);
            bundle.putInt("taskType", mTaskType);
            bundle.putBoolean("needImmersive", true);

            PreViewItemInfo preInfo = new PreViewItemInfo();
            preInfo.previewUrl = previewUrl;
            preInfo.taskId = mTaskId;
            preInfo.taskType = mTaskType;
            preInfo.appointId = mAppointId;
            preInfo.beans = mTaskList == null ? "" : mTaskList.resString;
            bundle.putString("preview_info", JSON.toJSONString(preInfo));

            // The host is cast to CourseExercisesActivity; a detached fragment has no activity, so
            // the jump is skipped.
            CourseExercisesActivity activity = (CourseExercisesActivity) getActivity();
            if (activity != null) {
                activity.onJumpFragment(20700, bundle);
            }
        } else {
            CourseExercisesActivity activity = (CourseExercisesActivity) getActivity();
            if (activity != null) {
                activity.onJumpFragment(20300, bundle);
            }
        }
    }

    /**
     * 资源包下载解压校验
     */
    private boolean checkIntegrity() {
        //校验文件夹和答案文件是否存在
        if (!mUnzipFile.exists()) {
            return false;
        }
        // answers.json is required for every task type.
        File mJsonFile = new File(mUnzipFile, "answers.json");
        if (!mJsonFile.exists()) {
            return false;
        }

        //评测数据字典文件
        File dicFile = new File(mUnzipFile, "answers.dic");
        // The answers.dic file is required only for type 1 tasks.
        if (mTaskType == 1 && !dicFile.exists()) {
            return false;
        }

        //内容校验
        String content = null;
        try {
            // The whole file is read as UTF-8, and try-with-resources closes the source before
            // parsing.
            try (BufferedSource source = Okio.buffer(Okio.source(mJsonFile))) {
                content = source.readUtf8();
            }
            /*** 为空的返回 false 答案文件错误*/
            if (!TextUtils.isEmpty(content)) {
                ArrayList<TaskTopicBean> taskTopicBeans = JsonHelper.parseList(content, TaskTopicBean.class);
                if (taskTopicBeans == null) {
                    return false;
                }

                for (TaskTopicBean taskTopicBean : taskTopicBeans) {
                    // A null entry fails the check, while a topic with no content is skipped.
                    if (taskTopicBean == null) {
                        return false;
                    }
                    TaskTopicBean.ContentBean contentBeans = taskTopicBean.content;
                    if (contentBeans == null) {
                        continue;
                    }
                    //判断是否有图片和音频
                    if (!TextUtils.isEmpty(contentBeans.picture) && !new File(mUnzipFile, contentBeans.picture).exists()) {
                        return false;
                    }
                    if (!TextUtils.isEmpty(contentBeans.audio) && !new File(mUnzipFile, contentBeans.audio).exists()) {
                        return false;
                    }

                    //判断其中的选项音频和图片是否存在，缺失返回false
                    ArrayList<TaskTopicBean.EgsBean> egsBeans = taskTopicBean.content.egs;
                    int egsSize = egsBeans == null ? 0 : egsBeans.size();
                    for (int egsPosi = 0; egsPosi < egsSize; egsPosi++) {
                        TaskTopicBean.EgsBean egsBean = egsBeans.get(egsPosi);
                        if (!TextUtils.isEmpty(egsBean.audio) && !new File(mUnzipFile, egsBean.audio).exists()) {
                            return false;
                        }
                        if (!TextUtils.isEmpty(egsBean.picture) && !new File(mUnzipFile, egsBean.picture).exists()) {
                            return false;
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return !TextUtils.isEmpty(content);
    }

    /**
     * 去下载资源包
     */
    private void downResZip() {
        AppLog.info("开始下载资源包");
        // The store lives inside the extraction folder and is named per user; load must run before
        // reading.
        mTimestampCache = new ConfigStore(mUnzipFile.getAbsolutePath(), CACHE_TIMESTAMP + GlobalParams.userId, true);
        mTimestampCache.load();
        // Despite the key name, the stored value is the MD5 of the zip URL, so a new URL forces a
        // fresh download.
        final String timestamp = mTimestampCache.getString("timestamp", "");

        //如果md5 码不相等去下载文件
        if (!TextUtils.equals(Md5Util.printMd5(mZipUrl), timestamp)) {
            AppLog.info("时间戳不一致，重新下载");
            download();
        } else if (!checkIntegrity()) {
            AppLog.info("资源包数据不完整，重新下载");
            download();
        } else {
            AppLog.info("资源包数据已存在并完整");
            pageJump();
        }
    }

    /**
     * 下载
     */
    private void download() {
        // Shows the progress panel that downloadProgress updates.
        ViewUtils.findViewAndSetVisibility(mRoot, R.id.rl_down_pb, View.VISIBLE);

        // The archive is named taskId.zip, the same name for both task types.
        mZipFile = StoragePaths.getDownloadFile(mTaskId + ".zip");
        AppLog.error("资源包链接 >>>>> " + mZipUrl);
        HttpClientManager.newRequest(mZipUrl).execute(new FileCallback(mZipFile.getParent(), mZipFile.getName()) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // A missing file returns silently, with no error page and no jump.
                if (file == null || !file.exists()) {
                    return;
                }
                try {
                    AppLog.info("下载成功，解压至 >>>>> " + mZipFile.getAbsolutePath());
                    // An unzip IOException is only logged; downSuccess still runs, and its
                    // integrity check rejects a partial extraction.
                    ZipUtils.unzip(mZipFile.getAbsolutePath(), mUnzipFile.getAbsolutePath());
                } catch (IOException e) {
                    AppLog.error("解压失败 >>>>> " + e.toString());
                    e.printStackTrace();
                } finally {
                    //把压缩包删除
                    try {
                        mZipFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                downSuccess();
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // Integer long division, e.g. 512 of 2048 bytes shows 25%.
                mTvProgress.setText(currentSize * 100 / totalSize + "%");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                AppLog.error("资源包下载失败" + e.getMessage());
                // The error page offers retry, which goes back through onRetry.
                showPageError(R.drawable.icon_no_internet, ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
            }
        });
    }

    /**
     * 下载成功
     */
    private void downSuccess() {
        // The fingerprint is written only after the files pass, so a broken extraction is never
        // cached as valid.
        if (!checkIntegrity()) {
            showPageErrorDefault();
            return;
        }
        // The store is reloaded so the write starts from its saved contents before the next page
        // opens.
        mTimestampCache.load();
        mTimestampCache.putString("timestamp", Md5Util.printMd5(mZipUrl));
        mTimestampCache.save();
        pageJump();
    }

}

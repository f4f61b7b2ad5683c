/*
 * Shows a progress bar while LottieResourceHelper fetches and unpacks the Lottie package from the
 * URL passed in EXTRA_LOTTIE_URL, and closes itself when that work ends. initParam reads the URL,
 * initView binds the layout, and loadData starts the download. The helper can call back from its
 * own unzip thread, so each callback is posted back with runOnUiThread before it touches the
 * progress bar. Both outcomes post a RefreshDalteNixListEvent and finish the screen: success after
 * a 500 ms pause at full progress, and failure at once with a toast. The back key is ignored and
 * the screen is kept on, so the user waits for one of these outcomes.
 */
package com.gardenor.daltenix.lottie;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.business.daltenix.databinding.LottieDownloadBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.event.RefreshDalteNixListEvent;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import textutils.TextHelper;

/**
 * Lottie资源下载Activity
 */
@NBSInstrumented
public class LottieDownloadActivity extends AbsVMActivity<DalteNixViewModel> {

    /**
     * Intent extra key under which callers pass the package URL; a missing extra leaves lottieUrl
     * null, which download reports as an error.
     */
    public static final String EXTRA_LOTTIE_URL = "lottie_url";

    private static final String TAG = "LottieDownloadActivity";

    private LottieDownloadBinding mViewBinding;
    private String lottieUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Instrumentation begin and end calls bracket the base onCreate; the same pattern wraps
        // onRestart, onResume and onStart below.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is shown, so the progress stays visible for
        // the whole download and unzip.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottie_download;
    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        // May be null if the extra is absent; download then calls onError at once, which leads to
        // handleError, the toast and finish.
        lottieUrl = intent.getStringExtra(EXTRA_LOTTIE_URL);
    }

    @Override
    public void initView(@NonNull View view) {
        // The progress helpers below read this binding and check it for null, so a callback that
        // runs before binding does nothing.
        mViewBinding = LottieDownloadBinding.bind(view);
    }

    @Override
    public void startObserve() {
        // 不需要观察ViewModel
    }

    @Override
    public void loadData() {
        // 在这里开始下载
        startDownload();
    }

    /**
     * 开始下载Lottie资源
     */
    private void startDownload() {
        // The helper is a shared singleton, so this listener replaces any listener an earlier
        // caller set. onSuccess and onError can arrive on the helper's unzip thread, so every
        // callback moves its UI work to the main thread.
        LottieResourceHelper.getInstance().download(lottieUrl, new LottieResourceHelper.DownloadListener2() {
            @Override
            public void onStart() {
                RaccoonLog.warnTagged(TAG, "下载开始");
                runOnUiThread(() -> {
                    resetProgress();
                });
            }

            @Override
            public void onProgress(int progress) {
                RaccoonLog.warnTagged(TAG, "下载进度: " + progress + "%");
                runOnUiThread(() -> {
                    updateProgress(progress);
                });
            }

            @Override
            public void onSuccess() {
                RaccoonLog.warnTagged(TAG, "下载成功");
                runOnUiThread(() -> {
                    handleSuccess();
                });
            }

            @Override
            public void onError(String message) {
                RaccoonLog.infoTagged(TAG, "下载失败: " + message);
                runOnUiThread(() -> {
                    handleError();
                });
            }
        });
    }

    /**
     * 重置进度显示
     */
    private void resetProgress() {
        if (mViewBinding != null) {
            mViewBinding.downloadProgress.setProgress(0);
        }
    }

    /**
     * 更新进度显示
     */
    private void updateProgress(int progress) {
        if (mViewBinding != null) {
            mViewBinding.downloadProgress.setProgress(progress);
        }
    }

    /**
     * 处理下载成功
     */
    private void handleSuccess() {
        // 更新UI显示完成
        if (mViewBinding != null) {
            // Forces the bar to full so the finished state is what stays on screen during the
            // delayed close.
            mViewBinding.downloadProgress.setProgress(100);
        }

        // The same event with argument 2 is posted on failure too, so listeners refresh whichever
        // way the download ends.
        EventBus.getDefault().post(new RefreshDalteNixListEvent(2));

        // 短暂显示完成状态后关闭Activity
        LottieDownloadBinding binding = mViewBinding;
        // The close is delayed 500 ms on the progress bar's message queue so the full bar is seen
        // briefly; finishing at once would hide it.
        binding.downloadProgress.postDelayed(() -> {
            finishActivity();
        }, 500);
    }

    /**
     * 完成Activity
     */
    private void finishActivity() {
        finish();
    }

    /**
     * 处理下载失败
     */
    private void handleError() {
        // Sent before closing, as on success, so listeners are told even when nothing was
        // unpacked.
        EventBus.getDefault().post(new RefreshDalteNixListEvent(2));

        // 显示错误提示
        ToastUtils.show(TextHelper.getLocalizedText("common_pb_load_error_retry"));

        // 关闭Activity
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing the shared helper cancels its queue and drops the listener, so later
        // callbacks, such as from an unzip still running, find no listener and do not reach this
        // finished activity.
        super.onDestroy();
        // 释放资源
        LottieResourceHelper.getInstance().release();
    }

    /**
     * Left empty so the back key cannot close the screen mid-download; only the success and error
     * paths call finish.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hands each touch to the instrumentation first; the return value comes from the base
        // dispatch alone.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}

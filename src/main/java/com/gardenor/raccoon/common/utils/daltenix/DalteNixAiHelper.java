/*
 * Lazily created singleton that starts the speech-assessment engine through AsrController and
 * reports the result to a caller-supplied callback. Two flags track whether a start is running or
 * has succeeded, and prepare does nothing further while either is set. Failure clears both flags,
 * so prepare can be tried again. free destroys the controller and clears the static instance, so
 * the next getInstance builds a new helper with fresh flags.
 */
package com.gardenor.raccoon.common.utils.daltenix;

import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import io.reactivex.disposables.Disposable;

/**
 * 绘本AI评测的帮助类（初始化、资源释放）
 */
public class DalteNixAiHelper {

    private static final String TAG = "DalteNix-DalteNixAiHelper";
    private AsrController asrController;
    private boolean isPreparing;
    private boolean hasPrepared;
    private InitCallback callback;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * helper to another thread.
     */
    private static volatile DalteNixAiHelper instance;

    public static DalteNixAiHelper getInstance() {
        if (instance == null) {
            synchronized (DalteNixAiHelper.class) {
                if (instance == null) {
                    instance = new DalteNixAiHelper();
                }
            }
        }
        return instance;
    }

    private DalteNixAiHelper() {
    }

    private void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void free() {
        RaccoonLog.infoTagged(TAG,"SpeechAssess free");
        isPreparing = false;

        if (asrController != null) {
            asrController.destroy();
            asrController = null;
        }

        callback = null;
        // Clearing the singleton makes the next getInstance create a new helper, but free does not
        // reset hasPrepared, so a caller still holding this old helper keeps whatever value it
        // last had.
        instance = null;
    }

    /**
     * 初始化评测
     */
    public void prepare(InitCallback initCallback) {
        // A repeat call only logs a warning, so its callback is never invoked.
        if (isPreparing || hasPrepared) {
            RaccoonLog.warnTagged(TAG, "isPreparing=" + isPreparing + ",hasPrepared=" + hasPrepared);
        } else {
            // The stored field is cleared by free, but the engine callbacks below call the
            // initCallback parameter directly.
            this.callback = initCallback;
            isPreparing = true;
            RaccoonLog.infoTagged(TAG, "评测AI初始化...");
            GlobalParams.versionCode = "";

            asrController = AsrController.instance;
            asrController.initWithEngine("", "",
                    2,
                    new AsrController.StateCallback() {
                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            RaccoonLog.infoTagged(TAG, "评测AI初始化失败，AsrController.init.failed error=" + error);
                            // Both flags go false on failure, which lets a later prepare call
                            // start over.
                            hasPrepared = false;
                            isPreparing = false;
                            initCallback.onPrepareResult(false);
                        }

                        @Override
                        public void onInit(int errorCode) {
                            super.onInit(errorCode);
                            RaccoonLog.infoTagged(TAG, "评测AI初始化成功:AsrController.init.success");
                            // Once this is true, every later prepare call on this helper is
                            // rejected until free replaces the instance.
                            hasPrepared = true;
                            isPreparing = false;
                            initCallback.onPrepareResult(true);
                        }
                    });
        }
    }

    public boolean isPrepared() {
        return hasPrepared;
    }

    public interface InitCallback {
        /**
         * 准备结果
         *
         * @param success 是否成功
         */
        void onPrepareResult(boolean success);
    }

}

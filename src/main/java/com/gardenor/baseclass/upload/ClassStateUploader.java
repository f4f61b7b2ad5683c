/*
 * Samples audio network readings on a worker thread at a configured interval and reports a JSON
 * quality summary over the socket whenever the summarised levels change. After start2 loads an
 * enabled SenseStrategy, each MSG_TICK on the worker thread stores one sample in stateBean until
 * retryCount reaches deviceCount. The next tick passes MSG_SEND_STATE to the WeakHandler callback
 * instead. That path turns the buffered samples into three levels, sends only on change, drops the
 * oldest sample and restarts ticking, so the window slides by one sample per cycle. Both handlers
 * share retryCount, stateBean, classConfig and workHandler.
 */
package com.gardenor.baseclass.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.gardenor.baseclass.bean.ClassStateBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.strategy.SenseStrategy;
import com.gardenor.basiclib.strategy.SenseStrategyLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定时发送课堂质量
 */
public class ClassStateUploader implements WeakHandler.MessageCallback {

    private static final int MSG_TICK = 1001;
    private static final int MSG_SEND_STATE = 1002;

    /**
     * Samples in the current window. Example with deviceCount 3: three ticks take samples and
     * raise it to 3; the fourth sees 3, lowers it to 2 and triggers a send; the next tick samples
     * again, back to 3, and the one after that sends.
     */
    private int retryCount;
    private Handler workHandler;
    private HandlerThread workThread;
    /**
     * Three-int buffer that the audio SDK fills on each sample and ClassStateInfo.parse reads; it
     * is reused on every tick.
     */
    private final int[] netStats = new int[3];
    /**
     * Null until start2 runs, and the tick handler returns early while it is null. Its deviceCount
     * sets the window size and its deviceTime sets the tick delay in milliseconds.
     */
    private SenseStrategy classConfig = null;

    private final ClassStateBean stateBean = new ClassStateBean();
    private boolean started = false;
    private final WeakHandler messageHelper = new WeakHandler(this);
    /**
     * Levels of the previously processed window; starting at -1 makes the first window send unless
     * all three levels are -1.
     */
    private int lastMicTimes = -1;
    private int lastSpeakerTimes = -1;
    private int lastDelayTimes = -1;

    public ClassStateUploader() {
        initHandler();
    }

    /**
     * Mic and speaker levels 0, 1 and anything else map to 0, 2 and 3, and the delay level maps to
     * 0 or 2. The net state is 0 when all three are 0, 3 when mic or speaker is 3, and 2
     * otherwise. Example: mic 1, speaker 0, delay 1 gives 2, 0, 2 and net state 2. The mic,
     * camera, speaker and hardware blocks hold constants. Returns null if building throws.
     */
    private static String buildStateJson(int micLv, int speakerLv, int delayLv) {
        // 麦克风音频状态
        int micUpLoss;
        if (micLv == 0) {
            micUpLoss = LevelConstants.LEVEL_0;
        } else if (micLv == 1) {
            micUpLoss = LevelConstants.LEVEL_2;
        } else {
            micUpLoss = LevelConstants.LEVEL_3;
        }

        // 扬声器状态
        int speakerLoss;
        if (speakerLv == 0) {
            speakerLoss = LevelConstants.LEVEL_0;
        } else if (speakerLv == 1) {
            speakerLoss = LevelConstants.LEVEL_2;
        } else {
            speakerLoss = LevelConstants.LEVEL_3;
        }

        // 延迟情况状态
        int delayState = delayLv == 0 ? LevelConstants.LEVEL_0 : LevelConstants.LEVEL_2;

        int netDataState;
        if (micUpLoss == 0 && speakerLoss == 0 && delayState == 0) {
            netDataState = LevelConstants.LEVEL_0;
        } else if (micUpLoss == 3 || speakerLoss == 3) {
            netDataState = LevelConstants.LEVEL_3;
        } else {
            netDataState = LevelConstants.LEVEL_2;
        }

        try {
            JSONObject object = new JSONObject();
            object.putOpt("uid", GlobalParams.lastMessage);

            // 麦克风
            JSONObject micObject = new JSONObject();
            micObject.putOpt("right", StateConstants.STATE_0); // 麦克风权限
            micObject.putOpt("isopen", StateConstants.STATE_2); // 麦克风是否打开
            micObject.putOpt("datastate", StateConstants.STATE_0); // 麦克风设备状态
            object.putOpt("mic", micObject);

            // 摄像头
            JSONObject cameraObject = new JSONObject();
            cameraObject.putOpt("right", StateConstants.STATE_0); // 摄像头权限
            cameraObject.putOpt("isopen", StateConstants.STATE_2); // 摄像头是否打开
            cameraObject.putOpt("datastate", StateConstants.STATE_0); // 摄像头设备状态
            object.putOpt("camera", cameraObject);

            // 扬声器
            JSONObject speakerObject = new JSONObject();
            speakerObject.putOpt("isopen", StateConstants.STATE_2); // 扬声器是否打开
            speakerObject.putOpt("datastate", StateConstants.STATE_0); // 扬声器设备状态
            object.putOpt("speaker", speakerObject);

            // 内存和cpu
            JSONObject hardwareObject = new JSONObject();
            hardwareObject.putOpt("memery", StateConstants.STATE_0); // 内存
            hardwareObject.putOpt("cpu", StateConstants.STATE_0); // cpu
            object.putOpt("hardware", hardwareObject);

            // 网络
            JSONObject networkObject = new JSONObject();
            networkObject.putOpt("uplinkpacketloss", micUpLoss); // 上行丢包状态
            networkObject.putOpt("downlinkpacketloss", speakerLoss); // 下行丢包状态
            networkObject.putOpt("audiodely", delayState); // 音频延迟状态
            networkObject.putOpt("remotecamerastate", StateConstants.STATE_0); // 对方摄像头状态
            networkObject.putOpt("remotemicstate", StateConstants.STATE_0); // 对方麦克风状态
            networkObject.putOpt("netdatastate", netDataState); // 网络数据状态
            object.putOpt("net", networkObject);
            return object.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private void sendStateJson(String json) {
        // 上报网络状态
        SocketManager2.getInstance().reportNetwork(json);
    }

    /**
     * Takes one sample: the SDK fills netStats, which is parsed and saved in stateBean. In
     * debuggable builds with sdkEnable 1, the three values come from readInt settings (default 0)
     * instead of the SDK. That check reads the classConfig field, not the config argument.
     */
    private void refreshState(SenseStrategy config) {
        BlitzSdkWrapper.getInstance().setAudioParams(netStats);
        ClassStateBean.ClassStateInfo info = ClassStateBean.ClassStateInfo.parse(netStats);
        if (AppDeviceInfo.isDebuggable(AppDeviceInfo.getAppContext()) && classConfig.sdkEnable == 1) {
            info.micUpLoss = SenseStrategy.readInt("mic_up_loss", 0);
            info.speakerDownLoss = SenseStrategy.readInt("speaker_down_loss", 0);
            info.speakerDelayAudio = SenseStrategy.readInt("speaker_audio_delay", 0);
        }
        stateBean.save(info, config);
    }

    /**
     * Reads three levels from the buffered samples and sends JSON only if one differs from the
     * previous call; the last values are updated either way. Removing index 0 frees a window slot,
     * and the immediate MSG_TICK resumes sampling on the worker thread.
     */
    private void processState(ClassStateBean classStateBean, SenseStrategy config) {
        int curMicLv = classStateBean.getMicTimes(config);
        int curKktvLv = classStateBean.getSpeakerTimes(config);
        int curDelayLv = classStateBean.getDelayTimes(config);
        if (curMicLv != lastMicTimes || curKktvLv != lastSpeakerTimes || curDelayLv != lastDelayTimes) {
            String json = buildStateJson(curMicLv, curKktvLv, curDelayLv);
            sendStateJson(json);
        }
        lastMicTimes = curMicLv;
        lastSpeakerTimes = curKktvLv;
        lastDelayTimes = curDelayLv;
        stateBean.remove(0); // 删除首个
        if (workHandler != null) {
            workHandler.sendEmptyMessage(MSG_TICK);
        }
    }

    /**
     * Builds the worker only when none exists, so the constructor and start2 after stop share this
     * path. getLooper blocks until the started thread has prepared its looper.
     */
    private void initHandler() {
        if (workHandler == null) {
            workThread = new HandlerThread("up-class-state-thread");
            workThread.start();
            workHandler = new UploadHandler(ClassStateUploader.this, workThread.getLooper());
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Besides the immediate tick queued in processState, a tick delayed by deviceTime is
        // queued here; each tick clears queued ticks on the worker handler when it runs.
        if (msg.what == MSG_SEND_STATE) {
            messageHelper.removeMessages(MSG_SEND_STATE);
            processState(stateBean, classConfig);
            if (workHandler != null) {
                workHandler.sendEmptyMessageDelayed(MSG_TICK, classConfig.deviceTime);
            }
        }
    }

    /**
     * With workHandler null, UploadHandler drops any message still delivered; retryCount,
     * stateBean and classConfig are kept.
     */
    public void stop() {
        if (workHandler != null) {
            workThread.quit();
            workThread = null;
            workHandler = null;
        }
        // The rest is skipped when no enabled config was loaded; in that case the started flag
        // is left as it is.
        if (classConfig == null || classConfig.enable != 1) {
            return;
        }
        started = false;
    }

    /**
     * Ignored while started is true. Debuggable builds load the config with loadStrategy and
     * others with parseFromConfig. If enable is not 1 it returns before setting started, so a
     * later call loads again. Otherwise it rebuilds the worker if stop removed it and ticks at
     * once.
     */
    public void start2() {
        if (started) return;
        if (AppDeviceInfo.isDebuggable(AppDeviceInfo.getAppContext())) {
            classConfig = SenseStrategyLoader.loadStrategy();
        } else {
            classConfig = SenseStrategyLoader.parseFromConfig();
        }
        if (classConfig.enable != 1) {
            return;
        }
        started = true;
        if (workHandler == null) {
            initHandler();
        }
        workHandler.sendEmptyMessage(MSG_TICK);
    }

    static class UploadHandler extends Handler {

        final ClassStateUploader owner;

        UploadHandler(ClassStateUploader owner, Looper looper) {
            super(looper);
            this.owner = owner;

        }

        @Override
        public void handleMessage(Message msg) {
            Handler handler = owner.workHandler;
            if (msg == null || handler == null) {
                return;
            }
            if (msg.what == MSG_TICK) {
                handler.removeMessages(MSG_TICK);
                if (owner.classConfig == null) {
                    return;
                }
                // Window full: trigger the send instead of sampling. The decrement lets the tick
                // after the send take one fresh sample.
                if (owner.retryCount >= owner.classConfig.deviceCount) {
                    owner.retryCount--;
                    owner.messageHelper.sendEmptyMessage(MSG_SEND_STATE);
                    return;
                }
                owner.retryCount++;
                owner.refreshState(owner.classConfig);
                if (owner.workHandler != null) {
                    handler.sendEmptyMessageDelayed(MSG_TICK, owner.classConfig.deviceTime);
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }

    interface LevelConstants {
        int LEVEL_0 = 0;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
    }

    interface StateConstants {
        int STATE_0 = 0;
        int STATE_2 = 2;
    }
}

/*
 * Runs four self-rescheduling loops on one worker HandlerThread: a heartbeat packet at the
 * socket's heartbeat interval, a status packet and a device log report every 60 s, and a network
 * quality check every 5 s. Every message first fills the shared samples array with RTT, uplink
 * loss and downlink loss from the audio SDK, so each report carries a fresh reading. Quality is
 * graded by evaluate and, only when the grade changes, delivered to the QualityListener on the
 * main thread. The constructor creates the thread, start3 queues the first messages, stop removes
 * them but keeps the thread, and release quits it.
 */
package com.gardenor.baseclass.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.report.SessionTextReportPacket;
import com.gardenor.baseclass.socket.report.StatusReportPacket;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.AppLogParams;
import com.gardenor.basiclib.logsdk.self.logs.CpuMonitor;
import com.gardenor.basiclib.logsdk.self.logs.CpuUsage;
import com.gardenor.basiclib.logsdk.self.logs.DeviceInfo;
import com.gardenor.basiclib.logsdk.self.logs.PerfLogger;

import java.util.Map;

/**
 * 记录上报管理器
 * 1、心跳上报
 * 2、上课状态上报
 * 3、设备状态上报
 */
public class RecordManager {

    private static final int MSG_TICK = 1001;
    private static final int MSG_STATS_REPORT = 1002; // 上课状态上报
    private static final int MSG_DEVICE_REPORT = 1003; // 设备状态上报
    private static final int MSG_QUALITY_CHECK = 1004; //  看网络质量，只检测不上报

    private static final long REPORT_INTERVAL_MS = 60000L; // 1分钟
    private static final long QUALITY_INTERVAL_MS = 5000L; // 网络状态检测间隔

    /**
     * Main-looper handler used only to deliver quality changes, so listeners run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TickListener tickListener;
    private CpuMonitor monitor;
    private boolean running;

    private QualityListener listener;
    /**
     * Last grade passed to the listener. Starting at NOT_CHECK, which evaluate never returns,
     * makes the first check with a listener notify.
     */
    private NetworkQuality quality = NetworkQuality.NOT_CHECK;
    private Handler handler;
    private HandlerThread handlerThread = null;
    /**
     * Shared buffer of RTT, uplink loss and downlink loss. It is reset to -1 before each SDK read,
     * so entries left unfilled stay -1, which evaluate grades VERY_POOR.
     */
    private final int[] samples = {-1, -1, -1};
    /**
     * Written into each packet's type byte; it stays 8 unless setNetType is called.
     */
    private int netType = 8;
    private java.lang.ref.WeakReference<com.gardenor.baseclass.ui.base.BaseClassActivity> activity;


    public interface QualityListener {
        /**
         * RTT、上行、下行
         * 只在档位变化时，通知
         */
        void onQualityChanged(NetworkQuality quality, int delay, int up, int down);
    }

    public interface TickListener {
        void onTick();
    }

    /**
     * 网络质量等级
     */
    public enum NetworkQuality {
        EXCELLENT(3, "网络优秀 [延迟 < 50ms 且 上下行丢包率 < 1%]"),
        MEDIUM(2, "网络一般 [延迟 50-99ms 或 丢包率 1%-1.9%]"),
        POOR(1, "网络较差 [延迟 100-199ms 或 丢包率 2%-4.9%]"),
        VERY_POOR(0, "网络很差 [延迟 ≥ 200ms 或 丢包率 ≥ 5% 或 延迟、上下行无效≤ 0]"),
        NO_NETWORK(-1, "无网络"),
        NOT_CHECK(-2, "未检测过"),;

        public final int level;
        public final String desc;

        NetworkQuality(int level, String desc) {
            this.level = level;
            this.desc = desc;
        }
    }

    public RecordManager() {
        init();
    }

    public RecordManager(com.gardenor.baseclass.ui.base.BaseClassActivity activity) {
        setActivity(activity);
        init();
    }

    public RecordManager(TickListener tickListener) {
        this.tickListener = tickListener;
        init();
    }

    public void setListener(QualityListener listener) {
        this.listener = listener;
    }

    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    /**
     * The class screen being measured; held weakly so the screen can go.
     */
    public void setActivity(com.gardenor.baseclass.ui.base.BaseClassActivity activity) {
        this.activity = new java.lang.ref.WeakReference<>(activity);
    }

    public void setNetType(int type) {
        this.netType = type;
    }

    /**
     * 评估当前网络质量
     */
    private NetworkQuality evaluate(int delay, int up, int down) {
        // Checks run worst first: any reading at or above the very-poor limits, a non-positive RTT
        // or a negative loss gives VERY_POOR before the finer bands are tried. Examples: 40 ms
        // with 0 and 0 loss is EXCELLENT; 40 ms with 1% up is MEDIUM; 60 ms with no loss is
        // MEDIUM; 120 ms with no loss, or 40 ms with 3% down, is POOR.
        if (delay >= 200 || down >= 5 || up >= 5 || delay <= 0 || down < 0 || up < 0) {
            return NetworkQuality.VERY_POOR;
        }
        if (delay < 100 && down < 2 && up < 2) {
            if (delay < 50 && down < 1 && up < 1) {
                return NetworkQuality.EXCELLENT;
            } else {
                return NetworkQuality.MEDIUM;
            }
        } else {
            return NetworkQuality.POOR;
        }
    }

    /**
     * Called from every constructor and again by start3, so it restarts the FPS logger and resets
     * running each time. It creates the worker thread only while handler is null, so repeated
     * starts reuse the thread and a start after release builds a new one.
     */
    private void init() {
        AppLogger.logTagged("shangke", "[RecordManager]启动帧率检测,FPS（帧率）");
        PerfLogger.start(); // FPS
        running = false;

        monitor = CpuMonitor.getInstance();
        if (handler == null) {
            handlerThread = new HandlerThread("record_update-thread");
            handlerThread.start();
            handler = new NetworkHandler(RecordManager.this, handlerThread.getLooper());
        }
    }

    private void dispatchQuality(NetworkQuality quality, int delay, int up, int down) {
        if (listener != null) {
            listener.onQualityChanged(quality, delay, up, down);
        }
    }

    /**
     * 发送质量变化
     */
    private void postQuality(NetworkQuality quality, int delay, int up, int down) {
        // Posts rather than calls, so the listener runs on the main thread. The listener is looked
        // up again when the post runs, hence the second null check in dispatchQuality.
        if (listener == null || mainHandler == null) {
            return;
        }
        mainHandler.post(() -> {
            RecordManager.this.dispatchQuality(quality, delay, up, down);
        });

    }

    /**
     * 绑定网络质量图标
     * @param ivQuality 网络质量图标ImageView
     * @param quality 网络质量枚举
     * @param iconNormalResId 正常/良好质量图标资源
     * @param iconSafeResId 较差质量图标资源
     * @param iconPoorResId 差质量图标资源
     */
    public static void bindQualityIcon(ImageView ivQuality, NetworkQuality quality,
                                       int iconNormalResId, int iconSafeResId,
                                       int iconPoorResId) {
        // quality must not be null, since switching on a null enum throws NullPointerException;
        // NOT_CHECK falls to default and hides the icon.
        if (ivQuality == null) return;
        // 档位规则：EXCELLENT/MEDIUM=良好，POOR=较差，VERY_POOR/NO_NETWORK=差
        switch (quality) {
            case EXCELLENT:
            case MEDIUM:
                ivQuality.setImageResource(iconNormalResId);
                ivQuality.setVisibility(View.VISIBLE);
                break;
            case POOR:
                ivQuality.setImageResource(iconSafeResId);
                ivQuality.setVisibility(View.VISIBLE);
                break;
            case VERY_POOR:
            case NO_NETWORK:
                ivQuality.setImageResource(iconPoorResId);
                ivQuality.setVisibility(View.VISIBLE);
                break;
            default:
                ivQuality.setVisibility(View.GONE);
        }
    }

    /**
     * Stops FPS logging and ends the worker thread. Nulling handler means a later start3 goes
     * through init and gets a new thread. In the code shown, the CPU monitor is released only by
     * stop.
     */
    public void release() {
        PerfLogger.stop(); // FPS 帧数
        if (handler != null) {
            handler.removeMessages(MSG_TICK);
            handler.removeMessages(MSG_STATS_REPORT);
            handler.removeMessages(MSG_DEVICE_REPORT);
            handler.removeMessages(MSG_QUALITY_CHECK);
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
    }

    /**
     * First messages: heartbeat after one heartbeat interval, status and device reports after 60
     * s, and quality after 5 s; each then requeues itself in NetworkHandler. Calling this twice
     * queues duplicates, which the heartbeat, status and quality cases collapse by removing queued
     * copies before requeueing.
     */
    public void start3() {
        init();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_TICK, SocketManager2.getInstance().getHeartbeatInterval());
            handler.sendEmptyMessageDelayed(MSG_STATS_REPORT, REPORT_INTERVAL_MS);
            handler.sendEmptyMessageDelayed(MSG_DEVICE_REPORT, REPORT_INTERVAL_MS);
            AppLogger.logClass("  >>>>blitz 开启网络状态检测Network_Quality");
            handler.sendEmptyMessageDelayed(MSG_QUALITY_CHECK, QUALITY_INTERVAL_MS);
            if (monitor != null) {
                // 开启 CPU 监测
                monitor.startMonitor("com.gardenor.kid");
            }
        }
    }

    /**
     * Removes pending loop messages and releases the CPU monitor but keeps the thread, so start3
     * can resume. A message already being handled still requeues itself.
     */
    public void stop() {
        if (handler != null) {
            handler.removeMessages(MSG_TICK);
            handler.removeMessages(MSG_STATS_REPORT);
            handler.removeMessages(MSG_DEVICE_REPORT);
            AppLogger.logClass("  >>>>blitz 关闭网络状态检测Network_Quality");
            handler.removeMessages(MSG_QUALITY_CHECK);
            if (monitor != null) {
                monitor.release(); // CPU
            }
        }
    }

    /**
     * Holds a strong reference to its owner and reads the owner's fields on the worker thread for
     * each message.
     */
    static class NetworkHandler extends Handler {
        final RecordManager owner;

        NetworkHandler(RecordManager owner, Looper looper) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            int netType = owner.netType;
            // Captured once per message; when owner.handler is null at that moment, no case
            // requeues.
            Handler current = owner.handler;
            owner.samples[0] = -1;
            owner.samples[1] = -1;
            owner.samples[2] = -1;
            // 获取当前音频参数：RTT、上行丢包率、下行丢包率
            BlitzSdkWrapper.getInstance().setAudioParams(owner.samples);
            int upLoss = owner.samples[1];
            int downLoss = owner.samples[2];
            int delay = owner.samples[0];
            AppLogger.logTagged("shangke", "RTT：" + delay + ",up:" + upLoss + ",down:" + downLoss);

            switch (msg.what) {
                case MSG_TICK:
                    // 心跳上报
                    if (current != null) {
                        current.removeMessages(MSG_TICK);
                    }
                    // The packet's row, column and session-id fields carry RTT, uplink loss and
                    // downlink loss. The tick listener then runs on this worker thread, after the
                    // next heartbeat is queued.
                    SessionTextReportPacket packet = new SessionTextReportPacket();
                    packet.type = (byte) netType;
                    packet.setRow(delay); // RTT
                    packet.setColumn(upLoss); // 上行
                    packet.setSessionId(downLoss); // 下行

                    SocketManager2.getInstance().sendClassState(packet);
                    if (current != null) {
                        current.sendEmptyMessageDelayed(MSG_TICK,
                                SocketManager2.getInstance().getHeartbeatInterval());
                    }
                    if (owner.tickListener != null) {
                        owner.tickListener.onTick();
                    }
                    break;
                case MSG_STATS_REPORT:
                    // 上课状态上报
                    if (current != null) {
                        current.removeMessages(MSG_STATS_REPORT);
                    }
                    // Carries the same readings as the heartbeat, with downlink loss placed in
                    // width.
                    StatusReportPacket statsPacket = new StatusReportPacket();
                    statsPacket.type = (byte) netType;
                    statsPacket.setRow(delay); // RTT
                    statsPacket.setColumn(upLoss); // 上行
                    statsPacket.width = downLoss; // 下行
                    SocketManager2.getInstance().sendClassState(statsPacket);
                    if (current != null) {
                        current.sendEmptyMessageDelayed(MSG_STATS_REPORT, REPORT_INTERVAL_MS);
                    }
                    break;
                case MSG_DEVICE_REPORT:
                    // 设备上报信息-log用
                    String brand = DeviceInfo.nullToEmpty(DeviceInfo.getBrand());
                    String model = DeviceInfo.nullToEmpty(DeviceInfo.getModel());
                    String deviceName = brand + "_" + model;
                    String userId = GlobalParams.lastMessage;
                    String programMemoryCapacityKB = AppLogParams.getMemoryUsage(AppDeviceInfo.getAppContext());
                    String systemMemoryFormatSize = AppLogParams.formatMemorySize(AppDeviceInfo.getAppContext());
                    int wifiLevel = NetworkUtils.getWifiLevel(AppDeviceInfo.getAppContext(), 4);
                    Map<String, String> params = new LogReporter.MapBuilder()
                            .put("app_type", "Android")
                            .put("app_device_name", deviceName)
                            .put("app_memory_usage", programMemoryCapacityKB)
                            .put("system_memory_usage", systemMemoryFormatSize)
                            .put("wifi_level", String.valueOf(wifiLevel))
                            .put("app_instruction", CpuUsage.getInstruction())
                            .put("app_userId", userId).build();

                    // App CPU usage comes from CpuUsage while running is true, otherwise from the
                    // CPU monitor, and is left out when the monitor is null.
                    if (owner.running) {
                        params.put("app_cpu_usage", String.valueOf(CpuUsage.getCpuUsage()));
                    } else {
                        if (owner.monitor != null) {
                            params.put("app_cpu_usage", owner.monitor.getProcessCpuUsage());
                        }
                    }
                    if (owner.monitor != null) {
                        params.put("system_cpu_usage", owner.monitor.getTotalCpuUsage());
                    }
                    params.putAll(AppLogParams.buildNetTypeParams(AppDeviceInfo.getAppContext()));

                    LogReporter.saveMap(params);
                    LogReporter.reportMap(params);
                    if (current != null) {
                        current.sendEmptyMessageDelayed(MSG_DEVICE_REPORT, REPORT_INTERVAL_MS);
                    }
                    break;
                case MSG_QUALITY_CHECK:
                    // 查看网络质量
                    // 状态变化时才触发回调
                    if (owner.listener == null) {
                        if (current != null) {
                            current.removeMessages(MSG_QUALITY_CHECK);
                            current.sendEmptyMessageDelayed(MSG_QUALITY_CHECK, QUALITY_INTERVAL_MS);
                        }
                        break;
                    }
                    if (current != null) {
                        current.removeMessages(MSG_QUALITY_CHECK);
                    }
                    NetworkQuality tmpQuality = owner.evaluate(delay, upLoss, downLoss);
                    AppLogger.logTagged("shangke", "[Network_Quality-5s] delay：" + delay + "ms" +
                            ", upLoss：" + upLoss + "%" + ", downLoss：" + downLoss + "%" +
                            ",  netLevel：" + tmpQuality + ", netQuality：" + tmpQuality.desc);
                    // Only a change of grade is posted, together with the readings of the sample
                    // that caused it.
                    if (tmpQuality != owner.quality) {
                        owner.quality = tmpQuality;
                        owner.postQuality(tmpQuality, delay, upLoss, downLoss);
                    }
                    if (current != null) {
                        current.sendEmptyMessageDelayed(MSG_QUALITY_CHECK, QUALITY_INTERVAL_MS);
                    }
                    break;
                default:
                    break;
            }
            // The base Handler.handleMessage does nothing, so this call has no effect on the
            // loops.
            super.handleMessage(msg);
        }
    }
}

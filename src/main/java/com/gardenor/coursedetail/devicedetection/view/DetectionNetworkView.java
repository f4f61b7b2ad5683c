/*
 * Measures the network as one step of a device check, started by bind or startNetworkDetection,
 * and ends by showing a pass or fail state. A fetched domain list is pinged, and up to two media
 * addresses with the lowest loss and then delay are queued. Each queued address is speed-tested in
 * turn through a new RealClassMgr whose speed reports feed a NetworkSpeedSampler, while a socket
 * check runs alongside. When the queue empties, or the 90 s timeout fires first, the accumulated
 * report is serialized with Gson and uploaded. The detecting flag is shared by all of these async
 * callbacks: once a timeout or a stop clears it, late results are dropped.
 */
package com.gardenor.coursedetail.devicedetection.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.bean.EnginSpeedBean;
import com.gardenor.basiclib.bean.PingResultBean;
import com.gardenor.basiclib.bean.PingResultReportBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.DeviceDetectDomainBean;
import com.gardenor.coursedetail.devicedetection.NetworkSpeedSampler;
import com.gardenor.coursedetail.devicedetection.PingUtil;
import com.gardenor.coursedetail.devicedetection.repo.DeviceDetectRepository;

import com.gardenor.coursedetail.databinding.DetectionNetworkBinding;

import detection.DetectionCallback;

import detection.DetectionItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 网络检测View
 * ① 调用后台接口获取所有需要检测网络的 domain
 * ② 对所有domain进行ping，从 media_list 中筛选丢包率最小、延时最小的2个ip
 * ③ 进行SVC检测，同时使用 blitz sdk 依次对筛选出的ip测速，选出最佳ip保存为 bestPoint
 * ④ 上报ping结果、音视频测速结果、SVC支持度、blitz支持度
 * 总超时 90 秒，超时后显示网络检测失败效果并上报
 */
@NBSInstrumented
public class DetectionNetworkView extends FrameLayout implements DetectionItemView, View.OnClickListener, ClassRoomCallback {
    private DetectionNetworkBinding binding;
    /**
     * Main-looper handler that holds the timeout task; finishDetection, reset and stopDetection
     * cancel the timeout by removing the task from it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutTask;
    /**
     * True from startTimeoutTimer until the timeout, a stop or finishDetection; each async
     * callback checks it first, so results that arrive after the run has ended are discarded.
     */
    private boolean detecting = false;
    private DetectionCallback callback;
    /**
     * Gathers the ping lists, the speed results and the svc/blitz flags across phases;
     * reportPingResult serializes it.
     */
    private PingResultReportBean report = new PingResultReportBean();
    /**
     * Addresses still to be speed-tested; onPingFinished fills it once and pingNext takes one
     * entry per round.
     */
    private LinkedList<PingResultBean> pendingIps = new LinkedList<>();
    /**
     * Address under test in the current round; onSpeedMeasured copies its ip and domain into the
     * speed result.
     */
    private PingResultBean currentIp;
    private List<EnginSpeedBean> speedResults = new ArrayList<>();
    /**
     * Built anew for each tested address and released by onSpeedMeasured, reset or stopDetection;
     * null between rounds.
     */
    private RealClassMgr classMgr;
    private NetworkSpeedSampler speedTester;
    /**
     * Timestamp shared by the ping, svc and blitz phases for logging elapsed time; each phase
     * overwrites it when it starts.
     */
    private long startTime;
    /**
     * svc and blitz start at "1" and are set to "0" only when the socket listener fires or every
     * queued address has been tested; both go into media_quality.
     */
    private String svc = "1";
    private String blitz = "1";
    SocketManager2 svcChecker;

    private CountDownTimer progressTimer;

    public static final String STATUS_OK = "0";
    /**
     * The timeout task and the progress countdown use the same length, so the percentage reaches
     * 100 as the timeout fires.
     */
    private static final int TIMEOUT_MS = 90 * 1000; // 总超时 90 秒
    private int progress = 0;

    public DetectionNetworkView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DetectionNetworkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetectionNetworkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // ---- 排序逻辑 ----
    private static int compareSpeed(EnginSpeedBean a, EnginSpeedBean b) {
        // Lower average loss sorts first, and average rtt decides only on a tie: (plr 0.1, rtt 80)
        // sorts after (plr 0.1, rtt 50), and both sort after (plr 0, rtt 300).
        if (a.avg_plr != b.avg_plr) return Float.compare(a.avg_plr, b.avg_plr); // 丢包升序
        return Float.compare(a.avg_rtt, b.avg_rtt);                             // 延时升序
    }

    private static int comparePing(PingResultBean a, PingResultBean b) {
        // Same order for ping results: loss_pct ascending, then avg_delay.
        if (a.loss_pct != b.loss_pct) return Float.compare(a.loss_pct, b.loss_pct);
        return Float.compare(a.avg_delay, b.avg_delay);
    }

    private void onPingFinished(Map<String, List<PingResultBean>> pingResults) {
        // These are the same list objects that collectBestMedia later sorts in place, so the
        // reported media_list ends up ordered by loss and then delay.
        report.pdf_list = pingResults.get("pdf_list");
        report.h5_list = pingResults.get("h5_list");
        report.media_list = pingResults.get("media_list");

        long stopTime = System.currentTimeMillis();
        AppLog.info("DETECTION", "ping结束的时间 >>>>> " + stopTime);
        // Logged before startSvcCheck, which resets startTime for its own timing.
        AppLog.info("DETECTION", "ping总耗时 >>>>> " + (stopTime - startTime) / 1000 + " s");
        // The socket check runs in parallel with the speed rounds below, and its listener sets svc
        // on its own.
        startSvcCheck();

        // If media_list is empty or absent, the queue stays empty, and pingNext finishes at once
        // and reports no speed results.
        pendingIps.addAll(collectBestMedia(pingResults));// 筛选出丢包率和延时最小的2个ip

        startTime = System.currentTimeMillis();
        AppLog.info("DETECTION", "blitz sdk 检测的开始时间 >>>>> " + startTime);
        pingNext();// 逐个ip测速（在回调里进行下一轮）
    }

    // ==========================================================
    //  超时
    // ==========================================================
    private void onTimeout() {
        // The failure path runs only while a run is active: progress is forced to 100, reset
        // releases resources and shows the fail state, and the partial report is uploaded as timed
        // out.
        if (detecting) {
            AppLog.info("DETECTION", "总超时触发>>>>>>>");
            finishProgress();
            reset();
            // reset has already cleared detecting, so speed and socket callbacks that arrive
            // during the upload are dropped.
            reportPingResult(true);
        }
    }

    /**
     * 展示检测完成效果
     */
    private void showSuccess() {
        showState(1);
    }

    private void showFailEffect() {
        showState(0);
    }

    private void reportPingResult(boolean isTimeout) {
        // Flags are captured at report time; on a timeout each keeps "1" unless its phase had
        // already completed.
        PingResultReportBean.MediaQualityBean mediaQualityBean = new PingResultReportBean.MediaQualityBean();
        mediaQualityBean.blitz = blitz;
        mediaQualityBean.svc = svc;
        report.media_quality = mediaQualityBean;
        // The field assignment shares the list, but the JSON is built on the next lines, so the
        // clear() in pingNext after reporting does not change the uploaded payload.
        report.audio_video_list = speedResults;
        Gson gson = new Gson();
        String json = gson.toJson(report);
        AppLogger.logClass("所有检测结果的 Json >>>>>" + json);
        uploadResult(json, isTimeout);
    }

    /**
     * @param state 0：网络故障，其他：网络正常
     */
    private void showState(int state) {
        // Both outcomes hide the tip and stop the animation before showing the result image; state
        // 0 offers retry and continue, any other value offers next.
        binding.tvDetectionNetTip.setVisibility(INVISIBLE);
        binding.lottieNetDetectionMax.setVisibility(INVISIBLE);
        binding.lottieNetDetectionMax.cancelAnimation();
        binding.ivNetDetectionResult.setVisibility(VISIBLE);
        if (state == 0) {
            binding.tvDetectionNetIng.setText(ResourceUtil.getLocalizedString("device_detection_list_wifi_fail"));
            binding.llNetworkErrorBtn.setVisibility(VISIBLE);
            binding.btnNetworkNormalNext.setVisibility(GONE);
            binding.ivNetDetectionResult.setImageResource(R.drawable.img_network_error);
        } else {
            binding.tvDetectionNetIng.setText(ResourceUtil.getLocalizedString("device_detection_list_wifi_succes"));
            binding.ivNetDetectionResult.setImageResource(R.drawable.img_network_ok);
            binding.llNetworkErrorBtn.setVisibility(GONE);
            binding.btnNetworkNormalNext.setVisibility(VISIBLE);
        }
    }

    private void startPing(DeviceDetectDomainBean detectDomainBean) {
        startTime = System.currentTimeMillis();
        AppLog.info("DETECTION", "ping开始的时间 >>>>> " + startTime);
        // With no domain data the fail state shows, but the timeout task and the progress timer
        // keep running, so onTimeout later ends the run and uploads a report with no ping lists.
        if (detectDomainBean == null) {
            AppLog.error("detectDomainBean == null");
            showFailEffect();
            return;
        }
        // Results come back as a map keyed by list name, and onPingFinished reads "pdf_list",
        // "h5_list" and "media_list" from it.
        PingUtil.pingDomainLists(detectDomainBean, pingResults -> onPingFinished(pingResults));
    }

    private void startTimeoutTimer() {
        // Set before any async work starts, because every callback checks this flag.
        detecting = true;
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    private void uploadResult(String json, boolean isTimeout) {
        DeviceDetectRepository repository = new DeviceDetectRepository();
        // Both outcomes end in finishDetection; only the timeout flag changes what that call does.
        repository.submitData(json, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                AppLogger.logClass("上报成功 >>>>>");
                finishDetection(true, isTimeout);
            }

            @Override
            public void onError(String msg) {
                AppLogger.logClass("上报网络检测结果接口调用失败>>>>>" + msg);
                finishDetection(false, isTimeout);
            }
        });
    }

    private void setProgressText(int percent) {
        String received = ResourceUtil.getLocalizedString("device_detection_list_wifi_doing");
        String receivedStr = percent + "%";
        // For Arabic the sign comes first: 45 gives "45%" normally and "%45" when isArabic is
        // true.
        if (GlobalParams.isArabic()) {
            receivedStr = "%" + percent;
        }
        binding.tvDetectionNetIng.setText(received + receivedStr);
    }

    private void finishDetection(boolean isSuccess, boolean isTimeout) {
        // Removes the pending timeout so it cannot report a second time after a normal finish.
        handler.removeCallbacks(timeoutTask);
        detecting = false;
        if (isTimeout) {// 超时情况，已经调过显示效果，故不再显示
            return;
        }
        // The success state is posted to the main looper whether the upload succeeded or failed,
        // because isSuccess is not read.
        new Handler(Looper.getMainLooper()).post(() -> showSuccess());
    }


    private void testEngineSpeed(EnginSpeedBean enginSpeedBean) {
        // Each engine report goes to the sampler, which calls back with averaged loss and rtt;
        // onSpeedMeasured then ends the round.
        speedTester.addSample(enginSpeedBean, (plr, rtt) -> {
            onSpeedMeasured(plr, rtt);
        });
    }

    private void pingNext() {
        // Stops a new speed round from starting after the timeout or a stop has ended the run.
        if (!detecting) {
            AppLog.error("检测流程已超时，跳过本次blitz测速 >>>>>> ");
            return;
        }
        currentIp = pendingIps.pollFirst();
        if (currentIp == null) {   // 全部验证完毕
            AppLogger.logClass("所有ip 全部验证完毕 >>>>>> ");
            finishProgress();
            // 最终选出最佳 MVC ip（丢包升序 → 延时升序）
            Collections.sort(speedResults, (a, b) -> compareSpeed(a, b));
            // After sorting, index 0 is the best result: of (plr 0, rtt 120) and (plr 0, rtt 60),
            // the 60 ms address becomes bestPoint.
            if (!speedResults.isEmpty()) {
                EnginSpeedBean enginSpeedBean = speedResults.get(0);
                // If the best result has no ip, bestPoint keeps the address written by the last
                // test round.
                if (!TextUtils.isEmpty(enginSpeedBean.ip)) {
                    AppLogger.logClass("blitz sdk de bestPoint 是 >>>>>> " + enginSpeedBean.ip);
                    SpUtil.putString("bestPoint", enginSpeedBean.ip);
                }
            }
            // Set only here, after every queued address has been tested; a timeout before this
            // point leaves it "1".
            blitz = "0";
            long endTime = System.currentTimeMillis();
            AppLog.info("DETECTION", "blitz sdk 检测的结束时间 >>>>> " + endTime);
            AppLog.info("DETECTION", "blitz sdk 检测总耗时 >>>>> " + (endTime - startTime) / 1000 + " s");
            // 最终上报
            reportPingResult(false);
            // Safe to clear here because reportPingResult has already turned the results into
            // JSON.
            speedResults.clear();
            return;
        }

        // 启动下一轮
        AppLogger.logClass("本次验证设置的 ip  >>>>>>> " + currentIp.ip);
        // Each candidate is written to "bestPoint" before this round's manager is created and its
        // SDK initialised; the final pass overwrites it with the best result.
        SpUtil.putString("bestPoint", currentIp.ip);

        // This view is passed in as the ClassRoomCallback, and its callback methods below are
        // empty or return defaults.
        classMgr = new RealClassMgr(getContext(), this);// 创建管理器
        ClassConf classConf = new BigClassConf.Builder().setClassTypeId(0L).build();
        classMgr.videoShowing = true;
        classMgr.bindClassConf(classConf);
        classMgr.initSdk();

        // A new sampler each round keeps samples from different addresses apart.
        speedTester = new NetworkSpeedSampler();// 每轮重新创建采样器

        classMgr.setSpeedListener(new RealClassMgr.SpeedListener() {
            @Override
            public void onSpeedChanged(EnginSpeedBean speedBean) {
                // Speed reports can keep arriving after the run ends; they are dropped here before
                // they reach the sampler.
                if (!detecting) {
                    AppLog.error("本次网络检测流程已超时，丢弃本次测速数据");
                    return;
                }
                AppLogger.logClass("DetectionNetworkView 接受到blitz sdk Engine回调 >>>>>");
                testEngineSpeed(speedBean);
            }
        });
    }

    /**
     * 进行SVC检测
     */
    private void startSvcCheck() {
        startTime = System.currentTimeMillis();
        AppLog.info("DETECTION", "svc检测开始时间 >>>>> " + startTime);
        svcChecker = SocketManager2.getInstance();
        svcChecker.setListener(new SocketManager2.ActionListener() {
            @Override
            public void onAction() {
                // If the run has already ended, the socket is closed and svc keeps its current
                // value.
                if (!detecting) {
                    AppLog.error("检测流程已超时，进行状态拦截 >>>>>> ");
                    svcChecker.logout();
                    return;
                }
                svc = "0";
                svcChecker.logout();// 收到后 立即断开 Socket
                long endTime = System.currentTimeMillis();
                AppLog.info("DETECTION", "svc检测结束时间 >>>>> " + endTime);
                AppLog.info("DETECTION", "svc检测总耗时 >>>>> " + (endTime - startTime) + " ms");
            }
        });
        svcChecker.start();
    }

    /**
     * 从ping结果集中筛选出丢包率和延时最小的2个
     *
     * @param pingResults ping结果集
     * @return media_list 中丢包率和延时最小的2个ip，没有 media_list 时返回空列表
     */
    private List<PingResultBean> collectBestMedia(Map<String, List<PingResultBean>> pingResults) {
        List<PingResultBean> res = new ArrayList<>();
        // Only the "media_list" entry counts; pdf_list and h5_list are reported but never
        // speed-tested.
        for (Map.Entry<String, List<PingResultBean>> entry : pingResults.entrySet()) {
            // 只处理 media_list
            if (!TextUtils.equals(entry.getKey(), "media_list")) continue;
            List<PingResultBean> list = entry.getValue();
            // Sorts the map's own list in place: loss/delay pairs (5,10), (0,30), (0,20) become
            // (0,20), (0,30), (5,10), and the first two are taken.
            Collections.sort(list, (a, b) -> comparePing(a, b));
            // Math.min caps the count at the list size, so a one-entry list gives one address and
            // an empty list gives none.
            res.addAll(list.subList(0, Math.min(2, list.size())));
        }
        return res;
    }

    /**
     * Called only from the timeout path; unlike stopDetection it shows the fail state, and it
     * leaves the progress timer to onTimeout, which stops it first.
     */
    private void reset() {
        detecting = false;
        if (classMgr != null) {
            classMgr.releaseClass();
            classMgr = null;
        }
        if (svcChecker != null) {
            svcChecker.logout();
        }
        handler.removeCallbacks(timeoutTask);
        showFailEffect();
    }

    private void initView(Context context) {
        binding = DetectionNetworkBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.tvDetectionType.setText(ResourceUtil.getLocalizedString("device_detection_list_wifi_title"));
        binding.tvDetectionNetIng.setText(ResourceUtil.getLocalizedString("device_detection_list_wifi_doing"));
        binding.tvDetectionNetTip.setText(ResourceUtil.getLocalizedString("device_detection_list_wifi_tips"));
        binding.btnNetworkErrorContinue.setText(ResourceUtil.getLocalizedString("device_detection_continue_button"));
        binding.btnNetworkErrorAgain.setText(ResourceUtil.getLocalizedString("device_detection_again_button"));
        binding.btnNetworkNormalNext.setText(ResourceUtil.getLocalizedString("experience_subscribe_course_next_btn"));
        // All three buttons go to onClick, which tells them apart by id.
        binding.btnNetworkNormalNext.setOnClickListener(this);
        binding.btnNetworkErrorAgain.setOnClickListener(this);
        binding.btnNetworkErrorContinue.setOnClickListener(this);
    }

    // 每次测速完成时调用
    private void onSpeedMeasured(float plr, float rtt) {
        // Drops a sampler result that completes after the run has ended; without this check it
        // would start another round.
        if (!detecting) {
            AppLog.error("本次网络检测已超时，超时后丢弃测速结果>>>>>");
            return;
        }
        AppLogger.logClass(currentIp.ip + " 五次plr的平均值 >>>>> " + plr + ", 五次rtt的平均值 >>>>> " + rtt);
        EnginSpeedBean bean = new EnginSpeedBean();
        bean.avg_plr = plr;
        bean.avg_rtt = rtt;
        bean.domain = currentIp.domain;
        bean.ip = currentIp.ip;
        speedResults.add(bean);

        // This round's manager is released before pingNext creates the next one, so only one
        // exists at a time.
        classMgr.releaseClass();
        classMgr = null;
        pingNext();
    }

    public void startNetworkDetection() {
        // The result UI is reset and the animation started before connectivity is checked.
        binding.llNetworkErrorBtn.setVisibility(GONE);
        binding.btnNetworkNormalNext.setVisibility(GONE);

        binding.tvDetectionNetTip.setVisibility(View.VISIBLE);
        binding.ivNetDetectionResult.setVisibility(View.INVISIBLE);
        binding.lottieNetDetectionMax.setVisibility(View.VISIBLE);
        binding.lottieNetDetectionMax.playAnimation();
        // With no connection the fail state shows at once and no timer starts, so nothing is
        // reported.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showFailEffect();
            return;
        }

        // Both timers start before the domain request, so the 90 s limit covers that request too.
        startTimeoutTimer();
        startProgressTimer();

        DeviceDetectRepository repository = new DeviceDetectRepository();
        repository.getDomainList(new DataCallBack<DeviceDetectDomainBean>() {
            @Override
            public void onSuc(DeviceDetectDomainBean data) {
                AppLog.info("DETECTION", "设备检测域名 >>>>>> " + data.toString());
                // An exception while starting the pings is only logged; the pending timeout still
                // ends the run and uploads.
                try {
                    startPing(data);
                } catch (Exception e) {
                    AppLog.error("DETECTION", "ping 域名异常 >>>>>> " + e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                AppLog.info("DETECTION", "getDomainList 接口异常 >>>>>>");
                // stopDetection clears detecting and cancels both timers, so a failed domain
                // request ends the run without an upload.
                stopDetection();
                showFailEffect();
            }
        });
    }

    public void startProgressTimer() {
        // Cancelling the earlier countdown stops a second start from leaving two timers that both
        // write the text.
        if (progressTimer != null) progressTimer.cancel();
        progress = 0;          // 重置
        setProgressText(0);
        progressTimer = new CountDownTimer(TIMEOUT_MS, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 已走百分比 = (总时长 - 剩余时长) / 总时长 * 100
                progress = Math.round((TIMEOUT_MS - millisUntilFinished) / (float) TIMEOUT_MS * 100);
                setProgressText(Math.min(progress, 100));
            }

            @Override
            public void onFinish() {
                setProgressText(100);   // 时间走完兜底
            }
        }.start();
    }

    @Override
    public void stopDetection() {
        // Public stop: clears the flag and releases the timers, the current manager and the
        // socket, but changes no UI and uploads nothing.
        detecting = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        handler.removeCallbacks(timeoutTask);
        if (classMgr != null) {
            classMgr.releaseClass();
            classMgr = null;
        }
        if (svcChecker != null) {
            svcChecker.logout();
        }
    }

    @Override
    public void bind(Context context, int index, DetectionCallback listener) {
        // index is zero-based and shown one-based, so 0 displays as "1".
        binding.tvIndex.setText("" + (index + 1));
        this.callback = listener;
        // The listener is stored before the run starts because button taps call it.
        startNetworkDetection();
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        // Unwraps wrapper contexts until an Activity is found and returns null if the chain ends
        // without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The ClassRoomCallback methods from here on are empty or return defaults, so they add no
     * behaviour to the manager created in pingNext.
     */
    @Override
    public void showToastTips(String message, long duration, int animationType) {

    }

    @Override
    public void handleEnterClass(int type, Object data) {
    }

    @Override
    public void handleLogOutClass(int type, Object data) {
    }

    @Override
    public ClassRoomListener getClassMgr() {
        return null;
    }

    @Override
    public void fullScreen(boolean open) {
    }

    @Override
    public void enterChat() {
    }

    /**
     * Value 0 identifies this step in every DetectionCallback call made from onClick.
     */
    @Override
    public int getDetectionType() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // Retry asks the callback to run this step again; continue reports result 0 and next
        // reports result 1.
        if (id == R.id.btn_network_error_again) {// 再次检测
            callback.onRedetect(getDetectionType());
            DataCollect.onClickEvent(getContext(), "CK_DETETC_DEVICE_NET_AGAIN");
        } else if (id == R.id.btn_network_error_continue) {// 继续体验
            DataCollect.onClickEvent(getContext(), "CK_DETETC_DEVICE_NET_CONTINUE");
            callback.onDetectionResult(getDetectionType(), 0);
        } else if (id == R.id.btn_network_normal_next) {// 网络检测完成
            callback.onDetectionResult(getDetectionType(), 1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 停止进度计时，进度显示为100%
    public void finishProgress() {
        // The timeout path also calls this, so the text reads 100% even when the run failed.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        setProgressText(100);   // 时间走完兜底
    }
}

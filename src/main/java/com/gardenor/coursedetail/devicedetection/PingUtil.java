/*
 * Runs the system ping command against three domain lists (h5, media and pdf) in parallel on one
 * static cached thread pool. It parses each output line for the IP address, loss percentage and
 * average delay. The results are gathered into a map keyed by list name, and that map is posted to
 * a callback on the main thread. The executor is created lazily in pingDomainLists and cleared by
 * shutdownExecutor. pingDomains uses the executor field directly, so it only works after
 * pingDomainLists has created the pool.
 */
package com.gardenor.coursedetail.devicedetection;

import android.os.Handler;
import android.os.Looper;

import com.gardenor.basiclib.bean.PingResultBean;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.coursedetail.bean.DeviceDetectDomainBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingUtil {
    private static final int PING_COUNT = 5;
    private static final int THREAD_POOL_SIZE = 15;
    private static final int PING_TIMEOUT_SECONDS = 2;
    /**
     * Shared by every call. It is null until first use and set back to null by shutdownExecutor,
     * so the next pingDomainLists builds a new pool.
     */
    private static ExecutorService executor;
    public static final String TAG = "PingUtil";
    public static final String H5_LIST_KEY = "h5_list";
    public static final String MEDIA_LIST_KEY = "media_list";
    public static final String PDF_LIST_KEY = "pdf_list";

    // 回调
    public interface PingCallback {
        // 在所有任务完成时回调
        void onComplete(Map<String, List<PingResultBean>> results);
    }

    /**
     * 在后台运行多个domain列表的ping，并在所有任务完成后回调
     *
     * @param detectData      设备检测域名信息
     * @param callback 完成回调
     */
    public static void pingDomainLists(DeviceDetectDomainBean detectData, PingCallback callback) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }

        // The outer task waits on three list tasks, and each list task waits on its per-host
        // tasks, all in the same pool. The pool adds threads as needed, so blocked waits never
        // keep queued tasks from running.
        executor.submit(() -> {
            // If one get throws, the puts after it are skipped. For example, a media failure also
            // leaves pdf out, and the callback still receives the partial map.
            Map<String, List<PingResultBean>> aggregatedResults = new HashMap<>();
            // 为每个列表创建异步 Future
            Future<List<PingResultBean>> h5Future = getExecutor().submit(() ->
                    pingAll(detectData.h5List)
            );
            Future<List<PingResultBean>> MediaFuture = getExecutor().submit(() ->
                    pingAll(detectData.mediaList)
            );
            Future<List<PingResultBean>> PdfFuture = getExecutor().submit(() ->
                    pingAll(detectData.pdfList)
            );
            try {
                // 获取结果并存入Map
                aggregatedResults.put(H5_LIST_KEY, h5Future.get());
                aggregatedResults.put(MEDIA_LIST_KEY, MediaFuture.get());
                aggregatedResults.put(PDF_LIST_KEY, PdfFuture.get());
            } catch (Exception e) {
                AppLog.error(TAG,"执行 ping 任务异常 >>>>>> " + e.getMessage());
            }

            // 主线程回调
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onComplete(aggregatedResults);
            });
        });
    }

    /**
     * Returns the current field, which is null after shutdownExecutor.
     */
    static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * ping所有 domain 并返回结果
     * @param list domain列表
     */
    static List<PingResultBean> pingAll(List<String> list) {
        // Returns every result in domain order, unsorted and untrimmed.
        List<PingResultBean> allResults = pingDomains(list);
        return allResults;
    }

    /**
     * 选择最佳的两个ping结果
     * @param results 列表
     */
    private static List<PingResultBean> pickBestResults(List<PingResultBean> results) {
        // 按丢包率和延迟排序（丢包率优先）
        Collections.sort(results, PingUtil::compareResults);

        // 返回最佳的两个结果
        return results.subList(0, Math.min(2, results.size()));
    }

    /**
     * Orders by loss percentage first; delay only breaks ties between equal losses.
     */
    private static int compareResults(PingResultBean r1, PingResultBean r2) {
        // 首先按丢包率升序排序
        if (r1.loss_pct != r2.loss_pct) {
            return Float.compare(r1.loss_pct, r2.loss_pct);
        }
        // 然后按延迟升序排序
        return Float.compare(r1.avg_delay, r2.avg_delay);
    }

    private static PingResultBean pingHost(String host) throws Exception {
        PingResultBean result = runPing(host);
        return result;
    }

    /**
     * 解析ping命令输出的每一行
     *
     * @param line   输出行
     * @param result 结果对象
     */
    private static void parsePingOutput(String line, PingResultBean result) {
        // 提取IP地址
        Pattern ipPattern = Pattern.compile("(?<=from |PING |\\(|\\b)((?:\\d{1,3}\\.){3}\\d{1,3}|([0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4})");
        Matcher ipMatcher = ipPattern.matcher(line);
        if (ipMatcher.find()) {
            result.ip = ipMatcher.group(1);
        }

        // 提取丢包率
        if (line.contains("% packet loss")) {
            // Matches the text with one space exactly, e.g. "40% packet loss" sets loss_pct to
            // 40.
            Pattern lossPattern = Pattern.compile("(\\d+)% packet loss");
            Matcher lossMatcher = lossPattern.matcher(line);
            if (lossMatcher.find()) {
                result.loss_pct = Float.parseFloat(lossMatcher.group(1));
            }
        }

        // 提取平均延迟
        if (line.contains("min/avg/max/mdev")) {
            String[] parts = line.split("=");
            String stats = parts[1].trim();
            String[] statValues = stats.split("/");
            if (statValues.length >= 4) {
                result.avg_delay = Float.parseFloat(statValues[1]);
            }
        }
    }

    /**
     * 执行 ping 命令并返回 PingResultBean 对象
     *
     * @param host 主机名或IP地址
     * @return PingResultBean 对象
     */
    private static PingResultBean runPing(String host) {
        // Any field not found in the output keeps the value set by the PingResultBean(host)
        // constructor.
        PingResultBean result = new PingResultBean(host);
        try {
            // 使用ProcessBuilder执行ping命令
            ProcessBuilder processBuilder = new ProcessBuilder();
            // Sends PING_COUNT (5) echo requests and waits up to PING_TIMEOUT_SECONDS (2) for each
            // reply.
            processBuilder.command("/system/bin/ping",
                    "-c", String.valueOf(PING_COUNT),
                    "-W", String.valueOf(PING_TIMEOUT_SECONDS),
                    host);
            // Merges stderr into stdout, so error text such as "unknown host" is read by the same
            // loop.
            processBuilder.redirectErrorStream(true);

            Process process = processBuilder.start();

            // 读取输出
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                // readLine returns null only at end of stream, so this loop runs until ping closes
                // its output. The exit code is not checked.
                while ((line = reader.readLine()) != null) {
                    output.append(line).append("\n");
                    parsePingOutput(line, result); // 解析每一行
                }
            }

            String pingOutput = output.toString();
            // Uses the same values as the exception path, so unresolved hosts sort last under
            // compareResults.
            if (pingOutput.contains("unknown host")) {
                result.avg_delay = 999f;
                result.loss_pct = 100f;
            }
            return result;
        } catch (Exception e) {
            AppLog.error(TAG, "ping 域名 ::: " + host + "时异常: " + e.getMessage());
            result.loss_pct = 100f;
            result.avg_delay = 999f;
        }
        return result;
    }

    /**
     * 对域名进行ping并返回所有结果
     * @param domains 域名
     * @return PingResultBean
     */
    private static List<PingResultBean> pingDomains(List<String> domains) {
        // Submits every host before waiting on any, so the pings run concurrently. Results keep
        // domain order, and failed or null results are skipped, so the list can be shorter than
        // the input.
        List<Future<PingResultBean>> futures = new ArrayList<>();
        for (String domain : domains) {
            futures.add(executor.submit(() -> pingHost(domain)));
        }
        List<PingResultBean> results = new ArrayList<>();
        for (Future<PingResultBean> future : futures) {
            try {
                PingResultBean result = future.get();
                if (result != null) {
                    results.add(result);
                    AppLog.debug(TAG, "单个域名ping 结果 >>>>>> " + result);
                }
            } catch (Exception e) {
                AppLog.error(TAG, "ping domain 时异常 >>>>" + e.getMessage());
            }
        }
        return results;
    }

    /**
     * shutdownNow interrupts running tasks. Clearing the field lets a later pingDomainLists create
     * a fresh pool.
     */
    public static void shutdownExecutor() {
        if (executor != null && !executor.isShutdown()) {
            try {
            executor.shutdownNow();
            executor = null;
            } catch (Exception e) {
                AppLog.error(" 线程池关闭被中断" + e.getMessage());
                executor = null;
            }
        }
    }
}

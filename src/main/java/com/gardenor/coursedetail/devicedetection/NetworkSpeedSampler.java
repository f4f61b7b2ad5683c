/*
 * Collects network speed samples. When the list holds exactly WINDOW_SIZE samples, it averages
 * their packet loss and round-trip time and passes both to a callback.
 */
package com.gardenor.coursedetail.devicedetection;

import com.gardenor.basiclib.bean.EnginSpeedBean;

import java.util.LinkedList;

public class NetworkSpeedSampler {
    private static final int WINDOW_SIZE = 5;
    /**
     * Samples are only ever appended here; nothing removes them.
     */
    private LinkedList<EnginSpeedBean> samples = new LinkedList<>();

    public interface AverageCallback {
        void onAverage(float avgPlr, float avgDelay);
    }

    /**
     * 添加新样本并查询平均值
     * @param newSample 新网络速率
     * @param avgCallback 查询结果回调
     */
    public void addSample(EnginSpeedBean newSample, AverageCallback avgCallback) {
        // 添加新样本到列表末尾
        samples.add(newSample);

        // 当缓存达到5个元素时查询一次平均速率
        if (samples.size() == WINDOW_SIZE) {
            // 计算平均丢包率
            float sumPlr = 0;
            for (EnginSpeedBean sample : samples) {
                sumPlr += sample.avg_plr;
            }
            // Divides by the fixed window size, not the list size. For example, losses 0, 0, 10,
            // 0, 0 give 10 / 5 = 2.
            float avgPlr = sumPlr / WINDOW_SIZE;

            // 计算平均延迟
            float sumDelay = 0;
            for (EnginSpeedBean sample : samples) {
                sumDelay += sample.avg_rtt;
            }
            float avgDelay = sumDelay / WINDOW_SIZE;

            // 回调返回平均值
            if (avgCallback != null) {
                // With a null callback the averages are computed and then dropped.
                avgCallback.onAverage(avgPlr, avgDelay);
            }
        }
    }
}

/*
 * Keeps a window of network samples for a class and judges each one against the thresholds in a
 * SenseStrategy. save classifies a sample, marks its flags, bumps the matching counters and then
 * appends it. remove takes a sample out by index and uses those same flags to undo its counts, so
 * the five counters track the flagged samples still held. The get*Times methods compare those
 * counters with the strategy's warning counts and return one of the STATE_ constants. A sample
 * must go through save before remove, since remove relies on the flags that save set.
 */
package com.gardenor.baseclass.bean;

import com.gardenor.basiclib.strategy.SenseStrategy;

import java.util.LinkedList;
import java.util.List;

public class ClassStateBean {

    public static final int STATE_NORMAL = 0; // 正常
    public static final int STATE_AB_NORMAL = 1; // 异常
    public static final int STATE_INTERRUPTED = 2; // 阻断
    public static final int STATE_UNKNOW = -1; // 未知

    /**
     * These count held samples whose matching flag is set; remove decrements them, so they fall as
     * samples leave the window.
     */
    public int micUpLossTimes;
    public int speakerDownLossTimes;
    public int speakerDelayAudioTimes;

    // 上传阻断以及下载阻断的监测
    public int micUpNoConnectTimes;
    public int speakerDownNoConnectTimes;

    /**
     * Samples in the order save appended them; remove(index) addresses this order.
     */
    private final List<ClassStateInfo> mInfo;

    public ClassStateBean() {
        micUpLossTimes = 0;
        speakerDownLossTimes = 0;
        speakerDelayAudioTimes = 0;
        micUpNoConnectTimes = 0;
        speakerDownNoConnectTimes = 0;
        mInfo = new LinkedList<>();
    }

    /**
     * 保存延时信息
     *
     * @param ci 网络状态数据
     * @param sense 检测策略
     * @return 延时返回 1,否则 0
     */
    private int saveDelayState(ClassStateInfo ci, SenseStrategy sense) {
        // The test is strictly greater, so a delay equal to p2sDelay counts as normal.
        if (ci.speakerDelayAudio > sense.p2sDelay) {
            ci.isSpeakerDelayAudio = true;
            speakerDelayAudioTimes++;
            return 1;
        } else {
            ci.isSpeakerDelayAudio = false;
            return 0;
        }
    }

    /**
     * 保存上传信息
     *
     * @param ci 网络状态数据
     * @param sense 检测策略
     * @return 返回 2 阻断,返回 1 丢包 和正常返回 0
     */
    private int saveMicState(ClassStateInfo ci, SenseStrategy sense) {
        int r = 0;
        // Blocking is tested first, so a sample past uploadNoConnectValue counts only toward
        // micUpNoConnectTimes and never also toward micUpLossTimes. For example, with thresholds
        // of 50 and 10, a loss of 60 returns 2, a loss of 20 returns 1, and a loss of exactly 10
        // returns 0.
        if (ci.micUpLoss > sense.uploadNoConnectValue) {//阻断的检测
            ci.isMicUpNoConnect = true;
            micUpNoConnectTimes++;
            r = 2;
        } else if (ci.micUpLoss > sense.uploadLossRate) {
            ci.isMicUpLoss = true;
            micUpLossTimes++;
            r = 1;
        } else {
            r = 0;
        }
        return r;
    }

    /**
     * 保存下载信息
     *
     * @param ci 网络状态数据
     * @param sense 检测策略
     * @return 返回 2 表示阻断,返回 1 表示丢包,返回 0 表示正常
     */
    private int saveSpeakerState(ClassStateInfo ci, SenseStrategy sense) {
        int r = 0;
        // This is the same two-tier check as the upload side, applied to download loss with the
        // download thresholds.
        if (ci.speakerDownLoss > sense.downloadNoConnectValue) {//阻断的检测
            ci.isSpeakerDownNoConnect = true;
            speakerDownNoConnectTimes++;
            r = 2;
        } else if (ci.speakerDownLoss > sense.downloadLossRate) {
            ci.isSpeakerDownLoss = true;
            speakerDownLossTimes++;
            r = 1;
        } else {
            r = 0;
        }
        return r;
    }

    public int getDelayTimes(SenseStrategy sense) {
        int r = STATE_NORMAL;
        // Only a count above p2sDelayWarningTimes turns abnormal; reaching it exactly stays
        // STATE_NORMAL.
        if (speakerDelayAudioTimes > sense.p2sDelayWarningTimes) {
            r = STATE_AB_NORMAL;
        }
        return r;
    }

    /**
     * 获取上传所有的信息,并判断是否是异常或阻断
     *
     * @param sense 检测策略
     */
    public int getMicTimes(SenseStrategy sense) {
        int r = STATE_NORMAL;
        // Interrupted outranks abnormal: once the blocked count exceeds its limit, the loss count
        // is not consulted.
        if (micUpNoConnectTimes > sense.uploadNoConnectTimes) {//阻断
            r = STATE_INTERRUPTED;
        } else if (micUpLossTimes > sense.uploadLossTimes) {
            r = STATE_AB_NORMAL;
        }
        return r;
    }

    public int getSpeakerTimes(SenseStrategy sense) {
        int r = STATE_NORMAL;
        // The precedence matches getMicTimes: the blocked count is tested before the loss count.
        if (speakerDownNoConnectTimes > sense.uploadNoConnectTimes) {
            r = STATE_INTERRUPTED;
        } else if (speakerDownLossTimes > sense.uploadLossTimes) {
            r = STATE_AB_NORMAL;
        }
        return r;
    }

    public void remove(int index) {
        // LinkedList.remove throws IndexOutOfBoundsException for an index outside the list, before
        // any counter changes.
        ClassStateInfo ci = mInfo.remove(index);
        if (ci.isMicUpLoss){
            --micUpLossTimes;
        }
        if (ci.isMicUpNoConnect){
            --micUpNoConnectTimes;
        }
        if (ci.isSpeakerDownLoss){
            --speakerDownLossTimes;
        }
        if (ci.isSpeakerDownNoConnect){
            --speakerDownNoConnectTimes;
        }
        if (ci.isSpeakerDelayAudio){
            --speakerDelayAudioTimes;
        }
    }

    public void save(ClassStateInfo classStateInfo, SenseStrategy sense) {
        // The three classifiers set flags on the sample itself; their return codes are not used
        // here.
        saveMicState(classStateInfo, sense);
        saveSpeakerState(classStateInfo, sense);
        saveDelayState(classStateInfo,sense);
        // The sample is appended last, after its flags are final, so remove later sees the same
        // flags that raised the counters.
        this.mInfo.add(classStateInfo);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ClassStateInfo info : mInfo) {
            if (info == null) {
                continue;
            }
            // Each entry is prefixed by a comma, so the joined list starts with ",".
            sb.append(",");
            sb.append(info.toString());
        }
        return "ClassStateBean [micUpLossTimes=" + micUpLossTimes + ", speakerDownLossTimes=" + speakerDownLossTimes
                + ", speakerDelayAudioTimes=" + speakerDelayAudioTimes + ", micUpNoConnectTimes="
                + micUpNoConnectTimes + ", speakerDownNoConnectTimes=" + speakerDownNoConnectTimes + ", mInfo="
                + sb.toString() + "]";
    }

    public static class ClassStateInfo {
        public boolean isMicUpLoss = false;
        public boolean isSpeakerDownLoss = false;
        public boolean isSpeakerDelayAudio = false;

        public boolean isMicUpNoConnect = false;// 上传阻断以及下载阻断的监测
        public boolean isSpeakerDownNoConnect = false;

        public int micUpLoss;
        public int speakerDownLoss;
        public int speakerDelayAudio;

        /**
         * Index 0 is the delay, 1 the upload loss and 2 the download loss; an array shorter than
         * three throws ArrayIndexOutOfBoundsException.
         */
        public static ClassStateInfo parse(int[] params) {
            ClassStateInfo ci = new ClassStateInfo();
            ci.micUpLoss = params[1];
            ci.speakerDownLoss = params[2];
            ci.speakerDelayAudio = params[0];
            return ci;
        }

        @Override
        public String toString() {
            return "ClassStateInfo [isMicUpLoss=" + isMicUpLoss + ", isSpeakerDownLoss=" + isSpeakerDownLoss
                    + ", isSpeakerDelayAudio=" + isSpeakerDelayAudio + ", isMicUpNoConnect=" + isMicUpNoConnect
                    + ", isSpeakerDownNoConnect=" + isSpeakerDownNoConnect + ", micUpLoss=" + micUpLoss
                    + ", speakerDownLoss=" + speakerDownLoss + ", speakerDelayAudio=" + speakerDelayAudio + "]";
        }
    }
}

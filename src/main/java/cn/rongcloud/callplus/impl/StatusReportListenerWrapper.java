/*
 * Turns periodic RTC connection statistics into call-level callbacks. onConnectionStats reads
 * audio levels and packet loss from each StatusReport and passes them to whichever of the two
 * listeners the setters have supplied. Both maps are fields that are cleared and refilled on every
 * report, so the listeners get the same map instances each time. destroy empties the maps but
 * keeps the listeners.
 */
package cn.rongcloud.callplus.impl;

import android.text.TextUtils;

import cn.rongcloud.callplus.api.RCCallPlusPacketLossStats;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.api.report.StatusReport;

import java.util.HashMap;
import java.util.Map;

public final class StatusReportListenerWrapper extends IRCRTCStatusReportListener {
  private IRCCallPlusStatusReportListener mStatusReportListener;
  private CallPlusEventListenerImpl mEventListener;

  /**
   * Keyed by user id. It holds the levels of locally sent tagged audio streams, followed by every
   * received audio stream, and is handed whole to the event listener.
   */
  private final HashMap<String, Integer> mRemoteUserAudioLevelChanged = new HashMap<>();
  private final HashMap<String, RCCallPlusPacketLossStats> mReceivePacketLossMap = new HashMap<>();

  public void destroy() {
    mRemoteUserAudioLevelChanged.clear();
    mReceivePacketLossMap.clear();
  }

  @Override
  public void onConnectionStats(StatusReport statusReport) {
    if (statusReport == null) {
      return;
    }

    // Any exception while reading the report is printed and swallowed, so it never propagates out
    // of this callback.
    try {
      //音量大小
      mRemoteUserAudioLevelChanged.clear();
      // 视频流统计存在时优先使用视频流，否则使用音频流
      HashMap<String, StatusBean> statusSend = null;
      HashMap<String, StatusBean> statusReceived = null;

      if (statusReport.statusAudioSends != null && statusReport.statusAudioSends.size() != 0) {
        statusSend = statusReport.statusAudioSends;
        for (Map.Entry<String, StatusBean> entry : statusSend.entrySet()){
          if (entry.getValue() == null) {
            continue;
          }
          // 多路流时只统计带指定标签的流
          if (TextUtils.equals(entry.getValue().tag, "RongCloudRTC")) {
            mRemoteUserAudioLevelChanged.put(entry.getValue().uid, entry.getValue().audioLevel);
          }
        }
      }
      // Assigned after the audio pass, so when both kinds are present, video send stats replace
      // audio ones for the packet-loss report below; audio levels have already been captured.
      if (statusReport.statusVideoSends != null && statusReport.statusVideoSends.size() != 0) {
        statusSend = statusReport.statusVideoSends;
      }

      // 发送丢包率， 只提供单发布时的数据统计
      if (statusSend != null && mStatusReportListener != null) {
        for (Map.Entry<String, StatusBean> entry : statusSend.entrySet()) {
          if (entry.getValue() == null) {
            continue;
          }
          // 多路流时只统计带指定标签的流
          if (TextUtils.equals(entry.getValue().tag, "RongCloudRTC")) {
            // Only the first tagged entry is reported, together with the report-wide rtt; the
            // break skips every later stream.
            long packetLoss = entry.getValue().packetLostRate;
            mStatusReportListener.onSendPacketLoss(packetLoss, statusReport.rtt);
            break;
          }
        }
      }
      if (statusReport.statusAudioRcvs != null && statusReport.statusAudioRcvs.size() != 0) {
        statusReceived = statusReport.statusAudioRcvs;
        if (mEventListener != null) {
          int audioLevel = 0;
          String uid = "";
          for (Map.Entry<String, StatusBean> entry : statusReceived.entrySet()) {
            // An entry with a null value keeps the uid and level left from the previous entry, so
            // that pair is written again.
            if (entry.getValue() != null) {
              audioLevel = entry.getValue().audioLevel;
              uid = entry.getValue().uid;
            }
            mRemoteUserAudioLevelChanged.put(uid, audioLevel);
          }
          // Fired only when received audio streams exist, so local levels gathered above are never
          // delivered on their own.
          mEventListener.onUserAudioLevelChanged(mRemoteUserAudioLevelChanged);
        }
      }

      if (statusReport.statusVideoRcvs != null && statusReport.statusVideoRcvs.size() != 0) {
        statusReceived = statusReport.statusVideoRcvs;
      }

      //RTC 丢包率
      if (statusReceived != null && mStatusReportListener != null) {
        // Cleared here so users missing from this report do not linger from the previous one.
        mReceivePacketLossMap.clear();
        String uid = "";
        for (Map.Entry<String, StatusBean> entry : statusReceived.entrySet()) {
          RCCallPlusPacketLossStats packetLossStats = new RCCallPlusPacketLossStats();
          // A null value leaves a default stats object, which is stored under the previous entry's
          // uid.
          if (entry.getValue() != null) {
            packetLossStats.packetLostRate = entry.getValue().packetLostRate;
            packetLossStats.bitRate = entry.getValue().bitRate;
            uid = entry.getValue().uid;
          }
          mReceivePacketLossMap.put(uid, packetLossStats);
        }
        mStatusReportListener.onReceivePacketLoss(mReceivePacketLossMap);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setCallPlusEventListenerImpl(CallPlusEventListenerImpl eventListener) {
    this.mEventListener = eventListener;
  }

  public void setStatusReportListener(IRCCallPlusStatusReportListener statusReportListener) {
    this.mStatusReportListener = statusReportListener;
  }
}

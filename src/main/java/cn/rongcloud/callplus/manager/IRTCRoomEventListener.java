/*
 * Callbacks for RTC room events: a successful join, a server-allowed media change, and a remote
 * user publishing streams.
 */
package cn.rongcloud.callplus.manager;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

public interface IRTCRoomEventListener {
  void onJoinRoomSuccess(RCRTCMediaType mediaType);

  void onServerAllowMediaChange(RCRTCMediaType type);

  void onRemoteUserPublish(String userId, List<RCRTCInputStream> streams);
}

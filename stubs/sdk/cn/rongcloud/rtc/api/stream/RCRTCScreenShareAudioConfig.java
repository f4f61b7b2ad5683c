/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): which apps' audio a screen share captures.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RCRTCScreenShareAudioConfig {

    private final List<Integer> uids;
    private final List<RCRTCParamsType.RCRTCScreenShareAudioUsage> usages;

    private RCRTCScreenShareAudioConfig(List<Integer> uids, List<RCRTCParamsType.RCRTCScreenShareAudioUsage> usages) {
        this.uids = Collections.unmodifiableList(uids);
        this.usages = Collections.unmodifiableList(usages);
    }

    public List<Integer> getMatchingUids() {
        return uids;
    }

    public List<RCRTCParamsType.RCRTCScreenShareAudioUsage> getMatchingUsages() {
        return usages;
    }

    public static class Builder {
        private final List<Integer> uids = new ArrayList<>();
        private final List<RCRTCParamsType.RCRTCScreenShareAudioUsage> usages = new ArrayList<>();

        public static Builder create() {
            return new Builder();
        }

        public Builder addMatchingUid(Integer uid) {
            uids.add(uid);
            return this;
        }

        public Builder addMatchingUsage(RCRTCParamsType.RCRTCScreenShareAudioUsage usage) {
            usages.add(usage);
            return this;
        }

        public RCRTCScreenShareAudioConfig build() {
            return new RCRTCScreenShareAudioConfig(new ArrayList<>(uids), new ArrayList<>(usages));
        }
    }
}

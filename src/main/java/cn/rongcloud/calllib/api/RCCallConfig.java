/*
 * Read-only call settings: join type, media type, audio stream config and two encryption flags.
 * They are built through the nested Builder, whose create() always returns a
 * CallConfigImpl.Builder; each setter returns the builder for chaining, and build() yields the
 * finished config.
 */
package cn.rongcloud.calllib.api;

import cn.rongcloud.calllib.impl.CallConfigImpl;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public interface RCCallConfig {

	RCRTCJoinType getJoinType();

	RCRTCMediaType getMediaType();

	RCRTCAudioStreamConfig getAudioStreamConfig();

	boolean isVideoEncryptionEnable();

	boolean isAudioEncryptionEnable();

	abstract class Builder {
		public static Builder create() {
			return new CallConfigImpl.Builder();
		}
		public abstract Builder setJoinType(RCRTCJoinType joinType);
		public abstract Builder setMediaType(RCRTCMediaType mediaType);
		public abstract Builder setAudioConfig(RCRTCAudioStreamConfig config);
		public abstract Builder enableVideoEncryption(boolean enable);
		public abstract Builder enableAudioEncryption(boolean enable);
		public abstract RCCallConfig build();
	}
}

package app.media

import android.media.MediaCodec
import app.album.loader.TrackType
import java.nio.ByteBuffer

/**
 * 已编码帧数据
 *
 * @param data 编码后的 ByteBuffer，包含压缩后的帧数据
 * @param bufferInfo BufferInfo，包含 offset、size、presentationTimeUs 和 flags
 * @param isEndOfStream 是否为流末尾标记（无数据帧）
 * @param trackType 轨道类型标识，AUDIO 或 VIDEO
 * @param timestampMs 时间戳（毫秒）
 */
data class EncodedFrame(
    val data: ByteBuffer,
    val bufferInfo: MediaCodec.BufferInfo,
    val isEndOfStream: Boolean,
    val trackType: TrackType,
    val timestampMs: Long
) {
    /**
     * These instances are shared. Their BufferInfo is mutable, so changing it affects every use.
     * The Long.MAX_VALUE timestamp is larger than any real frame's, and the buffers have zero
     * capacity.
     */
    companion object {
        /**
         * EOS 帧（视频流），无数据
         */
        val END_OF_STREAM_VIDEO = EncodedFrame(
            data = ByteBuffer.allocate(0),
            bufferInfo = MediaCodec.BufferInfo(),
            isEndOfStream = true,
            trackType = TrackType.VIDEO,
            timestampMs = Long.MAX_VALUE
        )

        /**
         * EOS 帧（音频流），无数据
         */
        val END_OF_STREAM_AUDIO = EncodedFrame(
            data = ByteBuffer.allocate(0),
            bufferInfo = MediaCodec.BufferInfo(),
            isEndOfStream = true,
            trackType = TrackType.AUDIO,
            timestampMs = Long.MAX_VALUE
        )
    }
}

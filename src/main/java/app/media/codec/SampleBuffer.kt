package app.media.codec

import android.media.MediaCodec
import java.nio.ByteBuffer

/**
 * Copies encoded samples out of codec or extractor buffers, which are reused once handed back, so
 * that the remuxer can write them later.
 */
class SampleBuffer {
    fun copy(src: ByteBuffer, info: MediaCodec.BufferInfo): Pair<ByteBuffer, MediaCodec.BufferInfo> {
        val data = ByteBuffer.allocate(info.size)
        src.position(info.offset)
        src.limit(info.offset + info.size)
        data.put(src)
        data.flip()
        val copy = MediaCodec.BufferInfo()
        copy.set(0, info.size, info.presentationTimeUs, info.flags)
        return data to copy
    }
}

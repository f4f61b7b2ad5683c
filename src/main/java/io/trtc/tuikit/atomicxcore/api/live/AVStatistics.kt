/*
 * Holds one user's audio and video statistics as mutable fields, defaulting to an empty userID and
 * zero for every number; toString lists every field by name.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class AVStatistics(
    var userID: String = "",
    var videoBitrate: Int = 0,
    var videoWidth: Int = 0,
    var videoHeight: Int = 0,
    var frameRate: Int = 0,
    var audioSampleRate: Int = 0,
    var audioBitrate: Int = 0
) {
    override fun toString() = "AVStatistics(" +
        "userID=$userID, " +
        "videoBitrate=$videoBitrate, " +
        "videoWidth=$videoWidth, " +
        "videoHeight=$videoHeight, " +
        "frameRate=$frameRate, " +
        "audioSampleRate=$audioSampleRate, " +
        "audioBitrate=$audioBitrate" +
        ")"
}

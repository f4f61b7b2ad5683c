package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The content of a message; which fields are set depends on the message type (text, image, video, sound, file,
 * face, custom, merged, or system notices).
 */
@Parcelize
data class MessageBody(
    var text: String? = null,
    var translatedText: Map<String, String>? = null,
    var translateLanguage: String? = null,
    var asrText: String? = null,
    var customMessage: CustomMessageInfo? = null,
    var systemMessages: List<SystemMessageInfo>? = null,
    var recallMessageList: List<SystemMessageInfo>? = null,
    var messages: List<SystemMessageInfo>? = null,
    var originalImagePath: String? = null,
    var originalImageSize: Int = 0,
    var originalImageWidth: Int = 0,
    var originalImageHeight: Int = 0,
    var thumbImagePath: String? = null,
    var largeImagePath: String? = null,
    var videoPath: String? = null,
    var videoSize: Int = 0,
    var videoDuration: Int = 0,
    var videoSnapshotPath: String? = null,
    var videoSnapshotSize: Int = 0,
    var videoSnapshotWidth: Int = 0,
    var videoSnapshotHeight: Int = 0,
    var soundPath: String? = null,
    var soundSize: Int = 0,
    var soundDuration: Int = 0,
    var filePath: String? = null,
    var fileName: String? = null,
    var fileSize: Int = 0,
    var faceIndex: Int = 0,
    var faceData: String? = null,
    var mergedMessage: MergedMessageInfo? = null,
) : Parcelable

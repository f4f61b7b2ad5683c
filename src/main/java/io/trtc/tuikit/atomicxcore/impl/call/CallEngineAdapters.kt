/*
 * Bridges the call engine's types and callbacks to the store's API. Converters map engine media
 * types, end reasons and call params. Small event classes turn engine notifications into calls on
 * a CallListener, and callback classes hand engine results to the caller's CompletionHandler. Null
 * engine ids and texts become empty strings on the way.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallEndReason
import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams

/** Channel ids for offline call pushes, set through callExperimentalAPI("setOfflinePushChannelIDs"). */
class OfflinePushChannels {
    var xiaomiChannelId: String = ""
    var oppoChannelId: String = ""
    var fcmChannelId: String = ""
}

/** Engine media types to the store's; Unknown has no counterpart and becomes null. */
internal object CallMediaTypeConverter {
    fun convert(mediaType: TUICallDefine.MediaType?): CallMediaType? = when (mediaType) {
        TUICallDefine.MediaType.Audio -> CallMediaType.Audio
        TUICallDefine.MediaType.Video -> CallMediaType.Video
        else -> null
    }

    /**
     * Matches by constant name, so each engine CallEndReason needs a store constant of the same
     * name, otherwise valueOf throws IllegalArgumentException.
     */
    fun convert(reason: TUICallDefine.CallEndReason?): CallEndReason =
        if (reason == null) CallEndReason.Unknown else CallEndReason.valueOf(reason.name)
}

/** The store's call parameters as the engine takes them; null stays null. */
internal fun convert(params: CallParams?): TUICallDefine.CallParams? {
    if (params == null) return null
    return TUICallDefine.CallParams().apply {
        // An empty roomId leaves the engine's roomId at its CallParams default instead of setting
        // an empty room id.
        if (params.roomId.isNotEmpty()) {
            roomId = TUICallDefine.RoomId().apply { strRoomId = params.roomId }
        }
        timeout = params.timeout
        userData = params.userData
        chatGroupId = params.chatGroupId
        isEphemeralCall = params.isEphemeralCall
        offlinePushInfo = TUICallDefine.OfflinePushInfo().apply {
            title = params.offlinePushTitle
            desc = params.offlinePushDescription
        }
    }
}

/**
 * Reports an ended call to one listener. A null or Unknown media type is reported as Audio, and a
 * null callId or userId as an empty string.
 */
internal class CallEndEvent(
    private val callId: String?,
    private val mediaType: TUICallDefine.MediaType?,
    private val endReason: TUICallDefine.CallEndReason?,
    private val userId: String?
) : (CallListener) -> Unit {
    override fun invoke(listener: CallListener) {
        listener.onCallEnded(callId ?: "", CallMediaTypeConverter.convert(mediaType) ?: CallMediaType.Audio,
            CallMediaTypeConverter.convert(endReason), userId ?: "")
    }
}

/** A call that never connected ends for the listeners the same way, with its own reason. */
internal class CallNotConnectedEvent(
    callId: String?,
    mediaType: TUICallDefine.MediaType?,
    endReason: TUICallDefine.CallEndReason?,
    userId: String?
) : (CallListener) -> Unit by CallEndEvent(callId, mediaType, endReason, userId)

/**
 * Uses the same defaults as CallEndEvent; the extra info contributes only its userData, or an
 * empty string.
 */
internal class CallReceivedEvent(
    private val callId: String?,
    private val mediaType: TUICallDefine.MediaType?,
    private val extraInfo: TUICallDefine.CallObserverExtraInfo?
) : (CallListener) -> Unit {
    override fun invoke(listener: CallListener) {
        listener.onCallReceived(callId ?: "", CallMediaTypeConverter.convert(mediaType) ?: CallMediaType.Audio,
            extraInfo?.userData ?: "")
    }
}

/** Hands an engine result to the caller's completion handler, if any. */
internal open class CompletionForwarder(private val completion: CompletionHandler?) : TUICommonDefine.Callback {
    override fun onSuccess() {
        completion?.onSuccess()
    }

    override fun onError(code: Int, msg: String?) {
        // javaClass.simpleName names the subclass, e.g. HangupCallback, so the log shows which
        // action failed. Level 2 is the level CallLogger.error uses.
        CallLogger.log(2, "${javaClass.simpleName} failed, code: $code msg: $msg")
        completion?.onFailure(code, msg ?: "")
    }
}

internal class AcceptCallback(completion: CompletionHandler?) : CompletionForwarder(completion)

internal class HangupCallback(completion: CompletionHandler?) : CompletionForwarder(completion)

internal class RejectCallback(completion: CompletionHandler?) : CompletionForwarder(completion)

/**
 * The id list the engine returns on success is not passed on; the handler learns only success or
 * failure.
 */
internal class InviteCallback(private val completion: CompletionHandler?) : TUICommonDefine.ValueCallback<List<String>> {
    override fun onSuccess(data: List<String>?) {
        completion?.onSuccess()
    }

    override fun onError(code: Int, msg: String?) {
        completion?.onFailure(code, msg ?: "")
    }
}

/** Deleted records also leave the store's recent calls. */
internal class DeleteRecordsCallback(
    private val store: CallStoreImpl,
    private val completion: CompletionHandler?
) : TUICommonDefine.ValueCallback<List<String>> {
    override fun onSuccess(data: List<String>?) {
        val deleted = data ?: emptyList()
        // Removes each recent call whose callId is among the returned ids. For example, with calls
        // a, b, c and data [b], a and c stay in their order, because LinkedHashSet keeps insertion
        // order. A null data list removes nothing.
        store.inviteeIdsFlow.value = store.inviteeIdsFlow.value.filterNot { it.callId in deleted }.toCollection(LinkedHashSet())
        completion?.onSuccess()
    }

    override fun onError(code: Int, msg: String?) {
        completion?.onFailure(code, msg ?: "")
    }
}

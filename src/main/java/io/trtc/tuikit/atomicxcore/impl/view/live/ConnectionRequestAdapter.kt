package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Adapter that wraps a legacy ConnectionRequestCallback and converts new CompletionHandler callbacks
 * to legacy format.
 *
 * @param userId The user ID used as the key of the result map.
 * @param callback The optional legacy callback to wrap.
 */
internal class ConnectionRequestAdapter(
    private val userId: String,
    private val callback: TUILiveConnectionManager.ConnectionRequestCallback?
) : CompletionHandler {

    override fun onSuccess() {
        // The result map always holds one entry, keyed by the userId given at construction.
        callback?.onSuccess(mutableMapOf(userId to TUILiveConnectionManager.ConnectionCode.SUCCESS))
    }

    override fun onFailure(code: Int, desc: String) {
        // Try to map error code to TUILiveConnectionManager.ConnectionCode
        // If mapping fails, forward as TUICommonDefine.Error
        val connectionCode = when (code) {
            // A failure whose code matches one of these connection codes is not an error for the
            // legacy API. It is delivered through onSuccess as the per-user result, and this
            // includes a failure carrying the SUCCESS value.
            TUILiveConnectionManager.ConnectionCode.SUCCESS.value -> TUILiveConnectionManager.ConnectionCode.SUCCESS
            TUILiveConnectionManager.ConnectionCode.ROOM_NOT_EXISTS.value -> TUILiveConnectionManager.ConnectionCode.ROOM_NOT_EXISTS
            TUILiveConnectionManager.ConnectionCode.CONNECTING.value -> TUILiveConnectionManager.ConnectionCode.CONNECTING
            TUILiveConnectionManager.ConnectionCode.CONNECTING_OTHER_ROOM.value -> TUILiveConnectionManager.ConnectionCode.CONNECTING_OTHER_ROOM
            TUILiveConnectionManager.ConnectionCode.CONNECTION_FULL.value -> TUILiveConnectionManager.ConnectionCode.CONNECTION_FULL
            TUILiveConnectionManager.ConnectionCode.RETRY.value -> TUILiveConnectionManager.ConnectionCode.RETRY
            else -> null
        }
        if (connectionCode != null) {
            callback?.onSuccess(mutableMapOf(userId to connectionCode))
        } else {
            // Any other code goes to onError through TUICommonDefine.Error.fromInt, with desc
            // unchanged.
            callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
        }
    }
}

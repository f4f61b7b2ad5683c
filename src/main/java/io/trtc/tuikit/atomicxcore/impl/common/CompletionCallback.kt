package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * A room engine action's result, handed to a completion handler and to optional actions: onSuccessHandler runs
 * before the handler on success, onErrorHandler before it on failure. flags is kept for callers that pass one.
 */
class CompletionCallback(
    private val handler: CompletionHandler? = null,
    private val onSuccessHandler: (() -> Unit)? = null,
    private val onErrorHandler: ((TUICommonDefine.Error, String) -> Unit)? = null,
    private val flags: Int = 0,
) : TUIRoomDefine.ActionCallback {

    constructor(handler: CompletionHandler?, onSuccessHandler: () -> Unit) : this(handler, onSuccessHandler, null, 0)

    override fun onSuccess() {
        onSuccessHandler?.invoke()
        handler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        onErrorHandler?.invoke(error, message)
        handler?.onFailure(error.value, message)
    }
}

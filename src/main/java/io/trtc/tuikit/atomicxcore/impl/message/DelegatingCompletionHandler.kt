/*
 * Forwards success and failure to a wrapped handler that may be null; when the handler is null,
 * both calls do nothing.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * 代理包装 CompletionHandler
 */
internal class DelegatingCompletionHandler(private val handler: CompletionHandler?) : CompletionHandler {
    override fun onSuccess() {
        handler?.onSuccess()
    }
    
    override fun onFailure(code: Int, desc: String) {
        handler?.onFailure(code, desc)
    }
}

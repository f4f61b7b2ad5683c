package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import kotlin.jvm.internal.Intrinsics

internal abstract class HybridRequestParams {

    companion object {
        // Checks request and callback against null under the given parameter names, then returns the request params
        @JvmStatic
        fun getValidatedParams(
            req: HybridRequest?,
            storeName: String,
            callback: ((String) -> Unit)?,
            apiName: String
        ): Map<String, Any?>? {
            // The second argument is the name shown in the thrown exception, so storeName and
            // apiName appear there.
            Intrinsics.checkNotNullParameter(req, storeName)
            Intrinsics.checkNotNullParameter(callback, apiName)
            // The checks above throw on null, so the !! here cannot fail. The returned params may
            // still be null.
            return req!!.params
        }
    }
}

/*
 * Handles the IM SDK's reply to an accept-group-application request. On failure it passes the code
 * and message to the optional handler. On success it marks the matching entry in the store's
 * application list as agreed by the current user, then tells the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import kotlinx.coroutines.flow.update

internal class AcceptGroupApplicationCallback(
    private val store: GroupStoreImpl,
    private val handler: CompletionHandler?,
    private val applicationInfo: GroupApplicationInfo
) : V2TIMCallback {

    override fun onError(errorCode: Int, errorMsg: String?) {
        // A null SDK message is replaced by a fixed text, so the handler always gets a non-null
        // string.
        handler?.onFailure(errorCode, errorMsg ?: "Accept group application failed")
    }

    override fun onSuccess() {
        // Only an entry with the same application ID that is still UNHANDLED is rewritten. An
        // entry already handled keeps its status. If nothing matches, the list stays as it was,
        // but the handler still gets onSuccess.
        store.applicationListFlow.update { current ->
            current.map { app ->
                if (app.applicationID == applicationInfo.applicationID &&
                    app.handledStatus == GroupApplicationHandledStatus.UNHANDLED
                ) {
                    app.copy(
                        handledStatus = GroupApplicationHandledStatus.BY_MYSELF,
                        handledResult = GroupApplicationHandledResult.AGREED
                    )
                } else {
                    app
                }
            }
        }
        handler?.onSuccess()
    }
}

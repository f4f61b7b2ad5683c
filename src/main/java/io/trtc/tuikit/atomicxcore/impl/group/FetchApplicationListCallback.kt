/*
 * Turns the group manager's application-list response into store state. On success, the unread
 * count and a list of GroupApplicationInfo entries are written to the store's flows before the
 * optional handler is told of success. On error code 6015, failure is not reported; instead a
 * retry is launched on the store's scope through DelayedApplicationListFetch. That retry builds a
 * new callback with the same Ref.IntRef counter, so the delay keeps growing across the whole chain
 * of retries. Any other error goes straight to the handler with a fallback description.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupApplicationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class FetchApplicationListCallback(
    private val store: GroupStoreImpl,
    private val handler: CompletionHandler?,
    private val retryCount: Ref.IntRef
) : V2TIMValueCallback<V2TIMGroupApplicationResult> {

    override fun onSuccess(result: V2TIMGroupApplicationResult?) {
        // A null result counts as zero unread.
        store.applicationUnreadFlow.value = result?.unreadCount ?: 0
        // The list flow is replaced only when a list is present; otherwise the previous entries
        // stay and success is still reported. Each ID joins group, type, add time and both users
        // with underscores, with null users left blank.
        result?.groupApplicationList?.let { applications ->
            val infos = applications.map { app ->
                val id =
                    "${app.groupID}_${app.applicationType}_${app.addTime}_${app.fromUser ?: ""}_${app.toUser ?: ""}"
                GroupApplicationInfo(
                    applicationID = id,
                    groupID = app.groupID,
                    fromUser = app.fromUser,
                    fromUserNickname = app.fromUserNickName,
                    fromUserAvatarURL = app.fromUserFaceUrl,
                    toUser = app.toUser,
                    addTime = app.addTime,
                    requestMsg = app.requestMsg,
                    handledMsg = app.handledMsg,
                    handledStatus = GroupApplicationHandledStatus.parse(app.handleStatus),
                    handledResult = GroupApplicationHandledResult.parse(app.handleResult),
                    type = GroupApplicationType.parse(app.applicationType),
                    application = app
                )
            }
            store.applicationListFlow.value = infos
        }
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        // The counter is read before it is incremented, so counter 0 gives 10 ms, 1 gives 15 ms,
        // and from 8 on the cap applies.
        if (code == 6015) {
            // Retry with a delay that grows per attempt, capped at 50 ms
            val delayMillis = minOf((retryCount.element * 5L + 10L), 50L)
            retryCount.element++
            store.scope.launch {
                DelayedApplicationListFetch(
                    delayMillis = delayMillis,
                    store = store,
                    handler = handler,
                    retryCount = retryCount
                )
            }
        } else {
            handler?.onFailure(
                code,
                desc ?: "Get group application list failed"
            )
        }
    }
}

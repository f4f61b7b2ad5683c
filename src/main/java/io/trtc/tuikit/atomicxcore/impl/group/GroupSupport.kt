/*
 * Adapts the V2TIM SDK's callback interfaces to the group stores. One family of callbacks resumes
 * a suspended coroutine, either with the SDK result or with an OperationException built from the
 * error code and text. Another family passes results to a caller's CompletionHandler, and some of
 * these update store flows first. Two SDK group listeners keep cached state in step with server
 * events: GroupManagerListener maintains GroupStoreImpl's joined-group list and application list,
 * and GroupListenerImpl maintains one GroupMemberStoreImpl's member list. Each continuation
 * callback must receive exactly one SDK answer, because a continuation can be resumed only once.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A V2TIM result resuming a suspended store call; an SDK failure arrives as OperationException. */
internal open class ValueContinuationCallback<T>(private val cont: CancellableContinuation<T>) : V2TIMValueCallback<T> {
    override fun onSuccess(t: T) {
        cont.resume(t)
    }

    override fun onError(code: Int, desc: String?) {
        // A null description becomes an empty message, so OperationException always receives a
        // String.
        cont.resumeWithException(OperationException(code, desc ?: ""))
    }
}

/** A V2TIM action resuming a suspended store call. */
internal open class UnitContinuationCallback(private val cont: CancellableContinuation<Unit>) : V2TIMCallback {
    override fun onSuccess() {
        cont.resume(Unit)
    }

    override fun onError(code: Int, desc: String?) {
        cont.resumeWithException(OperationException(code, desc ?: ""))
    }
}

/** Members the SDK could not add or remove fail the whole call, with the first such user named. */
internal open class MemberOperationCallback(private val cont: CancellableContinuation<Unit>, private val what: String) :
    V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
    override fun onSuccess(results: List<V2TIMGroupMemberOperationResult>?) {
        // A null or empty result list counts as success. PENDING is accepted alongside SUCC, so a
        // member waiting for approval does not fail the call. For example, results [u1 SUCC, u2
        // PENDING, u3 with another result] fail with u3's result code and the message "invite
        // failed for u3".
        val failed = results?.firstOrNull {
            it.result != V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC &&
                it.result != V2TIMGroupMemberOperationResult.OPERATION_RESULT_PENDING
        }
        if (failed == null) cont.resume(Unit)
        else cont.resumeWithException(OperationException(failed.result, "$what failed for ${failed.memberID}"))
    }

    override fun onError(code: Int, desc: String?) {
        cont.resumeWithException(OperationException(code, desc ?: ""))
    }
}

/**
 * This subclass and KickMembersCallback add no behaviour beyond fixing the label used in failure
 * messages.
 */
internal class InviteUserCallback(cont: CancellableContinuation<Unit>) : MemberOperationCallback(cont, "invite")

internal class KickMembersCallback(cont: CancellableContinuation<Unit>) : MemberOperationCallback(cont, "kick")

/**
 * Plain unit callbacks: success resumes the call with Unit, and any error resumes it with
 * OperationException.
 */
internal class MuteMemberCallback(cont: CancellableContinuation<Unit>) : UnitContinuationCallback(cont)

internal class SetMemberRoleCallback(cont: CancellableContinuation<Unit>) : UnitContinuationCallback(cont)

internal class MuteAllCallback(cont: CancellableContinuation<Unit>) : UnitContinuationCallback(cont)

internal class SetNameCardCallback(cont: CancellableContinuation<Unit>) : UnitContinuationCallback(cont)

internal class GroupAttributesCallback(cont: CancellableContinuation<Map<String, String>>) :
    ValueContinuationCallback<Map<String, String>>(cont)

internal class JoinedGroupListCallback(cont: CancellableContinuation<List<V2TIMGroupInfo>>) :
    ValueContinuationCallback<List<V2TIMGroupInfo>>(cont)

/** Full member infos of the users asked for, as the store's members. */
internal class MembersInfoCallback(
    private val cont: CancellableContinuation<List<GroupMember>>,
    private val store: GroupMemberStoreImpl
) : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
    override fun onSuccess(list: List<V2TIMGroupMemberFullInfo>?) {
        // A null list resumes with an empty member list. Each entry is converted through
        // GroupMemberStoreImpl.toGroupMember, in the SDK's order.
        cont.resume(list.orEmpty().map { GroupMemberStoreImpl.toGroupMember(it) })
    }

    override fun onError(code: Int, desc: String?) {
        cont.resumeWithException(OperationException(code, desc ?: ""))
    }
}

/** An SDK action answered straight to the caller's handler. */
internal open class HandlerCallback(private val handler: CompletionHandler?) : V2TIMCallback {
    override fun onSuccess() {
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        // With a null handler the result is dropped. A null description is passed on as an empty
        // string.
        handler?.onFailure(code, desc ?: "")
    }
}

internal class DismissGroupCallback(handler: CompletionHandler?) : HandlerCallback(handler)

internal class JoinGroupCallback(handler: CompletionHandler?) : HandlerCallback(handler)

internal class QuitGroupCallback(handler: CompletionHandler?) : HandlerCallback(handler)

/** Reading the applications clears the unread count. */
internal class ClearApplicationUnreadCallback(private val store: GroupStoreImpl, handler: CompletionHandler?) : HandlerCallback(handler) {
    override fun onSuccess() {
        // The unread flow is zeroed before the handler runs, so a handler that reads the store
        // sees the cleared count.
        store.applicationUnreadFlow.value = 0
        super.onSuccess()
    }
}

internal class CreateGroupCallback(private val completion: CreateGroupCompletionHandler?) : V2TIMValueCallback<String> {
    override fun onSuccess(groupID: String?) {
        // A null group ID reaches the handler as a success with an empty string.
        completion?.onSuccess(groupID ?: "")
    }

    override fun onError(code: Int, desc: String?) {
        completion?.onFailure(code, desc ?: "")
    }
}

/** The refused application is marked handled by this user, as the accept path marks it agreed. */
internal class RefuseGroupApplicationCallback(
    private val store: GroupStoreImpl,
    private val handler: CompletionHandler?,
    private val applicationInfo: GroupApplicationInfo
) : V2TIMCallback {
    override fun onError(errorCode: Int, errorMsg: String?) {
        // Unlike the other callbacks in this file, a null message is replaced by a fixed default
        // text.
        handler?.onFailure(errorCode, errorMsg ?: "Refuse group application failed")
    }

    override fun onSuccess() {
        // Only the entry with the same application ID that is still UNHANDLED changes. An entry
        // already handled elsewhere keeps its status, and copy leaves all other fields as they
        // were. update reruns the lambda if another writer changes the list in the meantime.
        store.applicationListFlow.update { current ->
            current.map { app ->
                if (app.applicationID == applicationInfo.applicationID &&
                    app.handledStatus == GroupApplicationHandledStatus.UNHANDLED
                ) {
                    app.copy(
                        handledStatus = GroupApplicationHandledStatus.BY_MYSELF,
                        handledResult = GroupApplicationHandledResult.REFUSED
                    )
                } else {
                    app
                }
            }
        }
        // The handler runs after the list update, so it sees the refused entry.
        handler?.onSuccess()
    }
}

/** Group events into the joined-group list and the application list of the group store. */
internal class GroupManagerListener(private val store: GroupStoreImpl) : V2TIMGroupListener() {
    /**
     * Removal is local and immediate, while joins and info changes trigger a full refetch through
     * refreshJoined. A group ID that is not in the list leaves the list unchanged.
     */
    private fun dropGroup(groupID: String?) {
        store.groupListFlow.update { list -> list.filter { it.groupID != groupID } }
    }

    private fun refreshJoined() {
        // The fetch runs in the store's scope, so the SDK listener thread does not wait for it.
        store.scope.launch { FetchJoinedGroupListAction(store, null) }
    }

    override fun onGroupCreated(groupID: String?) = refreshJoined()

    override fun onMemberEnter(groupID: String?, memberList: List<V2TIMGroupMemberInfo>?) {
        // Only events that include the logged-in user change which groups that user belongs to, so
        // other members joining cause no refetch.
        if (memberList.orEmpty().any { it.userID == V2TIMManager.getInstance().loginUser }) refreshJoined()
    }

    override fun onMemberInvited(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>?) {
        if (memberList.orEmpty().any { it.userID == V2TIMManager.getInstance().loginUser }) refreshJoined()
    }

    override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>?) {
        // Being kicked drops the group locally, with no refetch.
        if (memberList.orEmpty().any { it.userID == V2TIMManager.getInstance().loginUser }) dropGroup(groupID)
    }

    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) = dropGroup(groupID)

    override fun onQuitFromGroup(groupID: String?) = dropGroup(groupID)

    /**
     * Any info change refetches the whole joined list rather than patching the one group.
     */
    override fun onGroupInfoChanged(groupID: String?, changeInfos: List<V2TIMGroupChangeInfo>?) = refreshJoined()

    override fun onReceiveJoinApplication(groupID: String?, member: V2TIMGroupMemberInfo?, opReason: String?) {
        // Each application received triggers a fresh fetch of the application list, with no
        // handler.
        store.fetchGroupApplicationList(null)
    }
}

/** Member events of the store's group into its member list. */
internal class GroupListenerImpl(private val store: GroupMemberStoreImpl) : V2TIMGroupListener() {
    private fun remove(groupID: String?, userIDs: Collection<String?>) {
        // The listener also receives events for other groups, so events whose group ID is not this
        // store's are ignored.
        if (groupID != store.groupID) return
        // One pass removes all given users. For example, kicking [a, b] from members [a, b, c]
        // leaves [c].
        store.memberList.update { list -> list.filter { it.userID !in userIDs } }
    }

    override fun onMemberEnter(groupID: String?, memberList: List<V2TIMGroupMemberInfo>?) {
        // Entered and invited members are both added through addMembersToCache, while leaves and
        // kicks remove members.
        if (groupID == store.groupID) store.addMembersToCache(memberList.orEmpty())
    }

    override fun onMemberInvited(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>?) {
        if (groupID == store.groupID) store.addMembersToCache(memberList.orEmpty())
    }

    override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) = remove(groupID, listOf(member?.userID))

    override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>?) =
        remove(groupID, memberList.orEmpty().map { it.userID })

    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        // A dismissed group empties the member list outright.
        if (groupID == store.groupID) store.memberList.value = emptyList()
    }
}

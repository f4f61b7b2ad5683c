/*
 * Implements the group store on top of the IM SDK's group, message and conversation managers, and
 * keeps joined groups, group applications and the unread application count in three
 * MutableStateFlows that callers see read-only through groupState. Most operations launch a
 * coroutine on scope, turn an SDK callback into a suspension with suspendCancellableCoroutine, and
 * report to the handler. In those coroutines an SDK error becomes an OperationException that is
 * caught and passed on as code and message. Other operations hand a callback object straight to
 * the SDK, and several of these objects and both listeners receive this instance. Local edits to
 * the group list use compareAndSet retry loops so that concurrent writers do not overwrite each
 * other.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupState
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.GroupListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

internal class GroupStoreImpl : GroupStore() {

    /**
     * Work launched here runs on the Default dispatcher, so handlers invoked from launched
     * coroutines are called on a background thread, not the caller's.
     */
    internal val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Replaced as a whole by fetchJoinedGroupList. Patched entry by entry through compareAndSet
     * loops in changeMemberCount, setReceiveMessageOpt and updateGroupProfile.
     */
    internal val groupListFlow = MutableStateFlow<List<GroupInfo>>(emptyList())
    internal val applicationListFlow = MutableStateFlow<List<GroupApplicationInfo>>(emptyList())
    /**
     * Starts at DEFAULT_VALUE, that is 0, before any count is known.
     */
    internal val applicationUnreadFlow = MutableStateFlow(DEFAULT_VALUE)
    /**
     * asStateFlow gives read-only views, so consumers of groupState can observe these flows but
     * cannot write them; only this class and others in the module can.
     */
    override val groupState =
        GroupState(
            joinedGroupList = groupListFlow.asStateFlow(),
            groupApplicationList = applicationListFlow.asStateFlow(),
            groupApplicationUnreadCount = applicationUnreadFlow.asStateFlow()
        )

    private companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Property initializers run in declaration order before the init block, so both listeners
     * already exist when init registers them.
     */
    @Volatile
    private var groupListener: GroupManagerListener = GroupManagerListener(this)

    @Volatile
    private var conversationListener: ConversationReceiveOptListener = ConversationReceiveOptListener(this)

    /**
     * Registration happens once per instance at construction, each listener wrapped in its adapter
     * type before it is handed to the SDK.
     */
    init {
        V2TIMManager.getInstance().addGroupListener(GroupListenerAdapter(groupListener))
        V2TIMManager.getConversationManager().addConversationListener(ConversationListenerAdapter(conversationListener))
    }

    /**
     * Suspends until the SDK answers: onSuccess resumes with Unit, and onError throws
     * OperationException with the SDK code and the description, or an empty string when it is
     * null.
     */
    internal suspend fun transferGroupOwnerSuspend(groupID: String, newOwnerID: String) {
        suspendCancellableCoroutine<Unit> { continuation ->
            V2TIMManager.getGroupManager().transferGroupOwner(
                groupID, newOwnerID, object : V2TIMCallback {
                    override fun onSuccess() {
                        continuation.resume(Unit)
                    }

                    override fun onError(code: Int, desc: String?) {
                        continuation.resumeWithException(OperationException(code, desc ?: ""))
                    }
                }
            )
        }
    }

    /**
     * Arguments are positional, so their order must match the GroupInfo constructor. The receive
     * option, group type, both join options and role go through their parse functions; all other
     * fields are copied unchanged.
     */
    internal fun toGroupInfo(v2TIMGroupInfo: V2TIMGroupInfo): GroupInfo {
        val receiveOpt = ReceiveMessageOpt.parse(v2TIMGroupInfo.recvOpt)
        return GroupInfo(
            v2TIMGroupInfo.groupID,
            v2TIMGroupInfo.groupName,
            v2TIMGroupInfo.faceUrl,
            GroupType.parse(v2TIMGroupInfo.groupType),
            v2TIMGroupInfo.notification,
            GroupJoinOption.parse(v2TIMGroupInfo.groupAddOpt),
            GroupJoinOption.parse(v2TIMGroupInfo.groupApproveOpt),
            v2TIMGroupInfo.memberCount,
            v2TIMGroupInfo.isAllMuted,
            v2TIMGroupInfo.owner,
            GroupMemberRole.parse(v2TIMGroupInfo.role),
            receiveOpt
        )
    }

    /**
     * Used by setGroupInviteOption: the invite option is stored in the SDK's groupApproveOpt
     * field. The request carries only the group ID and that value.
     */
    private suspend fun setGroupApproveOptionSuspend(groupID: String, joinOption: GroupJoinOption) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val v2GroupInfo = V2TIMGroupInfo().apply {
                this.groupID = groupID
                groupApproveOpt = joinOption.value
            }
            V2TIMManager.getGroupManager().setGroupInfo(v2GroupInfo, object : V2TIMCallback {
                override fun onSuccess() {
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resumeWithException(OperationException(code, desc ?: ""))
                }
            })
        }
    }

    /**
     * Used by setGroupJoinOption, which maps to the SDK's groupAddOpt field; the request carries
     * only the group ID and that value.
     */
    private suspend fun setGroupAddOptionSuspend(groupID: String, joinOption: GroupJoinOption) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val v2GroupInfo = V2TIMGroupInfo().apply {
                this.groupID = groupID
                groupAddOpt = joinOption.value
            }
            V2TIMManager.getGroupManager().setGroupInfo(v2GroupInfo, object : V2TIMCallback {
                override fun onSuccess() {
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resumeWithException(OperationException(code, desc ?: ""))
                }
            })
        }
    }

    /**
     * Goes through the message manager rather than the group manager; the caller updates the local
     * list only after this returns without throwing.
     */
    private suspend fun setReceiveMessageOptionSuspend(groupID: String, opt: ReceiveMessageOpt) {
        suspendCancellableCoroutine<Unit> { continuation ->
            V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupID, opt.value, object : V2TIMCallback {
                override fun onSuccess() {
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resumeWithException(OperationException(code, desc ?: ""))
                }
            })
        }
    }

    /**
     * Null name, notice or avatar fields of groupInfo are never assigned, so they stay at the new
     * V2TIMGroupInfo's defaults. For example, name "A" with notice and avatar null sends only the
     * ID and "A".
     */
    private suspend fun updateGroupInfoSuspend(groupInfo: GroupInfo) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val v2GroupInfo = V2TIMGroupInfo().apply {
                groupID = groupInfo.groupID
                groupInfo.groupName?.let { groupName = it }
                groupInfo.notice?.let { notification = it }
                groupInfo.avatarURL?.let { faceUrl = it }
            }
            V2TIMManager.getGroupManager().setGroupInfo(v2GroupInfo, object : V2TIMCallback {
                override fun onSuccess() {
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resumeWithException(OperationException(code, desc ?: ""))
                }
            })
        }
    }

    /**
     * Adds delta to the cached member count of the group, clamped at 0: count 2 with delta -3
     * gives -1, stored as 0. If the count is null, the entry is left as is and the count is
     * fetched from the server in the background. The method returns before that fetch completes.
     */
    fun changeMemberCount(groupID: String, delta: Int) {
        var needRefresh = false
        while (true) {
            // compareAndSet compares by equals. If the group is absent or its count is unchanged,
            // next equals current, so the set succeeds without emitting.
            val current = groupListFlow.value
            val next = current.map { group ->
                if (group.groupID != groupID) return@map group
                val currentCount = group.memberCount
                if (currentCount == null) {
                    // The count is not known yet, so it is fetched from the server afterwards
                    needRefresh = true
                    return@map group
                }
                val newCount = (currentCount + delta).coerceAtLeast(0)
                // Returning the same instance when nothing changed keeps next equal to current.
                if (newCount == currentCount) group else group.copy(memberCount = newCount)
            }
            // Fails when another writer replaced the list after the snapshot was read; the loop
            // then recomputes from the new value.
            if (groupListFlow.compareAndSet(current, next)) break
        }
        if (needRefresh) {
            scope.launch {
                try {
                    // Only the one requested ID is fetched, so only the first result is read.
                    val results = suspendCancellableCoroutine<List<V2TIMGroupInfoResult>> { continuation ->
                        V2TIMManager.getGroupManager().getGroupsInfo(
                            listOf(groupID), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                                override fun onSuccess(result: List<V2TIMGroupInfoResult>?) {
                                    continuation.resume(result ?: emptyList())
                                }

                                override fun onError(code: Int, desc: String?) {
                                    continuation.resumeWithException(OperationException(code, desc ?: ""))
                                }
                            }
                        )
                    }
                    // An empty result list or a first entry with no group info ends the coroutine
                    // and leaves the list unchanged.
                    val memberCount = results.firstOrNull()?.groupInfo?.memberCount ?: return@launch
                    // The server count replaces the cached one; delta is not added on top of it.
                    while (true) {
                        val current = groupListFlow.value
                        val next = current.map { group ->
                            if (group.groupID == groupID) group.copy(memberCount = memberCount) else group
                        }
                        if (groupListFlow.compareAndSet(current, next)) break
                    }
                } catch (e: OperationException) {
                    // The count stays unknown when it cannot be fetched
                }
            }
        }
    }

    /**
     * The SDK application object and request message are taken from info. The callback receives
     * this store, the handler and info.
     */
    override fun acceptGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().acceptGroupApplication(
            info.application, info.requestMsg, AcceptGroupApplicationCallback(this, handler, info)
        )
    }

    /**
     * An empty groupID is rejected at once with code 6017, on the caller's thread and before any
     * SDK call. All other outcomes arrive from the coroutine.
     */
    override fun changeGroupOwner(groupID: String, newOwnerID: String, handler: CompletionHandler?) {
        if (groupID.isEmpty()) {
            handler?.onFailure(6017, "groupID is empty")
            return
        }
        scope.launch {
            try {
                transferGroupOwnerSuspend(groupID, newOwnerID)
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    /**
     * The SDK call takes no group or application argument; its callback is given this store and
     * the handler.
     */
    override fun clearGroupApplicationUnreadCount(handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().setGroupApplicationRead(ClearApplicationUnreadCallback(this, handler))
    }

    /**
     * Reports to completion only through CreateGroupCallback; groupListFlow is not touched here.
     */
    override fun createGroup(
        groupType: String,
        groupName: String,
        groupID: String?,
        faceUrl: String?,
        memberIDs: List<String>?,
        completion: CreateGroupCompletionHandler
    ) {
        val groupInfo = V2TIMGroupInfo()
        groupInfo.groupType = groupType
        groupInfo.groupName = groupName
        // groupID and faceUrl may be null and are assigned unchanged.
        groupInfo.groupID = groupID
        groupInfo.faceUrl = faceUrl

        // members is null when memberIDs is null. Otherwise every listed user gets the same fixed
        // role value, 200.
        val members = memberIDs?.map { memberID ->
            V2TIMCreateGroupMemberInfo().apply {
                userID = memberID
                role = 200
            }
        }
        V2TIMManager.getGroupManager().createGroup(groupInfo, members, CreateGroupCallback(completion))
    }

    /**
     * Dismissal goes through the manager instance rather than the group manager and does not
     * remove the group from groupListFlow here.
     */
    override fun dismissGroup(groupID: String, handler: CompletionHandler?) {
        V2TIMManager.getInstance().dismissGroup(groupID, DismissGroupCallback(handler))
    }

    /**
     * A new Ref.IntRef starting at 0 is created for each call, so the callback's mutable counter
     * never carries over between fetches.
     */
    override fun fetchGroupApplicationList(handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().getGroupApplicationList(
            FetchApplicationListCallback(this, handler, Ref.IntRef())
        )
    }

    /**
     * keys is passed to the SDK as given, and the coroutine ends by calling either onSuccess or
     * onFailure on the handler.
     */
    override fun fetchGroupAttributes(groupID: String, keys: List<String>?, handler: CompletionHandler?) {
        scope.launch {
            try {
                suspendCancellableCoroutine<Map<String, String>> { continuation ->
                    V2TIMManager.getGroupManager().getGroupAttributes(
                        groupID, keys, object : V2TIMValueCallback<Map<String, String>> {
                            override fun onSuccess(result: Map<String, String>?) {
                                continuation.resume(result ?: emptyMap())
                            }

                            override fun onError(code: Int, desc: String?) {
                                continuation.resumeWithException(OperationException(code, desc ?: ""))
                            }
                        }
                    )
                }
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    /**
     * Reports a GROUP metric before fetching. Results without group info are dropped by
     * mapNotNull, so the list passed to completion can be shorter than groupIDList. The cached
     * list is not updated.
     */
    override fun fetchGroupInfo(groupIDList: List<String>, completion: GroupInfoCompletionHandler) {
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP)
        scope.launch {
            try {
                val results = suspendCancellableCoroutine<List<V2TIMGroupInfoResult>> { continuation ->
                    V2TIMManager.getGroupManager().getGroupsInfo(
                        groupIDList, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                            override fun onSuccess(result: List<V2TIMGroupInfoResult>?) {
                                continuation.resume(result ?: emptyList())
                            }

                            override fun onError(code: Int, desc: String?) {
                                continuation.resumeWithException(OperationException(code, desc ?: ""))
                            }
                        }
                    )
                }
                completion.onSuccess(results.mapNotNull { it.groupInfo }.map { toGroupInfo(it) })
            } catch (e: OperationException) {
                completion.onFailure(e.code, e.message)
            }
        }
    }

    /**
     * Reports a GROUP metric, then fetches the joined groups.
     */
    override fun fetchJoinedGroupList(handler: CompletionHandler?) {
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP)
        scope.launch {
            try {
                val joinedGroups = suspendCancellableCoroutine<List<V2TIMGroupInfo>> { continuation ->
                    V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
                        override fun onSuccess(result: List<V2TIMGroupInfo>?) {
                            continuation.resume(result ?: emptyList())
                        }

                        override fun onError(code: Int, desc: String?) {
                            continuation.resumeWithException(OperationException(code, desc ?: ""))
                        }
                    })
                }
                // Direct assignment replaces the whole list with server state, discarding any
                // local patches. On error the previous list stays.
                groupListFlow.value = joinedGroups.map { toGroupInfo(it) }
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    /**
     * message may be null and is passed through unchanged; the cached list is not changed here.
     */
    override fun joinGroup(groupID: String, message: String?, handler: CompletionHandler?) {
        V2TIMManager.getInstance().joinGroup(groupID, message, JoinGroupCallback(handler))
    }

    /**
     * The cached list is not changed here; QuitGroupCallback receives only the handler.
     */
    override fun quitGroup(groupID: String, handler: CompletionHandler?) {
        V2TIMManager.getInstance().quitGroup(groupID, QuitGroupCallback(handler))
    }

    /**
     * Mirrors acceptGroupApplication: the same info fields are sent, and the callback gets this
     * store, the handler and info.
     */
    override fun refuseGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().refuseGroupApplication(
            info.application, info.requestMsg, RefuseGroupApplicationCallback(this, handler, info)
        )
    }

    /**
     * Writes the approve option through setGroupApproveOptionSuspend; the cached GroupInfo is not
     * updated.
     */
    override fun setGroupInviteOption(groupID: String, option: GroupJoinOption, handler: CompletionHandler?) {
        scope.launch {
            try {
                setGroupApproveOptionSuspend(groupID, option)
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    /**
     * Writes the add option through setGroupAddOptionSuspend; like the invite option, it is not
     * mirrored into groupListFlow.
     */
    override fun setGroupJoinOption(groupID: String, option: GroupJoinOption, handler: CompletionHandler?) {
        scope.launch {
            try {
                setGroupAddOptionSuspend(groupID, option)
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    /**
     * Order is server first, then local list, then handler. A server failure skips the local
     * update, so the cache never shows an option the server rejected.
     */
    override fun setReceiveMessageOpt(groupID: String, opt: ReceiveMessageOpt, handler: CompletionHandler?) {
        scope.launch {
            try {
                setReceiveMessageOptionSuspend(groupID, opt)
                while (true) {
                    val current = groupListFlow.value
                    val next = current.map { group ->
                        if (group.groupID == groupID) group.copy(receiveMessageOpt = opt) else group
                    }
                    if (groupListFlow.compareAndSet(current, next)) break
                }
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    /**
     * After the server accepts, fields that are null in groupInfo keep their cached values,
     * matching updateGroupInfoSuspend, which does not send them. For example, name "B" with notice
     * and avatar null changes only the cached name. Groups with other IDs are untouched.
     */
    override fun updateGroupProfile(groupInfo: GroupInfo, handler: CompletionHandler?) {
        scope.launch {
            try {
                updateGroupInfoSuspend(groupInfo)
                while (true) {
                    val current = groupListFlow.value
                    val next = current.map { group ->
                        if (group.groupID == groupInfo.groupID) group.copy(
                            groupName = groupInfo.groupName ?: group.groupName,
                            avatarURL = groupInfo.avatarURL ?: group.avatarURL,
                            notice = groupInfo.notice ?: group.notice
                        ) else {
                            group
                        }
                    }
                    if (groupListFlow.compareAndSet(current, next)) break
                }
                // Reached only after both the server update and the local compareAndSet have
                // succeeded.
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }
}

/*
 * Holds member state for one group and exposes it as read-only flows, while sending member
 * operations to the IM SDK group manager. Each public operation launches a coroutine on an IO
 * scope. Invite, remove and list operations delegate to action objects that receive this store.
 * The others call private suspend wrappers that bridge an SDK callback into a continuation,
 * catching OperationException for the handler. The constructor registers group and friendship
 * listeners with the SDK, and both listeners are given this store.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberState
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.FriendshipListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.GroupListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class GroupMemberStoreImpl(groupID: String) : GroupMemberStore(groupID) {
    override val groupID = groupID
    /**
     * Public mutable paging state; it starts at 0 and nothing in this class writes it.
     * fetchMemberList takes its cursor as a parameter instead of reading this field.
     */
    var sequence: Long = 0
    /**
     * Every operation below launches here, so handlers and completions are invoked from IO
     * dispatcher threads, not the caller's thread.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    val memberList = MutableStateFlow<List<GroupMember>>(emptyList())
    val muteAll = MutableStateFlow(false)
    /**
     * Starts as ALL; nothing in this class changes it.
     */
    var currentRole: GroupMemberRole = GroupMemberRole.ALL
    /**
     * Outside code gets read-only views of memberList and muteAll, so only this store and code
     * holding its fields can change them.
     */
    override val groupMemberState = GroupMemberState(
        memberList.asStateFlow(),
        muteAll.asStateFlow()
    )
    /**
     * Volatile makes a reassigned listener visible across threads. The SDK keeps the adapters
     * built in init, which wrap the instances present at construction, so a later reassignment
     * does not change what the SDK calls.
     */
    @Volatile
    internal var groupListener = GroupListenerImpl(this)
    @Volatile
    internal var friendListener = FriendInfoChangeListener(this)

    init {
        // These locals shadow the fields; each adapter wraps the current field instance.
        val friendListener = FriendshipListenerAdapter(this.friendListener)
        val groupListener = GroupListenerAdapter(this.groupListener)
        V2TIMManager.getInstance().addGroupListener(groupListener)
        V2TIMManager.getFriendshipManager().addFriendListener(friendListener)
    }

    override fun addGroupMember(userIDList: List<String>, handler: CompletionHandler?) {
        // The action stores what it fetched and answers the handler.
        scope.launch { InviteMembersAction(this@GroupMemberStoreImpl, userIDList, handler)() }
    }

    override fun deleteGroupMember(userIDList: List<String>, handler: CompletionHandler?) {
        // The action stores what it fetched and answers the handler.
        scope.launch { RemoveMembersAction(this@GroupMemberStoreImpl, userIDList, handler)() }
    }

    override fun fetchGroupMemberList(role: GroupMemberRole, handler: CompletionHandler?) {
        // The metric is reported on the caller's thread before the fetch is launched.
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP_MEMBER)
        // The action stores what it fetched and answers the handler.
        scope.launch { LoadMembersByRoleAction(this@GroupMemberStoreImpl, role, handler)() }
    }

    override fun fetchGroupMembersInfo(
        userIDList: List<String>,
        completion: MembersInfoCompletionHandler
    ) {
        scope.launch {
            try {
                // An OperationException from the fetch, such as the empty-list case, becomes
                // onFailure. Results go to completion, not through a CompletionHandler.
                val members = fetchMembersInfo(userIDList)
                completion.onSuccess(members)
            } catch (e: OperationException) {
                completion.onFailure(e.code, e.message)
            }
        }
    }

    override fun fetchMoreGroupMemberList(handler: CompletionHandler?) {
        // The action stores what it fetched and answers the handler.
        scope.launch { LoadMoreMembersAction(this@GroupMemberStoreImpl, handler)() }
    }

    /**
     * muteTime arrives as a Long but is narrowed with toInt in muteMember, so values beyond the
     * Int range wrap; 2147483648 becomes -2147483648.
     */
    override fun setGroupMemberMuteTime(
        userID: String,
        muteTime: Long,
        handler: CompletionHandler?
    ) {
        scope.launch {
            try {
                muteMember(userID, muteTime)
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    override fun setGroupMemberRole(
        userID: String,
        role: GroupMemberRole,
        handler: CompletionHandler?
    ) {
        scope.launch {
            try {
                setMemberRole(userID, role)
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    override fun setMuteAllMembers(mute: Boolean, handler: CompletionHandler?) {
        scope.launch {
            try {
                setMuteAllMembers2(mute)
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    override fun setSelfGroupNameCard(nameCard: String?, handler: CompletionHandler?) {
        scope.launch {
            try {
                setSelfNameCard(nameCard)
                handler?.onSuccess()
            } catch (e: OperationException) {
                handler?.onFailure(e.code, e.message)
            }
        }
    }

    internal suspend fun inviteMembers(userIDList: List<String>) = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getGroupManager().inviteUserToGroup(groupID, userIDList, InviteUserCallback(cont))
    }

    /**
     * Removes the members with an empty reason string and a duration argument of 0.
     */
    private suspend fun kickMembers(userIDList: List<String>) = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getGroupManager()
            .kickGroupMember(groupID, userIDList, "", 0, KickMembersCallback(cont))
    }

    internal suspend fun fetchMemberList(role: GroupMemberRole, nextSequence: Long): List<GroupMember> {
        // IM SDK member filter values
        val imRole = when (role) {
            GroupMemberRole.OWNER -> 1
            GroupMemberRole.ADMIN -> 2
            GroupMemberRole.MEMBER -> 4
            GroupMemberRole.ALL -> 0
        }
        // The SDK's reply reaches the continuation through MemberInfoCallback, which is also
        // handed this store.
        return suspendCancellableCoroutine { cont ->
            V2TIMManager.getGroupManager().getGroupMemberList(
                groupID,
                imRole,
                nextSequence,
                MemberInfoCallback(this, cont)
            )
        }
    }

    internal suspend fun fetchMembersInfo(userIDList: List<String>) = suspendCancellableCoroutine<List<GroupMember>> { cont ->
        if (userIDList.isEmpty()) {
            cont.resumeWithException(
                OperationException(6017, "userIDList is empty")
            )
            return@suspendCancellableCoroutine
        }
        V2TIMManager.getGroupManager().getGroupMembersInfo(
            groupID,
            userIDList,
            MembersInfoCallback(cont, this)
        )
    }

    private suspend fun muteMember(userID: String, muteTime: Long) = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getGroupManager().muteGroupMember(groupID, userID, muteTime.toInt(), MuteMemberCallback(cont))
    }

    /**
     * Passes role.value to the SDK, not the filter numbers used in fetchMemberList.
     */
    private suspend fun setMemberRole(userID: String, role: GroupMemberRole) = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getGroupManager().setGroupMemberRole(groupID, userID, role.value, SetMemberRoleCallback(cont))
    }

    private suspend fun setMuteAllMembers2(mute: Boolean) = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getGroupManager().muteAllGroupMembers(groupID, mute, MuteAllCallback(cont))
    }

    private suspend fun setSelfNameCard(nameCard: String?) = suspendCancellableCoroutine<Unit> { cont ->
        val info = V2TIMGroupMemberFullInfo().apply {
            // With no logged-in user, an empty user ID is sent to the SDK.
            userID = V2TIMManager.getInstance().loginUser ?: ""
            this.nameCard = nameCard
        }
        V2TIMManager.getGroupManager().setGroupMemberInfo(groupID, info, SetNameCardCallback(cont))
    }

    companion object {
        /**
         * Base member info supplies only ID, nickname, name card and avatar. Role, friend remark
         * and mute time are copied only for full info; otherwise they keep GroupMember's defaults.
         */
        fun toGroupMember(info: V2TIMGroupMemberInfo): GroupMember {
            val member = GroupMember(
                userID = info.userID,
                nickname = info.nickName,
                nameCard = info.nameCard,
                avatarURL = info.faceUrl
            )
            if (info is V2TIMGroupMemberFullInfo) {
                member.role = GroupMemberRole.parse(info.role)
                member.remark = info.friendRemark
                member.muteUntil = info.muteUntil
            }
            return member
        }
    }

    /**
     * Appends only members whose ID is not already cached, keeping input order. With cache [a, b]
     * and input [b, c], the result is [a, b, c]. Duplicates within the input itself are all added,
     * because existing IDs come only from the current list; input [c, c] adds c twice.
     */
    fun addMembersToCache(members: List<V2TIMGroupMemberInfo>) {
        memberList.update { current ->
            val existingIDs = current.map { it.userID }.toSet()
            val toAdd = members.filter { it.userID !in existingIDs }.map { toGroupMember(it) }
            // Returning the same list when nothing is new leaves the StateFlow value unchanged, so
            // collectors see no update.
            if (toAdd.isNotEmpty()) current + toAdd else current
        }
    }
}

/*
 * Maps IM search answers into the search store, with one V2TIMValueCallback class each for users,
 * friends, cloud groups, group members and cloud group members. Each callback holds the
 * continuation of a suspended search and the generation number that was current when the request
 * went out. On error, the continuation resumes with an OperationException carrying the IM code.
 * Both group-member callbacks write the same member flows and are checked against the same
 * generation counter.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchResult
import com.tencent.imsdk.v2.V2TIMGroupSearchResult
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserSearchResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.login.AllowType
import io.trtc.tuikit.atomicxcore.api.login.Gender
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.search.FriendSearchInfo
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import io.trtc.tuikit.atomicxcore.impl.group.GroupMemberStoreImpl
import io.trtc.tuikit.atomicxcore.impl.search.SearchStoreImpl.Companion.toGroupSearchInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The search store's per-type result callbacks: each writes its type's results, count, hasMore and cursor into the
 * store (appending to earlier pages when a cursor was sent), then resumes the waiting search once. An answer to a
 * request sent before search() last reset its type writes nothing.
 */
private fun V2TIMUserFullInfo.toUserProfile() = UserProfile(
    userID = userID ?: "",
    nickname = nickName,
    avatarURL = faceUrl,
    selfSignature = selfSignature,
    gender = Gender.parse(gender),
    role = role,
    level = level,
    birthday = birthday,
    allowType = AllowType.parse(allowType),
    customInfo = customInfo,
)

/**
 * When IM gives no description, the message is built from the kind, for example "Group search
 * failed".
 */
private fun Continuation<Unit>.fail(code: Int, desc: String?, what: String) =
    resumeWithException(OperationException(code, desc ?: "$what search failed"))

internal class UserSearchCallback(
    private val store: SearchStoreImpl,
    private val continuation: Continuation<Unit>,
    private val generation: Int,
) : V2TIMValueCallback<V2TIMUserSearchResult> {
    override fun onSuccess(result: V2TIMUserSearchResult?) {
        // A stale answer still resumes the continuation, so the waiting search finishes without
        // writing to the store.
        if (generation != store.userSearchGeneration) return continuation.resume(Unit)
        val users = result?.userList.orEmpty().map { it.toUserProfile() }
        // userCursor still holds the cursor sent with this request, since it is replaced only
        // below. Empty means a first page, which replaces the list; otherwise the page is
        // appended, so 20 users followed by 20 more make 40.
        store._userResults.value = if (store.userCursor.isEmpty()) users else store._userResults.value + users
        // The count is IM's totalCount, not the number loaded so far; a null result sets 0.
        store._userCount.value = result?.totalCount ?: 0
        // A null result counts as finished.
        store._userHasMore.value = result != null && !result.isFinished
        // An empty cursor here makes the next answer start a fresh list instead of appending.
        store.userCursor = result?.searchCursor ?: ""
        continuation.resume(Unit)
    }

    override fun onError(code: Int, desc: String?) = continuation.fail(code, desc, "User")
}

internal class FriendSearchCallback(
    private val store: SearchStoreImpl,
    private val continuation: Continuation<Unit>,
    private val generation: Int,
) : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
    override fun onSuccess(result: List<V2TIMFriendInfoResult>?) {
        if (generation != store.friendSearchGeneration) return continuation.resume(Unit)
        // Results without friendInfo are dropped. A friend without a profile gets a UserProfile
        // holding only the friend's user ID.
        val friends = result.orEmpty().mapNotNull { it.friendInfo }.map { info ->
            FriendSearchInfo(
                userID = info.userID ?: "",
                friendRemark = info.friendRemark,
                friendAddTime = info.friendAddTime,
                friendCustomInfo = info.friendCustomInfo,
                userInfo = info.userProfile?.toUserProfile() ?: UserProfile(userID = info.userID ?: ""),
            )
        }
        // Friend search has no paging: one answer holds every match.
        store._friendResults.value = friends
        // The count is the number of friends mapped here, not a server total.
        store._friendCount.value = friends.size
        store._friendHasMore.value = false
        continuation.resume(Unit)
    }

    override fun onError(code: Int, desc: String?) = continuation.fail(code, desc, "Friend")
}

internal class CloudGroupSearchCallback(
    private val store: SearchStoreImpl,
    private val continuation: Continuation<Unit>,
    private val generation: Int,
) : V2TIMValueCallback<V2TIMGroupSearchResult> {
    override fun onSuccess(result: V2TIMGroupSearchResult?) {
        if (generation != store.groupSearchGeneration) return continuation.resume(Unit)
        // Groups that toGroupSearchInfo maps to null are left out of the page.
        val groups = result?.groupList.orEmpty().mapNotNull { it.toGroupSearchInfo() }
        // Same cursor rule as the user search: an empty groupCursor means this page replaces the
        // list.
        store.groupResults.value = if (store.groupCursor.isEmpty()) groups else store.groupResults.value + groups
        store.groupCount.value = result?.totalCount ?: 0
        store.groupHasMore.value = result != null && !result.isFinished
        store.groupCursor = result?.searchCursor ?: ""
        continuation.resume(Unit)
    }

    override fun onError(code: Int, desc: String?) = continuation.fail(code, desc, "Group")
}

internal class GroupMemberSearchCallback(
    private val store: SearchStoreImpl,
    private val continuation: Continuation<Unit>,
    private val generation: Int,
) : V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> {
    override fun onSuccess(result: HashMap<String, List<V2TIMGroupMemberFullInfo>>?) {
        // Checked against the same counter as CloudGroupMemberSearchCallback, because both write
        // the group member flows.
        if (generation != store.groupMemberSearchGeneration) return continuation.resume(Unit)
        // Results are keyed by group ID, and the count sums every group's list, so 3 members in
        // one group and 2 in another give 5.
        val members = result.orEmpty().mapValues { (_, list) -> list.map { GroupMemberStoreImpl.toGroupMember(it) } }
        // The whole map is replaced, and groupMemberCursor is left unchanged.
        store._groupMemberResults.value = members
        store._groupMemberCount.value = members.values.sumOf { it.size }
        store._groupMemberHasMore.value = false
        continuation.resume(Unit)
    }

    override fun onError(code: Int, desc: String?) = continuation.fail(code, desc, "Group member")
}

internal class CloudGroupMemberSearchCallback(
    private val store: SearchStoreImpl,
    private val continuation: Continuation<Unit>,
    private val generation: Int,
) : V2TIMValueCallback<V2TIMGroupMemberSearchResult> {
    override fun onSuccess(result: V2TIMGroupMemberSearchResult?) {
        if (generation != store.groupMemberSearchGeneration) return continuation.resume(Unit)
        val page = result?.memberSearchResultItems.orEmpty()
            .mapValues { (_, list) -> list.map { GroupMemberStoreImpl.toGroupMember(it) } }
        // Appending merges per group, with new members placed after the old ones. Old {g1: [a]}
        // plus a page {g1: [b], g2: [c]} gives {g1: [a, b], g2: [c]}.
        val members = if (store.groupMemberCursor.isEmpty()) page else {
            val merged = store._groupMemberResults.value.toMutableMap()
            page.forEach { (groupID, list) -> merged[groupID] = merged[groupID].orEmpty() + list }
            merged
        }
        store._groupMemberResults.value = members
        // IM's total, not the size of the merged map.
        store._groupMemberCount.value = result?.totalCount ?: 0
        store._groupMemberHasMore.value = result != null && !result.isFinished
        store.groupMemberCursor = result?.searchCursor ?: ""
        continuation.resume(Unit)
    }

    override fun onError(code: Int, desc: String?) = continuation.fail(code, desc, "Group member")
}

/*
 * Builds ContactInfo entries for a list of user IDs by starting five SDK queries at once in the
 * receiver scope and joining them per user. The queries cover profiles, friend info, relation
 * checks, receive-message options and the blacklist. Only the profile query runs in plain async;
 * the other four go through asyncWithDefault with an empty map as their default. The joined list
 * is passed to handler.onSuccess.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMUserFullInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactOnlineStatus
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadContactInfoLambda(
    handler: UserInfoCompletionHandler,
    repository: ContactStoreImpl,
    userIds: List<String>,
) {
    // The returned profiles decide which users appear in the result, and any failure here surfaces
    // at await.
    val infoTask: Deferred<List<V2TIMUserFullInfo>> = async {
        fetchUsersInfoLambda(repository, userIds)
    }
    val friendInfoTask = asyncWithDefault(emptyMap()) {
        FriendsInfoFetchAction(repository, userIds).run()
    }

    val relationshipTask = asyncWithDefault(emptyMap()) {
        CheckFriendAction(repository, userIds).run()
    }

    val receiveOptTask = asyncWithDefault(emptyMap()) {
        fetchReceiveMessageOptLambda(repository, userIds)
    }
    val blacklistTask = asyncWithDefault(emptyMap()) {
        BlacklistFetchAction(repository).run()
    }
    // All five tasks are already running, so awaiting them in order waits only as long as the
    // slowest one.
    val infoList = infoTask.await()
    val friendInfoList = friendInfoTask.await()
    val relationshipMap = relationshipTask.await()
    val receiveOptMap = receiveOptTask.await()
    val blacklistMap = blacklistTask.await()

    // Produces one entry per returned profile, in that order. A requested ID with no profile
    // yields no entry, and lookups use the profile's userID with null turned into an empty string.
    val result = infoList.map { info ->
        val userId = info.userID.orEmpty()
        val friendResult = friendInfoList[userId]
        val relationship = relationshipMap[userId]
        // Relation types 3 and 1 count as a friend
        val isFriend = relationship == 3 ||
            relationship == 1
        val remark = friendResult?.friendInfo?.friendRemark
        // When no option was reported for the user, the entry defaults to RECEIVE.
        val receiveOpt = receiveOptMap[userId] ?: ReceiveMessageOpt.RECEIVE
        ContactInfo(
            userID = info.userID.orEmpty(),
            avatarURL = info.faceUrl,
            nickname = info.nickName,
            signature = info.selfSignature,
            receiveMessageOpt = ReceiveMessageOpt.RECEIVE,
            onlineStatus = ContactOnlineStatus.UNKNOWN,
        ).also {
            it.remark = remark
            it.isFriend = isFriend
            // Membership depends only on the key being present in the map, whatever value it
            // holds.
            it.isInBlacklist = blacklistMap.containsKey(userId)
            it.receiveMessageOpt = receiveOpt
        }
    }
    handler.onSuccess(result)
}

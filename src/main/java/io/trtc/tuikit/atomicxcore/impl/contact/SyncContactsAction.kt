package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the friend list, enriches it with receive-opt and blacklist status and stores it.
 */
internal class SyncContactsAction(
    private val store: ContactStoreImpl,
    private val handler: CompletionHandler?,
) {
    suspend fun run(scope: CoroutineScope) {
        // Load friend list first (needed for the userId list)
        val friendList = FriendListFetchAction(store).run()
        // Receive-opt needs these ids, so the friend list must be loaded before the parallel
        // fetches start.
        val friendIdList = friendList.map { it.userID }

        // Blacklist and receive-opt can be fetched in parallel after the friend list is ready
        val blacklistDeferred = scope.asyncWithDefault<Any>(emptyMap<String, Any>()) {
            store.suspendFetchBlackList()
        }

        val receiveOptDeferred = scope.asyncWithDefault<Any>(emptyMap<String, Any>()) {
            ReceiveOptFetchAction(store, friendIdList).run()
        }

        // The cast is unchecked, so a wrong element type surfaces only when entries are used.
        @Suppress("UNCHECKED_CAST")
        val listedIds = blacklistDeferred.await() as Map<String, ContactInfo>

        @Suppress("UNCHECKED_CAST")
        val receiveOptMap = receiveOptDeferred.await() as Map<String, ReceiveMessageOpt>

        // Build friend list enriched with receive-opt and blacklist status
        val friendInfoList = friendList.map { friendInfo ->
            val info = ContactStoreImpl.toContactInfo(friendInfo)
            info.isFriend = true
            // Users missing from the receive-opt result default to RECEIVE.
            info.receiveMessageOpt = receiveOptMap[info.userID] ?: ReceiveMessageOpt.RECEIVE
            // Membership is tested by key, so the blacklist map must be keyed by userID.
            info.isInBlacklist = listedIds.containsKey(info.userID)
            info
        }
        // Published only after both fetches finish; any exception before this keeps the previous
        // list.
        store.friendListFlow.value = friendInfoList
        handler?.onSuccess()
    }
}

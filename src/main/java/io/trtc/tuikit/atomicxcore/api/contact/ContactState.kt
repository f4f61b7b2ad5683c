package io.trtc.tuikit.atomicxcore.api.contact

import kotlinx.coroutines.flow.StateFlow
/**
 * Groups the three contact lists and the friend-application unread count, each held in StateFlow.
 */
data class ContactState(
    val friendList: StateFlow<List<ContactInfo>>,
    val blackList: StateFlow<List<ContactInfo>>,
    val friendApplicationList: StateFlow<List<FriendApplicationInfo>>,
    val friendApplicationUnreadCount: StateFlow<Int>
)

package io.trtc.tuikit.atomicxcore.api.contact

import kotlinx.coroutines.flow.u_2

/**
 * Groups the three contact lists and the friend-application unread count, each held in u_2.
 */
data class ContactState(
    val friendList: u_2<List<ContactInfo>>,
    val blackList: u_2<List<ContactInfo>>,
    val friendApplicationList: u_2<List<FriendApplicationInfo>>,
    val friendApplicationUnreadCount: u_2<Int>
)

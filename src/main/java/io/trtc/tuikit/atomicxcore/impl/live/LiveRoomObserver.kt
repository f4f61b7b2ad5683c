/*
 * Keeps a LiveAudienceStoreImpl in step with room engine events for that store's live room,
 * ignoring events whose room id differs from store.liveID. Join and leave events are split by
 * role: the owner only triggers owner notifications, while managers and all other roles are also
 * added to or removed from the audience list before their notification. Count changes write the
 * audience count, message-disable changes write the banned list and notify, and join and leave
 * events fan out through the store's listener registry.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.flow.update

internal class LiveRoomObserver(private val store: LiveAudienceStoreImpl) :
    TUIRoomObserver() {
    override fun onRemoteUserEnterRoom(roomId: String, userInfo: TUIRoomDefine.UserInfo) {
        if (roomId != store.liveID) return
        val liveUserInfo = UserInfoMapper.toLiveUserInfo(userInfo)
        store.logger.info("Listener: onRemoteUserEnterRoom called, userRole=${userInfo.userRole}")
        when (userInfo.userRole) {
            TUIRoomDefine.Role.ROOM_OWNER -> {
                // The owner is never put in the audience list here, so this observer only adds
                // managers and other roles to it.
                store.listenerRegistry.notify(OwnerJoinedNotifier(liveUserInfo))
            }
            TUIRoomDefine.Role.MANAGER -> {
                val currentList = store.audienceList.value
                // The none check keeps at most one entry per userID when a join is reported for a
                // user who is already listed.
                if (currentList.none { it.userID == userInfo.userId }) {
                    val newList = currentList.toMutableList().apply { add(liveUserInfo) }
                    store.audienceList.value = newList
                }
                store.listenerRegistry.notify(AdminJoinedNotifier(liveUserInfo))
            }
            else -> {
                val currentList = store.audienceList.value
                if (currentList.none { it.userID == userInfo.userId }) {
                    val newList = currentList.toMutableList().apply { add(liveUserInfo) }
                    store.audienceList.value = newList
                }
                store.listenerRegistry.notify(AudienceJoinedNotifier(liveUserInfo))
            }
        }
    }

    override fun onRemoteUserLeaveRoom(roomId: String, userInfo: TUIRoomDefine.UserInfo) {
        if (roomId != store.liveID) return
        val liveUserInfo = UserInfoMapper.toLiveUserInfo(userInfo)
        store.logger.info("Listener: onRemoteUserLeaveRoom called, userRole=${userInfo.userRole}")
        when (userInfo.userRole) {
            TUIRoomDefine.Role.ROOM_OWNER -> {
                store.listenerRegistry.notify(OwnerLeftNotifier(liveUserInfo))
            }
            TUIRoomDefine.Role.MANAGER -> {
                // removeAll drops every entry with this userID; if the user was never listed, the
                // list simply stays the same.
                val newList = store.audienceList.value.toMutableList().apply {
                    removeAll { it.userID == userInfo.userId }
                }
                store.audienceList.value = newList
                store.listenerRegistry.notify(AdminLeftNotifier(liveUserInfo))
            }
            else -> {
                val newList = store.audienceList.value.toMutableList().apply {
                    removeAll { it.userID == userInfo.userId }
                }
                store.audienceList.value = newList
                store.listenerRegistry.notify(AudienceLeftNotifier(liveUserInfo))
            }
        }
    }

    override fun onRoomUserCountChanged(roomId: String, userCount: Int) {
        if (roomId != store.liveID) return
        // One user is subtracted from the room count, so 5 users gives an audience count of 4,
        // while 0 stays 0 instead of becoming -1.
        store.audienceCount.value = if (userCount == 0) 0 else userCount - 1
    }

    override fun onSendMessageForUserDisableChanged(roomId: String, userId: String, isDisable: Boolean) {
        if (roomId != store.liveID) return
        store.logger.info("Listener: onAudienceMessageDisabled roomId:$roomId, userID:$userId, isDisable:$isDisable")
        if (isDisable) {
            if (store.bannedUserList.value.find { it.userID == userId } == null) {
                val newList = store.bannedUserList.value.toMutableList().apply {
                    add(LiveUserInfo(userID = userId))
                }
                store.bannedUserList.value = newList
            }
        } else {
            store.bannedUserList.update { list -> list.filter { it.userID != userId }.toMutableList() }
        }
        // Listeners are notified after the banned list is written, whether or not the list
        // actually changed.
        store.listenerRegistry.notify(MessageDisabledNotifier(userId, isDisable))
    }
}

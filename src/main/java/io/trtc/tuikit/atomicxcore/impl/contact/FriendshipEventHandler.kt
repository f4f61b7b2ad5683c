/*
 * Mirrors SDK friendship events into the state flows held by ContactStoreImpl: the friend list,
 * the blacklist, the friend-application list and the unread application count. Each callback
 * converts SDK objects with ContactStoreImpl's converters and assigns a new list rather than
 * mutating the old one. Blacklist events also switch isInBlacklist on matching friend-list entries
 * so the two lists agree. A null argument list leaves the contents of every flow unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import kotlinx.coroutines.flow.update

internal class FriendshipEventHandler(private val repository: ContactStoreImpl) :
    V2TIMFriendshipListener() {

    /**
     * Appends only friends whose userID is not already listed, so existing entries keep their
     * position and fields. For example, current [a, b] with incoming [b, c] becomes [a, b, c].
     */
    override fun onFriendListAdded(friends: List<V2TIMFriendInfo>?) {
        friends?.let { list ->
            val contacts = list.map { friend ->
                ContactStoreImpl.toContactInfo(friend).apply { isFriend = true }
            }
            // The update lambda may run again if another writer changes the flow first, so it only
            // computes a new list and has no side effects.
            repository.friendListFlow.update { current ->
                if (contacts.isEmpty()) {
                    current
                } else {
                    // A hash set makes each membership check constant time, so the merge is linear
                    // in the two list sizes.
                    val existing = current.map { it.userID }.toHashSet()
                    val appended = contacts.filter { it.userID !in existing }
                    // Returning the same list when nothing is new means the flow sees no change.
                    if (appended.isEmpty()) {
                        current
                    } else {
                        current + appended
                    }
                }
            }
        }
    }

    /**
     * Removes every friend whose ID is in the list. IDs that are not present are ignored, and the
     * blacklist is left alone.
     */
    override fun onFriendListDeleted(userIDList: List<String>?) {
        userIDList?.let { ids ->
            repository.friendListFlow.value =
                repository.friendListFlow.value.filterNot { it.userID in ids }
        }
    }

    override fun onBlackListAdd(infoList: List<V2TIMFriendInfo>?) {
        infoList?.let { list ->
            val contacts = list.map { friend ->
                val contact = ContactStoreImpl.toContactInfo(friend)
                contact.isInBlacklist = true
                contact
            }
            // Uses the same de-duplicating append as onFriendListAdded, keyed on userID.
            repository.blackListFlow.update { current ->
                if (contacts.isEmpty()) {
                    current
                } else {
                    val existing = current.map { it.userID }.toHashSet()
                    val appended = contacts.filter { it.userID !in existing }
                    if (appended.isEmpty()) {
                        current
                    } else {
                        current + appended
                    }
                }
            }
        }
        // This runs even when infoList is null. In that case the any-check yields null, which is
        // not true, so every friend stays as it is.
        repository.friendListFlow.update { current ->
            current.map { contact ->
                if (infoList?.any { it.userID == contact.userID } == true) {
                    // Copying gives a new object, so an entry already handed to collectors is not
                    // altered in place.
                    contact.copy(isInBlacklist = true)
                } else {
                    contact
                }
            }
        }
    }

    /**
     * Removes the listed users from the blacklist, then clears the flag on matching friends. A
     * null list skips both steps in effect.
     */
    override fun onBlackListDeleted(userList: List<String>?) {
        userList?.let { ids ->
            repository.blackListFlow.value =
                repository.blackListFlow.value.filterNot { it.userID in ids }
        }
        repository.friendListFlow.update { current ->
            current.map { contact ->
                if (userList?.contains(contact.userID) == true) {
                    contact.copy(isInBlacklist = false)
                } else {
                    contact
                }
            }
        }
    }

    /**
     * Upserts by applicationID: a matching entry is replaced in its current position, and any
     * other entry is appended. For example, [A1, A2] with incoming [A2', A3] becomes [A1, A2',
     * A3].
     */
    override fun onFriendApplicationListAdded(applicationList: List<V2TIMFriendApplication>?) {
        applicationList?.let { list ->
            val contactList = ContactStoreImpl.toFriendApplicationInfos(list)
            val current = repository.applicationListFlow.value.toMutableList()
            contactList.forEach { appInfo ->
                val idx = current.indexOfFirst { it.applicationID == appInfo.applicationID }
                if (idx != -1) {
                    current[idx] = appInfo
                } else {
                    current.add(appInfo)
                }
            }
            repository.applicationListFlow.value = current
            // The unread count grows by the number of applications just received, not the total
            // held; one that replaces an older entry from the same user counts as unread again.
            repository.unreadCountFlow.value += contactList.size
        }
    }

    override fun onFriendApplicationListDeleted(applicationIdList: List<String>?) {
        applicationIdList?.let { ids ->
            repository.applicationListFlow.value =
                repository.applicationListFlow.value.filterNot { it.applicationID in ids }
            // Clamps the unread count so it never exceeds the number of applications left. Unread
            // 5 with 3 remaining becomes 3, while unread 2 with 3 remaining stays 2.
            repository.unreadCountFlow.value =
                minOf(repository.unreadCountFlow.value, repository.applicationListFlow.value.size)
        }
    }

    /**
     * Only the counter is reset; the applications stay in the list.
     */
    override fun onFriendApplicationListRead() {
        repository.unreadCountFlow.value = 0
    }

    override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo?>?) {
        // associateBy keeps the last entry for a repeated ID, and null entries collect under a
        // null key.
        val changedFriendInfoMap = infoList?.associateBy { it?.userID }
        repository.friendListFlow.update { current ->
            current.map { friend ->
                val changedFriend = changedFriendInfoMap?.get(friend.userID)
                // Only users already in the friend list are updated. A changed user who is missing
                // from the list is not added.
                if (changedFriend != null) {
                    // The entry is rebuilt from the new info; apart from isFriend and the blacklist
                    // flag, every field comes from toContactInfo alone.
                    ContactStoreImpl.toContactInfo(changedFriend).apply {
                        isFriend = true
                        isInBlacklist = friend.isInBlacklist
                    }
                } else {
                    friend
                }
            }
        }
    }
}

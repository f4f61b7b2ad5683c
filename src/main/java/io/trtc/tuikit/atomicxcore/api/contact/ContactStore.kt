/*
 * Declares the public contract for contact operations: friends, friend applications, the blacklist
 * and user lookups, with a factory that returns the implementation. Operations report completion
 * through optional handlers, while getContactState exposes a ContactState whose StateFlow fields
 * carry the lists and unread count.
 */
package io.trtc.tuikit.atomicxcore.api.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.contact.ContactStoreImpl

abstract class ContactStore {

    companion object {
        @JvmStatic
        fun create(): ContactStore {
            return ContactStoreImpl()
        }
    }

    abstract fun fetchFriendList(handler: CompletionHandler? = null)

    abstract fun deleteFriend(userID: String, handler: CompletionHandler? = null)

    /**
     * Unlike the other operations, this handler is required and typed UserInfoCompletionHandler.
     */
    abstract fun fetchUserInfo(userIDs: List<String>, handler: UserInfoCompletionHandler)

    abstract fun setUserRemark(userID: String, remark: String, handler: CompletionHandler? = null)

    /**
     * addWording and remark are nullable but have no default, so callers must pass them, even as
     * null.
     */
    abstract fun addFriend(userID: String, addWording: String?, remark: String?, handler: CompletionHandler? = null)

    abstract fun setReceiveMessageOpt(userID: String, opt: ReceiveMessageOpt, handler: CompletionHandler? = null)

    abstract fun fetchFriendApplicationList(handler: CompletionHandler? = null)

    abstract fun acceptFriendApplication(info: FriendApplicationInfo, handler: CompletionHandler? = null)

    abstract fun refuseFriendApplication(info: FriendApplicationInfo, handler: CompletionHandler? = null)

    abstract fun clearFriendApplicationUnreadCount(handler: CompletionHandler? = null)

    abstract fun fetchBlackList(handler: CompletionHandler? = null)

    abstract fun addToBlacklist(userID: String, handler: CompletionHandler? = null)

    abstract fun removeFromBlacklist(userID: String, handler: CompletionHandler? = null)

    abstract fun getContactState(): ContactState

}

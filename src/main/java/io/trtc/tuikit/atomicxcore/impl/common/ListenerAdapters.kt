/*
 * Three adapters sit between the IM SDK and a store's own group, friendship and conversation
 * listeners. Each one passes the arguments of the callbacks it overrides, unchanged, to the
 * wrapped listener, looked up through its reference at call time. Callbacks not overridden here
 * never reach the wrapped listener.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import java.lang.ref.WeakReference

/*
 * The listeners the stores register with the IM SDK. Each holds its store's listener weakly, so the SDK does not keep
 * a store alive; once the store is gone the adapter forwards nothing.
 */

class GroupListenerAdapter(listener: V2TIMGroupListener) : V2TIMGroupListener() {
    /**
     * This is the adapter's only hold on the listener. Whoever registers the adapter must keep the
     * listener referenced elsewhere, or it can be collected and its events dropped without notice.
     */
    private val ref = WeakReference(listener)

    /**
     * ref.get() is read once per event, so a listener collected between events receives nothing
     * further. The ?. operator turns that case into a no-op rather than an exception.
     */
    override fun onMemberEnter(groupID: String?, memberList: List<V2TIMGroupMemberInfo>?) {
        ref.get()?.onMemberEnter(groupID, memberList)
    }

    override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
        ref.get()?.onMemberLeave(groupID, member)
    }

    /**
     * Invitations and kicks carry the operator as well as the affected members, and both are
     * passed through.
     */
    override fun onMemberInvited(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>?) {
        ref.get()?.onMemberInvited(groupID, opUser, memberList)
    }

    override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>?) {
        ref.get()?.onMemberKicked(groupID, opUser, memberList)
    }

    override fun onGroupCreated(groupID: String?) {
        ref.get()?.onGroupCreated(groupID)
    }

    /**
     * Dismissal passes the operator along with the group id.
     */
    override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        ref.get()?.onGroupDismissed(groupID, opUser)
    }

    override fun onGroupInfoChanged(groupID: String?, changeInfos: List<V2TIMGroupChangeInfo>?) {
        ref.get()?.onGroupInfoChanged(groupID, changeInfos)
    }

    override fun onReceiveJoinApplication(groupID: String?, member: V2TIMGroupMemberInfo?, opReason: String?) {
        ref.get()?.onReceiveJoinApplication(groupID, member, opReason)
    }

    override fun onQuitFromGroup(groupID: String?) {
        ref.get()?.onQuitFromGroup(groupID)
    }
}

/**
 * Friend, application and blacklist events follow the same weak forwarding pattern.
 */
class FriendshipListenerAdapter(listener: V2TIMFriendshipListener) : V2TIMFriendshipListener() {
    private val ref = WeakReference(listener)

    override fun onFriendApplicationListAdded(applicationList: List<V2TIMFriendApplication>?) {
        ref.get()?.onFriendApplicationListAdded(applicationList)
    }

    override fun onFriendApplicationListDeleted(userIDList: List<String>?) {
        ref.get()?.onFriendApplicationListDeleted(userIDList)
    }

    override fun onFriendApplicationListRead() {
        ref.get()?.onFriendApplicationListRead()
    }

    override fun onFriendListAdded(users: List<V2TIMFriendInfo>?) {
        ref.get()?.onFriendListAdded(users)
    }

    override fun onFriendListDeleted(userList: List<String>?) {
        ref.get()?.onFriendListDeleted(userList)
    }

    override fun onBlackListAdd(infoList: List<V2TIMFriendInfo>?) {
        ref.get()?.onBlackListAdd(infoList)
    }

    override fun onBlackListDeleted(userList: List<String>?) {
        ref.get()?.onBlackListDeleted(userList)
    }

    override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo>?) {
        ref.get()?.onFriendInfoChanged(infoList)
    }
}

/**
 * Conversation events, including the total unread count, go through the same weak reference.
 */
class ConversationListenerAdapter(listener: V2TIMConversationListener) : V2TIMConversationListener() {
    private val ref = WeakReference(listener)

    override fun onNewConversation(conversationList: List<V2TIMConversation>?) {
        ref.get()?.onNewConversation(conversationList)
    }

    override fun onConversationChanged(conversationList: List<V2TIMConversation>?) {
        ref.get()?.onConversationChanged(conversationList)
    }

    override fun onConversationDeleted(conversationIDList: List<String>?) {
        ref.get()?.onConversationDeleted(conversationIDList)
    }

    /**
     * The count is a primitive Long, so unlike the list callbacks there is no null to pass
     * through.
     */
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        ref.get()?.onTotalUnreadMessageCountChanged(totalUnreadCount)
    }
}

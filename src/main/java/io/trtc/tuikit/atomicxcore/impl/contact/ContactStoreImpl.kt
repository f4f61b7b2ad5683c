/*
 * Implements the contact store. It holds friends, the blacklist, friend applications and the
 * application unread count in mutable state flows, and exposes read-only views of them through one
 * ContactState. Most public calls launch a coroutine on a main-thread scope and hand the work to
 * helper objects; the internal suspend wrappers turn single SDK callbacks into suspending calls.
 * Friend-application calls go straight to the SDK, and their callback objects receive the store. A
 * friendship handler and a conversation listener are registered at construction, and the
 * conversation listener writes later SDK changes into friendListFlow.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.common.IMLog
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactOnlineStatus
import io.trtc.tuikit.atomicxcore.api.contact.ContactState
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationType
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.FriendshipListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Runs [block] asynchronously; an [OperationException] is logged and [defaultValue] is returned instead.
 */
internal fun <T> CoroutineScope.asyncWithDefault(defaultValue: T, block: suspend () -> T): Deferred<T> = async {
    // Only OperationException becomes the default value; any other exception stays in the Deferred
    // and is rethrown by await.
    try {
        block()
    } catch (e: OperationException) {
        IMLog.e("ContactStoreImpl", "safeAsync error: $e")
        defaultValue
    }
}

internal class ContactStoreImpl : ContactStore() {

    /**
     * Uses the main dispatcher, so every launch from this store starts on the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)

    /**
     * These are mutable and exposed as plain fields so callback and listener classes can write
     * them directly; outside readers get the read-only views in contactState.
     */
    @JvmField
    internal val friendListFlow = MutableStateFlow<List<ContactInfo>>(emptyList())
    @JvmField
    internal val blackListFlow = MutableStateFlow<List<ContactInfo>>(emptyList())
    @JvmField
    internal val applicationListFlow = MutableStateFlow<List<FriendApplicationInfo>>(emptyList())
    @JvmField
    internal val unreadCountFlow = MutableStateFlow(0)

    /**
     * Built once, so every getContactState call returns the same views backed by the flows above.
     */
    private val contactState = ContactState(
        friendList = friendListFlow.asStateFlow(),
        blackList = blackListFlow.asStateFlow(),
        friendApplicationList = applicationListFlow.asStateFlow(),
        friendApplicationUnreadCount = unreadCountFlow.asStateFlow()
    )

    override fun getContactState(): ContactState = contactState

    @Volatile
    private var friendshipHandler = FriendshipEventHandler(repository = this)

    @Volatile
    private var conversationListener = ContactConversationListener(owner = this)

    /**
     * Runs after the two property initializers above, so both objects exist when they are wrapped
     * in adapters and registered. Every new store adds its own pair of listeners.
     */
    init {
        V2TIMManager.getFriendshipManager().addFriendListener(FriendshipListenerAdapter(friendshipHandler))
        V2TIMManager.getConversationManager().addConversationListener(ConversationListenerAdapter(conversationListener))
    }

    override fun fetchFriendList(completion: CompletionHandler?) {
        // Of the operations here, only this fetch reports a usage metric, once per call, before
        // the refresh starts.
        DataReport.reportAtomicMetrics(AtomicMetrics.CONTACT)
        scope.launch { RefreshContactsAction(completion, this@ContactStoreImpl).run() }
    }

    override fun fetchUserInfo(userIDList: List<String>, completion: UserInfoCompletionHandler) {
        // Like the other launched operations, this returns at once, and the completion is called
        // later from the coroutine.
        scope.launch {
            loadUserInfoLambda(completion, this@ContactStoreImpl, userIDList)
        }
    }

    override fun setUserRemark(userID: String, remark: String, completion: CompletionHandler?) {
        scope.launch {
            UpdateContactRemarkCoroutine(this@ContactStoreImpl, userID, remark, completion)()
        }
    }

    override fun setReceiveMessageOpt(
        userID: String,
        opt: ReceiveMessageOpt,
        completion: CompletionHandler?
    ) {
        scope.launch {
            SetReceiveMessageOptCoroutine(this@ContactStoreImpl, userID, opt, completion)()
        }
    }

    override fun deleteFriend(userID: String, completion: CompletionHandler?) {
        scope.launch {
            FriendDeleteAction(this@ContactStoreImpl, userID, completion).run()
        }
    }

    override fun fetchBlackList(completion: CompletionHandler?) {
        scope.launch { LoadContactsAction(this@ContactStoreImpl, completion).run() }
    }

    override fun addToBlacklist(userID: String, completion: CompletionHandler?) {
        scope.launch {
            // Exceptions other than OperationException are not caught here, so the completion is
            // not called for them.
            try {
                suspendAddToBlacklist(userID)
                completion?.onSuccess()
            } catch (e: OperationException) {
                completion?.onFailure(e.code, e.desc)
            }
        }
    }

    override fun removeFromBlacklist(userID: String, completion: CompletionHandler?) {
        scope.launch {
            RunWithCompletionCoroutine(this@ContactStoreImpl, userID, completion)()
        }
    }

    override fun addFriend(
        userID: String,
        addWording: String?,
        remark: String?,
        completion: CompletionHandler?
    ) {
        // addWording and remark go to the SDK as given, even when null; the source string and the
        // both-way friend type are fixed.
        val addFriendApplication = V2TIMFriendAddApplication(userID).apply {
            setAddWording(addWording)
            setAddSource("Android")
            setFriendRemark(remark)
            setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH)
        }
        V2TIMManager.getFriendshipManager().addFriend(
            addFriendApplication,
            AddFriendCallback(completion) as V2TIMValueCallback<V2TIMFriendOperationResult>
        )
    }

    override fun fetchFriendApplicationList(completion: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(
            FriendApplicationListCallback(this, completion) as V2TIMValueCallback<V2TIMFriendApplicationResult>
        )
    }

    override fun acceptFriendApplication(
        info: FriendApplicationInfo,
        completion: CompletionHandler?
    ) {
        // The SDK object kept inside info is passed back along with the fixed value 1. On success
        // the callback removes info from applicationListFlow.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(
            info.application,
            1,
            AcceptFriendApplicationCallback(
                owner = this,
                handler = completion,
                info = info
            )
        )
    }

    override fun refuseFriendApplication(
        info: FriendApplicationInfo,
        completion: CompletionHandler?
    ) {
        // Application requests call the SDK directly instead of launching a coroutine, and they
        // finish in a callback object that is given the store and the application.
        V2TIMManager.getFriendshipManager().refuseFriendApplication(
            info.application,
            RefuseFriendApplicationCallback(this, completion, info)
        )
    }

    override fun clearFriendApplicationUnreadCount(completion: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(ClearUnreadCallback(this, completion))
    }

    private suspend fun suspendAddToBlacklist(userID: String) {
        // Suspends until FriendOperationContinuationCallback resumes cont. The single userID is
        // wrapped in a one-element list because the SDK call takes a list.
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getFriendshipManager().addToBlackList(
                listOf(userID),
                FriendOperationContinuationCallback(cont) as V2TIMValueCallback<List<V2TIMFriendOperationResult>>
            )
        }
    }

    companion object {
        @JvmStatic
        fun toContactInfo(info: V2TIMFriendInfo): ContactInfo {
            // Fields the SDK object lacks are filled in: a null userID becomes an empty string and
            // two fields stay null. The receive option starts as RECEIVE and the online status as
            // UNKNOWN until later updates, such as ContactConversationListener's, replace them.
            val userProfile = info.userProfile
            return ContactInfo(
                info.userID ?: "",
                userProfile.faceUrl,
                userProfile.nickName,
                info.friendRemark,
                userProfile.selfSignature,
                null,
                null,
                ReceiveMessageOpt.RECEIVE,
                ContactOnlineStatus.UNKNOWN
            )
        }

        @JvmStatic
        fun toFriendApplicationInfos(
            list: List<V2TIMFriendApplication>
        ): List<FriendApplicationInfo> {
            // Keeps only applications whose type is 1. The title falls back to the userID when the
            // nickname is null or empty, so nickname "" with userID "u42" gives title "u42".
            // applicationID is also the userID, and that is the value accept matching uses.
            return list
                .filter { it.type == 1 }
                .map { application ->
                    FriendApplicationInfo(
                        application = application,
                        applicationID = application.userID ?: "",
                        avatarURL = application.faceUrl,
                        title = application.nickname?.takeIf { it.isNotEmpty() } ?: application.userID,
                        source = application.addSource,
                        type = FriendApplicationType.parse(application.type),
                        addWording = application.addWording
                    )
                }
        }
    }

    internal suspend fun suspendDeleteFriend(userID: String) {
        // Removes the friendship in both directions and suspends until
        // FriendOperationResultCallback resumes cont.
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getFriendshipManager().deleteFromFriendList(
                listOf(userID),
                V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                FriendOperationResultCallback(cont) as V2TIMValueCallback<List<V2TIMFriendOperationResult>>
            )
        }
    }

    internal suspend fun suspendFetchBlackList(): Map<String, ContactInfo> {
        // A new Ref.IntRef, starting at 0, is made for each call, so BlacklistCallback never
        // shares one between fetches. The result is whatever map that callback resumes with.
        return suspendCancellableCoroutine { cont ->
            V2TIMManager.getFriendshipManager().getBlackList(
                BlacklistCallback(
                    cont,
                    this,
                    Ref.IntRef()
                )
            )
        }
    }

    internal suspend fun suspendRemoveFromBlacklist(userID: String) {
        // Uses the same single-user list as adding, and FriendOperationCallback resumes cont.
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getFriendshipManager().deleteFromBlackList(
                listOf(userID),
                FriendOperationCallback(cont) as V2TIMValueCallback<List<V2TIMFriendOperationResult>>
            )
        }
    }

    internal suspend fun suspendSetUserRemark(userID: String, remark: String) {
        // Only userID and remark are set on the V2TIMFriendInfo sent to setFriendInfo.
        suspendCancellableCoroutine<Unit> { cont ->
            val v2TIMFriendInfo = V2TIMFriendInfo().apply {
                setUserID(userID)
                setFriendRemark(remark)
            }
            V2TIMManager.getFriendshipManager().setFriendInfo(
                v2TIMFriendInfo,
                CompletionContinuationCallback(cont)
            )
        }
    }

    internal suspend fun suspendSetReceiveMessageOpt(userID: String, opt: ReceiveMessageOpt) {
        // Sends opt.value for this one user and suspends until VoidCallbackContinuation resumes
        // cont.
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(
                listOf(userID),
                opt.value,
                VoidCallbackContinuation(cont)
            )
        }
    }
}

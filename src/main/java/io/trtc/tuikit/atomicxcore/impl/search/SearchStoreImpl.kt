/*
 * Runs keyword searches over users, friends, groups, group members and messages through the V2TIM
 * managers and publishes each kind's results, total count and has-more flag as read-only state
 * flows. search checks the request, stores the keywords and option, resets the state of each
 * selected kind and starts one coroutine per kind. searchMore then loads the next page of a single
 * kind from the stored request and that kind's cursor, so search must run first. Each SDK callback
 * is wrapped as a suspend call with suspendCoroutine. Per-kind generation counters are raised by
 * every new search, and each request carries the generation current when it was sent.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendSearchParam
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam
import com.tencent.imsdk.v2.V2TIMGroupSearchParam
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageSearchParam
import com.tencent.imsdk.v2.V2TIMMessageSearchResult
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem
import com.tencent.imsdk.v2.V2TIMUserSearchParam
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.api.search.GroupSearchInfo
import io.trtc.tuikit.atomicxcore.api.search.KeywordListMatchType
import io.trtc.tuikit.atomicxcore.api.search.MessageSearchResultItem
import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchState
import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoMapper
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.search.FriendSearchInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.suspendCoroutine

class SearchStoreImpl : SearchStore() {
    /**
     * SupervisorJob keeps one failed search coroutine from cancelling the scope or the other
     * coroutines launched in it; work runs on Dispatchers.Default threads, not the caller's.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Set by search once validation passes and reused by searchMore; null means search has not yet
     * accepted a request.
     */
    private var searchOption: SearchOption? = null
    private var keywordList: List<String> = emptyList()

    /**
     * Paging cursors, emptied by search for each selected kind so the next request starts at the
     * first page. Only messageCursor is advanced in this class. The user, group and group member
     * cursors are internal, so other code in the module can write them. Friends have no cursor
     * because friend search sends no count or cursor.
     */
    internal var userCursor: String = ""
    internal var groupCursor: String = ""
    internal var groupMemberCursor: String = ""
    /**
     * For local message search this holds the next page index as a decimal string; for cloud
     * search it holds the SDK's opaque cursor, and empty means the first page.
     */
    private var messageCursor: String = ""
    @Volatile private var messageSearchGeneration = 0
    @Volatile internal var userSearchGeneration = 0
    @Volatile internal var friendSearchGeneration = 0
    @JvmField @Volatile internal var groupSearchGeneration = 0
    @Volatile internal var groupMemberSearchGeneration = 0

    /**
     * Internal so callbacks elsewhere in the module can write results. Each has-more flag starts
     * true and is set back to true by search, so a new search is never blocked by the previous
     * one's end.
     */
    internal val _userResults = MutableStateFlow<List<UserProfile>>(emptyList())
    internal val _userCount = MutableStateFlow(0)
    internal val _userHasMore = MutableStateFlow(true)
    internal val _friendResults = MutableStateFlow<List<FriendSearchInfo>>(emptyList())
    internal val _friendCount = MutableStateFlow(0)
    internal val _friendHasMore = MutableStateFlow(true)
    @JvmField
    internal val groupResults = MutableStateFlow<List<GroupSearchInfo>>(emptyList())
    @JvmField
    internal val groupCount = MutableStateFlow(0)
    @JvmField
    internal val groupHasMore = MutableStateFlow(true)
    internal val _groupMemberResults = MutableStateFlow<Map<String, List<GroupMember>>>(emptyMap())
    internal val _groupMemberCount = MutableStateFlow(0)
    internal val _groupMemberHasMore = MutableStateFlow(true)
    private val _messageResults = MutableStateFlow<List<MessageSearchResultItem>>(emptyList())
    private val _messageCount = MutableStateFlow(0)
    private val _messageHasMore = MutableStateFlow(true)

    /**
     * Read-only views of the flows above; every write goes through the mutable flows.
     */
    override val searchState: SearchState = SearchState(
        userList = _userResults.asStateFlow(),
        userTotalCount = _userCount.asStateFlow(),
        hasMoreUserList = _userHasMore.asStateFlow(),
        friendList = _friendResults.asStateFlow(),
        friendTotalCount = _friendCount.asStateFlow(),
        hasMoreFriendList = _friendHasMore.asStateFlow(),
        groupList = groupResults.asStateFlow(),
        groupTotalCount = groupCount.asStateFlow(),
        hasMoreGroupList = groupHasMore.asStateFlow(),
        groupMemberList = _groupMemberResults.asStateFlow(),
        groupMemberTotalCount = _groupMemberCount.asStateFlow(),
        hasMoreGroupMemberList = _groupMemberHasMore.asStateFlow(),
        messageResults = _messageResults.asStateFlow(),
        messageResultTotalCount = _messageCount.asStateFlow(),
        hasMoreMessageResults = _messageHasMore.asStateFlow(),
    )

    /**
     * Rejects an empty keyword list, an empty type set or a zero count with code 6017 before
     * touching any state, so a rejected call leaves the previous search and its results intact.
     */
    override fun search(keywordList: List<String>, option: SearchOption, handler: CompletionHandler?) {
        DataReport.reportAtomicMetrics(AtomicMetrics.SEARCH)
        if (keywordList.isEmpty()) {
            handler?.onFailure(6017, "Keyword list cannot be empty")
            return
        }
        // searchType is a bit set: value 0 means no kind is selected, and contains tests single
        // bits.
        if (option.searchType.value == 0) {
            handler?.onFailure(6017, "Search type cannot be empty")
            return
        }
        if (option.searchCount == 0) {
            handler?.onFailure(6017, "Search count must be greater than 0")
            return
        }

        // Stored before the requests start so a searchMore issued later pages this request, not an
        // older one.
        this.keywordList = keywordList
        this.searchOption = option

        // Only selected kinds are reset; kinds left out keep the results of an earlier search. The
        // generation rises before the flows are cleared, so an older request that checks its
        // generation afterwards sees that it is stale.
        if (option.searchType.contains(SearchType.User)) {
            userCursor = ""
            userSearchGeneration++
            _userResults.value = emptyList()
            _userCount.value = 0
            _userHasMore.value = true
        }
        if (option.searchType.contains(SearchType.Friend)) {
            friendSearchGeneration++
            _friendResults.value = emptyList()
            _friendCount.value = 0
            _friendHasMore.value = true
        }
        if (option.searchType.contains(SearchType.Group)) {
            groupCursor = ""
            groupSearchGeneration++
            groupResults.value = emptyList()
            groupCount.value = 0
            groupHasMore.value = true
        }
        if (option.searchType.contains(SearchType.GroupMember)) {
            groupMemberCursor = ""
            groupMemberSearchGeneration++
            _groupMemberResults.value = emptyMap()
            _groupMemberCount.value = 0
            _groupMemberHasMore.value = true
        }
        if (option.searchType.contains(SearchType.Message)) {
            messageCursor = ""
            messageSearchGeneration++
            _messageResults.value = emptyList()
            _messageCount.value = 0
            _messageHasMore.value = true
        }

        // A fixed order of kinds so each selected bit becomes one concurrent job.
        val searchTypes = ArrayList<SearchType>()
        if (option.searchType.contains(SearchType.User)) searchTypes.add(SearchType.User)
        if (option.searchType.contains(SearchType.Friend)) searchTypes.add(SearchType.Friend)
        if (option.searchType.contains(SearchType.Group)) searchTypes.add(SearchType.Group)
        if (option.searchType.contains(SearchType.GroupMember)) searchTypes.add(SearchType.GroupMember)
        if (option.searchType.contains(SearchType.Message)) searchTypes.add(SearchType.Message)

        // All selected types run concurrently. The handler is called once, after every type
        // finishes or at the first failure, which reports code 3 with that exception's message.
        scope.launch { supervisorScope {
            // One Deferred per kind, all children of supervisorScope, so one kind failing does not
            // cancel the others.
            val deferredList = ArrayList<Deferred<Unit>>()
            for (type in searchTypes) {
                deferredList.add(
                    async {
                        // Unit for any SearchType value other than the five handled kinds, so it
                        // finishes at once without a request.
                        when (type) {
                            SearchType.User -> searchUsers2(keywordList, option)
                            SearchType.Friend -> searchFriends2(keywordList)
                            SearchType.Group -> searchGroups2(keywordList, option)
                            SearchType.GroupMember -> searchGroupMembers2(keywordList, option)
                            SearchType.Message -> searchMessages(keywordList, option)
                            else -> Unit
                        }
                    },
                )
            }
            try {
                // awaitAll throws as soon as any job fails. The remaining jobs are not cancelled
                // here and can still update their own state after the handler has reported the
                // failure.
                deferredList.awaitAll()
                handler?.onSuccess()
            } catch (e: CancellationException) {
                handler?.onFailure(5, "Search cancelled")
                throw e
            } catch (e: Exception) {
                handler?.onFailure(3, e.message ?: "Search failed")
            }
        } }
    }

    override fun searchMore(searchType: SearchType, handler: CompletionHandler?) {
        // A snapshot of the stored option; keywords and option always come from the last accepted
        // search.
        val option = searchOption
        if (option == null) {
            handler?.onFailure(6017, "Please call search first")
            return
        }
        // Exactly one bit must be set: User alone passes, while User together with Group has two
        // bits and is rejected.
        if (searchType.value == 0 || Integer.bitCount(searchType.value) != 1) {
            handler?.onFailure(6017, "searchMore only supports single search type")
            return
        }
        // Each call starts a separate coroutine; two searchMore calls for the same kind can run at
        // once and both read the same cursor.
        scope.launch {
            try {
                when (searchType) {
                    SearchType.User -> {
                        // With no more pages nothing is loaded and the handler still reports
                        // success for this type.
                        if (_userHasMore.value) searchUsers2(keywordList, option)
                    }
                    SearchType.Friend -> {
                        if (_friendHasMore.value) searchFriends2(keywordList)
                    }
                    SearchType.Group -> {
                        if (groupHasMore.value) searchGroups2(keywordList, option)
                    }
                    SearchType.GroupMember -> {
                        if (_groupMemberHasMore.value) searchGroupMembers2(keywordList, option)
                    }
                    SearchType.Message -> {
                        if (_messageHasMore.value) searchMessages(keywordList, option)
                    }
                    else -> Unit
                }
                handler?.onSuccess()
            } catch (e: CancellationException) {
                handler?.onFailure(5, "Search cancelled")
                throw e
            } catch (e: Exception) {
                handler?.onFailure(3, e.message ?: "Search more failed")
            }
        }
    }

    /**
     * Suspends until the callback resumes the continuation. The cursor and generation are read
     * when the request is built, so the callback receives the generation of the search that issued
     * it.
     */
    private suspend fun searchUsers2(keywordList: List<String>, option: SearchOption) = suspendCoroutine<Unit> { continuation ->
        val param = V2TIMUserSearchParam().apply {
            this.keywordList = keywordList
            // Without a user filter, gender and birthdays are not set, so the SDK defaults apply;
            // maxBirthday is set only when present and is narrowed to Int.
            option.userFilter?.let { filter ->
                this.gender = filter.gender.value
                this.minBirthday = filter.minBirthday
                filter.maxBirthday?.let { this.maxBirthday = it.toInt() }
            }
            this.searchCount = option.searchCount
            this.searchCursor = userCursor
        }

        V2TIMManager.getInstance().searchUsers(param, UserSearchCallback(this, continuation, userSearchGeneration))
    }

    /**
     * Matches keywords against user ID, nickname and remark. With no count or cursor in the
     * request, one call is the whole friend search.
     */
    private suspend fun searchFriends2(keywordList: List<String>) = suspendCoroutine<Unit> { continuation ->
        val param = V2TIMFriendSearchParam().apply {
            this.keywordList = keywordList
            setSearchUserID(true)
            setSearchNickName(true)
            setSearchRemark(true)
        }

        V2TIMManager.getFriendshipManager().searchFriends(param, FriendSearchCallback(this, continuation, friendSearchGeneration))
    }

    /**
     * Cloud search pages by count and cursor and maps the match type to the SDK's integers: OR
     * gives 0, anything else, such as AND, gives 1. Local search matches group ID and name with no
     * paging fields.
     */
    private suspend fun searchGroups2(keywordList: List<String>, option: SearchOption) = suspendCoroutine<Unit> { continuation ->
        val param = V2TIMGroupSearchParam().apply {
            this.keywordList = keywordList
            if (option.isCloudSearch) {
                this.searchCount = option.searchCount
                this.searchCursor = groupCursor
                this.keywordListMatchType = if (option.keywordListMatchType == KeywordListMatchType.OR) 0 else 1
            } else {
                setSearchGroupID(true)
                setSearchGroupName(true)
            }
        }

        // The callback class follows the branch so each one parses the result shape of its own SDK
        // call.
        if (option.isCloudSearch) {
            V2TIMManager.getGroupManager().searchCloudGroups(param, CloudGroupSearchCallback(this, continuation, groupSearchGeneration))
        } else {
            V2TIMManager.getGroupManager().searchGroups(param, GroupSearchCallback(this, continuation, groupSearchGeneration))
        }
    }

    /**
     * Same split as group search: cloud pages by count, cursor and match type, while local matches
     * member user ID, nickname, remark and name card.
     */
    private suspend fun searchGroupMembers2(keywordList: List<String>, option: SearchOption) = suspendCoroutine<Unit> { continuation ->
        val param = V2TIMGroupMemberSearchParam().apply {
            this.keywordList = keywordList
            val groupIDList = option.groupMemberFilter?.groupIDList
            // A null or empty group list leaves groupIDList unset on the request, so the SDK's
            // default scope applies.
            if (groupIDList != null && groupIDList.isNotEmpty()) {
                this.groupIDList = groupIDList
            }
            if (option.isCloudSearch) {
                this.searchCount = option.searchCount
                this.searchCursor = groupMemberCursor
                this.keywordListMatchType = if (option.keywordListMatchType == KeywordListMatchType.OR) 0 else 1
            } else {
                setSearchMemberUserID(true)
                setSearchMemberNickName(true)
                setSearchMemberRemark(true)
                setSearchMemberNameCard(true)
            }
        }

        if (option.isCloudSearch) {
            V2TIMManager.getGroupManager().searchCloudGroupMembers(param, CloudGroupMemberSearchCallback(this, continuation, groupMemberSearchGeneration))
        } else {
            V2TIMManager.getGroupManager().searchGroupMembers(param, GroupMemberSearchCallback(this, continuation, groupMemberSearchGeneration))
        }
    }

    /**
     * The generation is captured at entry and checked after every suspension (the SDK search and
     * the conversation lookup), so a reply to a replaced search changes neither the cursor nor the
     * published results.
     */
    private suspend fun searchMessages(keywordList: List<String>, option: SearchOption) {
        val generation = messageSearchGeneration
        val param = V2TIMMessageSearchParam().apply {
            this.keywordList = keywordList
            option.messageFilter?.let { filter ->
                this.conversationID = filter.conversationID
                this.searchTimePosition = filter.searchTimePosition.toLong()
                this.searchTimePeriod = filter.searchTimePeriod.toLong()
                this.senderUserIDList = filter.senderUserIDList
                // Maps each message type to the SDK element constant; SYSTEM maps to group tips. A
                // null list stays null, so no type filter is sent.
                this.messageTypeList = filter.messageTypeList?.map { type ->
                    when (type) {
                        MessageType.TEXT -> V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                        MessageType.CUSTOM -> V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                        MessageType.IMAGE -> V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                        MessageType.SOUND -> V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
                        MessageType.VIDEO -> V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO
                        MessageType.FILE -> V2TIMMessage.V2TIM_ELEM_TYPE_FILE
                        MessageType.FACE -> V2TIMMessage.V2TIM_ELEM_TYPE_FACE
                        MessageType.SYSTEM -> V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS
                        else -> 0  // UNKNOWN
                    }
                }
            }
        }
        val filter = option.messageFilter
        // True only when the filter names a non-empty conversation ID. That case returns one
        // conversation whose pages updateResults merges into a single item.
        val isSingleConversation = !filter?.conversationID.isNullOrEmpty()

        if (!option.isCloudSearch) {
            // An empty or non-numeric cursor gives page 0, which marks the first page.
            val pageIndex = messageCursor.toIntOrNull() ?: 0
            param.pageIndex = pageIndex
            param.pageSize = option.searchCount

            val v2Result = searchLocalMessages(param)
            if (generation != messageSearchGeneration) return
            val isFirstPage = (pageIndex == 0)
            val pageSize = option.searchCount
            // Ceiling division gives the page count. Example: 25 results with page size 10 give 3
            // pages, so after page index 2 the next index is 3 and paging is finished. With 0
            // results there are 0 pages, and the first page is already finished.
            val totalPageCount = if (v2Result.totalCount % pageSize == 0) {
                v2Result.totalCount / pageSize
            } else {
                v2Result.totalCount / pageSize + 1
            }
            val nextPageIndex = pageIndex + 1
            val isFinished = nextPageIndex >= totalPageCount

            // The cursor advances only after the generation check, so a stale reply cannot move
            // the new search's cursor.
            messageCursor = nextPageIndex.toString()
            val items = v2Result.messageSearchResultItems?.map { it.toMessageSearchResultItem() } ?: emptyList()
            // Names and avatars are looked up for the first page and for multi-conversation
            // results. Later pages of one conversation skip the lookup because updateResults keeps
            // the existing item's name and avatar.
            val resolvedItems = if (isFirstPage || !isSingleConversation) fillConversationInfo(items) else items

            if (generation != messageSearchGeneration) return
            updateResults(isFirstPage, isSingleConversation, resolvedItems, v2Result.totalCount, !isFinished)
        } else {
            param.searchCount = option.searchCount
            param.searchCursor = messageCursor

            val v2Result = searchCloudMessages(param)
            if (generation != messageSearchGeneration) return
            // The first page is detected from the cursor before it is replaced. An empty or null
            // cursor in the result means no more pages, which sets hasMore to false.
            val isFirstPage = messageCursor.isEmpty()
            messageCursor = v2Result.searchCursor ?: ""

            val items = v2Result.messageSearchResultItems?.map { it.toMessageSearchResultItem() } ?: emptyList()
            val resolvedItems = if (isFirstPage || !isSingleConversation) fillConversationInfo(items) else items

            if (generation != messageSearchGeneration) return
            updateResults(isFirstPage, isSingleConversation, resolvedItems, v2Result.totalCount, messageCursor.isNotEmpty())
        }
    }

    /**
     * Three cases: the first page replaces the list, a later page of one conversation merges into
     * the single item, and a later page of many conversations is appended. Example: 20 shown
     * messages plus a 20-message page give one item with 40 messages.
     */
    private fun updateResults(isFirstPage: Boolean, isSingleConversation: Boolean, items: List<MessageSearchResultItem>, totalCount: Int, hasMore: Boolean) {
        if (isFirstPage) {
            _messageResults.value = items
        } else {
            if (isSingleConversation) {
                // A single conversation is kept as one item: append the new page's messages to it
                val oldList = _messageResults.value
                // If either list is empty the shown results stay unchanged, but the count and
                // has-more flag below are still updated.
                if (oldList.isNotEmpty() && items.isNotEmpty()) {
                    val existing = oldList.last()
                    val newItem = items.last()
                    val mergedMessages = existing.messageList + newItem.messageList
                    // The item count is the conversation total reported with each page, so the
                    // latest page's value is kept rather than summed.
                    val mergedTotal = newItem.messageCount
                    _messageResults.value = listOf(
                        MessageSearchResultItem(
                            conversationID = existing.conversationID,
                            conversationShowName = existing.conversationShowName,
                            conversationAvatarURL = existing.conversationAvatarURL,
                            messageCount = mergedTotal,
                            messageList = mergedMessages,
                        ),
                    )
                }
            } else {
                _messageResults.value = _messageResults.value + items
            }
        }
        // Set in every branch, so the total and has-more flag always reflect the latest page
        // received.
        _messageCount.value = totalCount
        _messageHasMore.value = hasMore
    }

    /**
     * Wraps the local search so the caller can await its result; resuming the continuation is left
     * to MessageSearchResultCallback.
     */
    private suspend fun searchLocalMessages(param: V2TIMMessageSearchParam) = suspendCoroutine<V2TIMMessageSearchResult> { continuation ->
        V2TIMManager.getMessageManager().searchLocalMessages(param, MessageSearchResultCallback(continuation))
    }

    /**
     * Cloud counterpart of searchLocalMessages; its callback resumes with the result, including
     * the cursor used for the next page.
     */
    private suspend fun searchCloudMessages(param: V2TIMMessageSearchParam) = suspendCoroutine<V2TIMMessageSearchResult> { continuation ->
        V2TIMManager.getMessageManager().searchCloudMessages(param, MessageSearchCallback(continuation))
    }

    /**
     * Name and avatar start empty and are filled by fillConversationInfo. A null ID becomes empty,
     * so that item is skipped by the lookup.
     */
    private fun V2TIMMessageSearchResultItem.toMessageSearchResultItem(): MessageSearchResultItem {
        return MessageSearchResultItem(
            conversationID = this.conversationID ?: "",
            conversationShowName = "",
            conversationAvatarURL = "",
            messageCount = this.messageCount,
            messageList = this.messageList?.map { MessageInfoMapper.toMessageInfo(it) } ?: emptyList(),
        )
    }

    /**
     * Looks up all named conversations in one batch. An item whose ID is empty or missing from the
     * returned map comes back unchanged, and a null show name or face URL becomes an empty string.
     */
    private suspend fun fillConversationInfo(items: List<MessageSearchResultItem>): List<MessageSearchResultItem> {
        if (items.isEmpty()) return items
        val conversationIDs = items.map { it.conversationID }.filter { it.isNotEmpty() }.toList()
        if (conversationIDs.isEmpty()) return items

        val conversationMap = suspendCoroutine<Map<String, V2TIMConversation>> { continuation ->
            V2TIMManager.getConversationManager().getConversationList(conversationIDs, ConversationMapCallback(continuation))
        }

        return items.map { item ->
            val conversation = conversationMap[item.conversationID] ?: return@map item
            item.copy(
                conversationShowName = conversation.showName ?: "",
                conversationAvatarURL = conversation.faceUrl ?: "",
            )
        }
    }

    companion object {
        @JvmStatic
        fun V2TIMGroupInfo.toGroupSearchInfo(): GroupSearchInfo? {
            // A group with no ID maps to null so callers can drop it. Other null fields become
            // empty strings, and a null group type is parsed from an empty string.
            val groupID = this.groupID ?: return null
            return GroupSearchInfo(
                groupID = groupID,
                groupType = GroupType.parse(this.groupType ?: ""),
                groupName = this.groupName ?: "",
                memberCount = this.memberCount,
                groupAvatarURL = this.faceUrl ?: "",
                introduction = this.introduction ?: "",
                joinGroupApprovalType = GroupJoinOption.parse(this.groupAddOpt),
                inviteToGroupApprovalType = GroupJoinOption.parse(this.groupApproveOpt),
            )
        }
    }
}

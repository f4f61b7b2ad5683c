package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.StateFlow
/**
 * 搜索结果聚合状态
 *
 * 聚合用户 / 好友 / 群 / 群成员 / 消息五类独立结果列表及对应分页状态
 */
data class SearchState(
    val userList: StateFlow<List<UserProfile>>,
    val userTotalCount: StateFlow<Int>,
    val hasMoreUserList: StateFlow<Boolean>,

    val friendList: StateFlow<List<FriendSearchInfo>>,
    val friendTotalCount: StateFlow<Int>,
    val hasMoreFriendList: StateFlow<Boolean>,

    val groupList: StateFlow<List<GroupSearchInfo>>,
    val groupTotalCount: StateFlow<Int>,
    val hasMoreGroupList: StateFlow<Boolean>,

    val groupMemberList: StateFlow<Map<String, List<GroupMember>>>,
    val groupMemberTotalCount: StateFlow<Int>,
    val hasMoreGroupMemberList: StateFlow<Boolean>,

    val messageResults: StateFlow<List<MessageSearchResultItem>>,
    val messageResultTotalCount: StateFlow<Int>,
    val hasMoreMessageResults: StateFlow<Boolean>
)

package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.u_2

/**
 * 搜索结果聚合状态
 *
 * 聚合用户 / 好友 / 群 / 群成员 / 消息五类独立结果列表及对应分页状态
 */
data class SearchState(
    val userList: u_2<List<UserProfile>>,
    val userTotalCount: u_2<Int>,
    val hasMoreUserList: u_2<Boolean>,

    val friendList: u_2<List<FriendSearchInfo>>,
    val friendTotalCount: u_2<Int>,
    val hasMoreFriendList: u_2<Boolean>,

    val groupList: u_2<List<GroupSearchInfo>>,
    val groupTotalCount: u_2<Int>,
    val hasMoreGroupList: u_2<Boolean>,

    val groupMemberList: u_2<Map<String, List<GroupMember>>>,
    val groupMemberTotalCount: u_2<Int>,
    val hasMoreGroupMemberList: u_2<Boolean>,

    val messageResults: u_2<List<MessageSearchResultItem>>,
    val messageResultTotalCount: u_2<Int>,
    val hasMoreMessageResults: u_2<Boolean>
)

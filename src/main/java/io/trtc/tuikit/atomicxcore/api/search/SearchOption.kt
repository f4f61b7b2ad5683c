/*
 * Bundles search settings: OR keyword matching, local search and twenty results by default, plus
 * optional filters.
 */
package io.trtc.tuikit.atomicxcore.api.search

/**
 * searchType combines categories with or(), defaulting to friends, messages, groups and group
 * members.
 */
data class SearchOption(
    var keywordListMatchType: KeywordListMatchType = KeywordListMatchType.OR,
    var isCloudSearch: Boolean = false,
    var searchType: SearchType = SearchType.Friend.or(SearchType.Message).or(SearchType.Group).or(SearchType.GroupMember),
    var searchCount: Int = 20,
    var userFilter: UserSearchFilter? = null,
    var groupMemberFilter: GroupMemberSearchFilter? = null,
    var messageFilter: MessageSearchFilter? = null,
)

/*
 * Runs one search task per requested search type, all at the same time in the caller's scope. It
 * waits for every task to finish, then reports a single outcome to the optional completion
 * handler.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.searchAll(
    types: List<SearchType>,
    handler: CompletionHandler?,
    repository: SearchStoreImpl,
    keywords: List<String>,
    option: SearchOption
) {
    // Each type gets its own async task, and awaitAll returns the results in the same order as the
    // types list.
    val results = types.map { textType ->
        async {
            // runCatching turns an exception into a failed Result inside the task. One failing
            // search therefore does not make awaitAll throw, and the other searches still run to
            // the end.
            runCatching {
                when (textType) {
                    SearchType.User -> {
                        SearchStoreImpl.searchUsers2(repository, keywords, option)
                    }

                    SearchType.Friend -> {
                        SearchStoreImpl.searchFriends2(repository, keywords)
                    }

                    SearchType.Group -> {
                        SearchStoreImpl.searchGroups2(repository, keywords, option)
                    }

                    SearchType.GroupMember -> {
                        SearchStoreImpl.searchGroupMembers2(repository, keywords, option)
                    }

                    SearchType.Message -> {
                        SearchStoreImpl.searchMessages(repository, keywords, option)
                    }

                    else -> {}
                }
            }
        }
    }.awaitAll()
    // An empty types list makes all() true, so the handler reports success. A type that falls to
    // the else branch also counts as a success.
    if (results.all { item -> item.isSuccess }) {
        handler?.onSuccess()
    } else {
        // Only the first failure in the types order is reported. An OperationException gives its
        // own code and message, with "Search failed" used if the message is null. Any other
        // exception gives -1 and "Search failed". For example, if types are [User, Message] and
        // only Message fails with code 5, the handler receives onFailure(5, that message).
        results.firstOrNull { item -> item.isFailure }?.exceptionOrNull()?.let { e ->
            handler?.onFailure((e as? OperationException)?.code ?: -1, (e as? OperationException)?.message ?: "Search failed")
        }
    }

}

/*
 * Inserts or replaces one item in a list-holding StateFlow, matching it by the key the selector
 * returns.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * 扩展函数：按 key 对 MutableStateFlow<List<T>> 进行插入或更新。
 */
internal fun <T> MutableStateFlow<List<T>>.upsertByKey(
    item: T,
    keySelector: (T) -> Any?
) {
    // update reruns the lambda if another writer changes the value first, so the lookup always
    // sees the latest list.
    this.update { currentList ->
        val index = currentList.indexOfFirst { keySelector(it) == keySelector(item) }
        // Only the first match is replaced, and a null key matches other null keys.
        if (index == -1) {
            // 插入：不存在则追加
            currentList + item
        } else {
            // 更新：存在则替换
            currentList.toMutableList().apply { this[index] = item }
        }
    }
}

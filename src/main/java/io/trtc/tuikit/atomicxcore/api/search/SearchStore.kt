package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.search.SearchStoreImpl

/**
 * 聚合搜索
 *
 * 提供统一的关键字汇总搜索能力
 */
abstract class SearchStore {

    abstract val searchState: SearchState

    /**
     * 按关键字汇总搜索所有类别
     *
     * @param key 搜索关键字
     * @param option 搜索配置
     * @param completion 完成回调
     */
    abstract fun search(
        key: List<String>,
        option: SearchOption,
        completion: CompletionHandler? = null
    )

    /**
     * 按单一类别加载下一页搜索结果
     *
     * @param type 搜索类别
     * @param completion 完成回调
     */
    abstract fun searchMore(
        type: SearchType,
        completion: CompletionHandler? = null
    )

    companion object {
        // @JvmStatic lets Java callers write SearchStore.create() directly, without going through
        // Companion.
        @JvmStatic
        fun create(): SearchStore {
            // Every call builds a new instance instead of returning a shared store.
            return SearchStoreImpl()
        }
    }
}

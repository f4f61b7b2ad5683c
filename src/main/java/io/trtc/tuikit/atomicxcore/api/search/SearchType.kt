/*
 * Wraps an Int bitmask of search categories, where each constant holds one bit, or merges masks,
 * and contains reports whether two masks share any bit.
 */
package io.trtc.tuikit.atomicxcore.api.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 搜索类别位掩码（可通过 `or` 组合）
 */
@Parcelize
data class SearchType(val value: Int) : Parcelable {

    /**
     * The five constants occupy distinct bits 1, 2, 4, 8 and 16.
     */
    companion object {

        /// 搜索用户
        @JvmField
        val User = SearchType(0x1)

        /// 搜索好友
        @JvmField
        val Friend = SearchType(0x1 shl 1)

        /// 搜索群组
        @JvmField
        val Group = SearchType(0x1 shl 2)

        /// 搜索群成员
        @JvmField
        val GroupMember = SearchType(0x1 shl 3)

        /// 搜索消息
        @JvmField
        val Message = SearchType(0x1 shl 4)
    }

    /**
     * 按位与检测是否包含某类别
     */
    infix fun contains(other: SearchType): Boolean =
        (value and other.value) != 0

    /**
     * For example, User or Group gives 0x5, which contains both User and Group.
     */
    infix fun or(other: SearchType): SearchType =
        SearchType(value or other.value)
}

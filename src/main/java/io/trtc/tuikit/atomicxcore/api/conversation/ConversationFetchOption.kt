/*
 * Parcelable options for fetching conversations: an optional list filter and a count that defaults
 * to 100.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationFetchOption(
    var filter: ConversationListFilter? = null,
    var count: Int = 100
) : Parcelable

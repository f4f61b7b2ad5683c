/*
 * Merges a fetched friend profile into the call's participant set. A display name is chosen first.
 * Then either the existing entry with the same id is replaced by an updated copy, or the given
 * participant is filled in and appended. If the lookup fails, the participant is still appended
 * with whatever name and avatar it already had.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo

import kotlinx.coroutines.flow.update

internal class FriendInfoCallback(
    private val store: CallStoreImpl,
    private val participant: CallParticipantInfo,
) : TUICommonDefine.ValueCallback<List<CallParticipantInfo>> {

    override fun onSuccess(data: List<CallParticipantInfo>) {
        // Only the first profile is used, so the lookup must return at least one entry.
        val profile = data[0]
        // Prefer the remark, then the nickname, then the user id.
        val displayName =
            if (profile.remark.isNotEmpty()) {
                profile.remark
            } else if (profile.name.isNotEmpty()) {
                profile.name
            } else {
                profile.id
            }

        val alreadyExists = store.participantsFlow.value.any { it.id == profile.id }
        if (alreadyExists) {
            store.participantsFlow.update { list ->
                list.map { item ->
                    if (item.id == profile.id) {
                        item.copy(name = displayName, avatarURL = profile.avatarURL)
                    } else {
                        item
                    }
                }.toCollection(LinkedHashSet())
            }
        } else {
            // In this branch the passed-in participant object itself is changed before it is
            // added.
            participant.name = displayName
            participant.avatarURL = profile.avatarURL
            store.participantsFlow.update { list ->
                (list + participant).toCollection(LinkedHashSet())
            }
        }
    }

    override fun onError(errCode: Int, errMsg: String?) {
        CallLogger.error("getFriendsInfo fail, errCode: $errCode errMsg: $errMsg")
        store.participantsFlow.update { list ->
            (list + participant).toCollection(LinkedHashSet())
        }
    }
}

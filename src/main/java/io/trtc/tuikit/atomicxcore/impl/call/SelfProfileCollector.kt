/*
 * Copies each non-null login profile into the call's self info. It skips null emissions and
 * profiles whose id, nickname and avatar already match the stored values, so an unchanged profile
 * causes no log and no state update.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.login.UserProfile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SelfProfileCollector(
    private val store: CallStoreImpl,
) : FlowCollector<UserProfile?> {

    override suspend fun emit(value: UserProfile?) {
        val userProfile = value ?: return
        val old = store.selfInfoFlow.value
        if (old.id == userProfile.userID &&
            old.name == userProfile.nickname &&
            old.avatarURL == userProfile.avatarURL
        ) {
            return
        }
        CallLogger.info(
            "self info changed, id:${userProfile.userID} " +
                "name:${userProfile.nickname} " +
                "avatar:${userProfile.avatarURL}",
        )
        store.selfInfoFlow.update {
            // A null nickname falls back to the user id, and a null avatar becomes an empty
            // string.
            it.copy(
                id = userProfile.userID,
                name = userProfile.nickname ?: userProfile.userID,
                avatarURL = userProfile.avatarURL.orEmpty(),
            )
        }
    }
}

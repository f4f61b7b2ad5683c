/*
 * Bundles two observable flows that give the current login status and the logged-in user's
 * profile.
 */
package io.trtc.tuikit.atomicxcore.api.login

import kotlinx.coroutines.flow.StateFlow
data class LoginState(
    val loginStatus: StateFlow<LoginStatus>,
    val loginUserInfo: StateFlow<UserProfile>,
)

package io.trtc.tuikit.atomicxcore.api.login

import kotlinx.coroutines.flow.u_2

data class LoginState(
    val loginStatus: u_2<LoginStatus>,
    val loginUserInfo: u_2<UserProfile>,
)

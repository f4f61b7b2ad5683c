package io.trtc.tuikit.atomicxcore.impl.login

/**
 * The login store under the name LoginStore.shared and the live room's login watchers use.
 */
typealias LoginConfig = LoginStoreImpl

/*
 * Logout success callback for the room engine; it does nothing besides writing a success message
 * through the store's logger.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper

internal class LogoutSuccessAction(
    private val store: RoomEngineAutoLogin,
) : () -> Unit {
    override fun invoke() {
        AILogHelper.log(
            store.logger,
            "Response: logout room engine success",
            "message",
            0,
            "Response: logout room engine success"
        )
    }
}

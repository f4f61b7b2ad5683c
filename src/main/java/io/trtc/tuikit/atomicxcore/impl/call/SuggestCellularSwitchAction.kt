/*
 * Used with listenerHub.notify. Invoking it with a listener calls that listener's
 * onSuggestSwitchToCellular.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.call.CallListener

internal object SuggestCellularSwitchAction : (CallListener) -> Unit {
    override fun invoke(listener: CallListener) {
        listener.onSuggestSwitchToCellular()
    }
}

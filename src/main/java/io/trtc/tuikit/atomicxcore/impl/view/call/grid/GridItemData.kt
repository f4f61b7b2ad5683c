/*
 * Holds a tile's participant view and key. Equality and hashing use only the key, so items with
 * equal keys match whatever views they hold.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView

class GridItemData {
    var itemView: CallParticipantView? = null
    var key: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GridItemData) {
            return false
        }
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}

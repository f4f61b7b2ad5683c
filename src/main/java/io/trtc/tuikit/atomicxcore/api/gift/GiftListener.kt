/*
 * Receives gift events; the empty default body makes overriding onReceiveGift optional.
 */
package io.trtc.tuikit.atomicxcore.api.gift

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

abstract class GiftListener {

    /**
     * Receive gift callback
     */
    open fun onReceiveGift(liveID: String, gift: Gift, count: Int, sender: LiveUserInfo) {}
}

package io.trtc.tuikit.atomicxcore.api.live

/**
 * LiveListListener - 事件监听器
 */
abstract class LiveListListener{
    
    /**
     * 直播结束时的回调
     */
    open fun onLiveEnded(liveID: String, reason: LiveEndedReason, message: String) {

    }
    
    /**
     * 被踢出房间的回调
     */
    open fun onKickedOutOfLive(liveID: String, reason: LiveKickedOutReason, message: String){

    }
}

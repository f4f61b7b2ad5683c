/*
 * Plays one audio source at a time for the situation dialogue screen and animates a speaker icon
 * alongside it. The public entry points for local paths, recorded audio and remote URLs all lead
 * into startPlayback. Its listener calls onPlaybackEnded, which releases the player, restores the
 * icon, posts any stored completion callback and then replays a queued automatic request.
 * Automatic NPC playback, marked by autoPlaying or a queued request, blocks user-triggered
 * playback, while a user request interrupts a non-automatic one. An empty source shows a
 * one-second icon preview instead of playing.
 */
package com.gardenor.situationdialogue.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.player.AudioPlayer

/**
 * 管理情景对话页面中的远程音频、本地录音、播放回调以及图标动画。
 */
class SituationAudioPlayer {
    /**
     * Main-looper handler that runs the preview timer, completion callbacks and queued replays;
     * release() clears everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var player: AudioPlayer? = null

    private var recordedPath: String = ""
    /**
     * True from the moment startPlayback begins until playback ends, the player is released or
     * playback is paused, so a request made during buffering sees the player as busy.
     */
    private var playing: Boolean = false
    /**
     * Set only by pauseRecordedAudio; resumeRecordedAudio requires it and plays recordedPath.
     */
    private var paused: Boolean = false
    private var iconView: ImageView? = null
    private var idleIconRes: Int = 0
    private var animation: AnimationDrawable? = null
    /**
     * Completion callback for the current playback or preview; dispatchPlaybackCompleteCallback
     * clears it before posting, so each stored callback is posted at most once.
     */
    private var playbackCompleteCallback: Runnable? = null
    /**
     * True only while a playback started with REMOTE_AUTO_REASON runs; together with a queued
     * request it blocks user-triggered playback.
     */
    private var autoPlaying: Boolean = false
    /**
     * Single slot for one automatic request that arrived while the player was busy; a newer
     * request overwrites it. A blank URL with no callback means nothing is queued.
     */
    private var queuedUrl: String = ""
    private var queuedView: ImageView? = null
    private var queuedResId: Int = 0
    private var queuedIdleResId: Int = 0
    private var queuedCallback: Runnable? = null
    /**
     * Ends an empty-source preview after PREVIEW_DELAY_MS by resetting the icon and posting the
     * stored callback.
     */
    private val hidePreviewRunnable = Runnable { finishPreview() }
    
    companion object {
        private const val LOG_TAG = "SituationDialogue-Audio"
        private const val REMOTE_AUDIO_REASON = "playRemoteAudio"
        private const val RECORDED_REASON = "playRecordedAudio"
        private const val LOCAL_PATH_REASON = "playLocalAudioPath"
        private const val REMOTE_AUTO_REASON = "playRemoteAudioAuto"
        private const val PREVIEW_DELAY_MS = 1000L
    }

    // ========== 本地路径播放 ==========

    fun playLocalPath(path: String?, iconView: ImageView?, animRes: Int, idleRes: Int) {
        if (isAutoPlaybackLocked()) {
            log("playLocalAudioPath 忽略，NPC自动播保护中")
            return
        }
        // A user request stops the current playback and posts its callback before starting its
        // own.
        if (isPlayerActive()) {
            interruptPlayback("playLocalAudioPath user interrupt")
        }
        val normalizedPath = path.orEmpty()
        // An empty path plays nothing. It animates the icon for one second, or restores the idle
        // image when there is no view or no animation.
        if (normalizedPath.isEmpty()) {
            if (iconView != null && animRes != 0) {
                startIconAnimation(iconView, animRes, idleRes)
                handler.postDelayed(hidePreviewRunnable, PREVIEW_DELAY_MS)
            } else {
                resetIcon()
            }
            log("$LOCAL_PATH_REASON 仅预览，path 为空")
            return
        }
        startPlayback(
            url = normalizedPath,
            iconView = iconView,
            animRes = animRes,
            idleRes = idleRes,
            reason = LOCAL_PATH_REASON,
            callback = null
        )
        log("$LOCAL_PATH_REASON 开始 path=$normalizedPath")
    }

    private fun setPlaybackCompleteCallback(callback: Runnable?) {
        playbackCompleteCallback = callback
        if (callback != null) {
            log("setActivePlaybackCompleteCallback 已设置")
        }
    }

    private fun clearPlaybackCompleteCallback() {
        if (playbackCompleteCallback != null) {
            log("clearActivePlaybackCompleteCallback 已清除")
        }
        playbackCompleteCallback = null
    }

    // ========== 远程音频播放 ==========

    private fun clearQueuedRequest(reason: String) {
        if (queuedUrl.isNotEmpty() || queuedCallback != null) {
            log("清除排队自动播请求 reason=$reason")
        }
        queuedUrl = ""
        queuedView = null
        queuedResId = 0
        queuedIdleResId = 0
        queuedCallback = null
    }

    fun playRemoteAudio(url: String?, iconView: ImageView?, animRes: Int, idleRes: Int) {
        playRemoteInternal(
            url = url,
            iconView = iconView,
            animRes = animRes,
            idleRes = idleRes,
            completionCallback = null,
            isUserRequest = true
        )
    }

    /**
     * Automatic entry. The lock does not block it, and while the player is busy the request is
     * queued instead of interrupting.
     */
    fun playRemoteAudioWithCallback(
        url: String?,
        iconView: ImageView?,
        animRes: Int,
        idleRes: Int,
        completionCallback: Runnable?
    ) {
        playRemoteInternal(
            url = url,
            iconView = iconView,
            animRes = animRes,
            idleRes = idleRes,
            completionCallback = completionCallback,
            isUserRequest = false
        )
    }

    /**
     * Plays the URL stored by setRemotePath as a user request.
     */
    fun playRemoteUrl(iconView: ImageView?, animRes: Int, idleRes: Int) {
        playRemoteAudio(remoteUrl, iconView, animRes, idleRes)
    }

    // ========== 录音播放 ==========

    fun playRecordedAudio(view: ImageView?, animRes: Int, idleRes: Int, callback: Runnable? = null) {
        if (isAutoPlaybackLocked()) {
            log("$RECORDED_REASON 忽略，NPC自动播保护中")
            return
        }
        if (isPlayerActive()) {
            interruptPlayback("$RECORDED_REASON user interrupt")
        }

        if (recordedPath.isEmpty()) {
            if (view != null && animRes != 0) {
                startIconAnimation(view, animRes, idleRes)
                handler.postDelayed(hidePreviewRunnable, PREVIEW_DELAY_MS)
            } else {
                resetIcon()
            }
            log("$RECORDED_REASON 仅预览，path 为空")
            return
        }

        startPlayback(
            url = recordedPath,
            iconView = view,
            animRes = animRes,
            idleRes = idleRes,
            reason = RECORDED_REASON,
            callback = callback
        )
        log("$RECORDED_REASON 开始 path=$recordedPath")
    }

    // ========== 远程 URL 播放 ==========

    private fun playRemoteInternal(
        url: String?,
        iconView: ImageView?,
        animRes: Int,
        idleRes: Int,
        completionCallback: Runnable?,
        isUserRequest: Boolean
    ) {
        if (isUserRequest && isAutoPlaybackLocked()) {
            log("$REMOTE_AUDIO_REASON 忽略，NPC自动播保护中")
            return
        }
        if (isPlayerActive()) {
            if (!isUserRequest) {
                queueAutoPlay(url, iconView, animRes, idleRes, completionCallback)
                return
            }
            interruptPlayback("$REMOTE_AUDIO_REASON user interrupt")
        }

        // For a blank URL the callback is stored first. With an icon it is posted when the
        // one-second preview timer fires; without one it is posted at once.
        if (url.isNullOrBlank()) {
            setPlaybackCompleteCallback(completionCallback)
            if (iconView != null && animRes != 0) {
                startIconAnimation(iconView, animRes, idleRes)
                handler.postDelayed(hidePreviewRunnable, PREVIEW_DELAY_MS)
            } else {
                resetIcon()
                dispatchPlaybackCompleteCallback()
            }
            log("$REMOTE_AUDIO_REASON 仅预览，url 为空")
            return
        }

        // The automatic reason is what sets autoPlaying inside startPlayback, so only requests
        // from playRemoteAudioWithCallback take the lock.
        startPlayback(
            url = url,
            iconView = iconView,
            animRes = animRes,
            idleRes = idleRes,
            reason = if (isUserRequest) REMOTE_AUDIO_REASON else REMOTE_AUTO_REASON,
            callback = completionCallback
        )
        log("$REMOTE_AUDIO_REASON 开始 url=$url")
    }

    // ========== 停止 / 暂停 ==========

    fun pauseRecordedAudio() {
        // Pauses whatever is playing, not only recorded audio. The player is kept, and the
        // completion callback stays stored for resumeRecordedAudio.
        if (!playing) {
            log("pauseRecordedAudio 忽略，当前无播放")
            return
        }
        paused = true
        autoPlaying = false
        player?.pause()
        playing = false
        resetIcon()
        log("pauseRecordedAudio 已暂停 path=$recordedPath")
    }

    fun resumeRecordedAudio() {
        if (!paused || recordedPath.isEmpty()) {
            log("resumeRecordedAudio 忽略，无暂停记录或路径为空")
            return
        }
        paused = false
        // The stored callback is taken and cleared before startPlayback, because startPlayback
        // calls finishPreview, which would otherwise post it at once; startPlayback then stores it
        // again. No icon is passed, so the resumed playback shows no animation.
        startPlayback(
            url = recordedPath,
            iconView = null,
            animRes = 0,
            idleRes = 0,
            reason = RECORDED_REASON,
            callback = playbackCompleteCallback.also { playbackCompleteCallback = null }
        )
        log("resumeRecordedAudio 恢复播放 path=$recordedPath")
    }

    fun stopAll() {
        log("停止全部播放")
        // The callback is cleared before the player is released, so stopping never posts it, and
        // any queued automatic request is dropped.
        clearPlaybackCompleteCallback()
        clearQueuedRequest("stopAll")
        autoPlaying = false
        paused = false
        releasePlayer()
        resetIcon()
    }

    fun release() {
        // Removing every handler message also cancels callbacks already posted, the preview timer
        // and a posted queued replay.
        handler.removeCallbacksAndMessages(null)
        clearPlaybackCompleteCallback()
        clearQueuedRequest("release")
        stopAll()
    }

    // ========== 配置写入 ==========

    fun setRemotePath(url: String?) {
        remoteUrl = url.orEmpty()
    }

    fun setRecordedPath(path: String?) {
        recordedPath = path.orEmpty()
    }

    fun isPlaying(): Boolean = playing

    fun isPaused(): Boolean = paused

    // ========== 播放核心 ==========

    private var remoteUrl: String = ""

    private fun startPlayback(
        url: String?,
        iconView: ImageView?,
        animRes: Int,
        idleRes: Int,
        reason: String,
        callback: Runnable?
    ) {
        // For a blank source or a missing context, only the callback is posted; playback state is
        // left untouched.
        if (url.isNullOrBlank()) {
            log("$reason ignore, source empty")
            postCallback(callback)
            return
        }

        val appContext = AppDeviceInfo.getAppContext()
        if (appContext == null) {
            log("$reason fail, global context is null")
            postCallback(callback)
            return
        }

        // Set by the first onPlaybackStarted so the animation starts only once, even if a start is
        // reported again after buffering.
        var started = false
        // Any preview still showing is finished first, so its timer and stored callback cannot
        // act on this playback.
        finishPreview()
        setPlaybackCompleteCallback(callback)
        autoPlaying = reason == REMOTE_AUTO_REASON
        playing = true
        // The player is reused if it still exists, as after a pause; otherwise it is created with
        // the application context.
        if (player == null) {
            player = AudioPlayer(appContext)
        }

        // The listener is replaced on every start and captures this request's icon values.
        player?.setListener(object : AudioPlayer.PlaybackListener {
            override fun onPlaybackStarted(position: Int) {
                playing = true
                if (!started) {
                    startIconAnimation(iconView, animRes, idleRes)
                    started = true
                }
                log("播放开始 position=$position")
            }

            // Buffering keeps the player marked busy but does not start the icon animation.
            override fun onPlaybackBuffering() {
                playing = true
                log("播放缓冲中，等待真正播放后再启动动画")
            }

            override fun onPlaybackFinished() {
                log("播放结束")
                onPlaybackEnded()
            }

            override fun onPlaybackError(error: String) {
                log("播放错误 error=$error")
                onPlaybackEnded()
            }
        })
        player?.play(url)
    }

    /**
     * Shared by finish and error. State is reset and the player released before the callback is
     * posted, and only then is a queued automatic request replayed.
     */
    private fun onPlaybackEnded() {
        log("音频播放已结束")
        autoPlaying = false
        paused = false
        releasePlayer()
        resetIcon()
        dispatchPlaybackCompleteCallback()
        tryPlayQueued()
    }

    /**
     * Returns the playing flag when it is set. Otherwise it asks the player directly and releases
     * an idle player so it is not reused.
     */
    private fun isPlayerActive(): Boolean {
        if (playing) {
            return true
        }
        val currentPlayer = player ?: return false
        val active = currentPlayer.isPlaying()
        playing = active
        if (!active) {
            releasePlayer()
        }
        return active
    }

    private fun releasePlayer() {
        playing = false
        player?.release()
        player = null
    }

    // ========== 图标动画 ==========

    private fun startIconAnimation(view: ImageView?, animRes: Int, idleRes: Int) {
        // Restoring the previous icon first keeps only one view animating. Cancelling the timer
        // lets callers post a fresh one-second preview.
        resetIcon()
        handler.removeCallbacks(hidePreviewRunnable)
        if (view == null || animRes == 0) return

        iconView = view
        idleIconRes = idleRes
        view.setImageResource(animRes)
        val drawable = iconView?.drawable
        if (drawable is AnimationDrawable) {
            animation = drawable
            // The animation is started through the view's message queue rather than inline.
            iconView?.post { startAnimation() }
        } else {
            log("startAudioIconAnimation drawable 非 AnimationDrawable")
        }
    }

    /**
     * Restores the idle image only when one was recorded, then forgets the view so a later reset
     * leaves it alone.
     */
    fun resetIcon() {
        handler.removeCallbacks(hidePreviewRunnable)
        animation?.stop()
        animation = null
        val view = iconView
        val idleRes = idleIconRes
        if (view != null && idleRes != 0) {
            view.setImageResource(idleRes)
        }
        iconView = null
        idleIconRes = 0
    }

    private fun startAnimation() {
        animation?.start()
    }

    // ========== 内部辅助 ==========

    private fun dispatchPlaybackCompleteCallback() {
        val callback = playbackCompleteCallback
        playbackCompleteCallback = null
        if (callback == null) return
        log("dispatchActivePlaybackCompleteCallback 分发回调")
        // Posted, so the callback runs after the current work on the main thread finishes.
        handler.post(callback)
    }

    private fun postCallback(callback: Runnable?) {
        callback ?: return
        handler.post(callback)
    }

    private fun log(message: String) {
        LogUtil.logInfo(LOG_TAG, message)
    }

    private fun queueAutoPlay(
        url: String?,
        view: ImageView?,
        animRes: Int,
        idleRes: Int,
        callback: Runnable?
    ) {
        queuedUrl = url.orEmpty()
        queuedView = view
        queuedResId = animRes
        queuedIdleResId = idleRes
        queuedCallback = callback
        // URLs are shortened for logging only. For example, a 150-character URL logs its first 100
        // characters plus "...".
        val logContent = if (queuedUrl.length > 100) {
            "${queuedUrl.substring(0, 100)}..."
        } else {
            queuedUrl
        }
        log("自动播入队，当前繁忙 url=$logContent")
    }

    private fun tryPlayQueued() {
        val url = queuedUrl
        val view = queuedView
        val animRes = queuedResId
        val idleRes = queuedIdleResId
        val callback = queuedCallback

        if (url.trim().isEmpty() && callback == null) {
            return
        }

        // The slot is cleared before posting, so hasPendingRequest is false when the replay runs,
        // and posting lets onPlaybackEnded finish first. The replay goes through the automatic
        // entry, so it can queue again if other playback started in the meantime.
        clearQueuedRequest("consume")
        log("尝试执行排队自动播")
        handler.post {
            playRemoteAudioWithCallback(
                url = url,
                iconView = view,
                animRes = animRes,
                idleRes = idleRes,
                completionCallback = callback
            )
        }
    }

    private fun isAutoPlaybackLocked(): Boolean {
        return autoPlaying || hasPendingRequest()
    }

    private fun hasPendingRequest(): Boolean {
        return queuedUrl.trim().isNotEmpty() || queuedCallback != null
    }

    /**
     * Unlike stopAll, an interrupt posts the interrupted playback's callback.
     */
    private fun interruptPlayback(reason: String) {
        log(reason)
        releasePlayer()
        resetIcon()
        dispatchPlaybackCompleteCallback()
    }

    /**
     * Used both when the preview timer fires and before each new playback. A leftover preview's
     * callback is therefore posted now, before the new playback stores its own.
     */
    private fun finishPreview() {
        resetIcon()
        dispatchPlaybackCompleteCallback()
    }
}

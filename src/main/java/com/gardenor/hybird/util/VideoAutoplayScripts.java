/*
 * Injects JavaScript into an Android WebView so that one video on the page starts by itself: the
 * video is marked for inline autoplay, started muted, and unmuted once play succeeds.
 * HELPER_SCRIPT must run first because it installs window.__vap, a set of shared JS functions;
 * both autoplay scripts return at once without it. injectAutoplayScripts runs the bridge, then the
 * helper, then the interaction script, and scheduleAutoplayFallback later makes a second, simpler
 * attempt. Both autoplay scripts keep their progress in window.__videoAutoplayState, so once
 * either sets done, any later run of either returns immediately. Every script goes through
 * evaluateScript, which ignores the script's result.
 */
package com.gardenor.hybird.util;

import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.utils.LevelLogger;

/**
 * 视频自动播放脚本工具类
 * 封装所有用于视频自动播放的JS脚本注入逻辑
 */
public class VideoAutoplayScripts {
    /**
     * Log tag for the two log lines written in injectVideoAudioBridge.
     */
    private static final String LOG_TAG = "VideoAutoplay";

    /**
     * Installs window.__vap at most once per page, because the leading guard keeps the first
     * object if this is evaluated again. isVideoCandidate rejects a non-video element, a source
     * that looks like audio, and a video hidden by display, visibility or opacity 0. After that, a
     * loaded video (readyState 1 or more) must have a box over 8 px each way, a non-blank poster
     * or decoded dimensions. For example, a 4x4 px video with readyState 1, no poster and
     * videoWidth 0 is rejected, while any visible video with readyState 0 passes.
     * isAudioLikeSource is a case-insensitive substring test, so "song.MP3?x=1" counts as audio.
     */
    private static final String HELPER_SCRIPT = "(function() {"
            + "  if (window.__vap) return;"
            + "  var h = {};"
            + "  h.isAudioLikeSource = function(src) {"
            + "    if (!src) return false;"
            + "    src = String(src).toLowerCase();"
            + "    var exts = ['.mp3','.aac','.m4a','.wav','.ogg','.flac'];"
            + "    for (var i = 0; i < exts.length; i++) { if (src.indexOf(exts[i]) > -1) return true; }"
            + "    return false;"
            + "  };"
            + "  h.isVideoCandidate = function(video) {"
            + "    if (!video || video.tagName !== 'VIDEO') return false;"
            + "    if (h.isAudioLikeSource(video.currentSrc || video.src || '')) return false;"
            + "    var style = window.getComputedStyle ? window.getComputedStyle(video) : null;"
            + "    if (style && (style.display === 'none' || style.visibility === 'hidden' || style.opacity === '0')) return false;"
            + "    var rect = video.getBoundingClientRect ? video.getBoundingClientRect() : { width: 0, height: 0 };"
            + "    var hasVisualSize = rect.width > 8 && rect.height > 8;"
            + "    var hasPoster = video.hasAttribute('poster') && video.getAttribute('poster').trim() !== '';"
            + "    var hasVideoTrack = (video.videoWidth || 0) > 0 && (video.videoHeight || 0) > 0;"
            + "    if (video.readyState >= 1 && !hasVideoTrack && !hasPoster && !hasVisualSize) return false;"
            + "    return hasVisualSize || hasPoster || hasVideoTrack || video.readyState < 1;"
            + "  };"
            + "  h.hidePosterImgLayer = function(video) {"
            + "    if (!video) return;"
            + "    var selectors = '.poster-img,#poster-img,[class*=\"poster-img\"],.poster_img,.video-poster';"
            + "    var node = video.parentElement;"
            + "    for (var depth = 0; depth < 3 && node; depth++, node = node.parentElement) {"
            + "      if (!node.querySelectorAll) continue;"
            + "      var nodes = node.querySelectorAll(selectors);"
            + "      for (var j = 0; j < nodes.length; j++) {"
            + "        var el = nodes[j];"
            + "        if (!el || el === video) continue;"
            + "        try { el.style.setProperty('display', 'none', 'important'); } catch(e) { el.style.display = 'none'; }"
            + "        try { el.style.setProperty('visibility', 'hidden', 'important'); } catch(e) { el.style.visibility = 'hidden'; }"
            + "        try { el.style.setProperty('opacity', '0', 'important'); } catch(e) { el.style.opacity = '0'; }"
            + "        try { el.style.setProperty('pointer-events', 'none', 'important'); } catch(e) { el.style.pointerEvents = 'none'; }"
            + "      }"
            + "    }"
            + "  };"
            + "  h.forceRevealVideo = function(video) {"
            + "    if (!video) return;"
            + "    var hasFrame = ((video.videoWidth || 0) > 0 && (video.videoHeight || 0) > 0) || video.readyState >= 2;"
            + "    if (!hasFrame) return;"
            + "    try { video.removeAttribute('poster'); video.setAttribute('poster', ''); } catch(e) {}"
            + "    try { video.style.backgroundImage = 'none'; video.style.opacity = '1'; video.style.visibility = 'visible'; video.style.transform = 'translateZ(0)'; } catch(e) {}"
            + "    h.hidePosterImgLayer(video);"
            + "  };"
            + "  h.bindPosterRefresh = function(video) {"
            + "    if (!video || video.__posterRefreshBound) return;"
            + "    video.__posterRefreshBound = true;"
            + "    var reveal = function() { h.forceRevealVideo(video); };"
            + "    video.addEventListener('loadeddata', reveal);"
            + "    video.addEventListener('playing', reveal);"
            + "    video.addEventListener('timeupdate', reveal);"
            + "  };"
            + "  window.__vap = h;"
            + "})();";

    /**
     * Returns silently on a null view or script. The null callback discards the value the script
     * evaluates to. Android WebView expects evaluateJavascript to be called on the UI thread.
     */
    private static void evaluateScript(WebView webView, String script) {
        if (webView == null || script == null) return;
        webView.evaluateJavascript(script, null);
    }

    /**
     * 注入视频音频桥接脚本
     */
    public static void injectVideoAudioBridge(WebView webView) {
        // With no view there is nothing to log or inject, so the method exits before logging.
        if (webView == null) return;
        LevelLogger.logInfo(LOG_TAG, "injectVideoAudioBridgeScript: 注入视频音频桥接脚本");

        // Once per page, adds a play listener to every video, including videos added later, and
        // reports each play event, replays included, to a JavaScript interface exposed as
        // window.Android when it has onVideoWillPlay. The per-video __hooked flag stops repeated
        // scans from adding duplicate listeners. The window flag is set before any scan, so a
        // second injection into the same document does nothing. The observer is created only if
        // body already exists. Otherwise only the videos present at injection time are hooked.
        String script = "(function() {"
                + "  if (window.__videoAudioBridgeInited) return;"
                + "  window.__videoAudioBridgeInited = true;"
                + "  var hookVideo = function(v) {"
                + "    if (v.__hooked) return;"
                + "    v.__hooked = true;"
                + "    v.addEventListener('play', function() {"
                + "      if (window.Android && Android.onVideoWillPlay) {"
                + "        try { Android.onVideoWillPlay(); } catch(e) {}"
                + "      }"
                + "    });"
                + "  };"
                + "  var scan = function() {"
                + "    document.querySelectorAll('video').forEach(hookVideo);"
                + "  };"
                + "  scan();"
                + "  if (document.body) {"
                + "    var obs = new MutationObserver(scan);"
                + "    obs.observe(document.body, { childList: true, subtree: true });"
                + "    window.__videoAudioBridgeObserver = obs;"
                + "  }"
                + "})();";

        // Unlike the autoplay scripts, this one does not read window.__vap, so its place before
        // the helper does not matter.
        evaluateScript(webView, script);
        LevelLogger.logInfo(LOG_TAG, "injectVideoAudioBridgeScript: 注入完成");
    }

    /**
     * 运行视频自动播放兜底方案
     */
    public static void runAutoplayFallback(WebView webView) {
        // Does nothing here if window.__vap is missing or state.done is already true. In either
        // case the script returns as soon as it is evaluated.
        if (webView == null) return;
        // Takes the selected video while it is still a candidate, or else the only candidate on
        // the page. With two or more candidates it returns without playing. Its own
        // __autoplayFallbackProcessed flag is separate from __autoplayProcessed, so a video
        // already handled by runAutoplayOnInteraction is tried once more here. Play starts muted
        // 500 ms after evaluation and the sound is turned on 200 ms after play resolves. A
        // rejected play is swallowed, and no interaction listener is added here. The observer
        // created by the other script is disconnected on success.
        String fallbackScript = "(function() {"
                + "  var h = window.__vap;"
                + "  if (!h) return;"
                + "  window.__videoAutoplayState = window.__videoAutoplayState || { selectedVideo: null, done: false, observer: null };"
                + "  var state = window.__videoAutoplayState;"
                + "  if (state.done) return;"
                + "  var findSingleVideo = function() {"
                + "    var videos = document.querySelectorAll('video');"
                + "    var target = null;"
                + "    var validCount = 0;"
                + "    for (var i = 0; i < videos.length; i++) {"
                + "      if (!h.isVideoCandidate(videos[i])) continue;"
                + "      validCount++;"
                + "      if (validCount > 1) return null;"
                + "      target = videos[i];"
                + "    }"
                + "    return validCount === 1 ? target : null;"
                + "  };"
                + "  var video = (state.selectedVideo && h.isVideoCandidate(state.selectedVideo)) ? state.selectedVideo : findSingleVideo();"
                + "  if (!video) return;"
                + "  if (!state.selectedVideo) state.selectedVideo = video;"
                + "  if (video.__autoplayFallbackProcessed) return;"
                + "  video.__autoplayFallbackProcessed = true;"
                + "  video.setAttribute('autoplay', 'autoplay');"
                + "  video.setAttribute('playsinline', 'playsinline');"
                + "  video.setAttribute('webkit-playsinline', 'webkit-playsinline');"
                + "  h.bindPosterRefresh(video);"
                + "  video.muted = true;"
                + "  setTimeout(function() {"
                + "    if (window.Android && Android.activateAudioBeforeUnmute) {"
                + "      try { Android.activateAudioBeforeUnmute(); } catch(e) {}"
                + "    }"
                + "    var playPromise = video.play();"
                + "    if (playPromise !== undefined) {"
                + "      playPromise.then(function() {"
                + "        setTimeout(function() { try { video.muted = false; } catch(e) {} }, 200);"
                + "        h.forceRevealVideo(video);"
                + "        state.done = true;"
                + "        if (state.observer) {"
                + "          try { state.observer.disconnect(); } catch(e) {}"
                + "          state.observer = null;"
                + "        }"
                + "      }).catch(function() {});"
                + "    }"
                + "  }, 500);"
                + "})();";
        // The script holds no Java state, so each call evaluates a new copy. Repeats on the same
        // page are limited only by the flags the script keeps on window and on the video.
        evaluateScript(webView, fallbackScript);
    }

    /**
     * 延迟 500ms 后运行视频自动播放兜底方案。
     *
     * @param enableAutoplay 是否启用自动播放
     */
    public static void scheduleAutoplayFallback(final WebView webView, boolean enableAutoplay) {
        // When autoplay is disabled, nothing is posted at all.
        if (!enableAutoplay || webView == null) return;
        // postDelayed runs the Runnable on the view's UI thread, which evaluateScript needs.
        // Together with the script's own 500 ms timer, play is first attempted about 1000 ms after
        // this call.
        webView.postDelayed(new Runnable() {
            // Handler object for the instrumentation hooks that bracket run. The Runnable does not
            // use it otherwise.
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // The pre and post instrumentation calls wrap only runAutoplayFallback. An
                // exception thrown by it would skip the post call.
                NBSRunnableInstrumentation.preRunMethod(this);
                runAutoplayFallback(webView);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 500);
    }

    /**
     * A false flag or null view skips all three injections, including the audio bridge.
     */
    public static void injectAutoplayScripts(WebView webView, boolean enableAutoplay) {
        if (!enableAutoplay || webView == null) return;
        // Runs first so that the play listener is already on each video when the autoplay script
        // calls play.
        injectVideoAudioBridge(webView);
        // 先注入 helper（window.__vap），供后续自动播放脚本使用
        evaluateScript(webView, HELPER_SCRIPT);
        // Evaluated last, after window.__vap exists on the page.
        runAutoplayOnInteraction(webView);
    }

    /**
     * 注入自动播放脚本：先静音自动播放再取消静音，播放失败时在首次用户交互时播放。
     */
    public static void runAutoplayOnInteraction(WebView webView) {
        // Exits before building the script on a null view. On the page, the script also returns at
        // once when window.__vap is absent, so calling this before HELPER_SCRIPT has been
        // evaluated has no effect.
        if (webView == null) return;
        // Works on the shared window.__videoAutoplayState and stops once state.done is set. The
        // first candidate processed becomes state.selectedVideo, and every other video is ignored
        // after that. If a page has two or more candidates and none is selected yet, nothing
        // plays, because findSingleVideo returns null. A video without a non-blank poster is kept
        // at opacity 0 until loadeddata or a rejected play, then fades in over 0.15 s. Play starts muted after 500
        // ms. On success, sound is turned on 200 ms later, done is set and the observer is
        // disconnected. On rejection, the first touchstart, touchend or click anywhere on the
        // document unmutes the video and calls play after 100 ms. All three listeners are removed
        // after that first event whatever the result. While the document is still loading,
        // selection waits for DOMContentLoaded, so the observer is created as well. If body does
        // not exist yet, observing and one more pick are retried once after 500 ms.
        String script = "(function() {"
                + "  var h = window.__vap;"
                + "  if (!h) return;"
                + "  window.__videoAutoplayState = window.__videoAutoplayState || { selectedVideo: null, done: false, observer: null };"
                + "  var state = window.__videoAutoplayState;"
                + "  if (state.done) return;"
                + "  var disconnectObserver = function() {"
                + "    if (!state.observer) return;"
                + "    try { state.observer.disconnect(); } catch (e) {}"
                + "    state.observer = null;"
                + "  };"
                + "  var bindInteractionPlay = function(video) {"
                + "    if (!video || video.__firstAutoplayInteractionBound) return;"
                + "    video.__firstAutoplayInteractionBound = true;"
                + "    var playOnInteraction = function() {"
                + "      if (window.Android && Android.activateAudioBeforeUnmute) { try { Android.activateAudioBeforeUnmute(); } catch(e) {} }"
                + "      setTimeout(function() {"
                + "        try { video.muted = false; } catch(e) {}"
                + "        video.play().then(function() {"
                + "          state.done = true;"
                + "          h.forceRevealVideo(video);"
                + "          disconnectObserver();"
                + "        }).catch(function(e) {});"
                + "      }, 100);"
                + "      document.removeEventListener('touchstart', playOnInteraction);"
                + "      document.removeEventListener('touchend', playOnInteraction);"
                + "      document.removeEventListener('click', playOnInteraction);"
                + "    };"
                + "    document.addEventListener('touchstart', playOnInteraction, {passive: true});"
                + "    document.addEventListener('touchend', playOnInteraction, {passive: true});"
                + "    document.addEventListener('click', playOnInteraction, {passive: true});"
                + "  };"
                + "  var processVideo = function(video) {"
                + "    if (!h.isVideoCandidate(video)) return;"
                + "    if (!state.selectedVideo) state.selectedVideo = video;"
                + "    if (state.selectedVideo !== video) return;"
                + "    if (video.__autoplayProcessed) return;"
                + "    video.__autoplayProcessed = true;"
                + "    video.setAttribute('autoplay', 'autoplay');"
                + "    video.setAttribute('playsinline', 'playsinline');"
                + "    video.setAttribute('webkit-playsinline', 'webkit-playsinline');"
                + "    var hasPoster = video.hasAttribute('poster') && video.getAttribute('poster').trim() !== '';"
                + "    if (!hasPoster) {"
                + "      video.style.opacity = '0';"
                + "      video.style.transition = 'opacity 0.15s ease-in';"
                + "      video.addEventListener('loadeddata', function onLoad() {"
                + "        video.style.opacity = '1';"
                + "        video.removeEventListener('loadeddata', onLoad);"
                + "      });"
                + "    }"
                + "    h.bindPosterRefresh(video);"
                + "    video.muted = true;"
                + "    setTimeout(function() {"
                + "      if (window.Android && Android.activateAudioBeforeUnmute) { try { Android.activateAudioBeforeUnmute(); } catch(e) {} }"
                + "      var playPromise = video.play();"
                + "      if (playPromise !== undefined) {"
                + "        playPromise.then(function() {"
                + "          setTimeout(function() { try { video.muted = false; } catch(e) {} }, 200);"
                + "          state.done = true;"
                + "          h.forceRevealVideo(video);"
                + "          disconnectObserver();"
                + "        }).catch(function() {"
                + "          if (!hasPoster) video.style.opacity = '1';"
                + "          bindInteractionPlay(video);"
                + "        });"
                + "      }"
                + "    }, 500);"
                + "  };"
                + "  var findSingleVideo = function() {"
                + "    var videos = document.querySelectorAll('video');"
                + "    var target = null;"
                + "    var validCount = 0;"
                + "    for (var i = 0; i < videos.length; i++) {"
                + "      if (!h.isVideoCandidate(videos[i])) continue;"
                + "      validCount++;"
                + "      if (validCount > 1) return null;"
                + "      target = videos[i];"
                + "    }"
                + "    return validCount === 1 ? target : null;"
                + "  };"
                + "  var pickFirstVideo = function() {"
                + "    if (state.done) { disconnectObserver(); return; }"
                + "    var target = (state.selectedVideo && h.isVideoCandidate(state.selectedVideo)) ? state.selectedVideo : findSingleVideo();"
                + "    if (target) processVideo(target);"
                + "  };"
                + "  if (document.readyState === 'loading') {"
                + "    document.addEventListener('DOMContentLoaded', pickFirstVideo, {once: true});"
                + "  } else {"
                + "    pickFirstVideo();"
                + "  }"
                + "  if (!state.done && !state.selectedVideo) {"
                + "    try {"
                + "      var observer = new MutationObserver(function() {"
                + "        if (state.done || state.selectedVideo) { disconnectObserver(); return; }"
                + "        pickFirstVideo();"
                + "      });"
                + "      state.observer = observer;"
                + "      if (document.body) {"
                + "        observer.observe(document.body, { childList: true, subtree: true });"
                + "      } else {"
                + "        setTimeout(function() {"
                + "          if (document.body && !state.done && !state.selectedVideo && state.observer === observer) {"
                + "            observer.observe(document.body, { childList: true, subtree: true });"
                + "          }"
                + "          pickFirstVideo();"
                + "        }, 500);"
                + "      }"
                + "    } catch(e) {}"
                + "  }"
                + "})();";
        // All progress is kept on window and on the video elements, so a navigation to a new
        // document starts again with no selected video and done set to false.
        evaluateScript(webView, script);
    }

}

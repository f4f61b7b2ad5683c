/*
 * Preloads four achievement resources (two animation zips, one mp3 and one png) into the app cache
 * under the achievement directory, then reports once all four are settled. preloadWithResult
 * starts one downloadResource call per segment, and each completion writes its path and success
 * flag into arrays shared under a lock. The fourth completion builds the PreloadResult. preload
 * wraps this and passes on only the four paths. Inputs that are not HTTP URLs skip downloading,
 * and failed downloads fall back by resource type. clearCache deletes the whole cache directory.
 */
package com.gardenor.achievement.service

import android.content.Context
import com.gardenor.basiclib.common.resource.HybridRequestParams as ResourceLoader
import com.gardenor.basiclib.common.utils.LogUtil
import java.io.File

class AchievementResPreloadService(context: Context) {

    companion object {
        private const val LOG_TAG = "AchievementResPreloadService"
        const val ACHIEVEMENT_DIR = "achievement"
        private const val LOTTIE_SUBDIR = "lottie_zip"
        private const val AUDIO_SUBDIR = "audio"
        private const val POSTER_SUBDIR = "poster"
        private const val ZIP_EXT = ".zip"
        private const val MP3_EXT = ".mp3"
        private const val PNG_EXT = ".png"

        /**
         * These indices are the slots in results and segmentSuccess. SEGMENT_COUNT must equal the
         * number of downloadResource calls in preloadWithResult, or the final callback never
         * fires.
         */
        private const val PRIMARY_INDEX = 0
        private const val SECONDARY_INDEX = 1
        private const val AUDIO_INDEX = 2
        private const val POSTER_INDEX = 3
        private const val SEGMENT_COUNT = 4

        /**
         * 清理成就缓存目录。
         *
         * @param context 应用上下文。
         * @return 清理是否成功。
         */
        @JvmStatic
        fun clearCache(context: Context?): Boolean {
            if (context == null) {
                LogUtil.logInfo(LOG_TAG, "清理成就缓存跳过：context 为空")
                return false
            }
            // A missing directory counts as already cleared and returns true.
            val target = File(context.cacheDir, ACHIEVEMENT_DIR)
            if (!target.exists()) {
                LogUtil.logInfo(LOG_TAG, "清理成就缓存跳过：目录不存在 path=${target.absolutePath}")
                return true
            }
            // runCatching turns an exception thrown during deletion into false. deleteRecursively
            // can also return false after removing only part of the tree.
            val result = runCatching { target.deleteRecursively() }.getOrDefault(false)
            LogUtil.logInfo(LOG_TAG, "清理成就缓存结果 success=$result path=${target.absolutePath}")
            return result
        }
    }

    /**
     * The download call receives this application context, not the context passed to the
     * constructor.
     */
    private val appContext: Context = context.applicationContext

    // 预下载结果。
    data class PreloadResult(
        val primaryAnim: String,
        val secondaryAnim: String,
        val audio: String,
        val poster: String,
        val allSucceeded: Boolean
    )

    // 预下载完成回调。
    interface PreloadCallback {
        /**
         * 预加载完成回调。
         *
         * @param primaryUrl 主动效资源。
         * @param secondaryUrl 次级动效资源。
         * @param audioUrl 音频资源。
         * @param posterUrl 海报图资源。
         */
        fun onPreloaded(primaryUrl: String, secondaryUrl: String, audioUrl: String, posterUrl: String)
    }

    /**
     * Unlike PreloadCallback, this callback also receives allSucceeded, so callers can tell
     * fallback values apart from real results.
     */
    interface ResultCallback {
        fun onResult(result: PreloadResult)
    }

    // 对外入口：并发预下载四类资源，全部完成后回调结果。
    /**
     * 预加载成就相关资源。
     *
     * @param primaryAnimUrl 主动效资源地址。
     * @param secondaryAnimUrl 次级动效资源地址。
     * @param audioUrl 音频资源地址。
     * @param posterUrl 海报图资源地址。
     * @param callback 预加载结果回调。
     */
    fun preload(primaryAnimUrl: String, secondaryAnimUrl: String, audioUrl: String, posterUrl: String, callback: PreloadCallback?) {
        if (callback == null) {
            LogUtil.logInfo(LOG_TAG, "资源预下载跳过：callback 为空")
            return
        }
        // The adapter drops allSucceeded, so preload callers get a path for every segment but
        // cannot see whether it is a fallback.
        preloadWithResult(primaryAnimUrl, secondaryAnimUrl, audioUrl, posterUrl, object : ResultCallback {
            override fun onResult(result: PreloadResult) {
                callback.onPreloaded(result.primaryAnim, result.secondaryAnim, result.audio, result.poster)
            }
        })
    }

    /**
     * 预加载成就相关资源并携带成功状态。
     *
     * @param primaryAnimUrl 主动效资源地址。
     * @param secondaryAnimUrl 次级动效资源地址。
     * @param audioUrl 音频资源地址。
     * @param posterUrl 海报图资源地址。
     * @param callback 预加载结果回调。
     */
    fun preloadWithResult(primaryAnimUrl: String, secondaryAnimUrl: String, audioUrl: String, posterUrl: String, callback: ResultCallback?) {
        if (callback == null) {
            LogUtil.logInfo(LOG_TAG, "资源预下载跳过：callback 为空")
            return
        }
        // Each slot stays an empty string until its segment reports.
        val results = arrayOf("", "", "", "")
        val segmentSuccess = BooleanArray(SEGMENT_COUNT)
        val lock = Any()
        // This counts completed segments upward from zero, despite its name.
        var remaining = 0
        LogUtil.logInfo(LOG_TAG, "资源预下载开始 primary=$primaryAnimUrl secondary=$secondaryAnimUrl audio=$audioUrl poster=${posterUrl.take(60)}")

        // Completions may arrive on different threads, so every write and the count check happen
        // inside synchronized(lock). callback.onResult is also invoked while the lock is held.
        fun onSegmentDone(index: Int, path: String, success: Boolean) {
            synchronized(lock) {
                results[index] = path
                segmentSuccess[index] = success
                remaining++
                LogUtil.logInfo(LOG_TAG, "资源预下载分段完成 index=$index count=$remaining/$SEGMENT_COUNT")
                // For example, after audio, poster and primary report, the count is 3. Whichever
                // segment finishes last raises it to 4 and triggers the result, whatever the
                // finishing order.
                if (remaining >= SEGMENT_COUNT) {
                    LogUtil.logInfo(LOG_TAG, "资源预下载完成 primary=${results[PRIMARY_INDEX]} secondary=${results[SECONDARY_INDEX]} audio=${results[AUDIO_INDEX]} poster=${results[POSTER_INDEX].take(60)}")
                    callback.onResult(
                        PreloadResult(
                            results[PRIMARY_INDEX],
                            results[SECONDARY_INDEX],
                            results[AUDIO_INDEX],
                            results[POSTER_INDEX],
                            segmentSuccess.all { it }
                        )
                    )
                }
            }
        }

        // Start order does not decide where a result lands; each lambda fixes its slot index.
        downloadResource(primaryAnimUrl, LOTTIE_SUBDIR, ZIP_EXT) { path, success -> onSegmentDone(PRIMARY_INDEX, path, success) }
        downloadResource(secondaryAnimUrl, LOTTIE_SUBDIR, ZIP_EXT) { path, success -> onSegmentDone(SECONDARY_INDEX, path, success) }
        downloadResource(audioUrl, AUDIO_SUBDIR, MP3_EXT) { path, success -> onSegmentDone(AUDIO_INDEX, path, success) }
        downloadResource(posterUrl, POSTER_SUBDIR, PNG_EXT) { path, success -> onSegmentDone(POSTER_INDEX, path, success) }
    }

    // 下载单个资源并通过回调返回结果路径。
    private fun downloadResource(originUrl: String, type: String, suffix: String, callback: (String, Boolean) -> Unit) {
        val url = originUrl.trim()
        // Non-HTTP values, such as a local path or an empty string, are returned unchanged. They
        // count as successful only when non-empty after trimming.
        if (!ResourceLoader.isHttpUrl(url)) {
            LogUtil.logInfo(LOG_TAG, "资源透传（非下载） subDir=$type source=$url")
            callback(url, url.isNotEmpty())
            return
        }

        // ResourceLoader derives the cache file name from the URL and the suffix. Both animation
        // types share the lottie_zip subdirectory.
        val fileName = ResourceLoader.buildCacheFileName(url, suffix)
        LogUtil.logInfo(LOG_TAG, "资源下载开始 subDir=$type file=$fileName source=$url")
        ResourceLoader.download(
            appContext,
            url,
            ACHIEVEMENT_DIR,
            type,
            fileName,
            object : ResourceLoader.DownloadCallback {
                override fun onSuccess(file: File) {
                    LogUtil.logInfo(LOG_TAG, "资源下载成功 subDir=$type path=${file.absolutePath}")
                    callback(file.absolutePath, true)
                }

                // Both fallback branches report success false, so any failed download makes
                // allSucceeded false.
                override fun onError(message: String) {
                    LogUtil.logInfo(LOG_TAG, "资源下载失败 subDir=$type msg=$message")
                    // 分类型回退：音频/海报回退远端地址；动效回退空串。
                    if (type == AUDIO_SUBDIR || type == POSTER_SUBDIR) {
                        LogUtil.logInfo(LOG_TAG, "资源下载回退策略：回退远端 subDir=$type source=$url")
                        callback(url, false)
                    } else {
                        LogUtil.logInfo(LOG_TAG, "资源下载回退策略：动效回退空串")
                        // An empty string is the failure value for animations. The remote URL is
                        // the failure value for audio and poster.
                        callback("", false)
                    }
                }
            }
        )
    }
}

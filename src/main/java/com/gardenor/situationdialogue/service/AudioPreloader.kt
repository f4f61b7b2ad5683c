/*
 * Downloads the http/https audio URLs named by dialogue rounds into a per-scenario cache
 * directory, one at a time, then writes the local paths back onto the rounds and reports the
 * counts once. preload checks its inputs and builds a deduplicated URL list, and
 * downloadSequentially walks that list by index. On a cache hit it recurses directly; otherwise it
 * recurses from the download callback. The counters and the path map are shared across these
 * steps. cancel() sets a flag that every step and callback checks, and after that no step calls
 * the listener.
 */
package com.gardenor.situationdialogue.service

import network.callback.FileCallback
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.network.call.NetworkCall
import com.gardenor.basiclib.network.request.HttpRequest
import com.gardenor.situationdialogue.bean.SituationDialogueRoundBean
import app.network.RetryInterceptor
import okhttp3.Call
import okhttp3.Response
import java.io.File
import java.util.Locale

/**
 * 场景对话音频预下载器。
 *
 * 将 NPC / 用户的外部 HTTP(S) 音频下载到本地缓存，
 * 并把成功下载的路径回填到 [SituationDialogueRoundBean]。
 *
 * 设计要点：
 * - 失败仅记录日志，不中断整体流程。
 * - 下载串行执行，最终通过 [PreloadListener] 回调一次汇总结果。
 */
class AudioPreloader {

    /**
     * When the walk completes, total is the number of unique URLs and equals cacheHits +
     * downloadSuccess + failed, because each index increments exactly one counter. Every early
     * exit in preload reports all zeros.
     */
    interface PreloadListener {
        /**
         * 预下载流程结束（含部分失败）时回调。
         */
        fun onPreloadFinished(total: Int, cacheHits: Int, downloadSuccess: Int, failed: Int)
    }

    /**
     * Holds the in-flight download so cancel() can abort it; both download callbacks clear it.
     */
    @Volatile
    private var activeCall: NetworkCall<*>? = null

    /**
     * Checked at the start of each step and in both callbacks; once true, the walk stops without
     * calling the listener.
     */
    @Volatile
    private var cancelled = false

    /**
     * 发起预下载。
     *
     * @param scenarioId  场景ID，用于缓存目录隔离和日志定位。可为 null，兜底为 "default"。
     * @param rounds      场景对话轮次列表；函数会为可下载的远程音频填充本地路径字段。
     * @param listener    汇总回调；为 null 时直接返回。即使无待下载项也会回调一次。
     */
    fun preload(
        scenarioId: String?,
        rounds: List<SituationDialogueRoundBean>,
        listener: PreloadListener?
    ) {
        // A null listener returns before any work, so nothing is downloaded.
        val safeListener = listener ?: return
        if (rounds.isEmpty()) {
            safeListener.onPreloadFinished(0, 0, 0, 0)
            return
        }

        val appContext = AppDeviceInfo.getAppContext()
        if (appContext == null) {
            safeListener.onPreloadFinished(0, 0, 0, 0)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            LevelLogger.logInfo(TAG, "预下载跳过，网络不可用")
            safeListener.onPreloadFinished(0, 0, 0, 0)
            return
        }

        // 收集待下载的去重 URL 列表（只处理 http/https 外链，跳过本地 file:// 目录等）
        val urls = LinkedHashSet<String>()
        // Both audio fields of every round are collected; the set keeps first-seen order and
        // merges repeats, so two rounds sharing one URL cause a single download.
        for (round in rounds) {
            addHttpUrl(urls, round.standardAudioUrl)
            addHttpUrl(urls, round.userAudioUrl)
        }
        if (urls.isEmpty()) {
            safeListener.onPreloadFinished(0, 0, 0, 0)
            return
        }

        // A null or blank id becomes "default", and " s1 " becomes "s1", so each scenario gets its
        // own subdirectory.
        val safeScenario = scenarioId?.trim().orEmpty().ifEmpty { "default" }
        val cacheDir = File(appContext.cacheDir, "$CACHE_DIR/$safeScenario")
        // A failure here is only logged and the walk still runs.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            LevelLogger.logInfo(TAG, "预下载创建缓存目录失败 path=${cacheDir.absolutePath}")
        }

        val totalUrls = urls.toList()
        val localPathMap = LinkedHashMap<String, String>()
        // Single-element arrays let the anonymous callback objects increment the counters.
        val cacheHits = intArrayOf(0)
        val downloadSuccess = intArrayOf(0)
        val failed = intArrayOf(0)

        LevelLogger.logInfo(
            TAG,
            "预下载开始 scenarioId=$scenarioId totalUrls=${totalUrls.size} cacheDir=${cacheDir.absolutePath}"
        )
        LevelLogger.logInfo(
            TAG,
            "预下载策略 scenarioId=$scenarioId cacheKey=md5(fullUrl) 同URL命中本地缓存"
        )

        downloadSequentially(
            scenarioId = scenarioId,
            urls = totalUrls,
            index = 0,
            cacheDir = cacheDir,
            localPaths = localPathMap,
            cacheHits = cacheHits,
            downloadSuccess = downloadSuccess,
            failed = failed,
            rounds = rounds,
            listener = safeListener
        )
    }

    /**
     * 中断尚未完成的预下载。
     */
    fun cancel() {
        // The flag is set before the call is cancelled, so callbacks fired by the cancellation see
        // it and stop.
        cancelled = true
        activeCall?.let {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }
        activeCall = null
    }

    private fun addHttpUrl(bucket: LinkedHashSet<String>, url: String?) {
        val trimmed = url?.trim().orEmpty()
        if (trimmed.isEmpty()) return
        val lower = trimmed.lowercase(Locale.ROOT)
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            bucket.add(trimmed)
        }
    }

    private fun downloadSequentially(
        scenarioId: String?,
        urls: List<String>,
        index: Int,
        cacheDir: File,
        localPaths: MutableMap<String, String>,
        cacheHits: IntArray,
        downloadSuccess: IntArray,
        failed: IntArray,
        rounds: List<SituationDialogueRoundBean>,
        listener: PreloadListener
    ) {
        if (cancelled) return

        // Past the last index, paths are written back before the listener fires, so the listener
        // sees the rounds already updated.
        if (index >= urls.size) {
            applyLocalPaths(rounds, localPaths)
            LevelLogger.logInfo(
                TAG,
                "预下载全部完成 scenarioId=$scenarioId total=${urls.size} " +
                    "cacheHit=${cacheHits[0]} downloadSuccess=${downloadSuccess[0]} failed=${failed[0]}"
            )
            listener.onPreloadFinished(urls.size, cacheHits[0], downloadSuccess[0], failed[0])
            return
        }

        val url = urls[index]
        val fileName = cacheFileName(url)
        val targetFile = File(cacheDir, fileName)

        // Only a non-empty regular file counts as a hit; a zero-length file left behind is
        // downloaded again.
        if (targetFile.exists() && targetFile.isFile && targetFile.length() > 0) {
            localPaths[url] = targetFile.absolutePath
            cacheHits[0]++
            LevelLogger.logInfo(
                TAG,
                "预下载命中缓存 scenarioId=$scenarioId index=$index/${urls.size} url=${truncateUrl(url)} path=${targetFile.absolutePath}"
            )
            // This recursion is synchronous, so a run of consecutive hits adds one stack frame per
            // hit.
            downloadSequentially(
                scenarioId, urls, index + 1, cacheDir, localPaths,
                cacheHits, downloadSuccess, failed, rounds, listener
            )
            return
        }

        LevelLogger.logInfo(
            TAG,
            "预下载开始下载 scenarioId=$scenarioId index=$index/${urls.size} url=${truncateUrl(url)}"
        )

        // Each request retries through RetryInterceptor(2) and uses a 15 s connect and 20 s read
        // timeout from the constants.
        val request = HttpClientManager.newRequest(url)
            .addInterceptor(RetryInterceptor(2))
            .readTimeout(READ_TIMEOUT_MS.toLong())
            .connectTimeout(CONNECT_TIMEOUT_MS.toLong()) as HttpRequest

        // The response body is written to cacheDir/fileName, which is the same name the cache
        // check above looks for.
        val call = request.executeCall(object : FileCallback(cacheDir.absolutePath, fileName) {
            override fun onSuccess(file: File?, call: Call, response: Response) {
                // Cleared before the cancel check so a finished call is never kept as active.
                activeCall = null
                if (cancelled) return
                // A null, missing or empty file is counted as failed rather than as success.
                if (file != null && file.exists() && file.length() > 0) {
                    localPaths[url] = file.absolutePath
                    downloadSuccess[0]++
                    LevelLogger.logInfo(
                        TAG,
                        "预下载成功 scenarioId=$scenarioId url=${truncateUrl(url)} path=${file.absolutePath} size=${file.length()}"
                    )
                } else {
                    failed[0]++
                    LevelLogger.logInfo(
                        TAG,
                        "预下载返回空文件 scenarioId=$scenarioId url=${truncateUrl(url)}"
                    )
                }
                downloadSequentially(
                    scenarioId, urls, index + 1, cacheDir, localPaths,
                    cacheHits, downloadSuccess, failed, rounds, listener
                )
            }

            override fun onError(call: Call, response: Response?, e: Exception?) {
                // The superclass handler runs first, before any state here changes.
                super.onError(call, response, e)
                activeCall = null
                if (cancelled) return
                failed[0]++
                val code = response?.code ?: -1
                LevelLogger.logInfo(
                    TAG,
                    "预下载失败 scenarioId=$scenarioId code=$code url=${truncateUrl(url)} err=${e?.message.orEmpty()}"
                )
                downloadSequentially(
                    scenarioId, urls, index + 1, cacheDir, localPaths,
                    cacheHits, downloadSuccess, failed, rounds, listener
                )
            }
        })

        // Stored after executeCall returns so cancel() can reach the call while it is running.
        activeCall = call
    }

    /**
     * 将预下载得到的本地路径回填到对应轮次，失败则写入空串表示“无本地缓存”。
     */
    private fun applyLocalPaths(
        rounds: List<SituationDialogueRoundBean>,
        localPaths: Map<String, String>
    ) {
        if (rounds.isEmpty()) return
        var npcHit = 0
        var userHit = 0
        for (round in rounds) {
            // Failed, skipped or non-http URLs have no entry here. The field is then set to an
            // empty string, replacing any previous value.
            val npcLocal = localPaths[round.standardAudioUrl?.trim()]
            val userLocal = localPaths[round.userAudioUrl?.trim()]
            round.standardAudioLocalPath = npcLocal.orEmpty()
            round.userAudioLocalPath = userLocal.orEmpty()
            if (!npcLocal.isNullOrBlank()) npcHit++
            if (!userLocal.isNullOrBlank()) userHit++
            LevelLogger.logInfo(
                TAG,
                "预下载回填 roundId=${round.roundId} npcLocal=${!npcLocal.isNullOrBlank()} " +
                    "userLocal=${!userLocal.isNullOrBlank()}"
            )
        }
        LevelLogger.logInfo(
            TAG,
            "预下载回填汇总 rounds=${rounds.size} npcLocalRoundCount=$npcHit userLocalRoundCount=$userHit"
        )
    }

    /**
     * The key is the MD5 of the full URL, query included, so "a.mp3?t=1" and "a.mp3?t=2" are
     * cached separately. If MD5 is blank, the string hash code is used instead.
     */
    private fun cacheFileName(url: String): String {
        val md5 = Md5Util.md5Hex(url)
        val base = if (md5.isNullOrBlank()) url.hashCode().toString() else md5
        return base + fileExtension(url)
    }

    private fun fileExtension(url: String): String {
        if (url.isNullOrBlank()) return DEFAULT_EXT
        val withoutQuery = url.substringBefore('?')
        val dot = withoutQuery.lastIndexOf('.')
        if (dot < 0 || dot == withoutQuery.length - 1) return DEFAULT_EXT
        val ext = withoutQuery.substring(dot).lowercase(Locale.ROOT)
        // The length limit counts the dot, so at most seven characters may follow it.
        return if (ext.length <= 8 && ext.matches(Regex("\\.[a-z0-9]+"))) ext else DEFAULT_EXT
    }

    /**
     * Only log output is shortened, to 96 characters plus "...".
     */
    private fun truncateUrl(url: String): String {
        return if (url.length <= 96) url else url.substring(0, 96) + "..."
    }

    companion object {
        private const val TAG = "SituationDialogue-AudioPreload"
        private const val CACHE_DIR = "situation_dialogue/audio_cache"
        private const val CONNECT_TIMEOUT_MS = 15000
        private const val READ_TIMEOUT_MS = 20000
        private const val DEFAULT_EXT = ".mp3"
    }
}

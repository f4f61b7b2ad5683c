/*
 * Downloads audio files by URL into a chosen folder on a three-thread pool and reports each result
 * through DownloadCallback. download queues the work, downloadSafely turns any exception into
 * onFailed, and downloadToFile does the transfer. A non-empty file already at the target name is
 * returned without a request. Otherwise the body is streamed into a per-thread temporary file,
 * which is renamed onto the target only once it is complete. getTargetFile and downloadToFile
 * derive the name the same way through fileNameOf, so callers can look for a finished file without
 * downloading.
 */
package com.gardenor.basiclib.util.cocos

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.common.utils.log.AppLog
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 通用音频文件下载器
 * 支持：
 * - IO线程下载
 * - 已存在直接返回
 * - 自定义本地目录
 * - 下载回调
 */
@NBSInstrumented
object AudioFileDownloader {

    private const val TAG = "AudioFileDownloader"

    /**
     * A single client is shared by every download: 10 s to connect, 15 s between reads, and
     * retries on connection failure. The result of builderInit on the configured builder is what
     * gets stored.
     */
    private val CLIENT: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .let {
                NBSOkHttp3Instrumentation.builderInit(it)
            }

    /**
     * Three threads, so at most three downloads run at once and further calls wait in the executor
     * queue.
     */
    private val EXECUTOR: ExecutorService =
        Executors.newFixedThreadPool(3)

    /**
     * 下载回调
     */
    interface DownloadCallback {
        fun onSuccess(file: File)
        fun onFailed(url: String, reason: String?)
    }

    /**
     * 对外API
     *
     * @param url 音频地址
     * @param dirPath 本地目录
     */
    @Suppress("unused")
    @JvmStatic
    fun getTargetFile(url: String, dirPath: String): File {
        return File(dirPath, fileNameOf(url))
    }

    /**
     * Returns at once; the callback runs later on a pool thread, not on the caller's thread.
     */
    fun download(url: String, dirPath: String, callback: DownloadCallback) {
        EXECUTOR.execute {
            downloadSafely(url, dirPath, callback)
        }
    }

    /**
     * 安全下载（异常保护）
     */
    private fun downloadSafely(url: String, dirPath: String, callback: DownloadCallback) {
        // Exceptions rethrown by downloadToFile, including its IOException after temp cleanup,
        // reach the caller only as onFailed with the exception message.
        try {
            downloadToFile(url, dirPath, callback)
        } catch (e: Exception) {
            AppLog.error(TAG, "下载失败: $url, ${e.message}")
            callback.onFailed(url, e.message)
        }
    }

    /**
     * 实际下载逻辑
     */
    private fun downloadToFile(url: String, dirPath: String, callback: DownloadCallback) {

        val fileName = fileNameOf(url)
        val dir = File(dirPath)

        if (!dir.exists()) {
            dir.mkdirs()
        }

        // A non-empty file counts as finished; a zero-length file is fetched again.
        val targetFile = File(dir, fileName)

        // 已存在
        if (targetFile.exists() && targetFile.length() > 0) {

            AppLog.info(TAG, "文件已存在: ${targetFile.absolutePath}")

            callback.onSuccess(targetFile)
            return
        }

        // The thread id in the name keeps two pool threads fetching the same URL from writing into
        // one temporary file.
        val tmpFile = File(dir, "$fileName.${Thread.currentThread().id}.tmp")

        val request = Request.Builder()
            .url(url)
            .build()

        try {

            val response = CLIENT.newCall(request).execute()

            if (!response.isSuccessful) {

                val reason = "HTTP ${response.code}"

                AppLog.error(TAG, "下载失败: $url, $reason")

                response.close()
                callback.onFailed(url, reason)
                return
            }


            val stream = response.body?.byteStream() ?: run {
                response.close()
                callback.onFailed(url, "response body is null")
                return
            }


            // use closes both streams even when copyTo throws, and copying goes through an 8 KB
            // buffer.
            stream.use { input ->

                tmpFile.outputStream().use { output ->
                    input.copyTo(output, 8 * 1024)
                }
            }

            // The target name appears only after the copy has finished, so the existence check
            // above never sees a half-written download.
            if (tmpFile.renameTo(targetFile)) {

                AppLog.info(TAG, "下载成功: ${targetFile.absolutePath}")

                callback.onSuccess(targetFile)

            } else {

                callback.onFailed(url, "rename failed")
            }


        } catch (e: IOException) {

            // The partial temporary file is removed before the exception goes up to downloadSafely
            // for reporting.
            tmpFile.delete()

            throw e
        }
    }

    /**
     * 获取文件名
     * The URL's MD5 in front of its last segment, so URLs on different paths never share a file
     * and a URL ending in "/" never names the folder itself.
     */
    private fun fileNameOf(url: String): String {
        return Md5Util.md5Hex(url) + "_" + url.substringAfterLast("/")
    }
}

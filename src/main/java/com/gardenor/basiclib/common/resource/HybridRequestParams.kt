/*
 * Downloads a remote file into the app cache, and returns the cached copy instead when a non-empty
 * file of the same name already exists. Callers pass a bizTag and cacheSubDir, which pick a
 * two-level folder under cacheDir, and a file name, which buildCacheFileName can derive from an
 * MD5 of the URL plus its extension. download checks its inputs, creates the folder and looks in
 * the cache. On a miss it sends an HTTP request with retry and timeouts, and FileDownloadCallback
 * reports the result through DownloadCallback.
 */
package com.gardenor.basiclib.common.resource

import android.content.Context
import network.callback.FileCallback
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.network.HttpClientManager
import app.network.RetryInterceptor
import okhttp3.Call
import okhttp3.Response
import java.io.File

/**
 * 通用文件下载管理器（缓存优先）。
 * <p>
 * 规则：本地缓存存在非空文件则直接返回；不存在再发起网络下载。
 */
class HybridRequestParams private constructor()
{
    companion object Worker
    {
        private const val TAG = "CachedFileDownloader"
        // Milliseconds: 15 s to connect and 20 s to read, applied to the retrying request in
        // download.
        private const val CONNECT_TIMEOUT_MS = 15_000L
        private const val READ_TIMEOUT_MS = 20_000L

        /**
         * 业务 + 子目录 缓存根目录：
         * app cacheDir / {bizTag} / {cacheSubDir}
         */
        private fun buildCacheDir(context: Context, bizTag: String, cacheSubDir: String): File
        {
            // Blank names fall back to "default", e.g. bizTag " " with cacheSubDir "img" gives
            // cacheDir/default/img.
            val biz = bizTag.trim().ifEmpty { "default" }
            val subDir = cacheSubDir.trim().ifEmpty { "default" }
            return File(context.cacheDir, "$biz/$subDir")
        }

        @JvmStatic
        fun buildCacheFileName(url: String?, defaultExtension: String): String
        {
            val normalizedUrl = url?.trim().orEmpty()
            // If Md5Util returns null or blank, String.hashCode is used instead, and it can be
            // negative and add a leading minus sign.
            val hash = Md5Util.md5Hex(normalizedUrl)?.takeIf { it.isNotBlank() } ?: normalizedUrl.hashCode().toString()
            // The URL's own extension wins, otherwise defaultExtension is normalized, e.g.
            // ".../a.PNG?x=1" with "mp3" gives ".png", and ".../a" gives ".mp3".
            val ext = extractExtension(normalizedUrl).ifEmpty { normalizeExtension(defaultExtension) }
            return "$hash$ext"
        }

        // 返回两个下标中较小的非负值；一方为负时取另一方
        private fun minNonNegative(first: Int, second: Int): Int
        {
            // Example: '?' at 10 and '#' absent (-1) returns 10, and both -1 returns -1, which
            // means nothing is cut.
            if (first < 0)
            {
                return second
            }
            if (second < 0)
            {
                return first
            }
            return Math.min(first, second)
        }

        private fun extractExtension(url: String): String
        {
            // Lowercasing here makes every returned extension lowercase.
            var cleanPath = url.lowercase()
            // Query and fragment are cut at whichever of '?' or '#' comes first, so dots inside
            // them are ignored.
            val cutIndex = minNonNegative(cleanPath.indexOf('?'), cleanPath.indexOf('#'))
            if (cutIndex >= 0)
            {
                cleanPath = cleanPath.substring(0, cutIndex)
            }
            // Keeping only the part from the last slash stops a dot in a host or folder, as in
            // "cdn.x.com/file", from being read as an extension.
            val slashIndex = cleanPath.lastIndexOf('/')
            if (slashIndex >= 0)
            {
                cleanPath = cleanPath.substring(slashIndex)
            }
            val dotIndex = cleanPath.lastIndexOf('.')
            // No dot, or a trailing dot as in "/a.", yields an empty extension so the caller's
            // default applies.
            if (dotIndex < 0 || dotIndex >= cleanPath.length - 1)
            {
                return ""
            }
            return cleanPath.substring(dotIndex)
        }

        private fun normalizeExtension(ext: String): String
        {
            val value = ext.trim()
            if (value.isEmpty())
            {
                // A blank default becomes ".dat", and both "mp3" and ".mp3" give ".mp3".
                return ".dat"
            }
            return if (value.startsWith(".")) value else ".$value"
        }

        @JvmStatic
        fun isHttpUrl(url: String?): Boolean
        {
            val value = url?.trim().orEmpty().lowercase()
            // Only http and https pass, case-insensitively after trimming, and a null URL is
            // rejected.
            return value.startsWith("http://") || value.startsWith("https://")
        }

        /**
         * 1) 先查本地缓存并校验可用（非空文件）；
         * 2) 不存在则发起网络下载到业务缓存子目录。
         * @param context app/activity context
         * @param url 远端 URL
         * @param bizTag 业务标识（参数），作为缓存一级目录
         * @param cacheSubDir 子目录（参数），作为缓存二级目录
         * @param fileName 直接使用该文件名
         * @param callback 成功/失败回调
         */
        @JvmStatic
        fun download(
            context: Context?,
            url: String?,
            bizTag: String,
            cacheSubDir: String,
            fileName: String?,
            callback: DownloadCallback?
        )
        {
            // With no callback there is nobody to report to, so the call returns without touching
            // disk or network.
            if (callback == null)
            {
                return
            }
            if (context == null)
            {
                LogUtil.logInfo(TAG, "文件下载失败：context 为空")
                callback.onError("context is null")
                return
            }
            val requestUrl = url?.trim().orEmpty()
            if (!isHttpUrl(requestUrl))
            {
                LogUtil.logInfo(TAG, "文件下载失败：url 非法，url=$requestUrl")
                callback.onError("url is invalid")
                return
            }
            // The trimmed name is used as given, and nothing here derives it from the URL.
            val targetFileName = fileName?.trim().orEmpty()
            if (targetFileName.isEmpty())
            {
                LogUtil.logInfo(TAG, "文件下载失败：目标文件名为空")
                callback.onError("fileName is invalid")
                return
            }
            val cacheDir = buildCacheDir(context, bizTag, cacheSubDir)
            // mkdirs is tried only when the folder is missing, and a failure ends in onError
            // carrying the path.
            if (!cacheDir.exists() && !cacheDir.mkdirs())
            {
                LogUtil.logInfo(TAG, "文件下载失败：缓存目录创建失败 path=${cacheDir.absolutePath}")
                callback.onError("mkdir failed: ${cacheDir.absolutePath}")
                return
            }
            val localFile = File(cacheDir, targetFileName)
            // A zero-length file does not count as a hit, so it is downloaded again, and a hit
            // calls onSuccess directly on the caller's thread.
            if (localFile.exists() && localFile.isFile && localFile.length() > 0L)
            {
                LogUtil.logInfo(TAG, "文件下载命中缓存 bizTag=$bizTag subDir=$cacheSubDir file=${localFile.name}")
                callback.onSuccess(localFile)
                return
            }
            LogUtil.logInfo(TAG, "文件下载开始 bizTag=$bizTag subDir=$cacheSubDir file=$targetFileName url=$requestUrl")
            // FileCallback gets the cache folder and target name as the destination for the
            // response body.
            HttpClientManager.newRequest(requestUrl).addInterceptor(RetryInterceptor(2)).readTimeout(READ_TIMEOUT_MS)
                .connectTimeout(CONNECT_TIMEOUT_MS).execute(FileDownloadCallback(targetFileName, callback, bizTag, cacheDir.absolutePath))
        }

        // Adapts FileCallback results to DownloadCallback, and bizTag is kept only for log lines.
        private class FileDownloadCallback(
            private val fileName: String,
            private val callback: DownloadCallback,
            private val bizTag: String,
            destDir: String
        ) : FileCallback(destDir, fileName)
        {
            override fun onSuccess(file: File?, call: Call, response: Response?)
            {
                // A missing or empty file after download is reported as an error, the same
                // non-empty rule the cache check uses.
                if (file != null && file.exists() && file.length() > 0L)
                {
                    LogUtil.logInfo(TAG, "文件下载成功 path=${file.absolutePath} size=${file.length()}")
                    callback.onSuccess(file)
                }
                else
                {
                    LogUtil.logInfo(TAG, "文件下载失败：返回空文件 bizTag=$bizTag file=$fileName")
                    callback.onError("download empty file")
                }
            }

            override fun onError(call: Call?, response: Response?, e: Exception?)
            {
                // super.onError runs first, then the failure is logged and forwarded, and a null
                // exception or message becomes "download failed".
                super.onError(call, response, e)
                LogUtil.logInfo(TAG, "文件下载失败 bizTag=$bizTag file=$fileName err=${e?.message.orEmpty()}")
                callback.onError(e?.message ?: "download failed")
            }
        }
    }

    /**
     * onSuccess always receives an existing non-empty file, and onError receives a short reason or
     * the exception message.
     */
    interface DownloadCallback
    {
        fun onSuccess(file: File)
        fun onError(message: String)
    }
}

/*
 * Loads Lottie compositions from .zip files on disk, either asynchronously through a ParseListener
 * or synchronously, returning null when loading fails. Both paths check the path the same way and
 * build the same default cache key. Each opens the file as a ZipInputStream and passes it with
 * that key to LottieCompositionFactory. The class cannot be built and is used only through its
 * static companion functions.
 */
package lottie.zip

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.gardenor.basiclib.common.utils.LevelLogger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.zip.ZipInputStream

internal class LottieZipLoader private constructor() {

    /**
     * parseAsync reports through these two callbacks: onError for a missing context, a bad path or
     * a failure to open the zip, and onSuccess or onError once the Lottie task finishes.
     */
    interface ParseListener {
    
        fun onSuccess(composition: LottieComposition)
    
        fun onError(message: String)
    }

    companion object {

        private const val TAG = "LottieZipParser"

        @JvmStatic
        fun isValidZipPath(path: String?): Boolean {
            if (path.isNullOrBlank()) {
                return false
            }
            val file = File(path)
            // Only an existing, non-empty regular file ending in .zip, in any case, passes; for
            // example "A.ZIP" is accepted.
            return file.exists() && file.isFile && file.length() > 0 && path.lowercase(Locale.ROOT).endsWith(".zip")
        }

        @JvmStatic
        fun parseAsync(context: Context?, path: String?, cacheKey: String?, listener: ParseListener?) {
            // With no listener, the call returns at once and nothing is parsed.
            if (listener == null) {
                return
            }
            if (context == null) {
                LevelLogger.logDebug(TAG, "解析失败：context 为空")
                listener.onError("context is null")
                return
            }
            if (!isValidZipPath(path)) {
                LevelLogger.logDebug(TAG, "解析失败：zip 路径不可用 path=${path.orEmpty()}")
                listener.onError("zip path is invalid")
                return
            }
            val zipFile = File(path!!)
            // With no key given, the key is built from the file name and modification time, such
            // as "lottie_zip_anim.zip_12345". A rewritten file then gets a new key, not the older
            // cached composition.
            val key = if (cacheKey.isNullOrBlank()) {
                "lottie_zip_${zipFile.name}_${zipFile.lastModified()}"
            } else {
                cacheKey
            }
            try {
                LevelLogger.logDebug(TAG, "开始异步解析 LottieZip path=${zipFile.absolutePath} key=$key")
                // Opening errors thrown here, such as a missing file, are reported through
                // onError, falling back to a fixed message when the exception has none.
                val zipStream = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
                LottieCompositionFactory.fromZipStream(zipStream, key)
                    .addListener { composition -> notifySuccess(key, listener, composition) }
                    .addFailureListener { throwable -> notifyFailure(key, listener, throwable) }
            } catch (exception: Exception) {
                LevelLogger.logDebug(TAG, "解析失败：打开 zip 异常 path=${zipFile.absolutePath} err=${exception.message.orEmpty()}")
                listener.onError(exception.message ?: "open zip failed")
            }
        }

        @JvmStatic
        fun parseSync(context: Context?, path: String?, cacheKey: String?): LottieComposition? {
            // Any failed check gives null without logging more than the skip message.
            if (context == null || !isValidZipPath(path)) {
                LevelLogger.logDebug(TAG, "同步解析跳过：context 或 zip 路径不可用 path=${path.orEmpty()}")
                return null
            }
            val zipFile = File(path!!)
            val key = if (cacheKey.isNullOrBlank()) {
                "lottie_zip_${zipFile.name}_${zipFile.lastModified()}"
            } else {
                cacheKey
            }
            return try {
                LevelLogger.logDebug(TAG, "开始同步解析 LottieZip path=${zipFile.absolutePath} key=$key")
                val zipStream = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
                // The factory returns a result object, not a thrown error, when parsing fails, so
                // a failed parse comes back as null.
                val result = LottieCompositionFactory.fromZipStreamSync(zipStream, key)
                LevelLogger.logDebug(TAG, "同步解析完成 key=$key hasValue=${result.value != null}")
                result.value
            } catch (exception: Exception) {
                LevelLogger.logDebug(TAG, "同步解析失败 path=${zipFile.absolutePath} err=${exception.message.orEmpty()}")
                null
            }
        }

        private fun notifySuccess(key: String, listener: ParseListener, composition: LottieComposition?) {
            LevelLogger.logDebug(TAG, "异步解析成功 key=$key")
            listener.onSuccess(composition!!)
        }

        private fun notifyFailure(key: String, listener: ParseListener, throwable: Throwable?) {
            LevelLogger.logDebug(TAG, "异步解析失败 key=$key err=${throwable?.message.orEmpty()}")
            // When the throwable or its message is null, a fixed message is passed instead.
            listener.onError(throwable?.message ?: "parse zip failed")
        }
    }
}

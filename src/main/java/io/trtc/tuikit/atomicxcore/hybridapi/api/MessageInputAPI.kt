/*
 * Prepares and sends chat messages that arrive as bridge requests, handling only the "sendMessage"
 * api. The message parameter is parsed into a MessageInfo. For image, video, sound and file
 * messages, each local media path or file/content URI is copied into a "hybrid_media" cache folder
 * under a name built from the SHA-256 hex of its bytes plus an extension, and the rewritten
 * message is then passed to MessageInputStore.sendMessage. copyingMap is shared by all sends so
 * that concurrent requests for the same source share one copy, and every failure reaches the
 * callback with code 6017.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageInputAPI(private val context: Context) {
    /**
     * SupervisorJob keeps one failed launched send from cancelling the scope's other sends.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Keyed by the trimmed source string, with each value resolving to the cached absolute path;
     * entries exist only while a copy is in flight.
     */
    private val copyingMap = ConcurrentHashMap<String, Deferred<String>>()

    /**
     * Example: hash "AB12" with extension " jpg " gives "AB12.jpg", while a null or blank
     * extension gives plain "AB12".
     */
    private fun buildFinalFileName(hash: String, extension: String?): String {
        val cleanExt = extension?.trim()?.takeIf { it.isNotEmpty() }
        return if (cleanExt == null) hash else "$hash.$cleanExt"
    }

    /**
     * 当本地路径不在缓存目录时，跨端需要将文件复制到缓存目录
     */
    private suspend fun copyToCacheIfNeeded(cacheDir: File, source: String?): String? {
        // A null path stays null, and a blank one is returned untrimmed without copying.
        if (source == null) return null
        val trimmed = source.trim()
        if (trimmed.isEmpty()) return source
        // Fast path: wait for a copy already in flight. If that copy fails, its exception is
        // rethrown here too.
        copyingMap[trimmed]?.let { return it.await() }

        val deferred = CompletableDeferred<String>()
        // putIfAbsent closes the race where two callers both miss at the lookup above; only one of
        // them registers and copies, and the other awaits its result.
        val existing = copyingMap.putIfAbsent(trimmed, deferred)
        if (existing != null) return existing.await()

        return try {
            val result = copyToCacheInternal(cacheDir, trimmed)
            deferred.complete(result)
            result
        } catch (e: Exception) {
            deferred.completeExceptionally(e)
            throw e
        } finally {
            // The two-argument remove drops only this call's own deferred. A later request for the
            // same source copies again but lands on the same hash-named file.
            copyingMap.remove(trimmed, deferred)
        }
    }

    private fun copyToCacheInternal(cacheDir: File, trimmed: String): String {
        // 如果文件已在缓存目录，提前返回
        tryResolveCachedPath(cacheDir, trimmed)?.let { return it }

        // 解析文件来源（File / content / file）
        val uri = Uri.parse(trimmed)
        val scheme = uri.scheme
        // A string with no scheme that is not absolute, such as "photo.jpg", is not treated as a
        // file and is returned unchanged.
        if (scheme.isNullOrBlank() && !trimmed.startsWith("/") && !File(trimmed).isAbsolute) {
            // 非路径字符串，直接返回
            return trimmed
        }

        // 获取原始文件名与扩展名
        val originalName = resolveSourceFileName(trimmed, uri)
        val extension = resolveFileExtension(originalName, uri)

        // 先复制到临时文件，并在过程中计算hash
        val tempFile = File.createTempFile("tmp_", ".tmp", cacheDir)
        val digest = MessageDigest.getInstance("SHA-256")
        try {
            openInputStream(trimmed, uri).use { input: InputStream ->
                FileOutputStream(tempFile).use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var read: Int
                    // read returns -1 at end of stream, which ends the loop. Each chunk feeds the
                    // hash and the temp file in the same pass.
                    while (input.read(buffer).also { read = it } > 0) {
                        digest.update(buffer, 0, read)
                        output.write(buffer, 0, read)
                    }
                }
            }

            // A 32-byte SHA-256 digest becomes 64 uppercase hex characters.
            val hash = digest.digest().toHexString()
            val finalFileName = buildFinalFileName(hash, extension)
            val targetFile = File(cacheDir, finalFileName)

            // Because the name carries the content hash, an existing file with the same length is
            // taken to hold the same bytes and is reused. A file with a different length is
            // deleted and replaced.
            if (targetFile.exists()) {
                if (targetFile.length() == tempFile.length()) {
                    tempFile.delete()
                    return targetFile.absolutePath
                }
                targetFile.delete()
            }

            // If renameTo fails, the bytes are copied to the target instead and the temp file is
            // removed.
            if (!tempFile.renameTo(targetFile)) {
                FileInputStream(tempFile).use { input ->
                    FileOutputStream(targetFile).use { output ->
                        input.copyTo(output)
                    }
                }
                tempFile.delete()
            }

            return targetFile.absolutePath
        } catch (e: Exception) {
            // On any failure the partial temp file is removed and the error propagates, failing
            // every caller waiting on this source.
            tempFile.delete()
            throw e
        }
    }

    /**
     * Example: byte -1 (0xFF) gives i = -1; (i and 0xF0) ushr 4 = 15 and i and 0x0F = 15,
     * producing "FF". Masking before shifting keeps negative bytes within 0..15.
     */
    private fun ByteArray.toHexString(): String {
        val sb = StringBuilder(size * 2)
        for (b in this) {
            val i = b.toInt()
            sb.append(HEX_CHARS[(i and 0xF0) ushr 4])
            sb.append(HEX_CHARS[i and 0x0F])
        }
        return sb.toString()
    }

    private suspend fun prepareMessageForSend(info: MessageInfo): MessageInfo {
        // A message that already carries rawMessage, has no body, or is not a media type is sent
        // as is.
        if (info.rawMessage != null) return info
        val body = info.messageBody ?: return info
        if (!needCacheMediaFile(info.messageType)) return info

        return withContext(Dispatchers.IO) {
            // External cache is used when available; a null externalCacheDir falls back to the
            // internal cache.
            val baseDir = context.externalCacheDir ?: context.cacheDir
            val cacheDir = File(baseDir, "hybrid_media")
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                throw IllegalStateException("Failed to create cache dir")
            }

            // The five paths are copied one after another. Any exception aborts the whole
            // preparation, and null paths stay null.
            val finalBody = body.copy(
                originalImagePath = copyToCacheIfNeeded(cacheDir, body.originalImagePath),
                videoPath = copyToCacheIfNeeded(cacheDir, body.videoPath),
                videoSnapshotPath = copyToCacheIfNeeded(cacheDir, body.videoSnapshotPath),
                soundPath = copyToCacheIfNeeded(cacheDir, body.soundPath),
                filePath = copyToCacheIfNeeded(cacheDir, body.filePath)
            )
            info.copy(messageBody = finalBody)
        }
    }

    /**
     * Only "sendMessage" is dispatched; any other api name gets failure code 6017.
     */
    fun callAPI(store: MessageInputStore, request: HybridRequest, callback: (String) -> Unit) {
        when(request.api) {
            "sendMessage" -> sendMessage(store, request, callback)
            else -> {
                callback(chatFailure(request, 6017, "Unknown api: ${request.api} in MessageInput"))
            }
        }
    }

    private fun sendMessage(store: MessageInputStore, request: HybridRequest, callback: (String) -> Unit) {
        // Gson returns null for an empty JSON string, which leads to the "message is empty" reply.
        val messageInfo = parseMessageInfo(request.params?.get("message"))
        if (messageInfo == null) {
            callback(chatFailure(request, 6017, "message is empty"))
            return
        }

        // Launched on Main. prepareMessageForSend moves file work to IO, and store.sendMessage and
        // the callback run back on Main.
        mainScope.launch {
            runCatching {
                prepareMessageForSend(messageInfo)
            }.onSuccess { finalInfo ->
                store.sendMessage(
                    finalInfo,
                    chatCompletionHandler(request, callback)
                )
            }.onFailure { error ->
                callback(
                    chatFailure(
                        request,
                        6017,
                        "prepare sendMessage failed: ${error.message.orEmpty()}"
                    )
                )
            }
        }
    }

    /**
     * A Map is serialized to JSON and parsed again; a String is parsed directly; any other type
     * yields null.
     */
    private fun parseMessageInfo(raw: Any?): MessageInfo? {
        return when (raw) {
            is Map<*, *> -> sharedGson.fromJson(sharedGson.toJson(raw), MessageInfo::class.java)
            is String -> sharedGson.fromJson(raw, MessageInfo::class.java)
            else -> null
        }
    }

    /**
     * The media types listed here are the ones whose body paths get cached.
     */
    private fun needCacheMediaFile(type: MessageType): Boolean {
        return when (type) {
            MessageType.IMAGE,
            MessageType.VIDEO,
            MessageType.SOUND,
            MessageType.FILE,
            -> true
            else -> false
        }
    }

    private fun openInputStream(source: String, uri: Uri): InputStream {
        return when {
            // The leading "/" check comes first, so plain absolute paths are opened without URI
            // interpretation.
            source.startsWith("/") -> {
                val file = File(source)
                if (!file.exists() || !file.canRead()) {
                    throw IllegalArgumentException("File not found: ${file.absolutePath}")
                }
                FileInputStream(file)
            }
            uri.scheme.equals("file", ignoreCase = true) -> {
                val path = uri.path
                if (path.isNullOrBlank()) {
                    throw IllegalArgumentException("Invalid file uri: $source")
                }
                val file = File(path)
                if (!file.exists() || !file.canRead()) {
                    throw IllegalArgumentException("File not found: ${file.absolutePath}")
                }
                FileInputStream(file)
            }
            // The ContentResolver may return null, which is turned into an exception so the send
            // reports a failure.
            uri.scheme.equals("content", ignoreCase = true) -> {
                context.contentResolver.openInputStream(uri)
                    ?: throw IllegalArgumentException("Cannot open content uri: $uri")
            }
            else -> {
                val file = File(source)
                if (file.isAbsolute) {
                    if (!file.exists() || !file.canRead()) {
                        throw IllegalArgumentException("File not found: ${file.absolutePath}")
                    }
                    FileInputStream(file)
                } else {
                    // Relative paths are rejected here.
                    throw IllegalArgumentException("Unsupported path: $source")
                }
            }
        }
    }

    /**
     * The name-based extension wins. The MIME guess applies only to content URIs, for example a
     * display name "clip" with type video/mp4.
     */
    private fun resolveFileExtension(originalFileName: String?, uri: Uri): String? {
        val fromName = originalFileName?.let { extractExtension(it) }
        if (!fromName.isNullOrBlank()) return fromName
        val fromMime = guessExtensionFromMimeType(uri)
        return fromMime?.takeIf { it.isNotBlank() }
    }

    private fun resolveSourceFileName(source: String, uri: Uri): String? {
        return when {
            source.startsWith("/") -> File(source).name
            uri.scheme.equals("file", ignoreCase = true) -> uri.path?.let { File(it).name }
            uri.scheme.equals("content", ignoreCase = true) -> queryContentDisplayName(uri)
            else -> File(source).name
        }
    }

    /**
     * Examples: ".bashrc" (dot at index 0) and "a." give null, "a.tar.gz" gives "gz", and "a.jp-g"
     * or an extension longer than 12 characters gives null.
     */
    private fun extractExtension(fileName: String): String? {
        val dotIndex = fileName.lastIndexOf('.')
        if (dotIndex <= 0 || dotIndex == fileName.lastIndex) return null
        val ext = fileName.substring(dotIndex + 1)
        if (ext.isBlank() || ext.length > 12 || ext.any { !it.isLetterOrDigit() }) return null
        return ext
    }

    private fun guessExtensionFromMimeType(uri: Uri): String? {
        if (!uri.scheme.equals("content", ignoreCase = true)) return null
        val mimeType = context.contentResolver.getType(uri) ?: return null
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    private fun queryContentDisplayName(uri: Uri): String? {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
        // use closes the cursor. The result is null when there is no cursor, no DISPLAY_NAME
        // column, or no rows.
        return context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) {
                cursor.getString(index)
            } else {
                null
            }
        }
    }

    private fun tryResolveCachedPath(cacheDir: File, source: String): String? {
        // Both path branches build File(source); only file URIs are otherwise considered, and
        // other schemes return null so the caller copies.
        val sourceFile = when {
            source.startsWith(cacheDir.absolutePath) -> File(source)
            source.startsWith("/") -> File(source)
            else -> {
                val uri = Uri.parse(source)
                if (uri.scheme.equals("file", ignoreCase = true)) {
                    val path = uri.path?.takeIf { it.isNotBlank() } ?: return null
                    File(path)
                } else {
                    return null
                }
            }
        }
        // A missing or unreadable file returns null, so openInputStream later reports the error.
        if (!sourceFile.exists() || !sourceFile.canRead()) return null
        // Canonical forms resolve ".." and links. For example, "<cacheDir>/../a.jpg" starts with
        // the cache path as text but resolves outside it, so it returns null and gets copied.
        val cacheCanonical = cacheDir.canonicalFile.absolutePath
        val sourceCanonical = sourceFile.canonicalFile.absolutePath
        return if (sourceCanonical.startsWith(cacheCanonical)) sourceCanonical else null
    }

    companion object {
        /**
         * Uppercase digits give names such as "0A".
         */
        private val HEX_CHARS = "0123456789ABCDEF".toCharArray()
    }
}

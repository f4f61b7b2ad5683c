/*
 * Downloads an image from a URL into a Glide-cached file, publishes that file through a state
 * flow, and on request copies it into the public DCIM gallery, reporting the outcome as a Boolean
 * event. loadImage records the URL's last path segment as the file name, and saveImageToGallery
 * later uses it to choose the saved name. Below Android Q the file is copied into a DCIM subfolder
 * and handed to the media scanner. On Q and above a MediaStore row is inserted with a relative
 * path and the bytes are streamed into it. Page progress is reported through the inherited
 * loadState.
 */
package com.gardenor.account.cyvenix.viewer.picture

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.mvvm.state.PageState
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PictureViewerViewModel : AbsViewModel() {

    // 文件名
    private var fileName: String? = null

    // 保存结果：true=成功, false=失败
    private val _saveResult = MutableSharedFlow<Boolean>()
    /**
     * A SharedFlow with no replay, so a result emitted while nothing is collecting is not
     * delivered to collectors that subscribe later.
     */
    val saveResultFlow = _saveResult.asSharedFlow()

    // 缓存的图片文件
    private val _imageFile = MutableStateFlow<File?>(null)
    /**
     * Stays null until a download succeeds.
     */
    val imageFileFlow: StateFlow<File?> = _imageFile


    /**
     * 根据文件名确定保存时使用的名字。
     * 如果文件名为空或后缀没有对应的 MIME 类型，则根据图片内容生成随机文件名。
     */
    private fun resolveDisplayName(name: String?, path: String): String {
        var ret = name ?: ""
        // A name is kept only if its lowercased extension maps to a known MIME type. For example
        // "A.PNG" is kept, while "photo" or "a.xyz" is cleared and replaced by a generated name.
        if (ret.isEmpty() || MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(ret.substringAfterLast('.', "").lowercase(Locale.getDefault())) == null
        ) {
            ret = ""
        }
        if (ret.isEmpty()) {
            val options = BitmapFactory.Options().apply {
                // Only the header is decoded, so outMimeType is filled without allocating pixels.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(path, options)
            val mime = options.outMimeType ?: "image/*"
            // If no extension is known for the MIME type, "jpg" is used. For example, image/png
            // gives "<uuid>.png".
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "jpg"
            ret = "${UUID.randomUUID()}.${ext}"
        }
        return ret
    }

    /**
     * 下载图片到本地缓存文件，并更新页面加载状态。
     */
    fun loadImage(context: Context, url: String?) {
        // A null URL goes straight to the error state and Glide is never called.
        if (url == null) {
            loadState.setValue(PageState.ERROR_STATE)
            return
        }
        loadState.setValue(PageState.LOADING_STATE)
        fileName = Uri.parse(url).lastPathSegment
        Glide.with(context.applicationContext)
            .asFile()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    _imageFile.value = resource
                    loadState.setValue(PageState.SUCCESS_STATE)
                }

                // Clearing the target leaves the previously published file in _imageFile.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadState.setValue(PageState.ERROR_STATE)
                }
            })
    }

    fun saveImageToGallery(context: Context, imageFile: File?) {
        if (null == imageFile) {
            // emit is a suspend function, so the failure is sent from a coroutine.
            viewModelScope.launch {
                _saveResult.emit(false)
            }
            return
        }
        // Runs on the calling thread and, when a name must be generated, reads the file header.
        val displayName = resolveDisplayName(fileName, imageFile.absolutePath)
        viewModelScope.launch(Dispatchers.IO) {
            val appContext = context.applicationContext
            try {
                val success: Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val dir = File(dcim, "51talk").apply { if (!exists()) mkdirs() }
                    val file = File(dir, displayName)
                    // Overwrite is true, so an existing file with the same name in the folder is
                    // replaced.
                    imageFile.copyTo(file, true)
                    // The callback is null, so the scan is not awaited before success is reported.
                    MediaScannerConnection.scanFile(appContext, arrayOf(file.absolutePath), null, null)
                    true
                } else {
                    // The MIME type comes from the same extension that is used in the display
                    // name.
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        displayName.substringAfterLast('.', "").lowercase(Locale.getDefault())
                    )
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "51talk")
                    }
                    val contentResolver = appContext.contentResolver
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // If insert returns null, the result is false.
                    uri?.let { target ->
                        contentResolver.openOutputStream(target)?.use { out ->
                            imageFile.inputStream().use { it.copyTo(out) }
                        }
                        true
                    } ?: false
                }

                _saveResult.emit(success)
            } catch (e: Exception) {
                e.printStackTrace()
                _saveResult.emit(false)
            }
        }
    }
}

/*
 * Downloads a PDF on the IO dispatcher with the shared OkHttp client and publishes byte progress
 * and the result through viewState. The body is streamed into a .part file, which is renamed to
 * the URL's cache name only after the whole body has arrived. download then copies that file, or
 * the cached file for the same URL, into the public Downloads and reports the outcome once through
 * downloadEvents.
 */
package com.gardenor.account.cyvenix.viewer.pdf

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.common.download.DownloadHelper
import com.gardenor.basiclib.network.HttpClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.File

/**
 * Loads a gift package's PDF into the PDF cache (where PdfCacheHelper finds it next time), with
 * progress, and copies it to the device's Downloads when asked.
 */
class PDFViewerViewModel : AbsViewModel() {

    sealed class ViewState {
        /**
         * total is the body's contentLength, which OkHttp gives as -1 when the length is unknown;
         * the first state is (0, 0).
         */
        data class LoadingState(val downloaded: Long, val total: Long) : ViewState()
        data class SuccessState(val file: File) : ViewState()
        object ErrorState : ViewState()
        object IdleState : ViewState()
    }

    sealed class DownloadEvent {
        object DownloadSucceeded : DownloadEvent()
        object DownloadFailed : DownloadEvent()
        object DownloadIdle : DownloadEvent()
    }

    private val state = MutableLiveData<ViewState>(ViewState.IdleState)
    val viewState: LiveData<ViewState> = state
    /**
     * The flow has no replay and no buffer, so an event emitted while nothing collects is lost.
     */
    private val events = MutableSharedFlow<DownloadEvent>()
    /**
     * Set only after a load has renamed its file; download prefers it over looking up the cache.
     */
    private var file: File? = null

    fun downloadEvents(): SharedFlow<DownloadEvent> = events.asSharedFlow()

    /**
     * The same URL always maps to the same path, so a later download call can find a file that was
     * loaded earlier.
     */
    private fun cacheFile(url: String) = File(
        DownloadHelper.DEFAULTPATH,
        DownloadHelper.buildTargetName(DownloadHelper.parseTargetUrl(url)) + "." + DownloadHelper.getUrlExtension(url)
    )

    fun load(url: String?) {
        // A null or empty URL fails at once, without touching the network.
        if (url.isNullOrEmpty()) {
            state.value = ViewState.ErrorState
            return
        }
        state.value = ViewState.LoadingState(0, 0)
        viewModelScope.launch(Dispatchers.IO) {
            val target = cacheFile(url)
            // Writing to a side file keeps a half-received PDF from ever sitting under the cache
            // name.
            val part = File(target.path + ".part")
            try {
                target.parentFile?.mkdirs()
                val call = HttpClientManager.getShared().okHttpClient.newCall(Request.Builder().url(url).build())
                call.execute().use { response ->
                    val body = response.body
                    // A non-2xx status or a missing body is thrown so that the catch below deletes
                    // the part file and posts ErrorState.
                    if (!response.isSuccessful || body == null) {
                        throw java.io.IOException("HTTP " + response.code)
                    }
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // Posted once per read of up to 8192 bytes; postValue keeps only
                                // the newest pending value, so observers may skip steps.
                                state.postValue(ViewState.LoadingState(done, total))
                            }
                        }
                    }
                }
                // renameTo returns false instead of throwing, so the failure is thrown here to
                // reach the same error path.
                if (!part.renameTo(target)) {
                    throw java.io.IOException("cannot keep " + target)
                }
                file = target
                state.postValue(ViewState.SuccessState(target))
            } catch (e: Exception) {
                part.delete()
                state.postValue(ViewState.ErrorState)
            }
        }
    }

    /** Copies the loaded PDF into the public Downloads folder. */
    fun download(context: Context, url: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a finished load, the URL's cache file is used only if it exists; otherwise
            // ok is false and DownloadFailed is emitted.
            val source = file ?: url?.let { cacheFile(it) }?.takeIf { it.isFile }
            val ok = source != null && try {
                // From Android 10 a new Downloads entry is inserted through MediaStore; ok holds
                // only if an output stream opened and the copy finished.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.Downloads.DISPLAY_NAME, source.name)
                        put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
                    }
                    val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    uri != null && context.contentResolver.openOutputStream(uri)?.use { out ->
                        source.inputStream().use { it.copyTo(out) }
                        true
                    } == true
                } else {
                    // Before Android 10 the file is copied straight into the public Downloads
                    // directory, replacing a file of the same name.
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    dir.mkdirs()
                    source.copyTo(File(dir, source.name), overwrite = true)
                    true
                }
            } catch (e: Exception) {
                false
            }
            events.emit(if (ok) DownloadEvent.DownloadSucceeded else DownloadEvent.DownloadFailed)
        }
    }
}

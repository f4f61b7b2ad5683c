/*
 * Public facade over the internal AlbumPickerViewModel. Configuration and state are read straight
 * from the view model, with no local copies. Loading runs on coroutine scopes and returns at once.
 * Selection helpers check the store config limits before changing selectedMedias.
 * updateEditedBitmap writes the edit into every state list that holds the same media ID.
 */
package io.trtc.tuikit.albumpickercore.api

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.loader.LoadMediaTask
import app.album.loader.ReportFeatureUsage
import app.media.AlbumPickerViewModel
import media.ImageUtils
import app.media.MediaProcessor
import kotlinx.coroutines.launch
import java.io.File

class AlbumPickerStore(context: Context) : ViewModel() {
    /**
     * The application context is passed so the inner view model does not keep the given context.
     */
    internal val impl: AlbumPickerViewModel = AlbumPickerViewModel(context.applicationContext)

    /**
     * This has no backing field: reads and writes go straight to impl.storeConfig.
     */
    var config: AlbumPickerStoreConfig
        get() = impl.storeConfig
        set(value) {
            impl.storeConfig = value
        }
    
    val state: AlbumPickerState
        get() = impl.pickerState
    
    fun loadAllAlbums(forceRefresh: Boolean = true, notify: Boolean = true) {
        Log.i("AlbumPickerCore", "AlbumPickerCore version: 1.0.0.9")
        Log.i("AlbumPickerReport", "reportMetrics")
        MediaProcessor.scope.launch { ReportFeatureUsage() }
        // Both launches return immediately. The album data arrives later through state, and
        // forceRefresh and notify are passed unchanged to LoadMediaTask.
        impl.viewModelScope.launch { LoadMediaTask(impl, forceRefresh, notify) }
    }
    
    suspend fun processSelectedMedias(listener: AlbumPickerMediaProcessListener) {
        impl.lazyConfig.value.processSelectedMedias(
            impl.pickerState.selectedMedias.value,
            if (impl.pickerState.isOriginalSelected.value) null else impl.storeConfig.compressQuality,
            impl.storeConfig.maxOutputFileSizeInMB,
            listener
        )
    }

    /**
     * Runs synchronously on the caller's thread. A null URI, or any Throwable during type lookup
     * or decoding, is logged and yields null.
     */
    fun loadMediaThumbnail(uri: Uri?, maxSize: Int = 100): Bitmap? {
        val thumbnailLoader = impl.lazyConfig.value.transcoder
        var bitmap: Bitmap? = null
        if (uri != null) {
            try {
                val type = thumbnailLoader.context.contentResolver.getType(uri)
                // Videos get a frame thumbnail, everything else is decoded as an image
                bitmap = if (type != null && type.startsWith("video/")) {
                    ImageUtils.loadVideoThumbnail(thumbnailLoader.context, uri, maxSize)
                } else {
                    thumbnailLoader.loadScaledBitmap(uri, maxSize)
                }
            } catch (e: Throwable) {
                Log.e("AlbumPicker-Processor", "loadMediaThumbnail failed: " + e.message)
            }
        }
        return bitmap
    }
    
    fun switchToAlbum(album: AlbumModel) {
        impl.pickerState.updateCurrentAlbum(album)
    }
    
    fun toggleMediaSelection(media: AlbumMediaModel): MediaSelectionResult {
        val selected = impl.pickerState.selectedMedias.value.toMutableList()
        val index = selected.indexOfFirst {
            it.media.id == media.id
        }
        // Removal skips every limit check, so deselecting always succeeds.
        if (index >= 0) {
            selected.removeAt(index)
        } else {
            val maxCount = impl.storeConfig.maxSelectionCount
            // Checks run in order: count, then duration, then size. The first failure returns
            // without touching state.
            if (selected.size >= maxCount) {
                return MediaSelectionResult.MAX_SELECTION_COUNT_EXCEEDED
            }

            val maxVideoDuration = impl.storeConfig.maxVideoDurationInSeconds
            val maxFileSize = impl.storeConfig.maxOutputFileSizeInMB

            // Duration is in milliseconds against a limit in seconds. With a 60 s limit, a 61000
            // ms video is rejected. A limit or duration of zero or less skips this check.
            if (maxVideoDuration > 0
                && media.type == AlbumPickerMediaType.VIDEO
                && media.duration > 0 && (media.duration > maxVideoDuration * 1000)
            ) {
                return MediaSelectionResult.VIDEO_DURATION_EXCEEDED
            }

            // The size limit applies only in original mode. With 10 MB, anything over 10485760
            // bytes is rejected.
            if (impl.pickerState.isOriginalSelected.value == true
                && maxFileSize > 0 && media.size > (maxFileSize * 1024L * 1024L)) {
                return MediaSelectionResult.FILE_SIZE_EXCEEDED
            }
            // Appending keeps the selection in tap order.
            selected.add(SelectedMediaItem(media = media, isPendingRemoval = false))
        }
        impl.pickerState.updateSelectedMedias(selected)
        return MediaSelectionResult.SUCCESS
    }

    fun toggleOriginalSelection(): Boolean {
        // Only switching original mode on is checked. Switching it off always succeeds and returns
        // true.
        if (!impl.pickerState.isOriginalSelected.value) {
            val maxFileSize = impl.storeConfig.maxOutputFileSizeInMB
            val maxFileSizeBytes = maxFileSize * 1024L * 1024L
            val selectedItems = impl.pickerState.selectedMedias.value
            if (!selectedItems.isNullOrEmpty()) {
                // On refusal the flag stays unchanged and false is returned.
                if (maxFileSize > 0 && selectedItems.any { it.media.size > maxFileSizeBytes }) {
                    return false
                }
            }
        }
        impl.pickerState.toggleIsOriginalSelected()
        return true
    }
    
    fun updateCurrentPreviewMedia(model: AlbumMediaModel?) {
        impl.pickerState.updateCurrentPreviewMedia(model)
    }
    
    /**
     * Saves the bitmap as a JPEG at quality 90 on the calling thread. It then swaps URI, path and
     * bitmap for this ID in selected, preview, current preview and current album, emitting each as
     * it goes. A null bitmap restores media.uri and clears the path.
     */
    fun updateEditedBitmap(media: AlbumMediaModel, bitmap: Bitmap?) {
        val editedBitmap = bitmap
        val mediaId = media.id
        // These snapshots are taken before any update, so each later list is derived from the
        // pre-call state.
        val selected = impl.pickerState.selectedMedias.value
        val previewList = impl.pickerState.previewMedias.value
        val currentPreview = impl.pickerState.currentPreviewMedia.value
        val currentAlbum = impl.pickerState.currentAlbum.value
        val mediaName = media.mediaName
        val editedMediaPath = if (editedBitmap != null) {
            ImageUtils.saveBitmapToFile(
                editedBitmap,
                mediaName,
                impl.applicationContext,
                90,
                ".jpg"
            )
        } else {
            null
        }
        // If saving returns no path, the original URI is kept.
        val editedMediaUri = if (editedMediaPath != null) {
            Uri.fromFile(File(editedMediaPath))
        } else {
            media.uri
        }
        val updatedSelected = selected.map { item ->
            if (item.media.id == mediaId) {
                item.copy(
                    media = item.media.copy(
                        uri = editedMediaUri!!,
                        mediaPath = editedMediaPath,
                        editedBitmap = editedBitmap
                    )
                )
            } else {
                item
            }
        }
        impl.pickerState.updateSelectedMedias(updatedSelected)

        val updatedPreviewList = previewList.map { model ->
            if (model.id == mediaId) {
                model.copy(
                    uri = editedMediaUri!!,
                    mediaPath = editedMediaPath,
                    editedBitmap = editedBitmap
                )
            } else {
                model
            }
        }
        impl.pickerState.updatePreviewMedias(updatedPreviewList)

        if (currentPreview != null && currentPreview.id == mediaId) {
            val updatedPreview = currentPreview.copy(
                uri = editedMediaUri!!,
                mediaPath = editedMediaPath,
                editedBitmap = editedBitmap
            )
            impl.pickerState.updateCurrentPreviewMedia(updatedPreview)
        }
        // Only the current album is updated; the lists in allAlbums keep their old models.
        val index = currentAlbum.mediaModels.indexOfFirst {
            it.id == mediaId
        }
        if (index >= 0) {
            val updatedMedias = currentAlbum.mediaModels.toMutableList()
                .apply {
                    val item = get(index)
                    set(
                        index,
                        item.copy(
                            uri = editedMediaUri!!,
                            mediaPath = editedMediaPath,
                            editedBitmap = editedBitmap
                        )
                    )
                }
            val updatedAlbum = currentAlbum.copy(mediaModels = updatedMedias)
            impl.pickerState.updateCurrentAlbum(updatedAlbum)
        }
        // The passed-in object is also mutated, alongside the new copies emitted above.
        media.editedBitmap = editedBitmap
        media.mediaPath = editedMediaPath
    }

    fun updatePreviewMedias(medias: List<AlbumMediaModel>) {
        // This and updateSelectedMedias set lists directly, with no limit checks.
        impl.pickerState.updatePreviewMedias(medias)
    }

    fun updateSelectedMedias(medias: List<SelectedMediaItem>) {
        impl.pickerState.updateSelectedMedias(medias)
    }
}

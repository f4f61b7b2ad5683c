package io.trtc.tuikit.atomicx.albumpicker.view.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreLanguage
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.albumpickercore.api.MediaSelectionResult
import io.trtc.tuikit.atomicx.albumpicker.AlbumPickerListener
import io.trtc.tuikit.atomicx.albumpicker.R
import io.trtc.tuikit.atomicx.albumpicker.toAlbumMedia
import io.trtc.tuikit.atomicx.albumpicker.util.PermissionState
import io.trtc.tuikit.atomicx.albumpicker.util.PermissionType
import kotlinx.coroutines.launch

/**
 * Logic shared by the picker's main views: the media-read permission and its overlay, loading the
 * albums, previewing from the grid or the selection, and confirming the selection to the listener
 * (then processing it, with progress, on the host's lifecycle).
 */
class AlbumPickerMainViewCommon(
    private val host: View,
    private val store: AlbumPickerStore,
    private val listener: AlbumPickerListener?
) {
    private val context = host.context

    /** Android 13 reads media by type (MEDIA), older systems by storage (STORAGE). */
    private val permissionType =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionType.MEDIA else PermissionType.STORAGE

    val permissionOverlay = PermissionOverlayView(context, PermissionOverlayType.valueOf(permissionType.name)).apply { dismiss() }

    private fun permissions(): Array<String> = when (permissionType) {
        PermissionType.MEDIA -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        PermissionType.STORAGE -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun permissionState(): PermissionState = when {
        permissions().all { granted(it) } -> PermissionState.AUTHORIZED
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && granted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> PermissionState.LIMITED
        else -> PermissionState.DENIED
    }

    /** Shows the overlay and asks for the permission when it is missing, then loads the albums. */
    fun start() {
        if (permissionState() == PermissionState.DENIED) {
            permissionOverlay.show()
            (context as? Activity)?.let { ActivityCompat.requestPermissions(it, permissions(), REQUEST_CODE) }
        }
        store.loadAllAlbums()
    }

    /** Back from the permission dialog: once granted, the overlay goes and the albums reload. */
    fun onWindowFocusGained() {
        if (permissionOverlay.visibility == View.VISIBLE && permissionState() != PermissionState.DENIED) {
            permissionOverlay.dismiss()
            store.loadAllAlbums()
        }
    }

    /** Preview of the current album, starting at the tapped medium. */
    fun previewAlbumFrom(media: AlbumMediaModel) {
        store.updatePreviewMedias(store.state.currentAlbum.value.mediaModels)
        store.updateCurrentPreviewMedia(media)
    }

    /** Preview of the selection, from its first item; false when nothing is selected. */
    fun previewSelection(): Boolean {
        val selected = store.state.selectedMedias.value.map { it.media }
        if (selected.isEmpty()) return false
        store.updatePreviewMedias(selected)
        store.updateCurrentPreviewMedia(selected.first())
        return true
    }

    /** Items unmarked in the preview leave the selection when the preview closes. */
    fun dropPendingRemoval() {
        val selected = store.state.selectedMedias.value
        if (selected.any { it.isPendingRemoval }) {
            store.updateSelectedMedias(selected.filter { !it.isPendingRemoval })
        }
    }

    fun showSelectionFailed(result: MediaSelectionResult) {
        val res = when (result) {
            MediaSelectionResult.MAX_SELECTION_COUNT_EXCEEDED -> R.string.album_picker_max_selection_exceeded
            MediaSelectionResult.VIDEO_DURATION_EXCEEDED -> R.string.album_picker_video_duration_exceeded
            MediaSelectionResult.FILE_SIZE_EXCEEDED -> R.string.album_picker_file_size_exceeded
            MediaSelectionResult.SUCCESS -> return
        }
        Toast.makeText(context, AlbumPickerCoreLanguage.getString(context, res), Toast.LENGTH_SHORT).show()
    }

    /**
     * Hands the selection to the listener, then processes it (compress or copy) and reports each
     * medium's progress and the end.
     */
    fun confirm(caption: String?) {
        dropPendingRemoval()
        val selected = store.state.selectedMedias.value
        if (selected.isEmpty()) return
        listener?.onPickConfirm(selected.map { it.media.toAlbumMedia() }, caption)
        val owner = host.findViewTreeLifecycleOwner() ?: context as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            store.processSelectedMedias(object : AlbumPickerMediaProcessListener {
                override fun onMediaProcessing(media: AlbumMediaModel, progress: Float, isVideo: Boolean) {
                    listener?.onMediaProcessing(media.toAlbumMedia(), progress, isVideo)
                }

                override fun onMediaProcessed() {
                    listener?.onMediaProcessed()
                }
            })
        }
    }

    private companion object {
        const val REQUEST_CODE = 0x4554
    }
}

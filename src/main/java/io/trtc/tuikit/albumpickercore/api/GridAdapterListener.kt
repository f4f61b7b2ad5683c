package io.trtc.tuikit.albumpickercore.api

/** Clicks in the album grid: the camera cell, a media cell, a media cell's select mark. */
interface GridAdapterListener {
    fun onCameraClick()
    fun onImageClick(mediaModel: AlbumMediaModel)
    fun onSelectClick(mediaModel: AlbumMediaModel)
}

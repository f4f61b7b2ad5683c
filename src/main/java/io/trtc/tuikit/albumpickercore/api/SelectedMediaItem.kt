/*
 * Pairs a selected album media entry with a pending-removal flag, false by default.
 */
package io.trtc.tuikit.albumpickercore.api

data class SelectedMediaItem(
    val media: AlbumMediaModel,
    val isPendingRemoval: Boolean = false
)

/*
 * Immutable options for the media grid, passed into its adapter and layout.
 */
package io.trtc.tuikit.albumpickercore.api

data class AlbumPickerMediaGridConfig(
    val itemsPerRow: Int = 3,
    val showsCameraItem: Boolean = false,
    val tapToSelect: Boolean = false
)

/*
 * Groups media items under one name; the cover item may be null.
 */
package io.trtc.tuikit.albumpickercore.api

data class AlbumModel(
    val name: String,
    val mediaModels: List<AlbumMediaModel> = emptyList(),
    val coverModel: AlbumMediaModel? = null
)

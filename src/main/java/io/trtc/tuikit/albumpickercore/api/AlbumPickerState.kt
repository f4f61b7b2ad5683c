/*
 * Holds the picker's observable state. Each public StateFlow is a read-only view of a private
 * MutableStateFlow that only internal update functions replace. Updates swap whole values, and a
 * StateFlow does not re-emit a value equal to the current one, so collectors see changes only when
 * a different value is set.
 */
package io.trtc.tuikit.albumpickercore.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Represents the state of the album picker.
 */
class AlbumPickerState {
    // All albums and their contents
    private val _allAlbums = MutableStateFlow<List<AlbumModel>>(listOf())
    val allAlbums: StateFlow<List<AlbumModel>> = _allAlbums.asStateFlow()

    // Currently displayed album
    private val _currentAlbum = MutableStateFlow(AlbumModel(""))
    /**
     * This starts as AlbumModel("") until an album is loaded or switched to.
     */
    val currentAlbum: StateFlow<AlbumModel> = _currentAlbum.asStateFlow()

    // Current selection state
    private val _selectedMedias = MutableStateFlow<List<SelectedMediaItem>>(listOf())
    val selectedMedias: StateFlow<List<SelectedMediaItem>> = _selectedMedias.asStateFlow()
    private val _previewMedias = MutableStateFlow<List<AlbumMediaModel>>(listOf())
    val previewMedias: StateFlow<List<AlbumMediaModel>> = _previewMedias.asStateFlow()
    /**
     * Null means no media is being previewed.
     */
    private val _currentPreviewMedia = MutableStateFlow<AlbumMediaModel?>(null)
    val currentPreviewMedia: StateFlow<AlbumMediaModel?> = _currentPreviewMedia.asStateFlow()

    // Original selection state
    private val _isOriginalSelected = MutableStateFlow(false)
    val isOriginalSelected: StateFlow<Boolean> = _isOriginalSelected.asStateFlow()

    internal fun toggleIsOriginalSelected() {
        // This is a read-then-write toggle, so two calls return it to its original value.
        _isOriginalSelected.value = !_isOriginalSelected.value
    }

    internal fun updateAllAlbums(albums: List<AlbumModel>) {
        _allAlbums.value = albums
    }

    internal fun updateCurrentAlbum(album: AlbumModel) {
        _currentAlbum.value = album
    }

    internal fun updateCurrentPreviewMedia(model: AlbumMediaModel?) {
        _currentPreviewMedia.value = model
    }

    internal fun updatePreviewMedias(medias: List<AlbumMediaModel>) {
        _previewMedias.value = medias
    }

    /**
     * Replaces the whole list. Callers build a new list rather than mutating the current one, so
     * that the new value differs and emits.
     */
    internal fun updateSelectedMedias(medias: List<SelectedMediaItem>) {
        _selectedMedias.value = medias
    }
}

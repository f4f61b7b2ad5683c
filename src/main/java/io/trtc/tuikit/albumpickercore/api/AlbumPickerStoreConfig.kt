package io.trtc.tuikit.albumpickercore.api

/**
 * Configuration data class for AlbumPickerStore initialization.
 * 
 * @property maxSelectionCount Maximum number of media files that can be selected (default: 9)
 * @property maxVideoDurationInSeconds Maximum video duration in seconds (default: 600, 0 means no limit, only applies to videos)
 * @property maxOutputFileSizeInMB Maximum output file size in megabytes (default: 100, applies to all media types)
 * @property compressQuality Compression quality for media files (default: STANDARD)
 */
data class AlbumPickerStoreConfig(
    /**
     * Maximum number of media files that can be selected.
     * Default value is 9.
     */
    var maxSelectionCount: Int = 9,
    
    /**
     * Maximum video duration in seconds.
     * Set to 0 for no duration limit.
     * Only applies to video files.
     * Default value is 600 (10 minutes).
     */
    var maxVideoDurationInSeconds: Int = 600,
    
    /**
     * Maximum output file size in megabytes (MB).
     * Applies to all media types.
     * Default value is 100 MB.
     */
    var maxOutputFileSizeInMB: Int = 100,
    
    /**
     * Compression quality level for media files.
     * Controls the balance between file size and quality.
     * Default value is STANDARD.
     */
    var compressQuality: CompressQuality = CompressQuality.STANDARD
)

package app.album.loader

/** The track an encoded sample belongs to. */
enum class TrackType { VIDEO, AUDIO }

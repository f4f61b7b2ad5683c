package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Map values must be types Parcel.writeValue accepts, or parceling fails at runtime.
 */
@Parcelize
data class OfflinePushInfo(
    var title: String = "",                     // Offline push title
    var description: String = "",               // Offline push content
    var extensionInfo: Map<String, Any> = emptyMap() // Offline push extension information
) : Parcelable

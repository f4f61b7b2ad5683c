package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Map values must be types Parcel.writeValue accepts, or parceling fails at runtime.
 */
@Parcelize
data class OfflinePushInfo(
    var title: String = "",                     // Offline push title
    var description: String = "",               // Offline push content
    var extensionInfo: Map<String, @RawValue Any> = emptyMap() // Offline push extension information
) : Parcelable

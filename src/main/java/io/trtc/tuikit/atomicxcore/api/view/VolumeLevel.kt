/*
 * Five volume levels, Mute through Peak, coded 0 to 4.
 */
package io.trtc.tuikit.atomicxcore.api.view

enum class VolumeLevel(val value: Int) {
    Mute(0),
    /// Low volume
    Low(1),
    Medium(2),
    /// High volume
    High(3),
    /// Peak volume
    Peak(4);
    
    companion object {
     
        private val valueMap = entries.associateBy { it.value }

        
        @JvmStatic
         fun parse(value: Int): VolumeLevel {
            // An unknown code falls back to Low, not Mute, so parse(7) gives Low.
            return valueMap[value] ?: Low
        }
    }
}

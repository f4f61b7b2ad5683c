/*
 * Mutable canvas size and template ID; width and height default to zero, template ID to 600.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class LiveCanvas(
    var w: Int = 0,
    var h: Int = 0,
    var templateID: Int = 600,
)

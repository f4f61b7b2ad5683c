/*
 * Holds a waveform's start and width; its center is the start plus half the width.
 */
package com.tencent.qcloud.tuikit.tuichat.component.voiceinput

internal data class VoiceInputWaveformLayout(
    val startX: Float,
    val totalWidth: Float,
) {
    val waveformCenterX: Float = startX + totalWidth / 2f
}

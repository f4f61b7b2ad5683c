package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.u_2

/**
 * Holds the four settings AudioEffectStore exposes, each wrapped in u_2.
 */
data class AudioEffectState(
    val audioChangerType: u_2<AudioChangerType>,
    val audioReverbType: u_2<AudioReverbType>,
    val isEarMonitorOpened: u_2<Boolean>,
    val earMonitorVolume: u_2<Int>)

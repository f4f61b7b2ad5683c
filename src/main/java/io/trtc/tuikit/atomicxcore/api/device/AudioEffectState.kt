package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.StateFlow
/**
 * Holds the four settings AudioEffectStore exposes, each wrapped in StateFlow.
 */
data class AudioEffectState(
    val audioChangerType: StateFlow<AudioChangerType>,
    val audioReverbType: StateFlow<AudioReverbType>,
    val isEarMonitorOpened: StateFlow<Boolean>,
    val earMonitorVolume: StateFlow<Int>)

/*
 * Holds the voice changer, reverb and ear-monitor settings as private mutable flows and publishes
 * them read-only through audioEffectState. Each setter only writes its own flow, so nothing here
 * reaches an audio engine, and reset puts all four back to their starting values.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import io.trtc.tuikit.atomicxcore.api.device.AudioChangerType
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectState
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.AudioReverbType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The one audio effect store of the process (AudioEffectStore.shared()). */
class AudioEffectStoreImpl : AudioEffectStore() {
    companion object {
        /**
         * lazy is synchronized by default, so the first access creates the instance and every
         * later caller gets that same object.
         */
        val shared: AudioEffectStoreImpl by lazy { AudioEffectStoreImpl() }
    }

    private val audioChangerType = MutableStateFlow(AudioChangerType.NONE)
    private val audioReverbType = MutableStateFlow(AudioReverbType.NONE)
    private val isEarMonitorOpened = MutableStateFlow(false)
    /**
     * Starts at 100, the value reset restores. setVoiceEarMonitorVolume stores any Int as given,
     * with no clamping.
     */
    private val earMonitorVolume = MutableStateFlow(100)

    override val audioEffectState = AudioEffectState(
        audioChangerType.asStateFlow(), audioReverbType.asStateFlow(),
        isEarMonitorOpened.asStateFlow(), earMonitorVolume.asStateFlow()
    )

    override fun reset() {
        audioChangerType.value = AudioChangerType.NONE
        audioReverbType.value = AudioReverbType.NONE
        isEarMonitorOpened.value = false
        earMonitorVolume.value = 100
    }

    override fun setVoiceEarMonitorEnable(enable: Boolean) {
        isEarMonitorOpened.value = enable
    }

    override fun setAudioChangerType(type: AudioChangerType) {
        audioChangerType.value = type
    }

    override fun setVoiceEarMonitorVolume(volume: Int) {
        earMonitorVolume.value = volume
    }

    override fun setAudioReverbType(type: AudioReverbType) {
        audioReverbType.value = type
    }
}

package com.gardenor.asr;

/**
 * One ALR callback of the engine: the VAD status and the sound intensity it reported.
 */
public class ASREngineSoundIntensityEvent extends ASREngineEvent {

    private final int vadStatus;
    private final double soundIntensity;

    public ASREngineSoundIntensityEvent(int vadStatus, int soundIntensity) {
        this.mEventName = getClass().getSimpleName();
        this.vadStatus = vadStatus;
        this.soundIntensity = soundIntensity;
    }

    public int getVadStatus() {
        return vadStatus;
    }

    public double getSoundIntensity() {
        return soundIntensity;
    }
}

/*
 * Holds call-view constants: blur levels, a minimum audio volume, an AI translation robot
 * identifier string and the control-button kinds. It also holds one shared set that records which
 * of those buttons are disabled.
 */
package io.trtc.tuikit.atomicx.callview.core.common;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    @NotNull
    public final static Constants INSTANCE = new Constants();

    private Constants() {}

    public final static int BLUR_LEVEL_CLOSE = 0;

    public final static int BLUR_LEVEL_HIGH = 3;

    public final static int MIN_AUDIO_VOLUME = 10;

    @NotNull
    public final static String AI_TRANSLATION_ROBOT = "TAI_Robot";

    public enum ControlButton {
        Microphone,
        AudioPlaybackDevice,
        Camera,
        SwitchCamera,
        InviteUser;

        private static final EnumEntries<ControlButton> ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<ControlButton> getEntries() {
            return ENTRIES;
        }
    }

    /**
     * The set is static, so every caller reaching it through INSTANCE shares one set.
     * CopyOnWriteArraySet lets it be read and changed from several threads, and it copies its
     * backing array on each write.
     */
    @NotNull
    private static final Set<ControlButton> disabledControlButtonSet = new CopyOnWriteArraySet<>();

    @NotNull
    public final Set<ControlButton> getDisabledControlButtonSet() {
        return disabledControlButtonSet;
    }
}

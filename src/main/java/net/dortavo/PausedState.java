/*
 * Holds the one PausedState value of DetectionConfig; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class PausedState extends DetectionConfig {
    @NotNull
    public static final PausedState INSTANCE = new PausedState();

    private PausedState() {
        super(null);
    }
}

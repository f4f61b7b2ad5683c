/*
 * Holds the one IdleState value of DetectionConfig; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class IdleState extends DetectionConfig {
    @NotNull
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}

/*
 * Holds the one TimeoutState value of HybridRequestParams; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class TimeoutState extends HybridRequestParams {
    @NotNull
    public static final TimeoutState INSTANCE = new TimeoutState();

    private TimeoutState() {
        super(null);
    }
}

/*
 * Holds the one DoneState value of HybridRequestParams; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class DoneState extends HybridRequestParams {
    @NotNull
    public static final DoneState INSTANCE = new DoneState();

    private DoneState() {
        super(null);
    }
}

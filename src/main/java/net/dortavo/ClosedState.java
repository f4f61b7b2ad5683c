/*
 * Holds the one ClosedState value of HybridRequestParams; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class ClosedState extends HybridRequestParams {
    @NotNull
    public static final ClosedState INSTANCE = new ClosedState();

    private ClosedState() {
        super(null);
    }
}

/*
 * Holds the one FinishedState value of HybridRequestParams; the private constructor stops any
 * other instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class FinishedState extends HybridRequestParams {
    @NotNull
    public static final FinishedState INSTANCE = new FinishedState();

    private FinishedState() {
        super(null);
    }
}

/*
 * Holds the one FailedState value of TransferState; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class FailedState extends TransferState {
    @NotNull
    public static final FailedState INSTANCE = new FailedState();

    private FailedState() {
        super(null);
    }
}

/*
 * Holds the one WaitingState value of TransferState; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class WaitingState extends TransferState {
    @NotNull
    public static final WaitingState INSTANCE = new WaitingState();

    private WaitingState() {
        super(null);
    }
}

/*
 * Holds the one ErrorState value of TransferState; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class ErrorState extends TransferState {
    @NotNull
    public static final ErrorState INSTANCE = new ErrorState();

    private ErrorState() {
        super(null);
    }
}

/*
 * Holds the one SendingState value of TransferState; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class SendingState extends TransferState {
    @NotNull
    public static final SendingState INSTANCE = new SendingState();

    private SendingState() {
        super(null);
    }
}

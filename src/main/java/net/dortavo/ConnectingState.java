/*
 * Holds the one ConnectingState value of ConnectionState; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class ConnectingState extends ConnectionState {
    @NotNull
    public static final ConnectingState INSTANCE = new ConnectingState();

    private ConnectingState() {
        super(null);
    }
}

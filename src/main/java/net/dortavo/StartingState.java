/*
 * Holds the one StartingState value of ConnectionState; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class StartingState extends ConnectionState {
    @NotNull
    public static final StartingState INSTANCE = new StartingState();

    private StartingState() {
        super(null);
    }
}

/*
 * Holds the one ReadyState value of ConnectionState; the private constructor stops any other
 * instance.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public final class ReadyState extends ConnectionState {
    @NotNull
    public static final ReadyState INSTANCE = new ReadyState();

    private ReadyState() {
        super(null);
    }
}

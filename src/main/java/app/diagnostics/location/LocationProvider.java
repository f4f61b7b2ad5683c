package app.diagnostics.location;

import org.jetbrains.annotations.Nullable;

/**
 * Provides the position of an element in the code.
 */
public interface LocationProvider {
    /**
     * The return value carries the Nullable annotation; callers must follow its contract.
     */
    @Nullable CodeLocation getLocation();
}

package app.diagnostics.location;

import fg.k_2;

/**
 * Provides the position of an element in the code.
 */
public interface LocationProvider {
    /**
     * The return value carries the k_2 annotation; callers must follow its contract.
     */
    @k_2 CodeLocation getLocation();
}

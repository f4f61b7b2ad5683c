package com.gardenor.tencentchat.protocol;

/** Whether a card button's action can run: the filter's allows() and denies() both must pass. */
public enum ActionAvailability {
    AVAILABLE,
    DISABLED,
    UNSUPPORTED;

    static ActionAvailability of(ProtocolAction action, ActionFilter filter) {
        if (action == null || filter == null || !filter.allows(action)) {
            return UNSUPPORTED;
        }
        return filter.denies(action) ? DISABLED : AVAILABLE;
    }
}

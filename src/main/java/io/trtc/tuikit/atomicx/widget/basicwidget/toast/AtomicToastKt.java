/*
 * Holds only two private constants, a numeric event id and a framework name string.
 */
package io.trtc.tuikit.atomicx.widget.basicwidget.toast;

import org.jetbrains.annotations.NotNull;

public final class AtomicToastKt {
    private static final int ATOMIC_EVENT_ID = 100011;
    @NotNull
    private static final String FRAMEWORK_NAME = "AtomicXCore";
}

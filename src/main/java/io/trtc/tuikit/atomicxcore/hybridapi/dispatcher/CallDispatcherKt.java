/*
 * Declares one private TAG string constant and no other members.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher;

import org.jetbrains.annotations.NotNull;

public final class CallDispatcherKt {
    @NotNull
    private static final String TAG = "CallDispatcher";
}

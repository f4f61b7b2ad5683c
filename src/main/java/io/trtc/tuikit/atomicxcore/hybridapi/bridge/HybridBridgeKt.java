/*
 * Holds only a private TAG string constant and declares nothing else.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge;

import org.jetbrains.annotations.NotNull;

public final class HybridBridgeKt {
    @NotNull
    private static final String TAG = "HybridBridge-kt";
}

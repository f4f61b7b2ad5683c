package io.trtc.tuikit.atomicxcore.impl.contact;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.h_2;
import kotlinx.coroutines.q0_2;

public abstract class BatchLauncher {
    // Starts the suspend lambda in the given scope with the default context and start mode.
    public static final q0_2 launchBatch(CoroutineScope scope, Map map, Function1 function1) {
        // The work runs inside SafeAsyncSuspendLambda, which receives function1 and map. This
        // method only starts it and returns the result.
        return h_2.b(scope, null, null, new SafeAsyncSuspendLambda(function1, map, null), 3, null);
    }
}

package io.trtc.tuikit.atomicxcore.impl.contact;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;

public abstract class BatchLauncher {
    // Starts the suspend lambda in the given scope with the default context and start mode.
    public static final Deferred launchBatch(CoroutineScope scope, Map map, Function1 function1) {
        // The work runs inside SafeAsyncSuspendLambda, which receives function1 and map. This
        // method only starts it and returns the result.
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SafeAsyncSuspendLambda(function1, map, null));
    }
}

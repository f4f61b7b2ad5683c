/*
 * Helpers that wrap a throwable as the cause of a new CancellationException, using either a given
 * message or the cause's toString; noOp does nothing.
 */
package coroutines.cancellation;

import java.util.concurrent.CancellationException;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class CancellationUtilsKt {

    @InlineOnly
    @SinceKotlin(version = "1.4")
    private static final CancellationException newCancellationException(String message, Throwable cause) {
        // 初始化一个CancellationException
        CancellationException ce = new CancellationException(message);
        // CancellationException has no cause constructor, so the cause is attached afterwards.
        ce.initCause(cause);
        return ce;
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    private static final CancellationException toCancellationException(Throwable cause) {
        // A null cause gives a null message and no cause.
        var msg = cause != null ? cause.toString() : null;
        CancellationException ce = new CancellationException(msg);
        ce.initCause(cause);
        return ce;
    }

    @SinceKotlin(version = "1.4")
    public static void noOp() {

    }

}

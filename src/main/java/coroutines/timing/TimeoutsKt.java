/*
 * Gives Duration-based versions of timing calls by turning each Duration into whole milliseconds
 * with toMillisClamped and passing that, with the other arguments unchanged, to a
 * millisecond-based library function. Each public method is a single forwarding call, and no state
 * is shared between them. The suspending methods take the caller's Continuation last and return
 * the callee's result as is, so they may return the suspension marker instead of a value.
 */
package coroutines.timing;

import annotation.Nullable;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.p1_2;
import kotlinx.coroutines.selects.OnTimeoutKt;
import kotlinx.coroutines.selects.SelectBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class TimeoutsKt {
    // Non-positive durations give 0, sub-millisecond ones 1; values that would overflow toMillis() give Long.MAX_VALUE.
    private static final long toMillisClamped(Duration duration) {
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        } else if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }
        // 9223372036854775 seconds plus 807000000 nanoseconds is exactly Long.MAX_VALUE
        // milliseconds, the largest value toMillis() can return without overflowing. Any duration
        // at or beyond it is clamped, and smaller ones are truncated, so 1.9 ms gives 1.
        return (duration.getSeconds() < 9223372036854775L) || ((duration.getSeconds() == 9223372036854775L) && (duration.getNano() < 807000000)) ? duration.toMillis() : Long.MAX_VALUE;
    }


    @p1_2
    @NotNull
    public static final <T> Flow<T> debounce(@NotNull Flow<? extends T> flow, @NotNull Duration timeout) {
        return FlowKt.a0(flow, toMillisClamped(timeout));
    }

    @Nullable
    public static final Object delay(@NotNull Duration duration, @NotNull Continuation<? super Unit> $completion) {
        Object result = DelayKt.b(toMillisClamped(duration), $completion);
        // The suspension marker is passed through unchanged so the coroutine can be resumed later;
        // any other result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public static final <R> void onTimeout(@NotNull SelectBuilder<? super R> builder, @NotNull Duration timeout,
            @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeoutKt.a(builder, toMillisClamped(timeout), block);
    }

    @p1_2
    @NotNull
    public static final <T> Flow<T> sample(@NotNull Flow<? extends T> flow, @NotNull Duration timeout) {
        return FlowKt.A1(flow, toMillisClamped(timeout));
    }

    @Nullable
    public static final <T> Object withTimeout(@NotNull Duration timeout,
            @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            @NotNull Continuation<? super T> $completion) {
        return TimeoutKt.c(toMillisClamped(timeout), block, $completion);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNull(@NotNull Duration timeout,
            @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            @NotNull Continuation<? super T> $completion) {
        return TimeoutKt.e(toMillisClamped(timeout), block, $completion);
    }


}

/*
 * Starts coroutines and routes any failure during startup to a continuation. Each start method
 * builds a delegate continuation from its block or coroutine and passes it, with a Result built
 * from Unit.a, to n_2. Any throwable goes to resumeWithException, which resumes the continuation
 * with the failure and then rethrows the same throwable to the caller.
 */
package coroutine.start;

import annotations.Nullable;

import kotlin.Result;
import kotlin.Unit;
import kotlin.a1_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.n_2;
import kotlinx.coroutines.v1_2;

import org.jetbrains.annotations.NotNull;

public final class CoroutineStartKt {
   /**
    * Resumes with a Result built from the exception, then throws it; the catch passes that throw,
    * or any throw from resumeWith itself, through sneakyThrow so the original throwable escapes
    * without a throws clause.
    */
   private static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
      try {
         Result.a_2 companion = Result.Companion;
         continuation.resumeWith(Result.constructor_impl(a1_2.a(exception)));
         throw exception;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static final void startCoroutineCatching(Continuation<?> continuation, Function0<Unit> block) {
      try {
         block.invoke();
      } catch (Throwable e) {
         // Failures from block reach the continuation and then still propagate to the caller,
         // since resumeWithException always throws.
         resumeWithException(continuation, e);
      }

   }

   public static final void startUnitCoroutine(@NotNull Continuation<? super Unit> coroutine, @NotNull Continuation<?> completion) {
      try {
         Continuation delegate = kotlin.coroutines.intrinsics.a_2.e(coroutine);
         Unit value = Unit.a;
         Result.a_2 companion = Result.Companion;
         n_2.e(delegate, Result.constructor_impl(value), null, 2, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   @v1_2
   public static final <T> void startCoroutine(@NotNull Function1<? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> completion) {
      try {
         Continuation delegate = kotlin.coroutines.intrinsics.a_2.e(kotlin.coroutines.intrinsics.a_2.b(block, completion));
         Unit value = Unit.a;
         Result.a_2 companion = Result.Companion;
         n_2.e(delegate, Result.constructor_impl(value), null, 2, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   public static final <R, T> void startCoroutineWithReceiver(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, @NotNull Continuation<? super T> completion, @Nullable Function1<? super Throwable, Unit> onCancellation) {
      try {
         Continuation delegate = kotlin.coroutines.intrinsics.a_2.e(kotlin.coroutines.intrinsics.a_2.c(block, receiver, completion));
         Unit value = Unit.a;
         Result.a_2 companion = Result.Companion;
         // Unlike the other start methods, hands onCancellation to n_2 instead of the fixed null
         // and 2 arguments.
         n_2.d(delegate, Result.constructor_impl(value), onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   public static void startCoroutineWithReceiverDefault(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      // Bit value 4 of mask marks onCancellation as not supplied: mask 4 forces it to null, while
      // mask 0 keeps the argument given.
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutineWithReceiver(block, receiver, completion, onCancellation);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Declared to return RuntimeException so callers can write throw sneakyThrow(x) and the
      // compiler treats that path as ending; the cast to T is unchecked and erased, so it does not
      // fail at runtime.
      throw (T) thrown;
   }
}

/*
 * Adds compare-and-exchange to each java.util.concurrent atomic type as a retry loop over get and
 * compareAndSet. Each function reads the current value and returns it unchanged if it differs from
 * expectedValue. Otherwise it attempts compareAndSet and returns expectedValue on success, which
 * is the value just replaced. The loop repeats only when the value matched at read time but
 * another thread changed it before the set. The functions share no state, and the reference
 * variants compare by identity.
 */
package app.atomic

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.y0_2

/*
 * Compare-and-exchange helpers: newValue is stored only if the current value equals expectedValue;
 * the value seen before the operation is returned.
 */
@SinceKotlin("2.1")
@y0_2
public fun AtomicInteger.compareAndExchange(expectedValue: Int, newValue: Int): Int {
    // Example: the value reads 5 and expectedValue is 5, but another thread stores 7 before
    // compareAndSet. The set fails, the next pass reads 7, and 7 is returned with nothing written.
    while (true) {
        val oldValue = get()
        if (expectedValue != oldValue) return oldValue
        // A successful compareAndSet proves the replaced value equaled expectedValue, so returning
        // it needs no second read.
        if (compareAndSet(expectedValue, newValue)) return expectedValue
    }
}

@SinceKotlin("2.1")
@y0_2
public fun AtomicIntegerArray.compareAndExchange(index: Int, expectedValue: Int, newValue: Int): Int {
    while (true) {
        val oldValue = get(index)
        if (expectedValue != oldValue) return oldValue
        if (compareAndSet(index, expectedValue, newValue)) return expectedValue
    }
}

@SinceKotlin("2.1")
@y0_2
public fun AtomicLong.compareAndExchange(expectedValue: Long, newValue: Long): Long {
    while (true) {
        val oldValue = get()
        if (expectedValue != oldValue) return oldValue
        if (compareAndSet(expectedValue, newValue)) return expectedValue
    }
}

@SinceKotlin("2.1")
@y0_2
public fun AtomicLongArray.compareAndExchange(index: Int, expectedValue: Long, newValue: Long): Long {
    while (true) {
        val oldValue = get(index)
        if (expectedValue != oldValue) return oldValue
        if (compareAndSet(index, expectedValue, newValue)) return expectedValue
    }
}

@SinceKotlin("2.1")
@y0_2
public fun <T> AtomicReference<T>.compareAndExchange(expectedValue: T, newValue: T): T {
    while (true) {
        val oldValue = get()
        // Identity is used because AtomicReference.compareAndSet compares references. An equals
        // check would let an equal but distinct object pass here, fail the set on every pass, and
        // loop forever.
        if (expectedValue !== oldValue) return oldValue
        if (compareAndSet(expectedValue, newValue)) return expectedValue
    }
}

@SinceKotlin("2.1")
@y0_2
public fun <T> AtomicReferenceArray<T>.compareAndExchange(index: Int, expectedValue: T, newValue: T): T {
    while (true) {
        val oldValue = get(index)
        if (expectedValue !== oldValue) return oldValue
        if (compareAndSet(index, expectedValue, newValue)) return expectedValue
    }
}

@SinceKotlin("2.1")
@y0_2
public fun AtomicBoolean.compareAndExchange(expectedValue: Boolean, newValue: Boolean): Boolean {
    while (true) {
        val oldValue = get()
        if (expectedValue != oldValue) return oldValue
        if (compareAndSet(expectedValue, newValue)) return expectedValue
    }
}

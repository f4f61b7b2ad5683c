/*
 * Extends the standard library's internal AbstractPlatformRandom, which the file-level suppression
 * makes reachable, and backs every draw with the calling thread's ThreadLocalRandom, so threads
 * never share one generator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * A getter rather than a stored field, so each read returns the generator of the thread doing
     * the reading.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}

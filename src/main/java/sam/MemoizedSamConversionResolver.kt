/*
 * Implements SamConversionResolver while holding the given receiver resolvers and a cache that the
 * storage manager's h() creates.
 */
package sam

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.m_2
import kotlin.reflect.jvm.internal.impl.types.e1_2

class MemoizedSamConversionResolver(storageManager: m_2, samWithReceiverResolvers: Iterable<Any>) : SamConversionResolver {
    private val resolvers: Iterable<Any> = samWithReceiverResolvers
    /**
     * The cache maps d_2 keys to e1_2 values.
     */
    private val cache: b_2<d_2, e1_2> = storageManager.h()
}

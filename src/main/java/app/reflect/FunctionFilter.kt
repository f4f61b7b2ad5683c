/*
 * Decides, for each class and function descriptor pair, whether a function is accepted:
 * NonAnnotatedFilter rejects it when its annotations' e2 check against FqNameHolder.fqName is
 * true, and AcceptAllFilter accepts everything.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c1_2

internal interface FunctionFilter {
    fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: c1_2): Boolean

    object NonAnnotatedFilter : FunctionFilter {
        override fun accepts(
            classDescriptor: ClassDescriptor,
            functionDescriptor: c1_2,
        ): Boolean = !functionDescriptor.annotations.e2(FqNameHolder.fqName)
    }

    object AcceptAllFilter : FunctionFilter {
        override fun accepts(
            classDescriptor: ClassDescriptor,
            functionDescriptor: c1_2,
        ): Boolean = true
    }
}

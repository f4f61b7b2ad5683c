/*
 * Declares four lookups on a class descriptor: supertypes, function names, the functions for one
 * name, and nested classifiers. Because getFunctions takes a Name, the names from getFunctionNames
 * can be passed back to it one at a time.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c1_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.t0_2

internal interface MemberProvider {
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<t0_2>
    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<c1_2>
    fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<c_2>

    /**
     * Every query returns an empty read-only list, so any class seen through this provider appears
     * to have no supertypes, functions or nested classifiers.
     */
    object NoOpMemberProvider : MemberProvider {
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<t0_2> = emptyList()
        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<c1_2> = emptyList()
        override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<c_2> = emptyList()
    }
}

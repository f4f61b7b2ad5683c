/*
 * Converts the reflection library's member signatures into this package's own signature classes.
 */
package metadata.jvm

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature

fun JvmMemberSignature.Method.toMethodSignature() = MethodSignature(name, desc)

fun JvmMemberSignature.Field.toFieldSignature() = FieldSignature(name, desc)

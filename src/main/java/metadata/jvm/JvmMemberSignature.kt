/*
 * Common base for field and method signatures: a name plus descriptor.
 */
package metadata.jvm

sealed class JvmMemberSignature {
    abstract val name: String
    abstract val descriptor: String

    abstract override fun toString(): String
}

/*
 * Identifies a JVM method by name and descriptor, equal when both match; its string form joins
 * them without a separator.
 */
package metadata.jvm

class MethodSignature(override val name: String, override val descriptor: String) : JvmMemberSignature() {
    override fun toString() = "$name$descriptor"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MethodSignature) return false
        if (name != other.name) return false
        if (descriptor != other.descriptor) return false

        return true
    }

    /**
     * Hash combines name and descriptor, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + descriptor.hashCode()
        return result
    }
}

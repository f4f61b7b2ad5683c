/*
 * Identifies a JVM field by name and descriptor, with value equality over both and a
 * name:descriptor string form.
 */
package metadata.jvm

class FieldSignature(override val name: String, override val descriptor: String) : JvmMemberSignature() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FieldSignature) return false
        if (name != other.name) return false
        if (descriptor != other.descriptor) return false

        return true
    }

    /**
     * Combines both parts with the usual 31 multiplier, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + descriptor.hashCode()
        return result
    }

    override fun toString() = "$name:$descriptor"
}

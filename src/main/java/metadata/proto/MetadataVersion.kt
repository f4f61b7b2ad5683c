/*
 * Wraps a version made of integers, read from a stream as a count followed by that many ints, and
 * provides constants for 1.0.7 and an empty version.
 */
package metadata.proto

import annotations.Bindable
import java.io.DataInputStream
import java.io.InputStream

public class MetadataVersion(vararg numbers: Int) : kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2(*numbers) {
    public fun isCompatible(): Boolean =
        f(VERSION_1_0_7)

    public companion object {
        public fun read(stream: InputStream): MetadataVersion {
            val d = DataInputStream(stream)
            // A count of zero or less yields no numbers, like UNKNOWN.
            val numbers =
                (1..d.readInt()).map { d.readInt() }.toIntArray()
            return MetadataVersion(*numbers)
        }

        @Bindable
        public val VERSION_1_0_7: MetadataVersion = MetadataVersion(1, 0, 7)

        @Bindable
        public val UNKNOWN: MetadataVersion = MetadataVersion()
    }
}

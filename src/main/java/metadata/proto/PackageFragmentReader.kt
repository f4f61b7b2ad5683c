/*
 * Reads a version header, then parses a package fragment from the rest of the same stream only
 * when that version passes isCompatible, returning both and closing the stream.
 */
package metadata.proto

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

public fun readPackageFragment(stream: InputStream): Pair<ProtoBuf.PackageFragment?, MetadataVersion> =
    stream.use {
        val version = MetadataVersion.read(stream)
        val fragment =
            if (version.isCompatible()) {
                ExtensionRegistryLite.d().apply(::registerAllExtensions).let { registry ->
                    ProtoBuf.PackageFragment.parseFrom(stream, registry)
                }
            } else {
                // Remaining bytes stay unread.
                null
            }
        fragment to version
    }

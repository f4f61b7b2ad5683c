/*
 * Declares one empty static enable method annotated with b1_2 and version 1.6.
 */
package compat.version;

import kotlin.b1_2;

public final class VersionedApiKt {
   @b1_2(version = "1.6")
   public static void enable() {
   }
}

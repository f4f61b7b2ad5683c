/*
 * Resolves a class name by returning the fully qualified JVM name of the given Class.
 */
package io.trtc.tuikit.atomicxcore.api.barrage

object ClassNameResolver {

    fun getClassName(map: Map<*, *>, kClass: Class<*>, s: String): String {
        return kClass.name
    }
}

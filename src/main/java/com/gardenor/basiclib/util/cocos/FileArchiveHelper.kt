package com.gardenor.basiclib.util.cocos

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * File work of the Cocos downloads: unzipping a package and merging an unpacked folder into the
 * resource folders.
 */
object FileArchiveHelper {

    /**
     * Unzips [zipFile] into [targetDir]; existing files are replaced only when [overwrite] is set.
     * Entries that would land outside [targetDir] are skipped.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun unzipFile(zipFile: File, targetDir: String, overwrite: Boolean) {
        val root = File(targetDir).canonicalFile
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries()) {
                val dest = File(root, entry.name)
                if (!dest.canonicalPath.startsWith(root.path + File.separator)) continue
                if (entry.isDirectory) {
                    dest.mkdirs()
                    continue
                }
                if (dest.exists() && !overwrite) continue
                dest.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input ->
                    dest.outputStream().use { output -> input.copyTo(output) }
                }
            }
        }
    }

    /**
     * Moves everything under [srcDir] into [destDir], replacing files of the same name, then
     * removes [srcDir]. Returns false when the source is missing or a file cannot be moved.
     */
    @JvmStatic
    fun moveDirs(srcDir: String, destDir: String): Boolean {
        val src = File(srcDir)
        if (!src.isDirectory) return false
        val dest = File(destDir)
        var ok = true
        src.walkTopDown().filter { it.isFile }.forEach { file ->
            val target = File(dest, file.relativeTo(src).path)
            target.parentFile?.mkdirs()
            if (target.exists()) target.delete()
            if (!file.renameTo(target)) {
                ok = try {
                    file.copyTo(target, true)
                    file.delete()
                    ok
                } catch (e: IOException) {
                    false
                }
            }
        }
        if (ok) src.deleteRecursively()
        return ok
    }
}

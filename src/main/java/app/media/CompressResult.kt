/*
 * Carries one compression outcome: output file, success flag and optional error text.
 */
package app.media

import java.io.File

data class CompressResult(
    val outputFile: File,
    val success: Boolean,
    val errorMessage: String?
)

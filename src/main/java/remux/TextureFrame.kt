/*
 * Holds one GL texture frame as a value: texture id, transform matrix, timestamp and end-of-stream
 * flag.
 */
package remux

internal data class TextureFrame(
    val textureId: Int,
    val transformMatrix: FloatArray,
    val presentationTimeMs: Long,
    val isEndOfStream: Boolean
) {
    /**
     * Data-class equality would compare the FloatArray by reference, so this compares matrix
     * contents, and hashCode uses contentHashCode to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextureFrame) {
            return false
        }
        if (textureId != other.textureId) {
            return false
        }
        if (!transformMatrix.contentEquals(other.transformMatrix)) {
            return false
        }
        if (presentationTimeMs != other.presentationTimeMs) {
            return false
        }
        return isEndOfStream == other.isEndOfStream
    }

    override fun hashCode(): Int {
        var result = textureId
        result = 31 * result + transformMatrix.contentHashCode()
        result = 31 * result + presentationTimeMs.hashCode()
        result = 31 * result + (if (isEndOfStream) 1 else 0)
        return result
    }
}

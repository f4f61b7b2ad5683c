package app.line

/**
 * Both fields are mutable and have defaults, so the JVM also gets a no-argument constructor.
 */
data class LineUser(
        @JvmField
        var lineUserID: Long = 0,
        @JvmField
        var lineUserName: String? = null
) {
    /**
     * The format matches the generated data-class toString; the generated equals and hashCode
     * still apply.
     */
    override fun toString(): String {
        return "LineUser(lineUserID=$lineUserID, lineUserName=$lineUserName)"
    }
}

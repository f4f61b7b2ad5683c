package gift

/**
 * Equality, hashCode and copy cover all five fields, not only id.
 */
data class GiftItem(
    val id: String,
    val name: String,
    val coverImageUrl: String,
    val contentUrl: String,
    val downloadable: Boolean
)

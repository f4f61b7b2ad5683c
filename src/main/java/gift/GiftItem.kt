/*
 * Holds one gift entry's identity, display values, content link and download flag.
 */
package gift

data class GiftItem(
    val id: String,
    val nameValue: String,
    val coverImageUrlValue: String,
    val contentUrl: String,
    val downloadable: Boolean
)

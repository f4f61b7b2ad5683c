/*
 * Pairs one GiftType with the list of gift items that belong to it.
 */
package gift

data class GiftSection(
    val type: GiftType,
    val itemList: List<GiftItem>
)

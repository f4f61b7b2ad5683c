/*
 * Closed set of gift kinds: each fixes a type code, a dimensions string, a view type and a
 * spacing, and has a display name looked up by resource key.
 */
package gift

import com.gardenor.basiclib.util.ResourceUtil

sealed class GiftType(
    private val resourceKey: String,
    val typeCode: Int,
    val dimensions: String,
    val viewType: Int,
    val spacing: Int
) {
    object PdfType : GiftType("gift_package_resource_type_pdf", 8, "212:300", 3, 12)
    object VideoType : GiftType("gift_package_resource_type_video", 8, "331:186", 2, 12)
    object PictureType : GiftType("gift_package_resource_type_picture", 8, "331:186", 2, 12)
    object AudioType : GiftType("gift_package_resource_type_audio", 8, "212:119", 3, 12)

    /**
     * Resolved through ResourceUtil on every read rather than cached.
     */
    val localizedName: String
        get() = ResourceUtil.getRString(resourceKey)
}

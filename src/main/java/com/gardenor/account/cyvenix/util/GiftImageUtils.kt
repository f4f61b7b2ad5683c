/*
 * Shared helpers for the gift screens: dp-to-pixel conversion, Glide loading with placeholder and
 * error drawables, and a storage permission hint dialog.
 */
package com.gardenor.account.cyvenix.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.util.WebUrlUtils
import java.lang.ref.WeakReference

object GiftImageUtils {

/**
 * Returns an unrounded Float, so 10 dp at density 2.75 gives 27.5 px.
 */
@JvmStatic
fun dpToPx(dp: Int, context: Context) = dp * context.resources.displayMetrics.density

@JvmStatic
fun loadImage(imageView: ImageView, url: String, placeholderRes: Int, errorRes: Int = placeholderRes) {
    // If toHttps returns an empty string, the placeholder resource itself is loaded, so an empty
    // URL still shows an image.
    Glide.with(imageView.context)
        .load(WebUrlUtils.toHttps(url).ifEmpty { placeholderRes })
        .placeholder(placeholderRes)
        .error(errorRes)
        .into(imageView)
}

@JvmStatic
fun showStoragePermissionDialog(context: Context) {
    PermissionUtil.showPermissionDialog(
        WeakReference(context),
        ResourceUtil.getLocalizedString("sdcard_permission_hint_msg"),
        false,
        object : PermissionUtil.PermissionDialogListener {
            override fun btn1Onclick() {}

            override fun btn2Onclick() {}
        }
    )
}
}

package com.gardenor.account.cyvenix.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.FileUriUtils
import com.gardenor.basiclib.util.PermissionUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.util.WebUrlUtils
import java.lang.ref.WeakReference

/**
 * Returns an unrounded Float: 10 dp at density 2.75 gives 27.5 px.
 */
fun dpToPx(dp: Int, context: Context) = dp * context.resources.displayMetrics.density

/**
 * An empty URL after toHttps loads placeholderRes instead; errorRes falls back to the placeholder.
 */
fun ImageView.loadImage(url: String, placeholderRes: Int, errorRes: Int = placeholderRes) {
    Glide.with(context)
        .load(WebUrlUtils.toHttps(url).ifEmpty { placeholderRes })
        .placeholder(errorRes)
        .error(errorRes)
        .into(this)
}

/**
 * Only the first button acts, opening permission settings with the application context; the dialog
 * holds this Context through a WeakReference.
 */
fun Context.showStoragePermissionDialog() {
    PermissionUtil.showPermissionDialog(
        WeakReference(this),
        ResourceUtil.getLocalizedString("sdcard_permission_hint_msg"),
        false,
        object : PermissionUtil.PermissionDialogListener {
            override fun btn1Onclick() {
                FileUriUtils.openPermissionSettings(AppDeviceInfo.getAppContext())
            }

            override fun btn2Onclick() {}
        }
    )
}

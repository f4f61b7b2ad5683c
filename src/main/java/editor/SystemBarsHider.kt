/*
 * Makes the activity's status and navigation bars transparent, turns off their light-appearance
 * mode and draws content under them, then can put back the earlier colors and appearance. The
 * first hideSystemBars call after construction or after a restore snapshots the current settings.
 * Later calls reuse that snapshot, so a repeated hide cannot overwrite it with the transparent
 * values. If the context is not an Activity, both methods do nothing.
 */
package editor

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * 系统状态栏管理器
 *
 * 将状态栏和导航栏设为透明并让内容延伸到系统栏下，
 * 之后可恢复原先的设置。
 */
class SystemBarsHider(private val context: Context) {

    private var savedStatusBarColor: Int? = null
    private var savedNavBarColor: Int? = null
    private var savedLightStatusBars: Boolean? = null
    private var savedLightNavBars: Boolean? = null
    private var hasSavedBars = false

    fun hideSystemBars() {
        val act = context as? Activity ?: return
        val window = act.window ?: return
        val sbc = WindowCompat.getInsetsController(window, window.decorView)!!
        if (!hasSavedBars) {
            savedStatusBarColor = window.statusBarColor
            savedNavBarColor = window.navigationBarColor
            savedLightStatusBars = sbc.isAppearanceLightStatusBars()
            savedLightNavBars = sbc.isAppearanceLightNavigationBars()
            hasSavedBars = true
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        sbc.setAppearanceLightStatusBars(false)
        sbc.setAppearanceLightNavigationBars(false)
    }

    fun restoreSystemBars() {
        val act = context as? Activity ?: return
        val window = act.window ?: return
        // Without a snapshot there is nothing to restore, so decorFitsSystemWindows is also left
        // unchanged.
        if (!hasSavedBars) return
        val sbc = WindowCompat.getInsetsController(window, window.decorView)!!
        WindowCompat.setDecorFitsSystemWindows(window, true)
        savedStatusBarColor?.let { window.statusBarColor = it }
        savedNavBarColor?.let { window.navigationBarColor = it }
        savedLightStatusBars?.let { sbc.setAppearanceLightStatusBars(it) }
        savedLightNavBars?.let { sbc.setAppearanceLightNavigationBars(it) }
        // Clearing the snapshot lets the next hide capture fresh settings.
        savedStatusBarColor = null
        savedNavBarColor = null
        savedLightStatusBars = null
        savedLightNavBars = null
        hasSavedBars = false
    }
}

package album.picker.grid

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

/** Top-to-bottom gradient from startColor to endColor over the drawable's height (the duration scrim). */
internal class LinearGradientFactory(
    private val startColor: Int,
    private val endColor: Int,
) : ShapeDrawable.ShaderFactory() {
    override fun resize(width: Int, height: Int): Shader =
        LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
}

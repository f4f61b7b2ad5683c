/*
 * Reversible transform change for one layer: attaching applies the after snapshot and detaching
 * the before one, acting directly on the layer rather than through the host.
 */
package app.editor.command

import layermodel.LayerSnapshot
import zenravik.ZenraVikView

class LayerReplaceCommand(
    private val layer: ZenraVikView,
    private val before: LayerSnapshot,
    private val after: LayerSnapshot
) : ImageEditBinder {
    override fun onEditorAttached(context: ImageEditHost) {
        layer.applyTransform(after)
    }

    override fun onEditorDetached(context: ImageEditHost) {
        layer.applyTransform(before)
    }
}

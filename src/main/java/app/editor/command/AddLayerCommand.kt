/*
 * Undoable edit that puts one layer into the host's layer container when attached and takes it
 * back out when detached.
 */
package app.editor.command

import zenravik.ZenraVikView

class AddLayerCommand(private val layer: ZenraVikView) : ImageEditBinder {
    override fun onEditorAttached(context: ImageEditHost) {
        context.zenraVikContainer.addLayer(layer)
    }

    override fun onEditorDetached(context: ImageEditHost) {
        context.zenraVikContainer.removeLayer(layer)
    }
}

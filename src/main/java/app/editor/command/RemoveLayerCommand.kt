/*
 * Mirror of the add-layer command: attaching removes the layer from the host's container, and
 * detaching adds it back.
 */
package app.editor.command

import zenravik.ZenraVikView

class RemoveLayerCommand(private val layer: ZenraVikView) : ImageEditBinder {
    override fun onEditorAttached(context: ImageEditHost) {
        context.zenraVikContainer.removeLayer(layer)
    }

    override fun onEditorDetached(context: ImageEditHost) {
        context.zenraVikContainer.addLayer(layer)
    }
}

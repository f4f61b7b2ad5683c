/*
 * Removes a list of brush paths from the host's drawing view when attached and puts them back when
 * detached.
 */
package app.editor.command

import brushapi.PathItem

class TokenBatchCommand(private val tokens: List<PathItem>) : ImageEditBinder {
    override fun onEditorAttached(context: ImageEditHost) {
        // Invalidates once per token, so an empty list changes nothing and causes no redraw.
        tokens.forEach {
            val view = context.brushDrawView
            view.paths.remove(it)
            view.invalidate()
        }
    }

    override fun onEditorDetached(context: ImageEditHost) {
        tokens.forEach {
            val view = context.brushDrawView
            view.paths.add(it)
            view.invalidate()
        }
    }
}

/*
 * Adds one brush path to the host's drawing view on attach and removes it on detach, invalidating
 * the view each time so it redraws.
 */
package app.editor.command

import brushapi.PathItem

class TokenCommand(private val token: PathItem) : ImageEditBinder {
    override fun onEditorAttached(context: ImageEditHost) {
        val view = context.brushDrawView
        view.paths.add(token)
        view.invalidate()
    }

    override fun onEditorDetached(context: ImageEditHost) {
        val view = context.brushDrawView
        view.paths.remove(token)
        view.invalidate()
    }
}

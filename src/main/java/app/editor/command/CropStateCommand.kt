/*
 * Undoable crop step holding both crop states: attaching applies the after state to the host, and
 * detaching restores the before state.
 */
package app.editor.command

import app.imagecrop.CropState

class CropStateCommand(
    private val beforeState: CropState,
    private val afterState: CropState
) : ImageEditBinder {
    override fun onEditorAttached(context: ImageEditHost) {
        context.applyCropState(afterState)
    }

    override fun onEditorDetached(context: ImageEditHost) {
        context.applyCropState(beforeState)
    }
}

/*
 * Click callbacks for the image editor's undo, redo and cancel actions.
 */
package editcore

interface EditTopBarListener {
    fun onUndoClicked()
    fun onRedoClicked()
    fun onCancelClicked()
}

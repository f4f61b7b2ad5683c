/*
 * Click callbacks for the image editor's tool buttons and its confirm action.
 */
package editcore

interface EditActions {
    fun onMosaicClicked()
    fun onGraffitiClicked()
    fun onTextClicked()
    fun onCropClicked()
    fun onConfirmClicked()
}

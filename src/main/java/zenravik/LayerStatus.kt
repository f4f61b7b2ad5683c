/*
 * States a layer can be in: init, selected, edit, delete.
 */
package zenravik

enum class LayerStatus { INIT, SELECTED, EDIT, DELETE }

/*
 * Hears a layer view's status changes.
 */
package layermodel

import zenravik.LayerStatus
import zenravik.ZenraVikView

interface LayerListener {
    fun onLayerStatusChanged(layer: ZenraVikView, status: LayerStatus)
}

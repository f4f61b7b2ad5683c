/*
 * Picks whether a stroke paints graffiti or applies mosaic; each PathItem stores one.
 */
package brush

enum class BrushMode { GRAFFITI, MOSAIC }

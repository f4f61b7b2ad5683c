/*
 * The active editing tool: none (IDLE) or one of four modes.
 */
package imageedit

enum class EditFeature { IDLE, GRAFFITI, MOSAIC, TEXT, CROP }

package io.trtc.tuikit.atomicxcore.impl.view.call.grid

// Top-left corner of one tile in CallGridLayout
data class GridPosition(val x: Int, val y: Int)

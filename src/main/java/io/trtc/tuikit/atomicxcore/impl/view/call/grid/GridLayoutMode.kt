package io.trtc.tuikit.atomicxcore.impl.view.call.grid

// Tile arrangement of one group of rows in CallGridLayout
enum class GridLayoutMode {
    FULL_WIDTH,
    FIFTY_FIFTY,
    ONE_THIRD,
    THREE_ONE_THIRDS,
    ONE_THIRD_TWO_THIRDS,
    TWO_THIRDS_ONE_THIRD_CENTER,
    TWO_THIRDS_ONE_THIRD_RIGHT,
}

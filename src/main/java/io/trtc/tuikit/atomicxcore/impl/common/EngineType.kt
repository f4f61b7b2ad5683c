package io.trtc.tuikit.atomicxcore.impl.common

/**
 * The scene a room's stores are created for.
 */
enum class EngineType {
    LIVE, ROOM, CALL
}

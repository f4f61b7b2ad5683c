package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.MirrorType

// AUTO mirrors only while the flag is set; DISABLE and ENABLE are fixed.
internal val resolveMirrorEnabled: suspend (MirrorType, Boolean) -> Boolean = { mirrorType, isFrontCamera ->
    when (mirrorType) {
        // Under AUTO the result follows the camera, flipping whenever the facing changes.
        MirrorType.AUTO -> isFrontCamera
        MirrorType.DISABLE -> false
        MirrorType.ENABLE -> true
    }
}

package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import com.tencent.cloud.tuikit.engine.common.TUIVideoView

/**
 * Adds no behaviour of its own. Each constructor forwards its arguments unchanged to the matching
 * TUIVideoView constructor.
 */
class CameraView: TUIVideoView {
    /**
     * Constructor used by constructing objects directly
     */
    constructor(context: Context?) : super(context)

    /**
     * With this constructor, you can directly enter an SurfaceView instance as the rendering view.
     */
    constructor(surfaceView: SurfaceView) : super(surfaceView)

    /**
     * Constructor used by inflate XML configuration items
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Constructor used by constructing objects directly and inflate XML configuration items
     */
    constructor(context: Context?, attrs: AttributeSet?, view: SurfaceView?) : super(context, attrs, view)

}

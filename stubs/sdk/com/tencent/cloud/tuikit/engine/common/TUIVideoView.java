// Stand-in for the TUIKit engine's video view (com.tencent.cloud.tuikit.engine.common.TUIVideoView), which no registry
// serves: a plain FrameLayout that a video stream would be drawn into (no video is decoded on this machine); a
// SurfaceView handed in is kept as its child.
package com.tencent.cloud.tuikit.engine.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TUIVideoView extends FrameLayout {
    public TUIVideoView(Context context) {
        super(context);
    }

    public TUIVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIVideoView(SurfaceView surfaceView) {
        this(surfaceView.getContext(), null, surfaceView);
    }

    public TUIVideoView(Context context, AttributeSet attrs, SurfaceView surfaceView) {
        super(context, attrs);
        if (surfaceView != null) addView(surfaceView);
    }
}

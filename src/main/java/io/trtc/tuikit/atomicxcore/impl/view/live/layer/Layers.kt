package io.trtc.tuikit.atomicxcore.impl.view.live.layer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.common.TUIVideoView

/** A LiveCoreView layer that holds one view per seat (video or widgets). */
open class WidgetsLayer(context: Context) : FrameLayout(context)

/** The layer of the battle widgets. */
class BattleWidgetsLayer(context: Context) : WidgetsLayer(context)

/** The layer of the mixed stream, played into one video view (preview of a live). */
class MixStreamLayer(context: Context) : FrameLayout(context) {
    private val videoView = TUIVideoView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun getTUIVideoView(): TUIVideoView = videoView
}

/** Holds the view a VideoViewAdapter made for one seat. */
open class SeatWidgetView(context: Context) : FrameLayout(context) {
    fun setContent(view: View?) {
        removeAllViews()
        if (view != null) addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

class ForegroundView(context: Context) : SeatWidgetView(context)

class BackgroundView(context: Context) : SeatWidgetView(context)

/*
 * Hosts a live stream that renders either as a pusher or a player, chosen once at construction,
 * and registers itself with CoreViewController for its lifetime. Each attach to a window starts a
 * main-thread coroutine that binds pre-room state through CoreViewSyncLauncher and takes the LIVE
 * device focus; detach cancels that coroutine and unregisters. Five layer containers and four
 * string-keyed view maps hold the rendered content, and LeaveRoomListenerImpl empties them all
 * when the room this view shows is left. Preview playback goes through the engine's live list
 * extension into the mix stream layer's video view.
 */
package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.R
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.live.LeaveRoomListener
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineAutoLogin
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import io.trtc.tuikit.atomicxcore.impl.view.live.CoreViewController
import io.trtc.tuikit.atomicxcore.impl.view.live.CoreViewSyncLauncher
import io.trtc.tuikit.atomicxcore.impl.view.live.handleJsonApi
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreViewImplObserver
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BackgroundView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BattleWidgetsLayer
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.ForegroundView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.MixStreamLayer
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.WidgetsLayer
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The constructor parameter viewType is separate from the property of the same name; only an
 * explicit PUSH_VIEW argument sets the property directly, otherwise the XML attribute decides.
 */
class LiveCoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewType: CoreViewType = CoreViewType.PLAY_VIEW
) : LiveCoreViewDeprecated(context, attrs, defStyleAttr) {

    internal val logger: TuikitLogger = LoggerFactory.getStageLogger("AtomicXCore-Live", "LiveCoreView")
    /**
     * Fixed at construction and used only to tag log lines, so messages from several instances can
     * be told apart.
     */
    internal val oid = hashCode()
    internal var viewType: CoreViewType = CoreViewType.PLAY_VIEW
    /**
     * Defaults of 720 by 1280 stand until the first onMeasure overwrites both with the measured
     * size.
     */
    internal var viewWidth: Int = 720
    internal var viewHeight: Int = 1280
    internal val elevationBaseline: Float = 4f
    internal var isFullScreenLayout: Boolean = true
    internal var liveCoreViewImplObserver: LiveCoreViewImplObserver? = null
    internal var lastSeatLayout: SeatLayout? = null
    internal var videoViewAdapter: VideoViewAdapter? = null
    internal var leaveRoomListenerImpl: LeaveRoomListenerImpl? = null
    internal var battleListenerImpl: BattleListenerImpl? = null
    internal val tuiVideoViewMap = HashMap<String, TUIVideoView>()
    internal val videoPlaceHolderMap = HashMap<String, TUIVideoView>()
    internal val foregroundViewMap = HashMap<String, ForegroundView>()
    internal val backgroundViewMap = HashMap<String, BackgroundView>()

    /**
     * These layers are lateinit, so startPreviewLiveStream or a matching onWillLeaveRoom before
     * they are assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var layoutForegroundWidgetsLayer: WidgetsLayer
    internal lateinit var layoutMultiStreamLayer: WidgetsLayer
    internal lateinit var layoutMixStreamLayer: MixStreamLayer
    internal lateinit var layoutBackgroundWidgetsLayer: WidgetsLayer
    internal lateinit var layoutBattleWidgetsLayerLayer: BattleWidgetsLayer

    internal var subscribeStateBeforeEnterRoomJob: Job? = null
    internal var subscribeStateAfterEnterRoomJob: Job? = null

    /**
     * Cleared when a battle ends.
     */
    internal var isBattleStartedWaitingSEI = false

    companion object {
        @JvmStatic
        fun callExperimentalAPI(jsonStr: String) {
            handleJsonApi(jsonStr)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        logger.info("subscribeDataBeforeEnterRoom new OID:$oid")
        // Cancelling the previous job first keeps a repeated attach from leaving two binding
        // coroutines running on the same view.
        subscribeStateBeforeEnterRoomJob?.cancel()
        // The scope is not tied to the view, so only the cancel in onDetachedFromWindow stops this
        // coroutine.
        subscribeStateBeforeEnterRoomJob = CoroutineScope(Dispatchers.Main).launch {
            CoreViewSyncLauncher.bindBeforeEnterRoom(this@LiveCoreView)
        }

        logger.info("setFocusInternal new OID:$oid")
        DeviceStore.shared().setFocus(DeviceFocusOwner.LIVE)
    }

    override fun onDetachedFromWindow() {
        logger.info("unsubscribeDataBeforeEnterRoom new OID:$oid")
        subscribeStateBeforeEnterRoomJob?.cancel()

        // Registration happens only in init, so after this unregister a re-attach does not
        // register the view again.
        CoreViewController.unregister(this)

        super.onDetachedFromWindow()
    }

    /**
     * Property initializers run before this block, so this.viewType is already PLAY_VIEW here and
     * the log line reports that default rather than the resolved type.
     */
    init {
        RoomEngineAutoLogin.startAutoLogin()
        logger.info("initAttributes OID:$oid,roomId:$liveID,viewType:$viewType")

        // Example: new LiveCoreView(ctx, null, 0, PUSH_VIEW) skips XML entirely, while inflating
        // with viewType absent reads the default ordinal 0 and stays PLAY_VIEW.
        if (viewType == CoreViewType.PUSH_VIEW) {
            this.viewType = CoreViewType.PUSH_VIEW
        } else if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.LiveCoreView, 0, 0)
            try {
                // An attribute value of 1 selects the push view
                this.viewType = if (typedArray.getInt(
                        R.styleable.LiveCoreView_viewType, CoreViewType.PLAY_VIEW.ordinal
                    ) == 1
                ) {
                    CoreViewType.PUSH_VIEW
                } else {
                    CoreViewType.PLAY_VIEW
                }

            } finally {
                logger.info("LiveCoreView initAttributes typedArray OID:$oid,roomId:$liveID,viewType:$viewType")
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                typedArray.recycle()
            }
        }

        // Registered with the controller on creation.
        CoreViewController.register(this)
    }

    /**
     * The measured size is cached only after super.onMeasure has set it; nothing here changes the
     * measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidth = measuredWidth
        val parentHeight = measuredHeight
        viewWidth = parentWidth
        viewHeight = parentHeight
    }

    fun setLiveID(liveID: String) {
        this.liveID = liveID
    }

    fun setVideoViewAdapter(videoViewAdapter: VideoViewAdapter?) {
        this.videoViewAdapter = videoViewAdapter
    }

    fun startPreviewLiveStream(roomId: String, enableAudio: Boolean, callback: TUIRoomDefine.PlayCallback?) {
        // The component report is sent on every preview start, before the engine call.
        DataReport.reportComponent(LiveListStoreImpl.COMPONENT_TYPE)
        val liveListManager = TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
        // The preview renders into the mix stream layer's video view, so that layer must exist
        // before this is called.
        liveListManager.startPreloadVideoStream(roomId, enableAudio, layoutMixStreamLayer.getTUIVideoView(), callback)
    }

    fun stopPreviewLiveStream(roomId: String) {
        val liveListManager = TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
        liveListManager.stopPreloadVideoStream(roomId)
    }

    internal inner class LeaveRoomListenerImpl : LeaveRoomListener() {
        /**
         * Leave events for any room arrive here; only one whose liveID equals this view's liveID
         * causes cleanup.
         */
        override fun onWillLeaveRoom(liveID: String) {
            val liveCoreView = this@LiveCoreView
            val oid = liveCoreView.oid

            liveCoreView.logger.info("oid:${oid}, onWillLeaveRoomInternal liveCoreView-liveId:${liveCoreView.liveID},leaveRoom-liveID:${liveID}")
            if (liveID == liveCoreView.liveID) {
                if (liveCoreView.liveCoreViewImplObserver != null) {
                    // Removing the engine observer and then nulling the field means a second
                    // matching leave skips the removal.
                    TUIRoomEngine.sharedInstance().removeObserver(liveCoreView.liveCoreViewImplObserver)
                }
                liveCoreView.liveCoreViewImplObserver = null
                // The controller is told before the layers and maps are emptied, so it runs while
                // the old views still exist.
                CoreViewController.onLeaveRoom(liveCoreView)
                liveCoreView.lastSeatLayout = null
                // Emptying every layer and then every map drops all per-stream views, leaving the
                // view blank for the next room.
                liveCoreView.layoutMultiStreamLayer.removeAllViews()
                liveCoreView.layoutBackgroundWidgetsLayer.removeAllViews()
                liveCoreView.layoutForegroundWidgetsLayer.removeAllViews()
                liveCoreView.layoutBattleWidgetsLayerLayer.removeAllViews()
                liveCoreView.backgroundViewMap.clear()
                liveCoreView.videoPlaceHolderMap.clear()
                liveCoreView.tuiVideoViewMap.clear()
                liveCoreView.foregroundViewMap.clear()
            }
        }
    }

    internal inner class BattleListenerImpl: BattleListener() {
        override fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {
            // Only the flag is reset on battle end; battle views are not removed here.
            isBattleStartedWaitingSEI = false
        }

        override fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {
            // Battle start is forwarded to the controller with the inviter and the full invitee
            // list.
            CoreViewController.onBattleStarted(this@LiveCoreView, inviter, invitees)
        }
    }
}

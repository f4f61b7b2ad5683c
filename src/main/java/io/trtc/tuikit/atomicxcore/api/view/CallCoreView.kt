/*
 * Hosts the on-screen layout for the active call inside a ConstraintLayout and keeps it
 * configured. The constructor reads the active call from CallStore, claims device focus for the
 * call, and attaches a grid view or a float view depending on how many invitees there are.
 * setLayoutTemplate later tears down the attached child and builds the requested one. Avatar,
 * animation and icon settings are cached in fields so a freshly built child can be given them. The
 * setters update that cache and forward to any layout view already created.
 */
package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.view.call.float_.FloatCallView
import io.trtc.tuikit.atomicxcore.impl.view.call.grid.CallGridView
import io.trtc.tuikit.atomicxcore.impl.view.call.pip.CallPipView

class CallCoreView : ConstraintLayout {
    internal val logger: TuikitLogger = LoggerFactory.createLogger(
        "CallCoreView",
        "file",
        "AtomicXCore-Call",
        "CallCoreView"
    )

    /**
     * Records which template is attached; setLayoutTemplate compares against it so that requesting
     * the current layout does nothing.
     */
    internal var currentLayoutTemplate: CallLayoutTemplate? = null
    /**
     * A field filled by an earlier template keeps its instance after a swap, because only the
     * child is removed and the reference is not cleared.
     */
    internal var callFloatView: FloatCallView? = null
    internal var callGridView: CallGridView? = null
    internal var callPipView: CallPipView? = null

    /**
     * Empty until the matching setter runs; setLayoutTemplate passes these cached values to each
     * newly created view.
     */
    internal var avatarsPath: Map<String, String> = mapOf()
    internal var waitingAnimationPath: String = ""
    internal var volumeLevelIconPath: Map<VolumeLevel, String> = mapOf()
    internal var networkQualityIconPath: Map<NetworkQuality, String> = mapOf()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Property initializers run before this body, so the cached settings are still empty here
        // and nothing is passed to the first view.
        val activeCall: CallInfo = ActiveCallValueHelper.getActiveCallValue(CallStore)
        logger.info("init callCoreView: inviterId=${activeCall.inviterId}, inviteeIds=${activeCall.inviteeIds}, mediaType=${activeCall.mediaType}")
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        // Two or more invitees select Grid; one or zero selects Float. For example, inviteeIds of
        // size 3 gives Grid, and size 1 gives Float.
        if (activeCall.inviteeIds.count() > 1) {
            callGridView = CallGridView(getContext())
            addView(callGridView, layoutParams)
            currentLayoutTemplate = CallLayoutTemplate.Grid
        } else {
            callFloatView = FloatCallView(getContext())
            addView(callFloatView, layoutParams)
            currentLayoutTemplate = CallLayoutTemplate.Float
        }
    }

    fun setLayoutTemplate(template: CallLayoutTemplate) {
        logger.info("setLayoutTemplate layout=$template")
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        val activeCallOfStore: CallInfo = ActiveCallValueHelper.getActiveCallValue(CallStore)
        // The participant check runs before the same-template check. With 3 invitees, asking for
        // Float logs an error and leaves the current view attached.
        if (template == CallLayoutTemplate.Float && activeCallOfStore.inviteeIds.count() > 1) {
            logger.error("setLayoutTemplate fail. The Float layout type only supports a single invited participant.")
            return
        }
        if (currentLayoutTemplate == template) {
            logger.warning("setLayoutTemplate ignored, layout=$template already attached")
            return
        }
        // Clears the old child before a new instance is built, so the container holds only the new
        // layout.
        removeAllViews()
        when (template) {
            CallLayoutTemplate.Float -> {
                callFloatView = FloatCallView(getContext())
                // Float receives only avatars, Grid receives all four cached settings, and Pip
                // receives everything except the waiting animation.
                callFloatView?.setParticipantsAvatar(avatarsPath)
                addView(callFloatView, layoutParams)
                currentLayoutTemplate = CallLayoutTemplate.Float
            }
            CallLayoutTemplate.Grid -> {
                callGridView = CallGridView(getContext())
                callGridView?.setWaitingAnimation(waitingAnimationPath)
                callGridView?.setParticipantsAvatar(avatarsPath)
                callGridView?.setVolumeLevelIcons(volumeLevelIconPath)
                callGridView?.setNetworkQualityIcons(networkQualityIconPath)
                addView(callGridView, layoutParams)
                currentLayoutTemplate = CallLayoutTemplate.Grid
            }
            CallLayoutTemplate.Pip -> {
                callPipView = CallPipView(getContext())
                callPipView?.setParticipantsAvatar(avatarsPath)
                callPipView?.setVolumeLevelIcons(volumeLevelIconPath)
                callPipView?.setNetworkQualityIcons(networkQualityIconPath)
                addView(callPipView, layoutParams)
                currentLayoutTemplate = CallLayoutTemplate.Pip
            }
        }
    }

    /**
     * Only the grid view uses the waiting animation; the path is still cached so a later switch to
     * Grid can apply it.
     */
    fun setWaitingAnimation(path: String) {
        waitingAnimationPath = path
        callGridView?.setWaitingAnimation(path)
    }

    /**
     * Replaces the whole avatar map and passes it to every layout view created so far, whether or
     * not it is attached.
     */
    fun setParticipantAvatars(avatars: Map<String, String>) {
        avatarsPath = avatars
        callFloatView?.setParticipantsAvatar(avatars)
        callGridView?.setParticipantsAvatar(avatars)
        callPipView?.setParticipantsAvatar(avatars)
    }

    /**
     * Float views do not take volume icons, so only Pip and Grid are updated.
     */
    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>) {
        volumeLevelIconPath = icons
        callPipView?.setVolumeLevelIcons(icons)
        callGridView?.setVolumeLevelIcons(icons)
    }

    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        networkQualityIconPath = icons
        callPipView?.setNetworkQualityIcons(icons)
        callGridView?.setNetworkQualityIcons(icons)
    }
}

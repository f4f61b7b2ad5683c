/*
 * Shows or hides the student's video view and announces where it should sit by posting an event.
 * showVideo makes the view visible, then maps the position code to a TalkClassEvent with code
 * 20013 that carries a MagicResponseBean. Positions 1 and 2 send type 90 with a JSON array of
 * height, uid, width, x and y. Position 3 sends type 91 with only the uid. Width and height are
 * fixed when the control is built, while y is read from ClassSession.mVideoHeight on each call.
 * hideVideo only sets the view to GONE and posts nothing.
 */
package com.gardenor.chatgpt.viewmodel.core.video

import com.gardenor.basiclib.common.utils.ScreenUtils
import android.view.View

import session.ClassSession

import com.gardenor.baseclass.socket.material.SockMagicResponse
import com.gardenor.basiclib.bean.TalkClassEvent
import com.gardenor.basiclib.common.utils.AppContext
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.chatgpt.util.AILog


import org.greenrobot.eventbus.EventBus

/**
 * 和视频的位置控制相关
 */
class StudentVideoControl(
    private val studentView: View?
) : VideoControl {
    private val TAG = StudentVideoControl::class.java.getSimpleName()

    /**
     * Screen width, and screen height less 50dp, are captured once at construction, so later
     * screen changes are not seen unless these are reassigned. Both are Floats, so they print into
     * the JSON with a decimal, such as 1920.0.
     */
    var w = ScreenUtils.getScreenWidth(AppContext.getContext()).toFloat()
    var h = ScreenUtils.getScreenHeight(AppContext.getContext()).toFloat() - DensityUtils.dp2px(50.0f)

    var y1 = 464

    /**
     * Visibility is set before the event is posted; a code other than 1, 2 or 3 leaves the view
     * visible but posts nothing.
     */
    override fun showVideo(position:Int) {
        studentView?.visibility = View.VISIBLE
        setViewPosition(studentView, position)
    }

    override fun hideVideo() {
        studentView?.visibility = View.GONE
    }

    /**
     * 1 右下角
     * 2 屏幕中间
     * 3 隐藏
     */
    private fun setViewPosition(view: View?, position: Int) {
        if (position == VideoManager.TYPE_POSITION_1) {
            val bean: SockMagicResponse.MagicResponseBean = SockMagicResponse.MagicResponseBean()
            bean.uid = ClassSession.user_id.toLong()
            bean.type = 90
            // x is screen width plus the horizontal offset plus 53dp, which lies beyond the plain
            // screen width; y is screen height minus mVideoHeight, e.g. 1080 − 300 = 780.
            val x = ScreenUtils.getScreenWidth(AppContext.getContext()) + ScreenUtils.getHorizontalOffset(AppContext.getContext()) + DensityUtils.dp2px(2f + 51f)
            val y = ScreenUtils.getScreenHeight(AppContext.getContext()) - ClassSession.mVideoHeight
            // The JSON is built by string concatenation, so uid is quoted while the numbers are
            // written bare.
            bean.content = "[{\"height\":" + h + ",\"uid\":\"" + ClassSession.user_id + "\",\"width\":" + w + ",\"x\":" + x + ",\"y\":" + y + "}]"
            bean.position = position
            AILog.Log_i(
                TAG,
                "VideoControl ShowTimeManager 设置右下角位置  bean.content=" + bean.content
            )
            EventBus.getDefault().post(TalkClassEvent(20013, bean))
        } else if (position == VideoManager.TYPE_POSITION_2) {
            val bean: SockMagicResponse.MagicResponseBean = SockMagicResponse.MagicResponseBean()
            bean.uid = ClassSession.user_id.toLong()
            bean.type = 90
            // y is an Int, so y / 2 truncates, e.g. (1080 − 301) / 2 = 389, while w / 2 stays a
            // Float such as 960.0.
            val y = ScreenUtils.getScreenHeight(AppContext.getContext()) - ClassSession.mVideoHeight
            bean.content = ("[{\"height\":" + h + ",\"uid\":\"" + ClassSession.user_id + "\",\"width\":" + w
                    + ",\"x\":" + (w / 2) + ",\"y\":" + (y / 2) + "}]")
            bean.position = position
            AILog.Log_i(
                TAG, "VideoControl ShowTimeManager 设置屏幕中间位置  bean.content=" + bean.content + "，position=" + position
            )
            EventBus.getDefault().post(TalkClassEvent(20013, bean))
        } else if (position == VideoManager.TYPE_POSITION_3) {
            val bean: SockMagicResponse.MagicResponseBean = SockMagicResponse.MagicResponseBean()
            bean.uid = ClassSession.user_id.toLong()
            // Type 91 carries only the uid, with no size or coordinates, and leaves bean.position
            // unset.
            bean.type = 91
            bean.content = "[{\"uid\":\"" + ClassSession.user_id + "\"}]"
            EventBus.getDefault().post(TalkClassEvent(20013, bean))
        }
    }


}

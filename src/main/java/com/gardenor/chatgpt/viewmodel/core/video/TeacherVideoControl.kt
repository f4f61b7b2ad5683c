/*
 * Shows or hides the teacher's video view and posts its placement as a TalkClassEvent with code
 * 20013, keyed to ClassSession.acTeacherId. showVideo makes the view visible, then builds a
 * MagicResponseBean from the position code. Codes 1, 2 and 4 send type 90 with height, uid, width,
 * x and y in a JSON array. Code 3 sends type 91 with only the uid. Code 4 is handled only here,
 * not in the student control. hideVideo only sets the view to GONE and posts nothing.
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
 * 和视频的位置控制相关操作
 */
class TeacherVideoControl(private val teacherView: View?) : VideoControl {
    private val TAG = TeacherVideoControl::class.java.getSimpleName()
    /**
     * Sized once at construction from the screen, with 50dp taken off the height; both are Floats,
     * so they appear in the JSON as values like 1030.0.
     */
    var w = ScreenUtils.getScreenWidth(AppContext.getContext()).toFloat()
    var h = ScreenUtils.getScreenHeight(AppContext.getContext()).toFloat() - DensityUtils.dp2px(50.0f)

    /**
     * The view is made visible before the event is posted; a code outside 1–4 leaves it visible
     * with no event.
     */
    override fun showVideo(position: Int) {
        teacherView?.visibility = View.VISIBLE
        setViewPosition(teacherView, position)
    }

    override fun hideVideo() {
        teacherView?.visibility = View.GONE
    }

    /**
     * 1 边上，原来老师位置
     * 2 屏幕中间
     * 3 隐藏
     * 4 全屏
     */
    private fun setViewPosition(view: View?, position: Int) {
        if (position == VideoManager.TYPE_POSITION_1) {
            val bean: SockMagicResponse.MagicResponseBean = SockMagicResponse.MagicResponseBean()
            bean.uid = ClassSession.acTeacherId.toLong()
            bean.type = 90
            // Position 1 pins x to 0, the left edge, and sets y to screen height minus
            // mVideoHeight, e.g. 1080 − 300 = 780.
            val y = ScreenUtils.getScreenHeight(AppContext.getContext()) - ClassSession.mVideoHeight
            bean.content = "[{\"height\":" + h + ",\"uid\":\"" + ClassSession.acTeacherId + "\",\"width\":" + w + ",\"x\":0,\"y\":" + y + "}]"
            bean.position = position
            // The log also records mVideoHeight and w / 2, so the inputs behind the coordinates
            // can be checked.
            AILog.Log_i(
                TAG, "VideoControl ShowTimeManager 设置右下角位置  bean.content=" + bean.content + "  ,mVideoHeight=" + ClassSession.mVideoHeight + ", w/2=" + (w / 2)
            )
            EventBus.getDefault().post(TalkClassEvent(20013, bean))
        } else if (position == VideoManager.TYPE_POSITION_2) {
            val bean: SockMagicResponse.MagicResponseBean = SockMagicResponse.MagicResponseBean()
            bean.uid = ClassSession.acTeacherId.toLong()
            bean.type = 90
            // Integer division truncates y / 2, e.g. 779 / 2 = 389, while x is the Float w / 2,
            // e.g. 960.0.
            val y = ScreenUtils.getScreenHeight(AppContext.getContext()) - ClassSession.mVideoHeight
            bean.content = ("[{\"height\":" + h + ",\"uid\":\"" + ClassSession.acTeacherId + "\",\"width\":" + w + ",\"x\":" + (w / 2) + ",\"y\":" + (y / 2) + "}]")
            bean.position = position
            AILog.Log_i(
                TAG, "VideoControl ShowTimeManager 设置屏幕中间位置  bean.content=" + bean.content + " ，position=" + position
            )
            EventBus.getDefault().post(TalkClassEvent(20013, bean))
        } else if (position == VideoManager.TYPE_POSITION_3) {
            val bean: SockMagicResponse.MagicResponseBean = SockMagicResponse.MagicResponseBean()
            bean.uid = ClassSession.acTeacherId.toLong()
            // Type 91 sends only the uid and sets no position on the bean.
            bean.type = 91
            bean.content = "[{\"uid\":\"" + ClassSession.acTeacherId + "\"}]"
            EventBus.getDefault().post(TalkClassEvent(20013, bean))
        } else if (position == VideoManager.TYPE_POSITION_4) {
            val bean: SockMagicResponse.MagicResponseBean = SockMagicResponse.MagicResponseBean()
            bean.uid = ClassSession.acTeacherId.toLong()
            bean.type = 90
            val y = ScreenUtils.getScreenHeight(AppContext.getContext()) - ClassSession.mVideoHeight
            // Full screen places the video at origin 0,0 with the stored w and h.
            bean.content = ("[{\"height\":" + h + ",\"uid\":\"" + ClassSession.acTeacherId + "\",\"width\":" + w + ",\"x\":0,\"y\":0}]")
            bean.position = position
            AILog.Log_i(
                TAG, "VideoControl ShowTimeManager 全屏上墙  bean.content=" + bean.content + " ，position=" + position
            )
            EventBus.getDefault().post(TalkClassEvent(20013, bean))
        }
    }
}

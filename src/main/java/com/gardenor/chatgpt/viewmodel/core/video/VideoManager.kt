/*
 * Holds VideoControl instances keyed by string and forwards show and hide calls only to the
 * controls stored under the fixed keys "student" and "teacher". Registering an existing key
 * replaces the earlier control. A missing key makes the call a silent no-op.
 */
package com.gardenor.chatgpt.viewmodel.core.video

class VideoManager {
    private val videoControls: MutableMap<String, VideoControl> = LinkedHashMap<String, VideoControl>()

    /**
     * 注册
     */
    fun registerVideoControl(userId: String, videoControl: VideoControl) {
        videoControls.put(userId, videoControl)
    }

    /**
     * 解绑
     */
    fun deregisterVideoControl(userId: String) {
        videoControls.remove(userId)
    }

    fun showTeacherVideo(position:Int) {
        val videoControl = videoControls[TEACHER_USERID]
        videoControl?.showVideo(position)
    }

    fun showStudentVideo(position:Int) {
        val videoControl = videoControls[STUDENT_USERID]
        videoControl?.showVideo(position)
    }

    fun hideTeacherVideo() {
        val videoControl = videoControls[TEACHER_USERID]
        videoControl?.hideVideo()
    }

    fun hideStudentVideo() {
        val videoControl = videoControls[STUDENT_USERID]
        videoControl?.hideVideo()
    }

    companion object {
        private const val STUDENT_USERID = "student"
        private const val TEACHER_USERID = "teacher"

        /**
         * Codes 1–3 are handled by both controls; code 4 is handled only by TeacherVideoControl.
         */
        val TYPE_POSITION_1 = 1 //右下角
        val TYPE_POSITION_2 = 2 //屏幕中间
        val TYPE_POSITION_3 = 3 //隐藏
        val TYPE_POSITION_4 = 4 //全屏
    }
}

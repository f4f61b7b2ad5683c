/*
 * Defines JSON-mapped message objects and string keys for passing video playback requests between
 * a parent and a child container. Each nested class maps its properties to JSON keys through
 * fastjson's @JSONField. All four nested classes share fileMD5, fileType and bookId fields with
 * the same keys. The companion object holds the transfer key strings, and each one equals its own
 * constant name.
 */
package com.gardenor.baseclass.bean

import com.alibaba.fastjson.annotation.JSONField

class PlayVideoBean {

    /**
     * failtip starts as true, so a message that leaves it out reads as true.
     */
    class CanPlay {
        @JSONField(name = "fileMD5")
        var fileMD5: String = ""

        @JSONField(name = "fileType")
        var fileType: String = ""

        @JSONField(name = "bookId")
        var bookId: String = ""

        @JSONField(name = "failtip")
        var failtip: Boolean = true
    }

    /**
     * already also defaults to true when the JSON leaves it out.
     */
    class ReplyCanPlay {
        @JSONField(name = "fileMD5")
        var fileMD5: String = ""

        @JSONField(name = "fileType")
        var fileType: String = ""

        @JSONField(name = "bookId")
        var bookId: String = ""

        @JSONField(name = "already")
        var already: Boolean = true
    }

    /**
     * Besides the video's URL and identity fields, this carries left, top, width and height as
     * integers, plus a progress value; all of them are zero when absent.
     */
    class PlayVideo {

        /**
         * 组件间交互，视频地址
         */
        @JSONField(name = "fileUrl")
        var fileUrl: String = ""

        /**
         * 组件间交互，视频MD5
         */
        @JSONField(name = "fileMD5")
        var fileMD5: String = ""

        /**
         * 组件间交互，视频类型
         */
        @JSONField(name = "fileType")
        var fileType: String = ""

        /**
         * 组件间交互，课本id
         */
        @JSONField(name = "bookId")
        var bookId: String = ""

        /**
         * 左
         */
        @JSONField(name = "left")
        var left: Int = 0

        /**
         * 上
         */
        @JSONField(name = "top")
        var top: Int = 0

        /**
         * 宽
         */
        @JSONField(name = "width")
        var width: Int = 0

        /**
         * 高
         */
        @JSONField(name = "height")
        var height: Int = 0

        /**
         * 当前进度
         */
        @JSONField(name = "progress")
        var progress: Int = 0
    }

    /**
     * 跳转到某个位置
     */
    class SeekPlay {

        /**
         * 组件间交互，视频MD5
         */
        @JSONField(name = "fileMD5")
        var fileMD5: String = ""

        /**
         * 组件间交互，视频类型
         */
        @JSONField(name = "fileType")
        var fileType: String = ""

        /**
         * 组件间交互，课本id
         */
        @JSONField(name = "bookId")
        var bookId: String = ""

        /**
         * 跳转到的位置
         */
        @JSONField(name = "pos")
        var pos: Int = 0
    }

    /**
     * Each value is the constant's own name exactly as written, including
     * TRANSFER_KEY_PUASE_VIDEO, so editing a value changes the key string itself.
     */
    companion object {
        /**
         * 父容器传子容器，请求播放视频
         */
        const val TRANSFER_KEY_REQUEST_CAN_PLAY_VIDEO: String = "TRANSFER_KEY_REQUEST_CAN_PLAY_VIDEO"

        /**
         * 子容器回复父容器，是否可以播放视频
         */
        const val TRANSFER_KEY_RESPONSE_PLAY_VIDEO: String = "TRANSFER_KEY_RESPONSE_PLAY_VIDEO"
        /**
         * 交互播放视频
         */
        const val TRANSFER_KEY_PLAY_VIDEO: String = "TRANSFER_KEY_PLAY_VIDEO"

        /**
         * 交互停止视频
         */
        const val TRANSFER_KEY_STOP_VIDEO: String = "TRANSFER_KEY_STOP_VIDEO"

        /**
         * 交互跳转指定位置
         */
        const val TRANSFER_KEY_SEEK_VIDEO: String = "TRANSFER_KEY_SEEK_VIDEO"

        /**
         * 交互暂停播放
         */
        const val TRANSFER_KEY_PUASE_VIDEO: String = "TRANSFER_KEY_PUASE_VIDEO"

        /**
         * 交互继续播放
         */
        const val TRANSFER_KEY_CONTINUE_VIDEO: String = "TRANSFER_KEY_CONTINUE_VIDEO"
    }
}

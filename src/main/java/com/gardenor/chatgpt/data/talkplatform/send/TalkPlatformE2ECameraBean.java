/*
 * Holds an outgoing camera frame: the base envelope plus data with one image as a base64 string.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

/**
 * 16-口语-服务端端对端实时视频上传
 */
public class TalkPlatformE2ECameraBean extends TalkPlatformBaseBean {

    //文本消息
    public TalkPlatformE2ECameraBean.TalkPlatformE2CameraDataBean data;

    public static class TalkPlatformE2CameraDataBean {
        //视频base64
        public String video_image_base64;

        /**
         * The image is set only through this constructor, so callers pass it already
         * base64-encoded.
         */
        public TalkPlatformE2CameraDataBean(String videoImageBase64) {
            this.video_image_base64 = videoImageBase64;
        }
    }
}

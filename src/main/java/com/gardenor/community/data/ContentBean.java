package com.gardenor.community.data;

/**
 * One block of a post's body (PostInfoBean.PostsInfo.content), shown by PostContentLayoutView:
 * text, a picture or an audio clip.
 */
public class ContentBean {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "img";
    public static final String TYPE_AUDIO = "audio";

    /** "text", "img" or "audio". */
    public String type;
    /** The text, or the picture's or the audio's address. */
    public String content;
    /** The audio's length in seconds. */
    public int duration;
}

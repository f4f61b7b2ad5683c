package cache;

import com.gardenor.basiclib.bean.TalkClassEvent;

/**
 * The open class's last video-up, large-video and screen-share events, kept so that the class
 * fragments can post them again when they are shown.
 */
public class ClassEventCache {
    public static TalkClassEvent videoEvent;
    public static TalkClassEvent largeVideoEvent;
    public static TalkClassEvent shareEvent;
}

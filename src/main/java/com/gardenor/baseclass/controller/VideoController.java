/*
 * Keeps every video put on the wall, keyed by uid, and maps its teacher-side position onto the
 * local textbook area. The show calls record the teacher's material size and the video position.
 * Once onTextBookLoaded has supplied a positive material size, each active item is laid out and
 * VideoListener.onVideoUp is sent, and onPageScroll repeats the layout with a new vertical offset.
 * Videos shown before the textbook loads stay active but are not laid out until onTextBookLoaded
 * runs. The hide calls send onVideoDown and mark items inactive, but items are never removed from
 * the map.
 */
package com.gardenor.baseclass.controller;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.util.HashMap;
import java.util.Map;

public class VideoController {

    private static final String TAG = "VideoController";

    /**
     * Width the default video size is designed against; default sizes are scaled by materialWidth
     * / 690.
     */
    private static final int DESIGN_WIDTH = 690;

    /**
     * Default size handed to each item when it is shown, so setDefaultSize changes only videos
     * shown afterwards.
     */
    private int defaultVideoWidth = 200;
    private int defaultVideoHeight = 150;

    /**
     * Per-video state: the teacher-side reference size and position, set through the static
     * accessors, plus the computed local rectangle that listeners read.
     */
    public static class VideoItem {
        public String uid; // 视频uid
        private int materialWidthRef;   // 老师端教材布局宽度基准
        private int materialHeightRef; // 老师端教材布局高度基准

        private int rawX; // 老师端布局的视频位置
        private int rawY;

        public int localVideoWidth;
        public int localVideoHeight;

        public int localX;

        public int localY;

        public int layerIndex; // 视频层级

        // cocos教室里使用到
        public int cocosVideoWidth;
        public int cocosVideoHeight;
        public int cocosVideoLayer;

        public int scrollOffset; // 滚动偏移量

        /**
         * Only active items are laid out again on textbook load or scroll, and hideActiveVideos
         * acts only on them.
         */
        private boolean active = false; // 视频是否上墙，即开关

        private int defaultWidth = 200;
        private int defaultHeight = 150;

        /**
         * X and Y are scaled separately by local over reference material size, while both video
         * dimensions scale by width alone, which keeps the aspect ratio. Example: materialWidth
         * 1380, reference 690, rawX 100 and rectX 20 give scale 2 and localX 220. Width is
         * 200*1380/690 = 400 and height is 150*1380/690 = 300.
         */
        private void computeLayout(int materialWidth, int materialHeight, int rectX, int rectY) {
            float scale = materialWidth / (materialWidthRef * 1.0f);
            localX = (int) (rawX * scale) + rectX;
            localVideoWidth = defaultWidth * materialWidth / DESIGN_WIDTH;
            scale = materialHeight / (materialHeightRef * 1.0f);
            // Scrolling the textbook down by scrollOffset moves the video up by the same amount.
            localY = (int) (rawY * scale) + rectY - scrollOffset;
            localVideoHeight = defaultHeight * materialWidth / DESIGN_WIDTH;
            AppLog.info("TYPE_VIDEO localVideoWidth=" + localVideoWidth + ", localVideoHeight=" + localVideoHeight + ", materialWidth=" + materialWidth + ", materialHeight=" + materialHeight);
        }

        public void setScrollOffset(int scrollOffset) {
            this.scrollOffset = scrollOffset;
        }

        static boolean isActive(VideoItem videoItem) {
            return videoItem.active;
        }

        static void setActive(VideoItem videoItem, boolean active) {
            videoItem.active = active;
        }

        static void setDefaultHeight(VideoItem videoItem, int defaultHeight) {
            videoItem.defaultHeight = defaultHeight;
        }

        static void setDefaultWidth(VideoItem videoItem, int defaultWidth) {
            videoItem.defaultWidth = defaultWidth;
        }

        static void setMaterialHeight(VideoItem videoItem, int materialHeight) {
            videoItem.materialHeightRef = materialHeight;
        }

        static void setRawX(VideoItem videoItem, int rawX) {
            videoItem.rawX = rawX;
        }

        static void setRawY(VideoItem videoItem, int rawY) {
            videoItem.rawY = rawY;
        }

        static void setMaterialWidth(VideoItem videoItem, int materialWidth) {
            videoItem.materialWidthRef = materialWidth;
        }

        static void updateLayout(VideoItem videoItem, int materialWidth, int materialHeight, int rectX, int rectY) {
            videoItem.computeLayout(materialWidth, materialHeight, rectX, rectY);
        }
    }

    public interface VideoListener {
        void onVideoUp(String uid);

        void onVideoDown(String uid);
    }

    private VideoListener listener;

    public void setListener(VideoListener listener) {
        // A null argument is ignored; removeListener is the only way to clear the listener.
        if (listener == null) return;
        this.listener = listener;
    }

    /**
     * Every item gets onVideoDown, active or not, and here the flag is cleared before the
     * callback.
     */
    public void hideAllVideos() {
        if (videos.isEmpty()) return;
        for (Map.Entry<String, VideoItem> item : videos.entrySet()) {
            VideoItem videoItem = item.getValue();
            VideoItem.setActive(videoItem, false);
            if (listener != null) {
                listener.onVideoDown(videoItem.uid);
            }
        }
    }

    public void hideActiveVideos() {
        if (videos.isEmpty()) return;
        for (Map.Entry<String, VideoItem> item : videos.entrySet()) {
            VideoItem videoItem = item.getValue();
            // Only active items are notified, and the callback runs before the flag is cleared, so
            // the listener still sees the item as active.
            if (videoItem != null && VideoItem.isActive(videoItem)) {
                if (listener != null) {
                    listener.onVideoDown(videoItem.uid);
                }

                VideoItem.setActive(videoItem, false);
            }
        }
    }

    public void setDefaultSize(int width, int height) {
        this.defaultVideoWidth = width;
        this.defaultVideoHeight = height;
    }

    private Map<String, VideoItem> videos = new HashMap<>();

    /**
     * Returns null for a uid that was never shown.
     */
    public VideoItem getVideo(String uid) {
        return videos.get(uid);
    }

    public void showVideo(String uid, int width, int height, int rawX, int rawY) {
         // A layer index of -1 is stored when none is given.
         showVideoLayer(uid, width, height, rawX, rawY, -1);
    }

    public void showVideoLayer(String uid, int width, int height, int rawX, int rawY, int layerIndex) {
        // While GlobalParams.isRecordingPaused is set, show requests are dropped and nothing is
        // recorded.
        if (GlobalParams.isRecordingPaused) {
            // cocos教室中不响应老师上墙
            LevelLogger.logFileOnly(TAG, "onVideoUp cocos教室不响应老师上墙");
            return;
        }

        VideoItem videoItem;
        // An existing item is reused, so a repeat show for the same uid overwrites its position
        // and size.
        if (videos.containsKey(uid)) {
            videoItem = videos.get(uid);
        } else {
            videoItem = new VideoItem();
            videos.put(uid, videoItem);
        }

        videoItem.uid = uid;
        VideoItem.setActive(videoItem, true);
        VideoItem.setMaterialWidth(videoItem, width);
        VideoItem.setMaterialHeight(videoItem, height);
        VideoItem.setRawX(videoItem, rawX);
        VideoItem.setRawY(videoItem, rawY);
        VideoItem.setDefaultWidth(videoItem, defaultVideoWidth);
        VideoItem.setDefaultHeight(videoItem, defaultVideoHeight);

        videoItem.layerIndex = layerIndex;
        LevelLogger.logFileOnly(TAG,"视频上墙: uid=" +uid+", 老师端教材="+width+"x"+height+", 视频位置=("+rawX+","+rawY+")");

        // Without textbook dimensions the item is only stored; onTextBookLoaded lays it out and
        // sends onVideoUp later.
        if (isMaterialReady()) {
            videoItem.setScrollOffset(scrollOffset);
            VideoItem.updateLayout(videoItem, materialWidth, materialHeight, materialX, materialY);

            if (listener != null) {
                listener.onVideoUp(uid);
            }
        }
    }

    /**
     * 视频上墙，并记录cocos视频的尺寸和层级。
     */
    public void showCocosVideo(String uid, int width, int height, int rawX, int rawY, int cocosVideoWidth, int cocosVideoHeight, int cocosVideoLayer) {
        // Unlike showVideoLayer, this is not gated by GlobalParams.isRecordingPaused and leaves
        // layerIndex as it was, which is 0 for a new item.
        VideoItem videoItem;
        if (videos.containsKey(uid)) {
            videoItem = videos.get(uid);
        } else {
            videoItem = new VideoItem();
            videos.put(uid, videoItem);
        }

        videoItem.uid = uid;
        VideoItem.setActive(videoItem, true);
        VideoItem.setMaterialWidth(videoItem, width);
        VideoItem.setMaterialHeight(videoItem, height);
        VideoItem.setRawX(videoItem, rawX);
        VideoItem.setRawY(videoItem, rawY);
        VideoItem.setDefaultWidth(videoItem, defaultVideoWidth);
        VideoItem.setDefaultHeight(videoItem, defaultVideoHeight);

        videoItem.cocosVideoWidth = cocosVideoWidth;
        videoItem.cocosVideoHeight = cocosVideoHeight;
        videoItem.cocosVideoLayer = cocosVideoLayer;
        LevelLogger.logFileOnly(TAG,"视频上墙: uid=" +uid+", 老师端教材="+width+"x"+height+", 视频位置=("+rawX+","+rawY+
                "), cocosVideoWidth=" + cocosVideoWidth + ", cocosVideoHeight="+cocosVideoHeight);

        if (isMaterialReady()) {
            videoItem.setScrollOffset(scrollOffset);
            VideoItem.updateLayout(videoItem, materialWidth, materialHeight, materialX, materialY);

            if (listener != null) {
                listener.onVideoUp(uid);
            }
        }
    }

    public void hideVideo(String uid) {
        // Unknown uids are ignored. The listener is told before the item is cleared, and the
        // reference size and position are zeroed, so a later show must supply them again.
        if (videos.containsKey(uid)) {
            VideoItem videoItem = videos.get(uid);
            if (listener != null) {
                listener.onVideoDown(uid);
            }
            VideoItem.setActive(videoItem, false);
            VideoItem.setMaterialWidth(videoItem, 0);
            VideoItem.setMaterialHeight(videoItem, 0);
            VideoItem.setRawX(videoItem, 0);
            VideoItem.setRawY(videoItem, 0);
        }
    }

    /**
     * 隐藏指定视频，cocos教室中不处理。
     */
    public void hideVideoUnlessCocos(String uid) {
        // Works like hideVideo but is skipped entirely while GlobalParams.isRecordingPaused is
        // set.
        if (GlobalParams.isRecordingPaused) {
            // cocos教室中不响应老师上墙
            LevelLogger.logFileOnly(TAG, "onVideoUp cocos教室不响应老师上墙");
            return;
        }

        if (videos.containsKey(uid)) {
            VideoItem videoItem = videos.get(uid);
            if (listener != null) {
                listener.onVideoDown(uid);
            }
            VideoItem.setActive(videoItem, false);
            VideoItem.setMaterialWidth(videoItem, 0);
            VideoItem.setMaterialHeight(videoItem, 0);
            VideoItem.setRawX(videoItem, 0);
            VideoItem.setRawY(videoItem, 0);
        }
    }

    /**
     * 教材布局区域
     */
    private int materialWidth;
    private int materialHeight;

    private int materialX;
    private int materialY;

    private int scrollOffset = 0;

    /**
     * Both dimensions must be positive; until onTextBookLoaded sets them, show calls send no
     * onVideoUp.
     */
    public boolean isMaterialReady() {
        return materialWidth > 0 && materialHeight > 0;
    }

    /**
     * A new textbook rectangle resets scrollOffset to 0 and lays out every active item again with
     * it, sending onVideoUp for each.
     */
    public void onTextBookLoaded(int width, int height, int rectX, int rectY) {
        AppLog.info("onTextBookLoaded materialWidth=" + width + ", materialHeight=" + height + ", materialX=" + rectX + ", materialY=" + rectY);
        materialWidth = width;
        materialHeight = height;
        materialX = rectX;
        materialY = rectY;
        scrollOffset = 0;
        LevelLogger.logFileOnly(TAG,"教材加载完成: PDF内容区域="+width+"x"+height+", 偏移=("+rectX+","+rectY+")");

        if (videos.isEmpty()) return;
        for (Map.Entry<String, VideoItem> item : videos.entrySet()) {
            VideoItem videoItem = item.getValue();
            if (videoItem != null && VideoItem.isActive(videoItem)) {
                videoItem.setScrollOffset(0);
                VideoItem.updateLayout(videoItem, width, height, rectX, rectY);

                if (listener != null) {
                    listener.onVideoUp(videoItem.uid);
                }
            }
        }
    }

    public void onPageScroll(int offset, int extent, int range) {
        // Scales the scroll fraction offset/extent by materialHeight - range. Example: offset 500,
        // extent 1000, materialHeight 3000 and range 1000 give 0.5 * 2000 = 1000.
        scrollOffset = (int) (offset * 1.0f / extent * (materialHeight - range));
        if (videos.isEmpty()) return;
        for (Map.Entry<String, VideoItem> item : videos.entrySet()) {
            VideoItem videoItem = item.getValue();
            if (videoItem != null && VideoItem.isActive(videoItem)) {
                videoItem.setScrollOffset(scrollOffset);
                VideoItem.updateLayout(videoItem, materialWidth, materialHeight, materialX, materialY);

                if (listener != null) {
                    listener.onVideoUp(videoItem.uid);
                }
            }
        }
    }

    public void removeListener(VideoListener listener) {
        // The argument is not checked; any call clears the current listener.
        this.listener = null;
    }
}

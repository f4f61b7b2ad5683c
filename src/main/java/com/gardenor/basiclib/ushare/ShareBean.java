/*
 * Holds one share's content, with several alias fields for the same idea (title, description,
 * link, image, video, bitmap, thumbnail) so callers can fill whichever field they know. The
 * resolve methods pick the first non-empty alias in a fixed order, and the sharing code reads only
 * those results. The share form comes from shareType, falling back to the older type field.
 */
package com.gardenor.basiclib.ushare;

import android.graphics.Bitmap;

/**
 * 分享内容。shareType（旧代码用 type）决定分享的形式：
 * {@link #TYPE_WEB} 网页，{@link #TYPE_LOCAL_IMAGE} 本地图片，{@link #TYPE_IMAGE} 网络图片，
 * {@link #TYPE_VIDEO} 视频，{@link #TYPE_TEXT} 纯文字。
 */
public class ShareBean {

    /**
     * TYPE_WEB is 0, which is also the unset value of shareType, so setting shareType to TYPE_WEB
     * still defers to type in resolveShareType.
     */
    public static final int TYPE_WEB = 0;
    public static final int TYPE_LOCAL_IMAGE = 1;
    public static final int TYPE_IMAGE = 2;
    /** 内存中的图片（bitmap），如二维码页的截图 */
    public static final int TYPE_BITMAP = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_TEXT = 8;

    /** 分享 id（帖子、课程等） */
    public String id;
    public String shareId;
    /** 分享形式，见 TYPE_XXX */
    public int shareType;
    /** 旧字段，与 shareType 同义；shareType 为 0 时才看它 */
    public int type;
    /** 微信场景：0 好友，1 朋友圈 */
    public int scene;

    public String title;
    /** 朋友圈等平台使用的默认标题 */
    public String defaultTitle;
    public String content;
    public String description;
    public String text;
    public String shareText;

    /** 网页链接 */
    public String url;
    public String targetUrl;
    public String pageUrl;

    /** 图片地址（网络或本地路径） */
    public String imageUrl;
    public String picUrl;
    public String pic;
    /** 分享面板顶部的预览图 */
    public String previewImgUrl = "";
    /** "保存图片" 下载的地址 */
    public String downloadUrl;
    public String mediaUrl;
    public String videoUrl;

    /** 图片分享时的图片 */
    public Bitmap bitmap;
    public Bitmap image;
    /** 缩略图 */
    public Bitmap thumb;
    public Bitmap thumbBitmap;

    /**
     * @return 实际的分享形式
     */
    public int resolveShareType() {
        // Example: shareType 0 and type 2 gives 2 (TYPE_IMAGE); shareType 4 gives 4 whatever type
        // holds.
        return shareType != 0 ? shareType : type;
    }

    /**
     * @return 第一个不为空的标题
     */
    public String resolveTitle() {
        return firstNonEmpty(title, defaultTitle);
    }

    /**
     * @return 第一个不为空的描述
     */
    public String resolveDescription() {
        return firstNonEmpty(description, content, text, shareText);
    }

    /**
     * @return 第一个不为空的链接
     */
    public String resolveUrl() {
        return firstNonEmpty(url, targetUrl, pageUrl);
    }

    /**
     * @return 第一个不为空的图片地址
     */
    public String resolveImageUrl() {
        return firstNonEmpty(imageUrl, picUrl, pic);
    }

    /**
     * @return 第一个不为空的视频地址
     */
    public String resolveMediaUrl() {
        return firstNonEmpty(mediaUrl, videoUrl);
    }

    /**
     * @return 第一个不为空的图片
     */
    public Bitmap resolveBitmap() {
        return bitmap != null ? bitmap : image;
    }

    /**
     * @return 第一个不为空的缩略图
     */
    public Bitmap resolveThumb() {
        // Checked in order: thumbBitmap, thumb, then bitmap and image through resolveBitmap; the
        // result is null only when all four are null.
        if (thumbBitmap != null) {
            return thumbBitmap;
        }
        return thumb != null ? thumb : resolveBitmap();
    }

    /**
     * Scans the arguments in order and treats null and "" alike as missing, returning null when
     * all are missing, so callers must handle null. Example: description null, content "", text
     * "a" gives "a".
     */
    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }
}

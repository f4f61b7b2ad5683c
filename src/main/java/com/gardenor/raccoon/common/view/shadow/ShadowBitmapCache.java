package com.gardenor.raccoon.common.view.shadow;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 类描述：图片缓存
 */
public class ShadowBitmapCache {
    // 最大可用内存，单位字节
    private int maxCacheSize = (int) Runtime.getRuntime().maxMemory();
    // 使用1/16最大内存做为缓存
    int cacheSize = maxCacheSize / 16;
    /**
     * volatile is needed for the double-checked locking below, so other threads never see a partly
     * built instance.
     */
    private volatile static ShadowBitmapCache instance;

    /**
     * Capacity is in bytes because sizeOf returns byte counts. A 256 MB heap gives 16 MB, about
     * 436 bitmaps of 200x96 ARGB_4444.
     */
    private LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    private ShadowBitmapCache() {
    }

    /**
     * 把bytes转换为KB单位
     *
     * @param bytes 字节数
     * @return 返回KB单位Integer
     */
    public static int toKilobytes(int bytes) {
        // Integer division truncates, so 1500 bytes gives 1.
        return bytes / 1024;
    }

    /**
     * 获取单例
     *
     * @return ShadowBitmapCache
     */
    public static ShadowBitmapCache getInstance() {
        if (instance == null) {
            synchronized (ShadowBitmapCache.class) {
                if (instance == null) {
                    instance = new ShadowBitmapCache();
                }
            }
        }
        return instance;
    }

    /**
     * 根据传入参数生产对应的key
     *
     * @param width            宽度
     * @param height           高度
     * @param cornerRadius     圆角
     * @param shadowLimit      阴影宽度
     * @param shadowOffsetX    x偏移
     * @param shadowOffsetY    y偏移
     * @param shadowColor      阴影颜色
     * @param viewBackgroundID 背景颜色
     * @return bitmap key
     */
    public static String buildKey(int width, int height,
                                  float cornerRadius, float shadowLimit,
                                  float shadowOffsetX,
                                  float shadowOffsetY, int shadowColor, int viewBackgroundID) {
        // Float values are truncated to int, so radii 4.2 and 4.9 share one key and one bitmap.
        // Example key: "200,96,8,10,0,4,-16777216,0,".
        return "" + width
                + "," + height
                + "," + ((int) cornerRadius)
                + "," + ((int) shadowLimit)
                + "," + ((int) shadowOffsetX)
                + "," + ((int) shadowOffsetY)
                + "," + shadowColor
                + "," + viewBackgroundID
                + ","
                ;
    }

    /**
     * 把bitmap放入cache中
     *
     * @param key    bitmap key
     * @param bitmap 要放入的bitmap
     */
    public void putBitmap(String key, Bitmap bitmap) {
        // Skips re-inserting the same instance. The lookup also marks the entry as recently used.
        if (getBitmap(key) != bitmap) {
            bitmapCache.put(key, bitmap);
        }
    }

    /**
     * 根据key返回缓存装的bitmap
     * 可能为null
     *
     * @param key bitmap key
     * @return 返回缓存bitmap
     */
    public Bitmap getBitmap(String key) {
        return bitmapCache.get(key);
    }

    public String getCacheStats() {
        // size() sums sizeOf, so it is in bytes like cacheSize.
        return "lruCache size = " + toKilobytes(bitmapCache.size()) + "K"  + ",maxCache Size = " + toKilobytes(cacheSize)  + "K";
    }
}

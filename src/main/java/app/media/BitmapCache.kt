/*
 * Holds bitmaps by string key in an LRU cache, so the constructor size is a budget in the units
 * sizeOf returns.
 */
package app.media

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache(size: Int) : LruCache<String, Bitmap>(size) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        // 返回内存中的字节数（KB为单位）
        return value.byteCount / 1024
    }
}

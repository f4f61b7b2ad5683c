/*
 * Renders a view into a new ARGB_8888 bitmap and can write that bitmap as a timestamp-named PNG
 * into a cache directory. For a ScrollView, the bitmap height is the summed child heights rather
 * than the view's own height. captureAndSave chains the two steps and returns an empty string when
 * capture or saving fails. That includes a view of zero size and external storage that is not
 * mounted.
 */
package com.gardenor.raccoon.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.gardenor.raccoon.common.global.AppGlobals;
import storage.CacheDirUtil;
import textutils.TextHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * 描述   : view 转化为图片
 */
public class ViewBitmapUtil {
    public static final String TAG = "View2BitmapUtil";

    /**
     * 功能描述:ScrollView2Bitmap
     *
     * @param scrollView 需要进行Bitmap转化的ScrollView
     * @return 累加ScrollView的子View的总高度并设置Bitmap的宽高
     */
    private static Bitmap captureScrollView(ScrollView scrollView) {
        // ScrollView的子View的总高度
        int h = 0;
        Bitmap bitmap = null;
        // A ScrollView accepts one direct child, so h is its content height rather than the
        // visible height.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // 叠加子View的高度
            h += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() == 0 || h == 0) {
            RaccoonLog.infoTagged(TAG, "ScrollView2Bitmap - 获取的view宽高不能为0");
            return null;
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill gives the PNG an opaque background wherever the content draws nothing.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * 功能描述: 获取bitmap
     *
     * @return bitmap
     */

    private static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A zero width or height returns null, which saveBitmapToFile turns into an empty path.
        if (width == 0 || height == 0) {
            RaccoonLog.infoTagged(TAG, "View2Bitmap - 获取的view宽高不能为0");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Laying the view out at 0,0 with its current size moves it to its parent's origin until
        // the parent lays it out again.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureViewBitmap(View view) {
        // A ScrollView takes the path that sizes the bitmap by its content rather than its own
        // height.
        if (view instanceof ScrollView) {
            return captureScrollView((ScrollView) view);
        }
        return captureView(view);
    }


    /**
     * 保存bitmap 到本地
     */
    private static String saveBitmapToFile(Bitmap bitmap) {
        String path = "";
        if (bitmap == null) {
            return path;
        }
        // 判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        String cacheDirPath = "";
        // SD卡可用
        if (sdCardExist) {
            cacheDirPath = CacheDirUtil.getCacheDir(AppGlobals.getContext());
        }
        // SD卡不可用
        else {
            Toast.makeText(AppGlobals.getContext(), TextHelper.getLocalizedText("common_pb_no_sdcard"), Toast.LENGTH_SHORT).show();
            return "";
        }
        try {
            // The name is the current time in milliseconds, so two saves in the same millisecond
            // write to the same file.
            File file = new File(cacheDirPath, Calendar.getInstance().getTimeInMillis() + ".png");
            // The path is set before writing and cleared again if the write below fails.
            path = file.getAbsolutePath();
            FileOutputStream stream = new FileOutputStream(file);
            try {
                // PNG ignores the quality value 90. A false return from compress empties the path,
                // and the stream is still flushed and closed.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)) {
                    path = "";
                }
                stream.flush();
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to open, write or close the file also yields an empty path.
            path = "";
        }
        return path;
    }

    /**
     * 功能描述: 截图并保存
     *
     * @param view 需要截图的 view
     * @return 返回截图的存储地址
     */
    public static String captureAndSave(View view) {
        return saveBitmapToFile(captureViewBitmap(view));
    }


}

/*
 * Builds the shared image display options for the open class screens: placeholders and a rounded
 * corner.
 */
package com.gardenor.appstub.openclass.util;

import android.content.Context;

import com.gardenor.appstub.R;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;

public class ImageLoaderOptionUtil {

    public static DisplayImageOptions getCommonOption(Context context) {
        // getDimensionPixelOffset converts the dimen to pixels and truncates, for example 6.6 px
        // becomes 6.
        int imgCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.open_class_img_corner);
        // A new options object is built on each call. The empty-URI and failure cases share one
        // drawable, while loading shows another.
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.course1v1_img_load_fail) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.openclass_loadfail) // 设置图片加载/解码过程中显示图片
                .showImageOnFail(R.drawable.course1v1_img_load_fail) // 设置图片加载/解码失败后的显示的图片
                .showCornerRadius(imgCornerRadius) // 圆角
                .build();
    }
}

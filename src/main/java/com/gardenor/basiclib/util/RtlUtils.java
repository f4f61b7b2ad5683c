/*
 * Mirrors list order and view orientation when GlobalParams.isArabic() is true; for any other
 * language every method returns without changing anything.
 */
package com.gardenor.basiclib.util;

import android.view.View;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * @Des RTL工具类(Right to left)
 *   一般RTL语言多为从右往左书写的语言, 例如Arabic,Hebrew等.
 */
public class RtlUtils {
    /**
     * Degrees of Y-axis rotation that turn a view around its vertical axis, mirroring it
     * horizontally.
     */
    public static final int FLIP_ANGLE = 180;

    /**
     * rtl logic , reverse item
     * <P>非RTL语言内部不做处理</P>
     *
     * @param list datas
     */
    public static void reverseIfRtl(final List<?> list) {
        // Null or empty lists return early; otherwise the list is reversed in place, so it must be
        // modifiable.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        if (GlobalParams.isArabic()) {
            Collections.reverse(list);
        }
    }

    /**
     * rtl logic , flip horizontally <p>
     * 将view进行翻转角度
     */
    public static void flipViewIfRtl(View view) {
        if (view == null) {
            return;
        }

        if (GlobalParams.isArabic()) {
            // The rotation is set as an absolute value, not added, so calling this twice still
            // leaves the view flipped once.
            view.setRotationY(FLIP_ANGLE);
        }
    }

    /**
     * raw : {@link RtlUtils#flipViewIfRtl(View)}
     */
    public static void flipViewsIfRtl(View... views) {
        if (views == null) {
            return;
        }

        if (GlobalParams.isArabic()) {
            // Null entries inside the array are skipped by flipViewIfRtl itself.
            for (int i = 0; i < views.length; i++) {
                flipViewIfRtl(views[i]);
            }
        }
    }

}

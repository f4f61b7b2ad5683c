/*
 * Converts between dp, sp and pixels using the display metrics of the application context that
 * AppDeviceInfo returns.
 */
package com.gardenor.basiclib.kotlinext;

import android.util.TypedValue;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

/**
 * <pre>
 *     ClassName  UnitConversionKt
 *     describe  单位转换相关方法
 * </pre>
 */
public final class UnitConversionKt {
    /**
     * Adding 0.5 before the int cast rounds to nearest for positive values. For example, 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px. The cast truncates toward zero, so -10dp gives -27.
     */
    public static final int getDpToPx(float $this$dpToPx) {
        return (int)($this$dpToPx * AppDeviceInfo.getAppContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static final int getDpToPx(int $this$dpToPx) {
        float dpTemp = (float)$this$dpToPx;
        float display = AppDeviceInfo.getAppContext().getResources().getDisplayMetrics().density;
        return (int)(dpTemp * display + 0.5F);
    }

    /**
     * Divides by scaledDensity without rounding, so the result stays fractional.
     */
    public static final float getPxToSp(float $this$pxToSp) {
        return $this$pxToSp / AppDeviceInfo.getAppContext().getResources().getDisplayMetrics().scaledDensity;
    }

    public static final float getPxToSp(int $this$pxToSp) {
        return getPxToSp((float)$this$pxToSp);
    }

    /**
     * applyDimension scales by scaledDensity, and the float result is not rounded.
     */
    public static final float getSpToPx(float $this$spToPx) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, $this$spToPx, AppDeviceInfo.getAppContext().getResources().getDisplayMetrics());
    }

    public static final float getSpToPx(int $this$spToPx) {
        return getSpToPx((float)$this$spToPx);
    }
}

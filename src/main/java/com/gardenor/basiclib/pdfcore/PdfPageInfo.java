/*
 * Holds the result of opening a PDF in public fields and checks its validity.
 */
package com.gardenor.basiclib.pdfcore;

import android.text.TextUtils;

/**
 * 打开 PDF 的结果：路径、页数和页面尺寸
 */
public class PdfPageInfo {

    public String path;
    public int pageCount;
    public int width;
    public int height;
    /** 与 pageCount、width、height 相同，{@link #isValidSize()} 时同步 */
    public int totalPage;
    public int pageWidth;
    public int pageHeight;

    /**
     * 页面尺寸是否有效（宽高都大于 0）
     */
    public boolean isValidSize() {
        // The copies happen only when this method runs, so totalPage, pageWidth and pageHeight
        // keep stale values until a check is made.
        totalPage = pageCount;
        pageWidth = width;
        pageHeight = height;
        return width > 0 && height > 0;
    }

    /**
     * 是否打开成功：有页数且尺寸有效
     */
    public boolean isSuccess() {
        // Short-circuits, so when pageCount is 0 or less the copies are not made.
        return pageCount > 0 && isValidSize();
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(path) && isSuccess();
    }
}

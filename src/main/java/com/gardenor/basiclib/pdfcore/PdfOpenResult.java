/*
 * Holds the path, page count and page size of an opened PDF as public fields.
 */
package com.gardenor.basiclib.pdfcore;

import android.text.TextUtils;

/**
 * 打开 PDF 文件的结果
 */
public class PdfOpenResult {

    public String filePath;
    public int pageCount;
    public int pageWidth;
    public int pageHeight;

    public PdfOpenResult(String filePath, int pageCount, int pageWidth, int pageHeight) {
        this.filePath = filePath;
        this.pageCount = pageCount;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }

    public boolean isValid() {
        // All four conditions must hold, so a zero page count or zero width is enough to make the
        // result invalid.
        return !TextUtils.isEmpty(filePath) && pageCount > 0 && pageWidth > 0 && pageHeight > 0;
    }
}

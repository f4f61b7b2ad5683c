package com.gardenor.baseclass.ui.pdf;

import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;

/**
 * What PdfPresenter tells the screen that shows the courseware PDF: opened, download progress,
 * loading state (showPdfView) and hiding the loading view.
 */
public interface PdfView {
    void onOpenPdfSuc(PdfPageInfo info);

    void showPdfView(int state);

    void updatePdfView(DownloadHelper downloadHelper, long complete, long total, long speed);

    void hiddenPdfView();
}

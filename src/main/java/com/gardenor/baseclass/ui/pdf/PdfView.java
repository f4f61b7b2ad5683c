package com.gardenor.baseclass.ui.pdf;

import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;

/**
 * The screen a {@link PdfPresenter} reports to: download progress, the opened document and
 * which state of the PDF area to show (0 loading, 2 failed).
 */
public interface PdfView {

    void showPdfView(int state);

    void hiddenPdfView();

    void updatePdfView(DownloadHelper helper, long totalSize, long finishedSize, long trafficSpeed);

    void onOpenPdfSuc(PdfPageInfo pageInfo);
}

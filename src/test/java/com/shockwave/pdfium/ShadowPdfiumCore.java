// Stand-in for pdfium's native library behind PdfiumCore (com.github.mhiew:pdfium-android: libjniPdfium,
// libmodpdfium ...), built for Android only, which the JVM cannot load; a Robolectric shadow of the
// PdfiumCore members that PdfCore calls, reading and drawing the file with PDFBox.
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The document is read from its descriptor when opened; page sizes are the pages' crop boxes in
 * points; a page is drawn on white, stretched to the asked size, into the bitmap's pixels.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {

    private final Map<PdfDocument, PDDocument> documents = new HashMap<>();

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        // the descriptor stays open with the document, as pdfium keeps it
        documents.put(document, Loader.loadPDF(new FileInputStream(fd.getFileDescriptor()).readAllBytes()));
        return document;
    }

    @Implementation
    protected int getPageCount(PdfDocument doc) {
        return documents.get(doc).getNumberOfPages();
    }

    @Implementation
    protected long openPage(PdfDocument doc, int pageIndex) {
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    @Implementation
    protected int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) box(doc, index).getWidth();
    }

    @Implementation
    protected int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) box(doc, index).getHeight();
    }

    @Implementation
    protected void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY) throws IOException {
        PDRectangle box = box(doc, pageIndex);
        BufferedImage image = new BufferedImage(drawSizeX, drawSizeY, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, drawSizeX, drawSizeY);
        new PDFRenderer(documents.get(doc)).renderPageToGraphics(pageIndex, g,
                drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        g.dispose();
        int w = Math.min(drawSizeX, bitmap.getWidth() - startX);
        int h = Math.min(drawSizeY, bitmap.getHeight() - startY);
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, startX, startY, w, h);
    }

    @Implementation
    protected void closeDocument(PdfDocument doc) {
        doc.mNativePagesPtr.clear();
        try {
            documents.remove(doc).close();
            if (doc.parcelFileDescriptor != null) {
                doc.parcelFileDescriptor.close();
            }
        } catch (IOException ignored) {
            // as pdfium: a failed close is let go
        }
        doc.parcelFileDescriptor = null;
    }

    private PDRectangle box(PdfDocument doc, int index) {
        return documents.get(doc).getPage(index).getCropBox();
    }
}

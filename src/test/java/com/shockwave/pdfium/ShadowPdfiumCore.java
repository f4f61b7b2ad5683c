// Stand-in for pdfium's native library behind PdfiumCore (com.github.mhiew:pdfium-android: libjniPdfium,
// libmodpdfium ...), built for Android only, which the JVM cannot load; a Robolectric shadow of the
// PdfiumCore members that PdfCore and the served PDFView (android-pdf-viewer, loading a file) call,
// reading and drawing the file with PDFBox.
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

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
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The document is read from its descriptor when opened (the password is not asked for); page sizes
 * are the pages' crop boxes in points, or in pixels at the screen's dpi; a page is drawn on white,
 * stretched to the asked size at the asked place (which may start left of or above the bitmap, as
 * the viewer draws parts of a page), into the bitmap's pixels.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {

    @RealObject
    private PdfiumCore core;

    private final Map<PdfDocument, PDDocument> documents = new HashMap<>();

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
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
    protected Size getPageSize(PdfDocument doc, int index) {
        int dpi = ReflectionHelpers.getField(core, "mCurrentDpi");
        PDRectangle box = box(doc, index);
        return new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72));
    }

    @Implementation
    protected void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY, boolean renderAnnot) throws IOException {
        PDRectangle box = box(doc, pageIndex);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.translate(startX, startY);
        // PDFBox clears the page with the background (black unless set) before drawing it: white
        g.setBackground(Color.WHITE);
        PDFRenderer renderer = new PDFRenderer(documents.get(doc));
        renderer.setAnnotationsFilter(annotation -> renderAnnot);
        renderer.renderPageToGraphics(pageIndex, g, drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        g.dispose();
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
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

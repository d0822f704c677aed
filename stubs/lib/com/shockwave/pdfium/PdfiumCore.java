// Stands in for PdfiumCore of com.github.mhiew:pdfium-android (the rest of that AAR, PdfDocument and util.Size, is
// used as served). Its libjniPdfium.so is built for Android and cannot load in a JVM. This one reads what PDFView asks
// for from the PDF file itself: the pages (/Type /Page objects), their size (the /MediaBox, in points) and the
// document's /Title. It does not draw page content: a rendered page is white.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private final int mCurrentDpi;
    private final Map<PdfDocument, String> texts = new HashMap<>();

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("file not in PDF format or corrupted");
        PdfDocument document = new PdfDocument();
        texts.put(document, text);
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(texts.get(doc));
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density (a PDF point is 1/72 inch). */
    public Size getPageSize(PdfDocument doc, int index) {
        Matcher m = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]").matcher(texts.get(doc));
        float w = 612, h = 792;
        if (m.find()) {
            w = Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1));
            h = Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2));
        }
        return new Size((int) (w * mCurrentDpi / 72), (int) (h * mCurrentDpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        texts.remove(doc);
        doc.mNativePagesPtr.clear();
        try {
            if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
        doc.parcelFileDescriptor = null;
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PdfDocument.Meta meta = new PdfDocument.Meta();
        Matcher m = Pattern.compile("/Title\\s*\\(([^)]*)\\)").matcher(texts.get(doc));
        meta.title = m.find() ? m.group(1) : "";
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Page coordinates (points, origin bottom left) to the device rectangle the page is drawn in. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        Size page = getPageSize(doc, pageIndex);
        float sx = sizeX * mCurrentDpi / 72f / page.getWidth(), sy = sizeY * mCurrentDpi / 72f / page.getHeight();
        return new RectF(startX + coords.left * sx, startY + sizeY - coords.top * sy, startX + coords.right * sx, startY + sizeY - coords.bottom * sy);
    }
}

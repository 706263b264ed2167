/*
 * Both public methods call the listener's onStart on the caller's thread, do the work on an RxJava
 * io-scheduler thread, then post onEnd through one main-looper Handler. img2Pdf reads each
 * picture, builds a page for it and saves once at the end, so any IOException before the save
 * yields false and no document. pdf2Img renders page by page into a new folder and returns the
 * paths in page order; an IOException turns into an empty list, though pages already written stay
 * on disk.
 */
package com.valtaza.pdf.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pictures to one PDF (a page per picture, the page the picture's size) and a PDF's pages to JPEG
 * pictures, with pdfbox-android, off the main thread. Results go to the app's cache folder; the
 * screens move them to the records when the user saves.
 */
public class PdfUtil {

    /** Longest side, in pixels, of a rendered page. */
    private static final float MAX_PAGE_PIXELS = 2048f;
    /**
     * Shared by both entry points so that onEnd runs on the main thread whichever io thread
     * finished the work.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void img2Pdf(List<String> imgPaths, String pdfName, IPdfCreateListener listener) {
        listener.onStart();
        Schedulers.io().scheduleDirect(() -> {
            // Built before the work starts so that onEnd gets the same path whether or not the
            // save succeeded.
            String outPath = PathUtils.getCachePathExternalFirst() + "/pdf/" + pdfName + ".pdf";
            boolean success;
            try {
                writePdf(imgPaths, outPath);
                success = true;
            } catch (IOException e) {
                success = false;
            }
            // An effectively final copy, because the posted lambda cannot capture the reassigned
            // success.
            boolean result = success;
            MAIN.post(() -> listener.onEnd(result, outPath));
        });
    }

    public static void pdf2Img(String pdfPath, IPdf2ImgListener listener) {
        listener.onStart();
        Schedulers.io().scheduleDirect(() -> {
            List<String> paths;
            try {
                paths = renderPages(pdfPath);
            } catch (IOException e) {
                paths = new ArrayList<>();
            }
            // An effectively final copy for the posted lambda, as with result above.
            List<String> result = paths;
            MAIN.post(() -> listener.onEnd(result.size(), result));
        });
    }

    private static void writePdf(List<String> imgPaths, String outPath) throws IOException {
        // pdfbox-android needs its resources loaded with the app context before a document is
        // built; this runs on every conversion.
        PDFBoxResourceLoader.init(Utils.getApp());
        try (PDDocument document = new PDDocument()) {
            for (String imgPath : imgPaths) {
                PDImageXObject image = readImage(document, imgPath);
                // The page takes the image's pixel size as points, so a 1200x800 picture gives a
                // 1200x800 page, and drawing at the origin at natural size fills it exactly.
                PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0);
                }
            }
            // The folder is made only after every picture has been read.
            FileUtils.createOrExistsDir(new File(outPath).getParentFile());
            document.save(outPath);
        }
    }

    /** A JPEG is embedded as it is; other pictures are decoded and embedded losslessly. */
    private static PDImageXObject readImage(PDDocument document, String imgPath) throws IOException {
        // Only the name decides the route, case-insensitively: "A.JPG" is embedded as a JPEG
        // without being decoded.
        String extension = FileUtils.getFileExtension(imgPath).toLowerCase(Locale.ROOT);
        if (extension.equals("jpg") || extension.equals("jpeg")) {
            try (InputStream in = new FileInputStream(imgPath)) {
                return JPEGFactory.createFromStream(document, in);
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        // decodeFile gives null for a file it cannot decode; the exception makes img2Pdf report
        // failure.
        if (bitmap == null) {
            throw new IOException("not a picture: " + imgPath);
        }
        return LosslessFactory.createFromImage(document, bitmap);
    }

    private static List<String> renderPages(String pdfPath) throws IOException {
        PDFBoxResourceLoader.init(Utils.getApp());
        // A folder per call, named by the clock, keeps one conversion's pages apart from
        // another's.
        String dir = PathUtils.getCachePathExternalFirst() + "/pdf2img/" + System.currentTimeMillis();
        FileUtils.createOrExistsDir(dir);
        String name = FileUtils.getFileNameNoExtension(pdfPath);
        List<String> paths = new ArrayList<>();
        try (PDDocument document = PDDocument.load(new File(pdfPath))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                PDRectangle box = document.getPage(i).getMediaBox();
                // Scale is capped at 2 and at 2048 px on the longest side: a 595x842 page gives
                // 2048/842 ≈ 2.43, capped to 2, so 1190x1684 px; a 2000x3000 page gives about
                // 0.683, so 1366x2048 px.
                float scale = Math.min(2f, MAX_PAGE_PIXELS / Math.max(box.getWidth(), box.getHeight()));
                Bitmap bitmap = renderer.renderImage(i, scale, ImageType.RGB);
                // Pages are numbered from 1 in the file names.
                String path = dir + "/" + name + "_" + (i + 1) + ".jpg";
                try (OutputStream out = new FileOutputStream(path)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                // Frees the pixels before the next page is rendered, so only one page bitmap is
                // held at a time.
                bitmap.recycle();
                paths.add(path);
            }
        }
        return paths;
    }
}

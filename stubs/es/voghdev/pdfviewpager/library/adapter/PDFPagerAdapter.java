package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for pdfviewpager's PDFPagerAdapter (es.voghdev.pdfviewpager:library is not served): a
 * ViewPager adapter that shows each page of a PDF file as a picture, rendered with pdfbox-android
 * when the page is first shown. renderer is the open document, bitmapContainer the cache of
 * rendered pages.
 */
public class PDFPagerAdapter extends PagerAdapter {

    /** Longest side, in pixels, of a rendered page. */
    private static final float MAX_PAGE_PIXELS = 1600f;

    public Renderer renderer;
    public SimpleBitmapPool bitmapContainer;
    private final Context mContext;

    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        PDFBoxResourceLoader.init(context.getApplicationContext());
        try {
            renderer = new Renderer(PDDocument.load(new File(pdfPath)));
            bitmapContainer = new SimpleBitmapPool(renderer.mDocument.getNumberOfPages());
        } catch (IOException e) {
            // An unreadable file shows no pages, as the library does.
            renderer = null;
            bitmapContainer = null;
        }
    }

    @Override
    public int getCount() {
        return bitmapContainer == null ? 0 : bitmapContainer.poolSize;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(mContext);
        if (bitmapContainer.bitmaps[position] == null) {
            bitmapContainer.bitmaps[position] = renderer.render(position);
        }
        page.setImageBitmap(bitmapContainer.bitmaps[position]);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The open document and its page renderer (the library holds an android PdfRenderer here). */
    public static class Renderer {
        private final PDDocument mDocument;
        private final PDFRenderer mRenderer;

        Renderer(PDDocument document) {
            mDocument = document;
            mRenderer = new PDFRenderer(document);
        }

        Bitmap render(int index) {
            PDRectangle box = mDocument.getPage(index).getMediaBox();
            float scale = Math.min(2f, MAX_PAGE_PIXELS / Math.max(box.getWidth(), box.getHeight()));
            try {
                return mRenderer.renderImage(index, scale, ImageType.RGB);
            } catch (IOException e) {
                // A page that can't be drawn stays blank.
                return null;
            }
        }

        public void close() {
            try {
                mDocument.close();
            } catch (IOException e) {
                // nothing left to release
            }
        }
    }
}

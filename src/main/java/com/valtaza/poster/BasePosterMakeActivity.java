package com.valtaza.poster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.poster.lib.PosterView;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

/**
 * Base of the poster screen: lists the poster styles in the list the subclass gives and lays the
 * photos of the "path" extra out on its poster view in the style picked (the first at first);
 * doSave renders the poster to a PNG.
 */
public abstract class BasePosterMakeActivity<B extends ViewDataBinding> extends BaseNoModelActivity<B> {
    /** The longest side a photo is decoded to. */
    private static final int MAX_PHOTO_SIDE = 1080;
    /** The width of the saved poster in pixels. */
    private static final int POSTER_WIDTH = 1080;

    @NonNull
    public abstract RecyclerView getPostStyleRv();

    @NonNull
    public abstract PosterView getPosterView();

    /** What the save button does. */
    public abstract void save();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMyData();
    }

    /** Sets up the style list and loads the photos onto the poster; runs after initView and initData. */
    public void initMyData() {
        RecyclerView styleRv = getPostStyleRv();
        styleRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        styleRv.setAdapter(new StyleAdapter(getResources().getStringArray(R.array.poster_style), getPosterView()));
        List<String> paths = getIntent().getStringArrayListExtra("path");
        RxUtil.create(new RxUtil.Callback<List<Bitmap>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Bitmap>> emitter) {
                List<Bitmap> photos = new ArrayList<>();
                if (paths != null) {
                    for (String path : paths) {
                        Bitmap photo = decode(path);
                        if (photo != null) {
                            photos.add(photo);
                        }
                    }
                }
                emitter.onNext(photos);
            }

            @Override
            public void accept(List<Bitmap> photos) {
                getPosterView().setPhotos(photos);
            }
        });
    }

    /**
     * Renders the poster at full size into a PNG in the cache folder; its uri, or null when it could
     * not be written. Runs off the main thread.
     */
    public Uri doSave() {
        Bitmap poster = getPosterView().createPoster(POSTER_WIDTH);
        File file = new File(getCacheDir(), "poster_" + System.currentTimeMillis() + ".png");
        if (!ImageUtils.save(poster, file, Bitmap.CompressFormat.PNG, true)) {
            return null;
        }
        return Uri.fromFile(file);
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_PHOTO_SIDE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** The style names in a row; the picked one is shown in the accent colour and set on the poster. */
    private static class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] mNames;
        private final PosterView mPosterView;
        private int mSelected;

        StyleAdapter(String[] names, PosterView posterView) {
            mNames = names;
            mPosterView = posterView;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    parent.getResources().getDisplayMetrics());
            text.setPadding(pad, pad / 2, pad, pad / 2);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(mNames[position]);
            text.setTextColor(text.getResources().getColor(position == mSelected ? R.color.switch_on : R.color.text_dark, null));
            text.setOnClickListener(v -> {
                int previous = mSelected;
                mSelected = holder.getBindingAdapterPosition();
                notifyItemChanged(previous);
                notifyItemChanged(mSelected);
                mPosterView.setStyle(mSelected);
            });
        }

        @Override
        public int getItemCount() {
            return mNames.length;
        }
    }
}

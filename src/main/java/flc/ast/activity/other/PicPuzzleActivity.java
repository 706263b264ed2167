/*
 * Shows a photo collage editor built from image paths passed in the "path" intent extra. initView
 * reads the paths and sets a starting layout. It then scales each image on a background thread and
 * adds the resulting bitmaps to the PuzzleView on the main thread. Two panels, toggled by the
 * tvBorder and tvStyle tabs, let the user pick a border line color or a different layout template
 * for the same number of images. Saving renders the view to a PNG, writes it to a file and to the
 * album, opens a preview and closes this screen.
 */
package flc.ast.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.PuzzleView;
import com.valtaza.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.adapter.ColorAdapter1;
import flc.ast.databinding.ActivityPicPuzzleBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * getColorData uses mColorAdapter, which initView creates, so initView must run before initData.
 */
public class PicPuzzleActivity extends BaseAc<ActivityPicPuzzleBinding> {
    /**
     * Bound to pvPuzzleContainer in initView and null before that.
     */
    public PuzzleView mPuzzleView;
    /**
     * Filled on the background thread with one entry per path, in the same order as mPaths, and
     * read again by applyLayout whenever a template is picked.
     */
    List<Bitmap> mBmpList = new ArrayList<>();
    /**
     * Its size sets the number of pieces in every layout built here.
     */
    private List<String> mPaths;
    private ColorAdapter1 mColorAdapter;

    /**
     * Supplies 18 border colors, which the 9-column grid shows as two rows.
     */
    private void getColorData() {
        List<Integer> list = new ArrayList<>();
        list.add(Color.parseColor("#FFFFFF"));
        list.add(Color.parseColor("#000000"));
        list.add(Color.parseColor("#FFDF8D"));
        list.add(Color.parseColor("#3A52BD"));
        list.add(Color.parseColor("#9BA9DE"));
        list.add(Color.parseColor("#00B8AB"));
        list.add(Color.parseColor("#63CDC3"));
        list.add(Color.parseColor("#11CDff"));
        list.add(Color.parseColor("#777777"));
        list.add(Color.parseColor("#FF6159"));
        list.add(Color.parseColor("#FF5592"));
        list.add(Color.parseColor("#D990DE"));
        list.add(Color.parseColor("#8455C7"));
        list.add(Color.parseColor("#4C78FF"));
        list.add(Color.parseColor("#00E9FF"));
        list.add(Color.parseColor("#BEE29E"));
        list.add(Color.parseColor("#eeeeee"));
        list.add(Color.parseColor("#666666"));
        // Set before setList so that white shows as selected when the list is first bound.
        mColorAdapter.selectedColor = Color.parseColor("#ffffff");
        mColorAdapter.setList(list);
    }

    /**
     * Blocks the calling thread until Glide finishes, so it is only called from the background
     * callback. If Glide fails, the file is decoded directly and stretched to exactly width x
     * height, without keeping the aspect ratio. A file that can't be decoded gives null, and its
     * area of the collage stays empty.
     */
    private Bitmap getScaleBitmap(String filePath, int width, int height) {
        try {
            // submit(width, height) returns a future, and get() waits on it.
            Bitmap bitmap = Glide.with(this)
                .asBitmap()
                .load(filePath)
                .submit(width, height)
                .get();
            return bitmap;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Fall back to decoding the file directly when Glide fails
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Takes only the kind and theme from the chosen template and builds a fresh layout for
     * mPaths.size() pieces. A template of any other class falls back to type 0 and theme 0.
     */
    private void applyLayout(PuzzleLayout layout) {
        int type = 0;
        int theme = 0;
        if (layout instanceof NumberSlantLayout) {
            type = 0;
            theme = ((NumberSlantLayout) layout).getTheme();
        } else if (layout instanceof NumberStraightLayout) {
            type = 1;
            theme = ((NumberStraightLayout) layout).getTheme();
        }

        mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, mPaths.size(), theme));
        // The bitmaps are added again because the new layout starts without pieces.
        mPuzzleView.addPieces(mBmpList);
    }

    /**
     * The view is rendered to a bitmap in doBackground, and the files are written in accept.
     */
    private void saveImage() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = ImageUtils.view2Bitmap(mPuzzleView);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    // The file path goes to the preview screen, while the album copy is a separate
                    // second save.
                    String imgSavePath = FileUtil.generateFilePath("/MyWork", ".png");
                    ImageUtils.save(bitmap, imgSavePath, Bitmap.CompressFormat.PNG);
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort(R.string.save_success_hint);
                    PicPreviewActivity.start(mContext, imgSavePath);
                    // Runs after the preview has been started, so this screen closes behind it.
                    onBackPressed();
                }
            }
        });
    }

    /**
     * The selected tab is drawn in #3B45EF and the other tab in #535353.
     */
    private void showBorderLayout() {
        mDataBinding.tvBorder.setTextColor(Color.parseColor("#3B45EF"));
        mDataBinding.tvStyle.setTextColor(Color.parseColor("#535353"));

        mDataBinding.rvFirstStyle.setVisibility(View.VISIBLE);
        mDataBinding.rvSecondStyle.setVisibility(View.GONE);
    }

    private void showStyleLayout() {
        mDataBinding.tvStyle.setTextColor(Color.parseColor("#3B45EF"));
        mDataBinding.tvBorder.setTextColor(Color.parseColor("#535353"));

        mDataBinding.rvSecondStyle.setVisibility(View.VISIBLE);
        mDataBinding.rvFirstStyle.setVisibility(View.GONE);
    }

    /**
     * paths must be an ArrayList, because it is cast before being put in the extra.
     */
    public static void start(Context context, List<String> paths) {
        Intent intent = IntentUtil.getIntent(context, PicPuzzleActivity.class);
        intent.putStringArrayListExtra("path", (ArrayList<String>) paths);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_puzzle;
    }

    @Override
    public void initData() {
        getColorData();
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mPaths = getIntent().getStringArrayListExtra("path");
        mPuzzleView = mDataBinding.pvPuzzleContainer;
        int type = 0;
        // The type number chooses the layout kind, matching applyLayout (0 for slant, 1 for
        // straight). For example, 4 paths give type 1, a straight layout with 4 pieces and theme
        // 0, while 2 paths stay at type 0.
        if (mPaths.size() > 3) {
            type = 1;
        }

        mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, mPaths.size(), 0));
        // Dismissed in accept after a 500 ms delay, once every image has been processed.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The target size is half the screen in each direction, so a 1080 x 2340 screen
                // gives 540 x 1170 per image.
                int width = DensityUtil.getWith(PicPuzzleActivity.this) / 2;
                int height = DensityUtil.getHeight(PicPuzzleActivity.this) / 2;
                for (String s : mPaths) {
                    Bitmap scaleBitmap = getScaleBitmap(s, width, height);
                    mBmpList.add(scaleBitmap);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean succeed) {
                dismissDialog(500L);
                // post puts the call on the view's message queue instead of running it at once.
                mPuzzleView.post(() -> mPuzzleView.addPieces(mBmpList));
            }
        });
        mDataBinding.rvFirstStyle.setLayoutManager(new GridLayoutManager(mContext, 9));
        mColorAdapter = new ColorAdapter1();
        mDataBinding.rvFirstStyle.setAdapter(mColorAdapter);
        // The activity itself is the listener, and color clicks are handled in
        // onItemClickCallback.
        mColorAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvSecondStyle.setLayoutManager(layoutManager);
        PuzzleLayoutAdapter adapter = new PuzzleLayoutAdapter(R.layout.item_jigsaw_puzzle_layout_night);
        // Lists only templates that fit mPaths.size() images.
        adapter.setListDatas(PuzzleUtils.getPuzzleLayouts(mPaths.size()));
        adapter.setListener(layout -> applyLayout(layout));
        mDataBinding.rvSecondStyle.setAdapter(adapter);


        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvStyle.setOnClickListener(this);
        mDataBinding.tvBorder.setOnClickListener(this);
        // ivSave is not matched in onClick, so it goes to super.onClick, and saving happens in
        // onClickCallback.
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.tvBorder) {
            showBorderLayout();
        } else if (id == R.id.tvStyle) {
            showStyleLayout();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            saveImage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The highlight and the PuzzleView line color are both set from the same item.
        mColorAdapter.selectedColor = mColorAdapter.getItem(position);
        mColorAdapter.notifyDataSetChanged();

        mPuzzleView.setLineColor(mColorAdapter.getItem(position));
    }

    /** Holds the screen for PicPuzzleRunnable, which fills the collage with its bitmaps when run. */
    public static class Holder {
        /**
         * The screen whose PuzzleView receives the bitmaps.
         */
        public PicPuzzleActivity activity;
    }
}

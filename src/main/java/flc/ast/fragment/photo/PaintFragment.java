/*
 * Drives paint mode: the user draws on the activity's CustomPaintView overlay and chooses a
 * palette color, a brush or eraser, and a stroke width from a seek bar. The fragment keeps color,
 * paintWidth and the brush/eraser selection state, and pushes them to the paint view either
 * through updatePaintView or directly when they change. applyPaintImage draws the overlay bitmap
 * onto a copy of the main bitmap in bitmap coordinates, in the background, makes that copy the new
 * main bitmap and leaves paint mode. backToMain hides and clears the overlay, so strokes that were
 * not applied are dropped.
 */
package flc.ast.fragment.photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.CustomPaintView;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.FragmentPaintBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PaintFragment extends BaseEditFragment<FragmentPaintBinding> implements View.OnClickListener {

    private CustomPaintView mPaintView;

    public static final String TAG = PaintFragment.class.getName();

    public static final int INDEX = 6;
    private List<ColorBean> mColorBeanList;
    private ColorAdapter mColorAdapter;
    /**
     * Current stroke color; it is replaced from the palette entry at tmpPos whenever the selection
     * changes.
     */
    private int color = Color.BLACK;
    /**
     * Matches seek bar progress 0 under the formula in initSeekBar.
     */
    private int paintWidth = 5;
    /**
     * Index of the selected palette entry; onItemClickCallback reads it to deselect the old entry.
     */
    private int tmpPos;

    /**
     * Builds the twelve-entry palette, marks entry tmpPos as selected and applies its color. It
     * uses mColorAdapter and mPaintView, so initView must have run first or these are still null.
     */
    private void getColorData() {
        mColorBeanList = new ArrayList<>();
        mColorBeanList.add(new ColorBean(""));
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        ColorListHelper.addColor("", mColorBeanList);
        mColorBeanList.get(tmpPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);
        color = Color.parseColor(mColorAdapter.getItem(tmpPos).getColor());
        mPaintView.setColor(color);
    }

    private void initColorListView() {
        mDataBinding.rvColor.setHasFixedSize(false);
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    private void initSeekBar() {
        // Progress 0 to 10 maps to stroke widths 5 to 25 in steps of 2.
        mDataBinding.sbPaintWidth.setMax(10);
        mDataBinding.sbPaintWidth.setProgress(0);
        mDataBinding.sbPaintWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 3 gives 5 + 3 * 2 = 11.
                paintWidth = 5 + progress * 2;
                updatePaintView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public static PaintFragment newInstance() {
        return new PaintFragment();
    }

    @Override
    public void initView() {
        // Starts at the first palette entry; getColorData relies on this index.
        tmpPos = 0;
        mColorBeanList = new ArrayList<>();
        mPaintView = mImgEditActivity.mPaintView;
        initColorListView();
        initSeekBar();
        // Brush is the default tool; onShow sets it again on every visit.
        mDataBinding.ivBrush.setSelected(true);
        mDataBinding.ivBrush.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        onShow();
    }

    @Override
    public void initData() {
        getColorData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint;
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        // Hiding and resetting the overlay discards any strokes that applyPaintImage did not
        // merge.
        mPaintView.setVisibility(View.GONE);
        mPaintView.reset();
        mImgEditActivity.showFunc();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_PAINT;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mPaintView.setVisibility(View.VISIBLE);
        // Each visit returns to the brush but keeps the last color and width.
        mDataBinding.ivBrush.setSelected(true);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.sbPaintWidth.setVisibility(View.VISIBLE);
        mDataBinding.rvColor.setVisibility(View.VISIBLE);
        updatePaintView();
    }

    private void updatePaintView() {
        // The eraser flag comes from the button's selected state, which onClick and onShow keep in
        // step with the two tool buttons.
        mPaintView.setEraser(mDataBinding.ivEraser.isSelected());
        mPaintView.setColor(color);
        mPaintView.setWidth(paintWidth);
    }

    @Override
    public void onClick(View view) {
        // The two tool buttons are exclusive: selecting one clears the other and sets the paint
        // view's eraser mode to match.
        if (view == mDataBinding.ivBrush) {
            mDataBinding.ivBrush.setSelected(true);
            mDataBinding.ivEraser.setSelected(false);
            mPaintView.setEraser(false);
        } else if (view == mDataBinding.ivEraser) {
            mDataBinding.ivBrush.setSelected(false);
            mDataBinding.ivEraser.setSelected(true);
            mPaintView.setEraser(true);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view,
        int tmpPos) {
        // The parameter shadows the field, so this.tmpPos is still the old selection here.
        // Example: with old selection 2, a tap on 5 deselects entry 2, selects entry 5 and stores
        // 5.
        mColorAdapter.getItem(this.tmpPos).setSelected(false);
        mColorAdapter.getItem(tmpPos).setSelected(true);
        this.tmpPos = tmpPos;
        mColorAdapter.notifyDataSetChanged();
        color = Color.parseColor(mColorAdapter.getItem(tmpPos).getColor());
        mPaintView.setColor(color);
    }

    public void applyPaintImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix m = mImgEditActivity.mImgView.getImageViewMatrix();
                // Strokes are drawn onto a mutable ARGB_8888 copy, so the main bitmap stays
                // unchanged until the result is committed.
                Bitmap resultBitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(resultBitmap);
                // map the painted overlay from view space into bitmap space
                Matrix newMatrix = new Matrix();
                m.invert(newMatrix);
                float[] values = new float[9];
                newMatrix.getValues(values);
                // Only the translation and scale of the inverted view matrix are used, and the
                // translation is truncated to whole pixels.
                int translateX = (int) values[Matrix.MTRANS_X];
                int translateY = (int) values[Matrix.MTRANS_Y];
                float scaleX = values[Matrix.MSCALE_X];
                float scaleY = values[Matrix.MSCALE_Y];
                canvas.save();
                // Translating and then scaling maps an overlay point p to t + s * p. Example: an
                // image shown at scale 0.5 with offset (40, 100) inverts to scale 2 and shift
                // (-80, -200), so overlay pixel (140, 300) lands at (200, 400).
                canvas.translate(translateX, translateY);
                canvas.scale(scaleX, scaleY);
                // With no overlay bitmap, the result is a plain copy of the main bitmap.
                if (mPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mPaintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();
                emitter.onNext(resultBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                // Clears the strokes even when no bitmap came back, then leaves paint mode.
                mPaintView.reset();
                backToMain();
            }
        });
    }
}

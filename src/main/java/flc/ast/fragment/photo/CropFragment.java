/*
 * Drives crop mode of PhotoEditActivity. A horizontal RecyclerView lists fixed aspect ratios, and
 * picking one asks the activity's CropImageView to fit a rect of that ratio inside the displayed
 * bitmap. onShow switches the activity into crop mode, shows the main bitmap fit to screen with
 * zoom off, and resets the selection to the first ratio; backToMain undoes this. applyCropImage
 * maps the crop rect from view to bitmap pixels off the main thread, cuts that region out, makes
 * it the new main bitmap and then leaves crop mode.
 */
package flc.ast.fragment.photo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtaza.imgedit.model.RatioItem;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.imgedit.widget.RecycleViewDivider;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.adapter.CropAdapter;
import flc.ast.databinding.FragmentCropBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class CropFragment extends BaseEditFragment<FragmentCropBinding> {

    public CropImageView mCropView;
    public static final int INDEX = 3;
    /**
     * Shared by all instances. Each entry holds a label, a ratio equal to the label's first number
     * over its second (for example "2:3" gives 2f/3, about 0.667), and an icon.
     */
    private static List<RatioItem> dataList = new ArrayList<>();
    private CropAdapter cropAdapter;

    static {
        // Position 0, the entry onShow selects, carries ratio -1f, which is the same value
        // backToMain passes when it resets the crop rect.
        dataList.add(new RatioItem("", -1f, R.drawable.crop_source));
        dataList.add(new RatioItem("1:1", 1f, R.drawable.crop_1v1));
        dataList.add(new RatioItem("1:2", 1f / 2, R.drawable.crop_1v2));
        dataList.add(new RatioItem("1:3", 1f / 3, R.drawable.crop_1v3));
        dataList.add(new RatioItem("2:3", 2f / 3, R.drawable.crop_2v3));
        dataList.add(new RatioItem("3:4", 3f / 4, R.drawable.crop_3v4));
        dataList.add(new RatioItem("2:1", 2f, R.drawable.crop_2v1));
        dataList.add(new RatioItem("3:1", 3f, R.drawable.crop_3v1));
        dataList.add(new RatioItem("3:2", 3f / 2, R.drawable.crop_3v2));
        dataList.add(new RatioItem("4:3", 4f / 3, R.drawable.crop_4v3));
    }

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    @Override
    public void initView() {
        // Borrows the activity's overlay view; this fragment only shows, hides and configures it.
        mCropView = mImgEditActivity.mCropView;
        mDataBinding.rvRatio.setLayoutManager(
            new LinearLayoutManager(mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvRatio.addItemDecoration(new RecycleViewDivider(mImgEditActivity, LinearLayoutManager.HORIZONTAL,
            DensityUtil.dip2px(mImgEditActivity, 16), Color.parseColor("")));
        cropAdapter = new CropAdapter(dataList);
        cropAdapter.listener = new CropAdapter.RatioSelectListener() {
            @Override
            public void onSelect(RatioItem ratioItem) {
                // Recomputes the crop rect from the image's current on-screen bitmap bounds, so it
                // follows the fit-to-screen layout set in onShow.
                mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), ratioItem.getRatio());
            }
        };
        mDataBinding.rvRatio.setAdapter(cropAdapter);
        // Enters crop mode right after the list is built; the null check in onShow covers any call
        // made before this point.
        onShow();
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_crop;
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mCropView.setVisibility(View.GONE);
        // Turns zoom back on after onShow disabled it, and resets the crop rect with the position
        // 0 ratio so the next visit starts from the same state.
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), -1f);
        mImgEditActivity.showFunc();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_CROP;
        if (cropAdapter != null) {
            cropAdapter.selectedPosition = 0;
            cropAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mCropView.setVisibility(View.VISIBLE);
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        // Posted so the bitmap rect is read after the view has handled the new bitmap and display
        // type; reading it synchronously here could return the previous image's bounds.
        mImgEditActivity.mImgView.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = mImgEditActivity.mImgView.getBitmapRect();
                mImgEditActivity.mCropView.setCropRect(bitmapRect);
            }
        });
    }

    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF actualCropRect = mCropView.getCropRect();
                Matrix m = mImgEditActivity.mImgView.getImageViewMatrix();
                // map the crop rectangle from view space into bitmap space
                Matrix newMatrix = new Matrix();
                // Example: if the view matrix scales by 2 and shifts by (10, 20), a crop rect left
                // edge of 110 maps to (110 - 10) / 2 = 50, and a top edge of 220 maps to (220 -
                // 20) / 2 = 100.
                m.invert(newMatrix);
                newMatrix.mapRect(actualCropRect);
                // The casts truncate, so fractional edges are dropped; the region is cut from the
                // main bitmap, not from what is drawn on screen.
                Bitmap result = Bitmap.createBitmap(mImgEditActivity.getMainBit(), (int) actualCropRect.left,
                    (int) actualCropRect.top, (int) actualCropRect.width(), (int) actualCropRect.height());
                emitter.onNext(result);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                    // Resets the overlay to the new bitmap's bounds before leaving, so the old
                    // crop rect is not carried over.
                    mImgEditActivity.mCropView.setCropRect(mImgEditActivity.mImgView.getBitmapRect());
                    backToMain();
                }
            }
        });
    }
}

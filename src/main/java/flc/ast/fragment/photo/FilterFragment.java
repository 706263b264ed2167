/*
 * Drives filter mode. A horizontal list shows twelve filters, and each tap filters a copy of the
 * activity's main bitmap in the background and shows the result as a preview. The preview is held
 * in mFilterBitmap: applyFilterImage hands it to the activity as the new main bitmap, while
 * backToMain drops it and puts the main bitmap back on screen. Before every recycle, the code
 * checks that the preview is not the main bitmap, so the shared image is never recycled here.
 */
package flc.ast.fragment.photo;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtaza.imgedit.fliter.PhotoProcessing;
import com.valtaza.imgedit.model.FuncBean;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.imgedit.widget.RecycleViewDivider;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.FragmentFilterBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class FilterFragment extends BaseEditFragment<FragmentFilterBinding> {

    public static final String TAG = FilterFragment.class.getName();
    public static final int INDEX = 2;
    private FilterAdapter mFilterAdapter;
    /**
     * Current preview, or null when none is shown; this fragment owns it until applyFilterImage
     * passes it on.
     */
    private Bitmap mFilterBitmap;
    private String[] mFilters;

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    @Override
    public void initView() {
        mDataBinding.rvFilter.setLayoutManager(
            new LinearLayoutManager(mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.addItemDecoration(new RecycleViewDivider(mImgEditActivity, LinearLayoutManager.HORIZONTAL,
            DensityUtil.dip2px(mImgEditActivity, 0), Color.parseColor("")));
        mFilterAdapter = new FilterAdapter(getFilters());
        mFilterAdapter.listener = new FilterAdapter.FilterSelectListener() {
            @Override
            public void onSelect(int position) {
                setFilter(position);
            }
        };
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        onShow();
    }

    private List<FuncBean> getFilters() {
        List<FuncBean> filters = new ArrayList<>();
        // The string array needs at least twelve entries, or the indexing below throws.
        mFilters = getResources().getStringArray(R.array.filters);
        // Entries are added in order 0 to 11, so each list position matches the number in its
        // third argument.
        filters.add(new FuncBean(mFilters[0], R.drawable.filter1, 0));
        filters.add(new FuncBean(mFilters[1], R.drawable.filter2, 1));
        filters.add(new FuncBean(mFilters[2], R.drawable.filter3, 2));
        filters.add(new FuncBean(mFilters[3], R.drawable.filter4, 3));
        filters.add(new FuncBean(mFilters[4], R.drawable.filter5, 4));
        filters.add(new FuncBean(mFilters[5], R.drawable.filter6, 5));
        filters.add(new FuncBean(mFilters[6], R.drawable.filter7, 6));
        filters.add(new FuncBean(mFilters[7], R.drawable.filter8, 7));
        filters.add(new FuncBean(mFilters[8], R.drawable.filter9, 8));
        filters.add(new FuncBean(mFilters[9], R.drawable.filter10, 9));
        filters.add(new FuncBean(mFilters[10], R.drawable.filter11, 10));
        filters.add(new FuncBean(mFilters[11], R.drawable.filter12, 11));
        return filters;
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_filter;
    }

    public final void setFilter(final int which) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The filter works on a mutable ARGB_8888 copy, so the main bitmap stays unchanged
                // until the filter is applied.
                Bitmap bmp = Bitmap.createBitmap(mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.filterPhoto(bmp, which);
                emitter.onNext(bmp);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // Frees the previous preview before replacing it; the identity check keeps the
                    // main bitmap from being recycled.
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled()
                        && mFilterBitmap != mImgEditActivity.getMainBit()) {
                        mFilterBitmap.recycle();
                    }
                    mFilterBitmap = bitmap;
                    mImgEditActivity.mImgView.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    public void applyFilterImage() {
        // There is nothing to commit if no filter was picked. After changeMainBitmap, backToMain
        // recycles this bitmap only if it still differs from getMainBit(), so it survives once it
        // has become the main bitmap.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit()) {
            mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit() && !mFilterBitmap.isRecycled()) {
            mFilterBitmap.recycle();
        }
        // Cleared in every case, so a later visit never reuses a recycled preview.
        mFilterBitmap = null;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }

    @Override
    public void onShow() {
        if (mFilterAdapter != null) {
            // Each visit starts again with the first entry highlighted and the unfiltered image
            // shown.
            mFilterAdapter.selectedPosition = 0;
            mFilterAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mode = PhotoEditActivity.MODE_FILTER;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }
}

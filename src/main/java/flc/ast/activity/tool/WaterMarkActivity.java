/*
 * Shows a photo in a watermark image view and lets the user type watermark text and pick its
 * style, colour, opacity and size; each control writes straight into the view. Saving renders the
 * view itself to a bitmap, so the stored PNG is exactly what is on screen. The PNG goes into the
 * album, the preview screen opens and this screen closes. The photo path arrives as the "path"
 * extra set by start(). initView reads it and builds the adapters before initData fills them and
 * loads the photo.
 */
package flc.ast.activity.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.customview.img.StkWatermarkImgView;
import com.valtaza.file.transfer.ActivityLauncher;

import flc.ast.BaseAc;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.adapter.AngleAdapter;
import flc.ast.adapter.BgColorAdapter;
import flc.ast.databinding.ActivityWaterMarkBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class WaterMarkActivity extends BaseAc<ActivityWaterMarkBinding> implements SeekBar.OnSeekBarChangeListener {
    private String mPhotoPath;
    private AngleAdapter mAngleAdapter;
    private BgColorAdapter mColorAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_water_mark;
    }

    /**
     * Passes the image path under the "path" key, the same key initView reads.
     */
    public static void start(Context context, String path) {
        ActivityLauncher.start(context, WaterMarkActivity.class, "path", path);
    }

    @Override
    public void initData() {
        // Relies on initView having created the adapters. The array order must match
        // onItemClickCallback: position 0 is ZUO_XIE, 1 is HORIZONTAL and 2 is VERTICAL.
        String[] auClassifyArr = getResources().getStringArray(R.array.angle_classify);
        mAngleAdapter.setList(Arrays.asList(auClassifyArr));
        getColorData();
        Glide.with(this).load(mPhotoPath).into(mDataBinding.ivPhoto);
    }

    /**
     * Five fixed colours. Their list order is the position order that getItem hands back when a
     * swatch is tapped.
     */
    private void getColorData() {
        List<Integer> list = new ArrayList<>();
        list.add(Color.parseColor("#FFFFFF"));
        list.add(Color.parseColor("#000000"));
        list.add(Color.parseColor("#659CFF"));
        list.add(Color.parseColor("#F72323"));
        list.add(Color.parseColor("#B3B3B3"));
        mColorAdapter.setList(list);
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        // Read here because initData uses it to load the photo into the watermark view.
        mPhotoPath = getIntent().getStringExtra("path");
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mAngleAdapter = new AngleAdapter();
        mAngleAdapter.setOnItemClickListener(this);
        mDataBinding.rvAngle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvAngle.setAdapter(mAngleAdapter);
        mColorAdapter = new BgColorAdapter();
        mDataBinding.rvBg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvBg.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.sbAlpha.setOnSeekBarChangeListener(this);
        mDataBinding.sbSize.setOnSeekBarChangeListener(this);
        // Each edit replaces the watermark text with the field's full content, so clearing the
        // field clears the watermark.
        mDataBinding.editWatermark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDataBinding.ivPhoto.setWatermarkText(s.toString());
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Only save is routed here; back is handled in onClick.
        if (view.getId() == R.id.ivSave) {
            saveImg();
        }
    }

    @Override
    public void onClick(View v) {
        // Repeat taps within the fast-click window are ignored. Ids other than back go to the base
        // class.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.sbAlpha) {
            // Progress is passed through unchanged, so the seek bar's range sets the alpha range.
            mDataBinding.ivPhoto.setTextAlpha(progress);
        } else if (id == R.id.sbSize) {
            // Progress is treated as sp and converted to pixels. For example, progress 20 at a
            // font scale of 3 gives about 60 px.
            mDataBinding.ivPhoto.setTextSize(SizeUtils.sp2px(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Marking the tapped row and refreshing every row moves the highlight. Positions past 2
        // leave the style unchanged.
        if (adapter instanceof AngleAdapter) {
            mAngleAdapter.selectedPosition = position;
            mAngleAdapter.notifyDataSetChanged();
            switch (position) {
                case 0:
                    mDataBinding.ivPhoto.setStyle(StkWatermarkImgView.Style.ZUO_XIE);
                    break;
                case 1:
                    mDataBinding.ivPhoto.setStyle(StkWatermarkImgView.Style.HORIZONTAL);
                    break;
                case 2:
                    mDataBinding.ivPhoto.setStyle(StkWatermarkImgView.Style.VERTICAL);
                    break;
            }
        } else {
            // Any adapter other than the angle list is treated as the colour list, and the tapped
            // colour int is applied directly.
            mColorAdapter.selectedPosition = position;
            mColorAdapter.notifyDataSetChanged();
            mDataBinding.ivPhoto.setTextColor(mColorAdapter.getItem(position));
        }
    }

    /**
     * The bitmap is rendered in doBackground and saved in accept, once the bitmap arrives.
     */
    private void saveImg() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.ivPhoto));
            }

            @Override
            public void accept(Bitmap bitmap) {
                // A null bitmap ends silently, and a failed album save shows save_failure. Only a
                // successful save opens the preview and closes this screen.
                if (bitmap != null) {
                    File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    if (file == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(getString(R.string.save_success));
                    PicPreviewActivity.start(mContext, file.getPath());
                    onBackPressed();
                }
            }
        });
    }
}

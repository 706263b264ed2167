/*
 * Brightness, saturation and contrast tool for the photo editor, one centred seek bar per value
 * with a radio group showing only one bar at a time. Each bar move converts progress to a real
 * value within its ColorTuneRange and rebuilds a preview from the activity's main bitmap with all
 * three current values, so edits never stack on earlier previews. onShow resets the values and
 * bars; applyColorTune hands the preview to the activity as the new main bitmap, and backToMain
 * restores the normal view and recycles any preview that did not become the main bitmap.
 */
package flc.ast.fragment.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.valtaza.imgedit.model.ColorTuneRange;
import com.valtaza.imgedit.view.CenterSeekBar;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.databinding.FragmentColorTuneBinding;

import gzry.qxxt.tpxtl.R;

public class ColorTuneFragment extends BaseEditFragment<FragmentColorTuneBinding> {
    /**
     * Written into the activity's mode while this tool is showing; backToMain sets MODE_NONE
     * instead.
     */
    public static final int INDEX = 8;

    /**
     * Current preview built from the main bitmap, or null when no bar has moved since onShow or
     * after backToMain.
     */
    private Bitmap mRetBitmap;

    // 亮度，饱和度，对比度
    private float mBrightness = 1f;
    private float mSaturation = 1f;
    private float mContrast = 0f;

    /**
     * Linear map from a real value to bar progress: p is the value's fraction of the range, scaled
     * onto the bar's progress span and truncated by the int cast; for a range starting at 0 with
     * span 2 and progress 0..100, a value of 1 gives p 0.5 and progress 50.
     */
    private int calSeekBarProgress(CenterSeekBar centerSeekBar, float val, ColorTuneRange range) {
        float p = (val - range.getMin()) / range.getRange();
        return (int) (centerSeekBar.getMinProgress() + p *
                (centerSeekBar.getMaxProgress() - centerSeekBar.getMinProgress()));
    }

    /**
     * Inverse of calSeekBarProgress, from progress back to a float within the range; the 1f factor
     * keeps the division from being integer division.
     */
    private float calSeekBarRealValue(CenterSeekBar centerSeekBar, int progress, ColorTuneRange range) {
        float p = (progress - centerSeekBar.getMinProgress()) * 1f /
                (centerSeekBar.getMaxProgress() - centerSeekBar.getMinProgress());
        return range.getMin() + p * range.getRange();
    }

    public static ColorTuneFragment newInstance() {
        return new ColorTuneFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_color_tune;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mDataBinding.sbBrightness.listener = progress ->
                applyBrightnessProgress(progress);

        mDataBinding.sbSaturation.listener = progress ->
                applySaturationProgress(progress);

        mDataBinding.sbContrast.listener = progress ->
                applyContrastProgress(progress);

        // Hides all three bars first, then shows only the one whose radio button is checked.
        mDataBinding.rgColorTune.setOnCheckedChangeListener((group, checkedId) -> {
            mDataBinding.sbBrightness.setVisibility(View.GONE);
            mDataBinding.sbSaturation.setVisibility(View.GONE);
            mDataBinding.sbContrast.setVisibility(View.GONE);

            if (checkedId == mDataBinding.rbBrightness.getId()) {
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
            } else if (checkedId == mDataBinding.rbSaturation.getId()) {
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
            } else if (checkedId == mDataBinding.rbContrast.getId()) {
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
            }
        });

        // Checking brightness here fires the listener above, so the brightness bar starts visible.
        mDataBinding.rbBrightness.setChecked(true);
        onShow();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        // Drops the reference to any earlier preview and returns the values to their starting
        // points, so each visit starts unedited.
        mRetBitmap = null;
        mBrightness = 1f;
        mSaturation = 1f;
        mContrast = 0f;
        mDataBinding.sbBrightness.setProgressSilently(calSeekBarProgress(mDataBinding.sbBrightness, mBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgressSilently(calSeekBarProgress(mDataBinding.sbSaturation, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbContrast.setProgressSilently(calSeekBarProgress(mDataBinding.sbContrast, mContrast, ColorTuneRange.CONTRAST));
    }

    void applyBrightnessProgress(int progress) {
        mBrightness = calSeekBarRealValue(mDataBinding.sbBrightness, progress, ColorTuneRange.BRIGHTNESS);
        updateImageViewBitmap();
    }

    private void applySaturationProgress(int progress) {
        mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
        updateImageViewBitmap();
    }

    void applyContrastProgress(int progress) {
        mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
        updateImageViewBitmap();
    }

    private void updateImageViewBitmap() {
        // Keeps the earlier preview so it can be recycled once its replacement is on screen.
        Bitmap old = mRetBitmap;
        mRetBitmap = com.valtaza.imgedit.utils.ColorTuneUtil.adjust(
                mImgEditActivity.getMainBit(), mBrightness, mSaturation, mContrast);
        // If adjust yields null, the earlier preview stays displayed and is not recycled.
        if (mRetBitmap != null) {
            mImgEditActivity.mImgView.setImageBitmap(mRetBitmap);
            // Never recycles the main bitmap, which the activity still owns and displays
            // elsewhere.
            if (old != null && !old.isRecycled() && old != mImgEditActivity.getMainBit()) {
                old.recycle();
            }
        }
    }

    public void applyColorTune() {
        // With no bar moved there is nothing to commit, so the tool just closes.
        if (mRetBitmap == null) {
            backToMain();
            return;
        }
        // Should changeMainBitmap make mRetBitmap the main bitmap, the identity check in
        // backToMain stops it from being recycled.
        mImgEditActivity.changeMainBitmap(mRetBitmap, true);
        backToMain();
    }

    @Override
    public void backToMain() {
        // Puts the activity's unedited main bitmap back on screen, fitted to the screen, and shows
        // its function bar.
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.showFunc();
        if (mRetBitmap != null) {
            // Frees a preview that was shown but not committed.
            if (mRetBitmap != mImgEditActivity.getMainBit() && !mRetBitmap.isRecycled()) {
                mRetBitmap.recycle();
            }
            mRetBitmap = null;
        }
    }
}

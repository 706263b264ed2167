/*
 * Screen that applies one of two effects to a single picture given by file path: a cartoon model
 * drawn into cartoonView, or a GPU toon filter in filterView with a seek bar for line size.
 * Vision-AI calls can also put a bitmap into resultView. The list's selected position decides
 * which view shows, which effect an item click rebuilds and which save routine runs. initView
 * reads the path and wires listeners before initData fills the list and starts the cartoon effect.
 * Holding the touch area shows the original image, but only once hasOpenSpecialEffect is set.
 */
package flc.ast.activity.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.cartoonutil.lib.BaseController;
import com.valtaza.cartoonutil.lib.CartoonsController;
import com.valtaza.cartoonutil.lib.StyleTransferController;
import com.valtaza.cartoonutil.lib.utils.ImgUtil;
import com.valtaza.file.transfer.ActivityLauncher;

import flc.ast.BaseAc;
import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.adapter.EffectAdapter;
import flc.ast.bean.FuncBean;
import flc.ast.bean.FuncType;
import flc.ast.databinding.ActivityPicSpecialEffectsBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

import stark.common.apis.ApiManager;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicSpecialEffectsActivity extends BaseAc<ActivityPicSpecialEffectsBinding> {

    /**
     * Picks which vision-AI call openSpecialEffect makes; each effect helper below sets it before
     * calling.
     */
    private FuncType mFuncType = FuncType.FACE_PRETTY;

    /**
     * Content URI built from mSelPicPath in initView; used for the AI calls and for showing the
     * original picture on touch.
     */
    private Uri mSelUri;

    private String mSelPicPath;

    private EffectAdapter mEffectAdapter;

    //图片特效相关
    private Bitmap mSpecialEffectBmp;
    /**
     * Gate for the touch comparison: set when the cartoon model is applied, when the toon filter
     * is installed, or when an AI call returns a bitmap; nothing here sets it back to false.
     */
    private boolean hasOpenSpecialEffect = false;

    /**
     * Created anew by every paintCartoon call; onDestroy releases it and sets it to null, which
     * the delayed apply step checks.
     */
    private CartoonsController cartoonsController;
    private StyleTransferController styleTransferController;

    /**
     * -1 marks the cartoon view size as not yet read; paintCartoon stores it only once, because it
     * then resizes the view to the fitted bitmap and a later read would return that fitted size.
     */
    private int defWidth = -1;
    private int defHeight = -1;

    @Override
    public void initData() {
        // Fills the adapter created in initView, so initView must have run first or mEffectAdapter
        // is null here.
        getEffectData();

        // Built on the same cartoonView that the cartoon controller draws into; onDestroy releases
        // it.
        styleTransferController = new StyleTransferController(mContext, mDataBinding.cartoonView);
        // Starts the position-0 cartoon effect without waiting for a list click.
        paintCartoon();
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        // The path comes from the extra set by start(); mSelUri is derived from it for Glide and
        // the AI calls.
        mSelPicPath = getIntent().getStringExtra("path");
        mSelUri = UriUtils.file2Uri(FileUtils.getFileByPath(mSelPicPath));

        //设置EffectAdapter
        mDataBinding.effectRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mEffectAdapter = new EffectAdapter();
        mDataBinding.effectRecycler.setAdapter(mEffectAdapter);
        mEffectAdapter.setOnItemClickListener(this);

        mDataBinding.saveView.setOnClickListener(this);
        mDataBinding.backView.setOnClickListener(this);

        // Hidden at first; only selecting position 1 shows it, so line-size changes arrive only
        // after beautifulCartoon has installed the toon filter.
        mDataBinding.seekBarContainer.setVisibility(View.INVISIBLE);
        // Maps progress through calLineSize onto the toon filter's line size and redraws; the cast
        // relies on the filter set in beautifulCartoon.
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((GPUImageToonFilter) mDataBinding.filterView.getFilter()).setLineSize(calLineSize(progress));
                mDataBinding.filterView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Press-and-hold comparison: on press the original picture from mSelUri replaces the
        // current effect view, and on release the effect view comes back.
        mDataBinding.touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //还未选择特效，则什么都不操作
                if (!hasOpenSpecialEffect) {
                    // The event is consumed even while the comparison is disabled.
                    return true;
                }
                // Returning true at the end consumes ACTION_DOWN, which Android requires before it
                // delivers the matching ACTION_UP to this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Position 0 hides the cartoon view and position 1 the filter view; for
                        // any other position the result view is just reloaded with the original.
                        if (mEffectAdapter.selectedPosition == 0) {
                            mDataBinding.resultView.setVisibility(View.VISIBLE);
                            mDataBinding.cartoonView.setVisibility(View.GONE);
                        } else if (mEffectAdapter.selectedPosition == 1) {
                            mDataBinding.resultView.setVisibility(View.VISIBLE);
                            mDataBinding.filterView.setVisibility(View.GONE);
                        }
                        Glide.with(mDataBinding.resultView).load(mSelUri).into(mDataBinding.resultView);
                        break;
                    case MotionEvent.ACTION_UP:
                        mDataBinding.resultView.setVisibility(View.GONE);
                        if (mEffectAdapter.selectedPosition == 0) {
                            mDataBinding.cartoonView.setVisibility(View.VISIBLE);
                        } else if (mEffectAdapter.selectedPosition == 1) {
                            mDataBinding.resultView.setVisibility(View.GONE);
                            mDataBinding.filterView.setVisibility(View.VISIBLE);
                        } else {
                            // For any other position the last AI result from openSpecialEffect is
                            // shown again.
                            mDataBinding.resultView.setImageBitmap(mSpecialEffectBmp);
                            mDataBinding.resultView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // The save routine follows the selected effect: 0 saves through the cartoon controller and
        // 1 captures the filter view; any other position saves nothing.
        if (v.getId() == R.id.ivSave) {
            int position = mEffectAdapter.selectedPosition;
            if (position == 0) {
                savePaintCartoon();
            } else if (position == 1) {
                saveBeautifulCartoon();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the fast-click window are dropped before any id is checked.
        if (FastClickUtil.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            // Ids other than tvBack are left to the base class.
            super.onClick(v);
        }
    }

    /**
     * Linear map from progress onto a line size between 0 and 5. progress * 5 stays an int, but
     * the division by 100f is in float, so 40 gives 200 / 100f = 2.0 and 7 gives 0.35 without
     * truncation.
     */
    private float calLineSize(int progress) {
        return progress * (5 - 0) / 100f + 0;
    }

    /**
     * Shows only filterView, loads the original file into it and installs a fresh toon filter
     * whose line size the seek bar then drives; the comparison is enabled at once, unlike the
     * cartoon path, which waits for its model callback.
     */
    private void beautifulCartoon() {
        mDataBinding.cartoonView.setVisibility(View.GONE);
        mDataBinding.resultView.setVisibility(View.GONE);
        mDataBinding.filterView.setVisibility(View.VISIBLE);

        mDataBinding.filterView.setImage(FileUtils.getFileByPath(mSelPicPath));
        mDataBinding.filterView.setFilter(new GPUImageToonFilter());
        hasOpenSpecialEffect = true;
    }

    /**
     * Shows only cartoonView, then works in two delayed steps on the main thread under a loading
     * dialog. After 500 ms it measures the view, loads a fitted bitmap and sizes the view to it;
     * 500 ms later it applies the cartoon model, whose callback closes the dialog and enables the
     * comparison.
     */
    private void paintCartoon() {
        mDataBinding.cartoonView.setVisibility(View.VISIBLE);
        mDataBinding.resultView.setVisibility(View.GONE);
        mDataBinding.filterView.setVisibility(View.GONE);

        cartoonsController = new CartoonsController(mContext, mDataBinding.cartoonView);

        showDialog(getString(R.string.loading_tips));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first delay lets the view be laid out so getWidth and getHeight are real; a
                // 0 size makes loadScaledBitmap return null, and the failure toast shows instead.
                if (defWidth < 0) {
                    defWidth = mDataBinding.cartoonView.getWidth();
                    defHeight = mDataBinding.cartoonView.getHeight();
                }
                Bitmap scaledBitmap = loadScaledBitmap(mSelPicPath, defWidth, defHeight);
                if (scaledBitmap == null) {
                    // The dialog has to be closed on this path too, since the model callback that
                    // normally closes it never runs.
                    dismissDialog();
                    ToastUtils.showShort(R.string.handle_failure);
                    return;
                }
                // Sizing the view to the bitmap gives it the picture's aspect, e.g. a fitted
                // 1080x810 bitmap turns a 1080x1500 view into 1080x810.
                ViewGroup.LayoutParams layoutParams = mDataBinding.cartoonView.getLayoutParams();
                layoutParams.width = scaledBitmap.getWidth();
                layoutParams.height = scaledBitmap.getHeight();
                mDataBinding.cartoonView.setLayoutParams(layoutParams);
                // Hands the view a separate copy of the bitmap with the same config and
                // mutability.
                mDataBinding.cartoonView.setImageSrc(scaledBitmap.copy(scaledBitmap.getConfig(), scaledBitmap.isMutable()), true);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy nulls the controller when the screen is left before this runs.
                        if (cartoonsController == null) {
                            return;
                        }
                        // The listener closes the loading dialog and only then lets the touch
                        // comparison run.
                        cartoonsController.applyCartoonsModel(new BaseController.OnAppliedListener() {
                            @Override
                            public void onApplied() {
                                dismissDialog();
                                hasOpenSpecialEffect = true;
                            }
                        });
                    }
                }, 500);
            }
        }, 500);
    }

    // Decodes the image rotated by its EXIF orientation and scaled to fit inside the given size;
    // null when it can't be decoded or the size is still 0
    private static Bitmap loadScaledBitmap(String fileName, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        try {
            // Each of the three reads opens its own stream, since one read consumes a stream:
            // first for the EXIF orientation, then for the bounds, then for the pixels.
            InputStream exifStream = ImgUtil.Companion.openInputStream(fileName, false);
            int rotateDegree;
            if (exifStream != null) {
                int orientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three plain rotation tags are handled; mirrored or missing orientations
                // leave the picture unrotated.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotateDegree = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotateDegree = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotateDegree = 270;
                } else {
                    rotateDegree = 0;
                }
            } else {
                rotateDegree = 0;
            }
            if (exifStream != null) {
                exifStream.close();
            }

            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the decode returns no bitmap and only fills outWidth
            // and outHeight.
            boundsOptions.inJustDecodeBounds = true;
            InputStream boundsStream = ImgUtil.Companion.openInputStream(fileName, false);
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            if (boundsStream != null) {
                boundsStream.close();
            }
            int outWidth = boundsOptions.outWidth;
            int outHeight = boundsOptions.outHeight;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The sample size is the larger integer ratio of source to target, e.g. 4000x3000 into
            // 1000x800 gives max(4, 3) = 4. BitmapFactory rounds it down to a power of two, and
            // values below 1 mean full size; a zero target throws here and ends in the catch.
            options.inSampleSize = Math.max(outWidth / maxWidth, outHeight / maxHeight);
            InputStream decodeStream = ImgUtil.Companion.openInputStream(fileName, false);
            Bitmap decoded = BitmapFactory.decodeStream(decodeStream, null, options);
            if (decodeStream != null) {
                decodeStream.close();
            }

            // Rotation comes after sampling, so the fit below uses the rotated width and height;
            // the old bitmap is recycled only when createBitmap returned a new instance.
            if (rotateDegree != 0) {
                Matrix rotateMatrix = new Matrix();
                rotateMatrix.postRotate(rotateDegree);
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                        rotateMatrix, true);
                if (!Objects.equals(decoded, rotated)) {
                    decoded.recycle();
                }
                decoded = rotated;
            }

            // setRectToRect with CENTER computes one uniform scale that fits the image inside
            // maxWidth x maxHeight, and values[0] and values[4] hold its x and y scale. E.g.
            // 1000x750 into 1080x1500 gives min(1.08, 2.0) = 1.08 and a 1080x810 result, so the
            // image can grow as well as shrink.
            Matrix matrix = new Matrix();
            float width = decoded.getWidth();
            float height = decoded.getHeight();
            matrix.setRectToRect(new RectF(0.0F, 0.0F, width, height), new RectF(0.0F, 0.0F, maxWidth, maxHeight),
                    Matrix.ScaleToFit.CENTER);
            float[] values = new float[9];
            matrix.getValues(values);
            bitmap = Bitmap.createScaledBitmap(decoded, (int) (decoded.getWidth() * values[0]),
                    (int) (decoded.getHeight() * values[4]), true);
            // createScaledBitmap can return the source itself when the size is unchanged, so
            // decoded is recycled only when a new bitmap came back.
            if (!Objects.equals(bitmap, decoded)) {
                decoded.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Passes the view's width-to-height ratio to the cartoon controller's save, e.g. 1080x810
     * gives 1.333.
     */
    private void savePaintCartoon() {
        int w = mDataBinding.cartoonView.getWidth();
        int h = mDataBinding.cartoonView.getHeight();
        float ratio = w * 1.0f / h;
        cartoonsController.save(ratio, new BaseController.SaveCallback() {
        });
    }

    private void saveBeautifulCartoon() {
        // capture waits for the filter view's render and can be interrupted, so it runs in
        // doBackground, and accept receives the emitted bitmap.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = null;
                try {
                    bitmap = mDataBinding.filterView.capture();
                    emitter.onNext(bitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    emitter.onNext(bitmap);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Writes the PNG twice, to a generated path under /MyWork and to the album, then
                // leaves this screen and also finishes ChooseAlbumActivity.
                dismissDialog();
                ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyWork", ".png"), Bitmap.CompressFormat.PNG);
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                ToastUtils.showShort(getString(R.string.save_success));
                PicSpecialEffectsActivity.this.onBackPressed();
                ActivityUtils.finishActivity(ChooseAlbumActivity.class);
            }
        });
    }

    private void saveSpecialEffect() {
        // Nothing is saved until an AI call has produced a bitmap and the comparison is enabled.
        if (!hasOpenSpecialEffect || mSpecialEffectBmp == null) {
            return;
        }
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                String path = FileUtil.generateFilePath("/MyWork", ".jpg");
                ImageUtils.save(mSpecialEffectBmp, path, Bitmap.CompressFormat.JPEG);
                // The album copy's file is what accept receives; a null there chooses the failure
                // toast and skips the preview.
                emitter.onNext(ImageUtils.save2Album(mSpecialEffectBmp, Bitmap.CompressFormat.JPEG));
            }

            @Override
            public void accept(File file) {
                dismissDialog();
                ToastUtils.showShort(file == null ? "保存失败" : "已保存");
                if (file != null) {
                    PicPreviewActivity.start(mContext, file.getPath());
                }
                // Leaves this screen whether or not saving worked, also finishing
                // ChooseAlbumActivity.
                PicSpecialEffectsActivity.this.onBackPressed();
                ActivityUtils.finishActivity(ChooseAlbumActivity.class);
            }
        });
    }

    /**
     * Builds exactly two entries from the first two pic_effect_title strings; every
     * selectedPosition check in this class relies on their positions 0 and 1.
     */
    private void getEffectData() {
        List<FuncBean> funcBeanList = new ArrayList<>();
        String[] funcTitles = getResources().getStringArray(R.array.pic_effect_title);
        funcBeanList.add(new FuncBean(R.drawable.ashouhui, funcTitles[0], false));
        funcBeanList.add(new FuncBean(R.drawable.ameishi, funcTitles[1], false));
        mEffectAdapter.setList(funcBeanList);
    }

    /**
     * Each helper here follows one pattern: set mFuncType, show only resultView for the returned
     * bitmap, then call openSpecialEffect; the argument matters only for the types that read it.
     */
    private void oldEffect(int ageType) {
        mFuncType = FuncType.AGE_GENERATION;
        mDataBinding.cartoonView.setVisibility(View.GONE);
        mDataBinding.filterView.setVisibility(View.GONE);
        mDataBinding.resultView.setVisibility(View.VISIBLE);
        openSpecialEffect(ageType);
    }

    /**
     * Same function type as cropPaperEffect, but with style argument 1 instead of 0.
     */
    private void waterColorEffect() {
        mFuncType = FuncType.IMG_STYLE_CONVERSION;
        mDataBinding.cartoonView.setVisibility(View.GONE);
        mDataBinding.filterView.setVisibility(View.GONE);
        mDataBinding.resultView.setVisibility(View.VISIBLE);
        openSpecialEffect(1);
    }

    private void openEyeEffect() {
        mFuncType = FuncType.EYE_CLOSE2OPEN;
        mDataBinding.cartoonView.setVisibility(View.GONE);
        mDataBinding.filterView.setVisibility(View.GONE);
        mDataBinding.resultView.setVisibility(View.VISIBLE);
        openSpecialEffect(0);
    }

    private void cropPaperEffect() {
        mFuncType = FuncType.IMG_STYLE_CONVERSION;
        mDataBinding.cartoonView.setVisibility(View.GONE);
        mDataBinding.filterView.setVisibility(View.GONE);
        mDataBinding.resultView.setVisibility(View.VISIBLE);
        openSpecialEffect(0);
    }

    private void threeDEffect() {
        mFuncType = FuncType.F3DCARTOON;
        mDataBinding.cartoonView.setVisibility(View.GONE);
        mDataBinding.filterView.setVisibility(View.GONE);
        mDataBinding.resultView.setVisibility(View.VISIBLE);
        openSpecialEffect(0);
    }

    //美颜
    private void psEffect() {
        mFuncType = FuncType.FACE_PRETTY;
        mDataBinding.cartoonView.setVisibility(View.GONE);
        mDataBinding.filterView.setVisibility(View.GONE);
        mDataBinding.resultView.setVisibility(View.VISIBLE);
        openSpecialEffect(0);
    }

    //打开图片特效
    private void openSpecialEffect(@Nullable Integer type) {
        // Shared result handler: it always closes the dialog and toasts des. A non-null result
        // becomes mSpecialEffectBmp, is shown in resultView and enables the comparison, while a
        // null result leaves the previous picture in place.
        stark.common.base.ResultCallback stringBaseResultListener =
            new stark.common.base.ResultCallback() {
                @Override
                public void onResult(boolean success, String des, @Nullable Object result) {
                    // result is cast straight to Bitmap, so each call has to deliver a Bitmap or
                    // null.
                    Bitmap bitmap = (Bitmap) result;
                    dismissDialog();
                    ToastUtils.showShort(des);
                    if (bitmap != null) {
                        mSpecialEffectBmp = bitmap;
                        mDataBinding.resultView.setImageBitmap(bitmap);
                        hasOpenSpecialEffect = true;
                    }
                }
            };

        // The dialog stays open until the handler above is called.
        showDialog(getString(R.string.handle_ing_text));
        // Only AGE_GENERATION, EMOTION_EDIT and IMG_STYLE_CONVERSION use the type argument.
        switch (mFuncType) {
            case AGE_GENERATION:
                ApiManager.visionAiApi().ageGeneration(PicSpecialEffectsActivity.this, mSelUri, type, stringBaseResultListener);
                break;
            case FACE_PRETTY:
                ApiManager.visionAiApi().facePretty(PicSpecialEffectsActivity.this, mSelUri, stringBaseResultListener);
                break;
            case EYE_CLOSE2OPEN:
                ApiManager.visionAiApi().eyeClose2Open(PicSpecialEffectsActivity.this, mSelUri, stringBaseResultListener);
                break;
            case F3DCARTOON:
                ApiManager.visionAiApi().f3DGameCartoon(PicSpecialEffectsActivity.this, mSelUri, stringBaseResultListener);
                break;
            case REPAIR_OLD_PHOTO:
                ApiManager.visionAiApi().repairOldPhoto(PicSpecialEffectsActivity.this, mSelUri, stringBaseResultListener);
                break;
            case EMOTION_EDIT:
                ApiManager.visionAiApi().emotionEdit(PicSpecialEffectsActivity.this, mSelUri, EmotionEditType.get(type), stringBaseResultListener);
                break;
            case IMG_STYLE_CONVERSION:
                ApiManager.visionAiApi().imgStyleConversion(PicSpecialEffectsActivity.this, mSelUri, ImgStyleType.get(type), stringBaseResultListener);
                break;
            case ENHANCE_PHOTO:
                ApiManager.visionAiApi().enhancePhoto(PicSpecialEffectsActivity.this, mSelUri, stringBaseResultListener);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicking the item that is already selected does nothing, so its effect is not rebuilt;
        // otherwise the selection is redrawn and the seek bar hidden before the new effect starts.
        if (position != mEffectAdapter.selectedPosition) {
            mEffectAdapter.selectedPosition = position;
            mEffectAdapter.notifyDataSetChanged();
            mDataBinding.seekBarContainer.setVisibility(View.INVISIBLE);

            if (position == 0) {
                paintCartoon();
            } else if (position == 1) {
                // Only the toon filter has an adjustable line size, so the seek bar shows for this
                // position alone.
                mDataBinding.seekBarContainer.setVisibility(View.VISIBLE);
                beautifulCartoon();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both controllers and sets them to null so that later null checks see them as
        // gone.
        if (cartoonsController != null) {
            cartoonsController.release();
            cartoonsController = null;
        }
        if (styleTransferController != null) {
            styleTransferController.release();
            styleTransferController = null;
        }
    }

    /**
     * Launches the screen with the picture path under the "path" extra that initView reads.
     */
    public static void start(Context context, String path) {
        ActivityLauncher.start(context, PicSpecialEffectsActivity.class, "path", path);
    }

    @Override
    public int onCreate() {
        // Supplies the layout resource for this screen's binding.
        return R.layout.activity_pic_special_effects;
    }
}

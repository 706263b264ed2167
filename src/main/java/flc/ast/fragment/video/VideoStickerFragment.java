/*
 * Sticker panel of the video editor. Tapping a grid entry adds that sticker bitmap to the
 * activity's shared sticker view and records its drawable as selectStickerIcon. applyStickerVideo
 * then pauses playback, shows a progress dialog and hands off to StickerVideoTask, which reads
 * this fragment's package-private fields. onShow keeps the sticker view the same size as the video
 * view and captures the video dimensions used for placement. backToMain restarts playback from the
 * main path and hides the sticker view.
 */
package flc.ast.fragment.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.StickerItem;
import com.valtaza.imgedit.view.StickerView;

import flc.ast.activity.VideoEditActivity;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.FragmentVideoStickerBinding;

import gzry.qxxt.tpxtl.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class VideoStickerFragment extends BaseEditVideoFragment<FragmentVideoStickerBinding> {

    public static final int INDEX = 4;

    private PicStickerAdapter mVideoStickerAdapter;
    private List<StickerBean> mStickerBeanList;
    /**
     * Drawable id of the most recent grid pick; it is null until the first tap. The task writes
     * out only this image, even if several stickers were added.
     */
    Integer selectStickerIcon;
    StickerView mStickerView;
    /**
     * item and rotateAngle are written by StickerVideoTask from the last sticker in the view's
     * bank and then read back for the overlay.
     */
    StickerItem item;
    float rotateAngle;
    /**
     * Captured from the video view in onShow. The task passes them with the sticker rect to work
     * out the overlay area.
     */
    int videoWidth;
    int videoHeight;

    public static VideoStickerFragment newInstance() {
        return new VideoStickerFragment();
    }

    /**
     * Writes the drawable's bitmap as a PNG at quality 100 into the app files directory, named by
     * the current time in milliseconds, and returns that path. The drawable must be a
     * BitmapDrawable for the cast to succeed. If writing fails, the stack trace is printed and the
     * path is still returned.
     */
    final String getDrawableUrl(Context context, @DrawableRes int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        String path = context.getFilesDir() + File.separator + System.currentTimeMillis() + ".png";
        try {
            OutputStream stream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_sticker;
    }

    @Override
    public void initView() {
        // The sticker view belongs to the activity and is shared; this fragment only adds bitmaps
        // to it and toggles its visibility.
        mStickerView = mVideoEditActivity.mStickerView;
        mStickerBeanList = new ArrayList<>();
        // Six columns, so the twelve stickers below fill two rows.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mVideoStickerAdapter = new PicStickerAdapter();
        mDataBinding.recyclerView.setAdapter(mVideoStickerAdapter);
        mVideoStickerAdapter.setOnItemClickListener(this);
    }

    /**
     * Twelve bundled drawables in display order, handed to the adapter in one call.
     */
    private void getStickerData() {
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_1));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_2));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_3));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_4));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_5));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_6));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_7));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_8));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_9));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_10));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_11));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_12));
        mVideoStickerAdapter.setList(mStickerBeanList);
    }

    @Override
    public void initData() {
        getStickerData();
        // onShow runs here as well, so the first opening gets the same setup as later ones.
        onShow();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Later picks overwrite this id, so only the last pick reaches the task.
        selectStickerIcon = mVideoStickerAdapter.getItem(position).getStickerIcon();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectStickerIcon);
        mStickerView.addBitmap(bitmap);
    }

    public void applyStickerVideo() {
        // Zero is rejected alongside null because 0 is not a valid Android resource id.
        if (selectStickerIcon == null || selectStickerIcon == 0) {
            ToastUtils.showShort(R.string.add_sticker_tips);
            return;
        }
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }
        String applyTip = getString(R.string.video_sticker_loading);
        // The dialog starts at 0%.
        showDialog(applyTip + "0%");
        RxUtil.create(new StickerVideoTask(this));
    }

    @Override
    public void backToMain() {
        // Reloads whatever the main path now points to, so a finished edit shows in the player.
        // setSeekOnStart(1) seeks to position 1 before playback starts.
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.setSeekOnStart(1);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        // Hidden here and made visible again in onShow.
        mStickerView.setVisibility(View.GONE);
        mVideoEditActivity.showFunc();
    }

    @Override
    public void onShow() {
        mStickerView.setVisibility(View.VISIBLE);
        // Read from the video view each time the panel opens, so the values follow the current
        // main video.
        videoHeight = mVideoEditActivity.mVideoView.getCurrentVideoHeight();
        videoWidth = mVideoEditActivity.mVideoView.getCurrentVideoWidth();
        /*StickerView 和 VideoView onLayoutChange*/
        mVideoEditActivity.mVideoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // On each layout pass the sticker view takes the video view's size. For example,
                // bounds with left 0, right 1080, top 200 and bottom 807 give a 1080×607 sticker
                // view. Each onShow call registers another such listener.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mStickerView.setLayoutParams(layoutParams);
            }
        });
        // Set last, after the view and the sizes are ready.
        mVideoEditActivity.mode = VideoEditActivity.MODE_STICKER;
    }
}

/*
 * Lets the user pick photos or videos from the device and hands the chosen paths to a follow-up
 * screen. start() passes video type, mode and maximum count as Intent extras, which initView reads
 * back. getData loads the media list on a background thread and shows it in a three-column grid.
 * Tapping a grid item toggles its checked state and its path in mSelList, which a horizontal strip
 * displays with delete buttons that undo a pick. The confirm button routes on mode to a
 * single-file editor or a multi-image tool, or runs an image-to-PDF conversion behind a progress
 * dialog.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pdf.lib.model.IPdfCreateListener;
import com.valtaza.pdf.lib.model.PdfUtil;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.activity.change.ChangeResultActivity;
import flc.ast.activity.change.VideoFormatActivity;
import flc.ast.activity.other.MadePosterActivity;
import flc.ast.activity.other.MusicAlbumActivity;
import flc.ast.activity.other.PicPuzzleActivity;
import flc.ast.activity.other.PicSpecialEffectsActivity;
import flc.ast.activity.tool.WaterMarkActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumChildAdapter;
import flc.ast.databinding.ActivityChooseAlbumBinding;
import flc.ast.dialog.ProgressDialog;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class ChooseAlbumActivity extends BaseAc<ActivityChooseAlbumBinding> {

    private AlbumAdapter mAlbumAdapter;
    private AlbumChildAdapter mAlbumChildAdapter;
    /**
     * Paths of the checked grid items in the order they were picked; chooseFile2Detail reads the
     * first entry or the whole list from here.
     */
    private List<String> mSelList;
    /**
     * mEnterClassify selects the destination in chooseFile2Detail, and mMaxSelNum caps how many
     * items can be checked.
     */
    private int mEnterClassify, mMaxSelNum;
    private boolean mVideoType;
    private ProgressDialog mTransferDialog;

    /**
     * The extra keys "type", "mode" and "count" must match the ones initView reads, or the
     * defaults apply.
     */
    public static void start(Context context, boolean videoType, int enterClassify, int maxSelNum) {
        Intent intent = IntentUtil.getIntent(context, ChooseAlbumActivity.class);
        intent.putExtra("type", videoType);
        intent.putExtra("mode", enterClassify);
        intent.putExtra("count", maxSelNum);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_choose_album;
    }

    @Override
    public void initView() {
        getStatusBarDark(true);
        mVideoType = getIntent().getBooleanExtra("type", false);
        // Both default to -1 when the extra is missing; with a maximum of -1 nothing can ever be
        // checked, because a size of 0 is not below -1.
        mEnterClassify = getIntent().getIntExtra("mode", -1);
        mMaxSelNum = getIntent().getIntExtra("count", -1);
        mTransferDialog = new ProgressDialog(mContext);
        // The title view doubles as a back button, handled in onClick.
        mDataBinding.tvTitle.setOnClickListener(this);
        mSelList = new ArrayList<>();
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumAdapter();
        mAlbumAdapter.isVideo = mVideoType;
        mDataBinding.rvAlbum.setAdapter(mAlbumAdapter);
        // Taps from both lists go to onItemClickCallback, which tells the two adapters apart by
        // type.
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.rvSelected.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAlbumChildAdapter = new AlbumChildAdapter();
        mAlbumChildAdapter.showDuration = mVideoType;
        mDataBinding.rvSelected.setAdapter(mAlbumChildAdapter);
        // Only the delete icon is registered for child clicks, matching the R.id.ivDelete check in
        // the handler.
        mAlbumChildAdapter.addChildClickViewIds(R.id.ivDelete);
        mAlbumChildAdapter.setOnItemChildClickListener(this);
        mAlbumChildAdapter.setList(mSelList);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored; ids other than the title go on to the base class.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.tvTitle) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvConfirm) {
            // An empty selection shows a tip instead of continuing, so chooseFile2Detail can call
            // get(0) without an index error.
            if (!CollectionUtils.isEmpty(mSelList)) {
                chooseFile2Detail();
            } else {
                ToastUtils.showShort(R.string.not_choose_tips);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AlbumAdapter) {
            // Unchecking removes every list entry equal to this item's path through the iterator;
            // calling remove inside a for-each loop would throw ConcurrentModificationException.
            if (mAlbumAdapter.getItem(position).isChecked()) {
                mAlbumAdapter.getItem(position).setChecked(false);
                for (Iterator<String> iterator = mSelList.iterator(); iterator.hasNext(); ) {
                    String item = iterator.next();
                    if (mAlbumAdapter.getItem(position).getPath().equals(item)) {
                        iterator.remove();
                    }
                }
                mAlbumAdapter.notifyDataSetChanged();
                mAlbumChildAdapter.setList(mSelList);
                mAlbumChildAdapter.notifyDataSetChanged();
                // The confirm label is left text, then count, then right text; with three picks
                // the number 3 sits between the two strings.
                mDataBinding.tvConfirm.setText(getString(R.string.confirm_left_text) + mSelList.size() + getString(R.string.confirm_right_text));
            } else {
                // A new item is checked only while the count is below the maximum; with a maximum
                // of 3 and three picks, a fourth tap just shows the limit toast.
                if (mSelList.size() < mMaxSelNum) {
                    mAlbumAdapter.getItem(position).setChecked(true);
                    mSelList.add(mAlbumAdapter.getItem(position).getPath());
                    mAlbumAdapter.notifyDataSetChanged();
                    mAlbumChildAdapter.setList(mSelList);
                    mAlbumChildAdapter.notifyDataSetChanged();
                    mDataBinding.tvConfirm.setText(getString(R.string.confirm_left_text) + mSelList.size() + getString(R.string.confirm_right_text));
                } else {
                    ToastUtils.showShort(getString(R.string.only_choose_left_text) + mMaxSelNum + getString(R.string.choose_right_text));
                }
            }
            // The selection strip is hidden whenever nothing is picked.
            mDataBinding.selectedPanel.setVisibility(mSelList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            if (adapter instanceof AlbumChildAdapter) {
                if (view.getId() == R.id.ivDelete) {
                    // Finds the checked grid item whose path equals the strip entry at this
                    // position, unchecks it, and drops that path from mSelList and from the strip.
                    for (SelectMediaEntity item : mAlbumAdapter.getData()) {
                        if (item.isChecked() && mAlbumChildAdapter.getItem(position).equals(item.getPath())) {
                            item.setChecked(false);
                            if (!mSelList.isEmpty()) mSelList.remove(item.getPath());
                            if (!mAlbumChildAdapter.getData().isEmpty())
                                mAlbumChildAdapter.remove(position);
                            mAlbumChildAdapter.notifyItemChanged(position);
                            break;
                        }
                    }
                    // The grid is refreshed after the loop even when no item matched.
                    mAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.selectedPanel.setVisibility(mSelList.size() == 0 ? View.GONE : View.VISIBLE);
                    mDataBinding.tvConfirm.setText(getString(R.string.confirm_left_text) + mSelList.size() + getString(R.string.confirm_right_text));
                }
            }
        }
    }

    // Dispatches on the "mode" value passed to start()
    private void chooseFile2Detail() {
        // Modes 1, 2, 12, 14 and 15 use only the first path, 9, 10 and 11 need at least two paths,
        // and 13 converts every selected image to one PDF; any other value does nothing.
        switch (mEnterClassify) {
            case 1:
                VideoEditActivity.start(mContext, mSelList.get(0));
                break;
            case 2:
                PhotoEditActivity.start(mContext, mSelList.get(0));
                break;
            case 9:
                if (mSelList.size() > 1) {
                    PicPuzzleActivity.start(mContext, mSelList);
                    // Closing the picker after launching means backing out of the puzzle screen
                    // skips it.
                    onBackPressed();
                } else {
                    ToastUtils.showShort(R.string.least_choose_two_pic_tips);
                }
                break;
            case 10:
                if (mSelList.size() > 1) {
                    // The cast holds because initView creates mSelList as an ArrayList.
                    MadePosterActivity.start(this, ThemeMode.LIGHT, (ArrayList<String>) mSelList);
                    onBackPressed();
                } else {
                    ToastUtils.showShort(R.string.least_choose_two_pic_tips);
                }
                break;
            case 11:
                if (mSelList.size() > 1) {
                    MusicAlbumActivity.start(mContext, mSelList);
                } else {
                    ToastUtils.showShort(R.string.least_choose_two_pic_tips);
                }
                break;
            case 12:
                PicSpecialEffectsActivity.start(mContext, mSelList.get(0));
                break;
            case 13:
                img2Pdf();
                break;
            case 14:
                VideoFormatActivity.start(mContext, mSelList.get(0));
                onBackPressed();
                break;
            case 15:
                WaterMarkActivity.start(mContext, mSelList.get(0));
                break;
            default:
                break;
        }
    }

    private void img2Pdf() {
        // The bar runs from 0 to 100; onStart jumps to a random value and success sets it to 100,
        // so it does not track real conversion progress.
        mTransferDialog.title = getString(R.string.transfer_ing_text);
        mTransferDialog.show();
        mTransferDialog.sbProgress.setMax(100);
        mTransferDialog.sbProgress.setProgress(0);
        // The name is year, month, day, hour and minute, plus "_" and a random number from 0 to
        // 999.
        String pdfName = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmm") + "_" + new Random().nextInt(1000);
        PdfUtil.img2Pdf(mSelList, pdfName, new IPdfCreateListener() {
            @Override
            public void onStart() {
                // nextInt(51) gives a value from 0 to 50 inclusive.
                mTransferDialog.sbProgress.setProgress(new Random().nextInt(51));
            }

            @Override
            public void onEnd(boolean success, String outPath) {
                if (success) {
                    mTransferDialog.sbProgress.setProgress(100);
                    // The 800 ms delay keeps the full bar visible before the dialog closes and the
                    // result screen opens with the generated name and output path.
                    mTransferDialog.sbProgress.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTransferDialog.dismiss();
                            ChangeResultActivity.start(mContext, false, pdfName, outPath,null);
                        }
                    }, 800);
                } else {
                    // On failure the dialog closes, a toast explains, and the picker itself
                    // closes.
                    mTransferDialog.dismiss();
                    ToastUtils.showShort(R.string.change_failure_text);
                    onBackPressed();
                }
            }
        });
    }

    private void getData() {
        // The loading dialog shown here is dismissed in accept, 800 ms after the list arrives.
        showDialog(getString(R.string.loading_text));
        // The title is set here on the main thread; views must not be touched from doBackground.
        mDataBinding.tvTitle.setText(mVideoType ? R.string.video_choose_text : R.string.pic_selector_text);
        // The list emitted in doBackground arrives in accept, which updates the views.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> data;
                // Loader type 2 is used in video mode, 1 otherwise.
                if (mVideoType) {
                    data = MediaLoader.loadMedia(mContext, 2);
                } else {
                    data = MediaLoader.loadMedia(mContext, 1);
                }
                emitter.onNext(data);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // A null or empty result swaps the grid for the empty view, but it is still passed
                // to setList.
                if (selectMediaEntities == null || selectMediaEntities.size() == 0) {
                    mDataBinding.rvAlbum.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                }
                mAlbumAdapter.setList(selectMediaEntities);
                dismissDialog(800L);
            }
        });
    }
}

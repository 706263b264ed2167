/*
 * Lists the device's images or videos in a three-column grid and lets the user select and delete
 * them. The boolean "type" extra set by start picks images (true) or videos. It sets the title,
 * the MediaLoader kind and whether the adapter shows durations, which later also decides which
 * detail screen an item opens. Tapping ivEdit switches the adapter into select mode, where taps
 * toggle items and record their paths in mSelBean. A second ivEdit tap with a selection asks for
 * confirmation and deletes through the ContentResolver. After a delete, ImgVideoRefreshTask runs a
 * second later to hide the dialog, leave select mode and reload.
 */
package flc.ast.activity.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.activity.PicDetailActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.ImgVideoAdapter;
import flc.ast.databinding.ActivityImgVideoManagerBinding;
import flc.ast.dialog.DeleteDialog;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class ImgVideoManagerActivity extends BaseAc<ActivityImgVideoManagerBinding> {

    private ImgVideoAdapter mImgVideoAdapter;
    /**
     * True for images, false for videos; read once from the intent in initView.
     */
    private boolean mHasPhotoType;

    /**
     * Paths of checked items, kept in step with each entity's checked flag and emptied by
     * cancelManager.
     */
    private List<String> mSelBean = new ArrayList<>();

    public static void start(Context context, boolean isImg) {
        Intent intent = IntentUtil.getIntent(context, ImgVideoManagerActivity.class);
        // A missing extra reads as false, so the screen defaults to videos.
        intent.putExtra("type", isImg);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_img_video_manager;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        getStatusBarDark(true);
        mHasPhotoType = getIntent().getBooleanExtra("type", false);
        if (mHasPhotoType) {
            mDataBinding.tvBack.setText(R.string.pic_manager_title);
        } else {
            mDataBinding.tvBack.setText(R.string.video_manager_title);
        }
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mImgVideoAdapter = new ImgVideoAdapter();
        mDataBinding.rvList.setAdapter(mImgVideoAdapter);
        mImgVideoAdapter.setOnItemClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvBack:
                // In select mode Back only leaves select mode; a second press leaves the screen.
                if (mImgVideoAdapter.showSelector) {
                    cancelManager();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.ivEdit:
                // The same button both enters select mode and, once in it, starts deletion; an
                // empty selection gets a toast instead of the dialog.
                if (mImgVideoAdapter.showSelector) {
                    if (!CollectionUtils.isEmpty(mSelBean)) {
                        showDeleteDialog();
                    } else {
                        ToastUtils.showShort(R.string.please_first_choose_tips);
                    }
                } else {
                    clickManager();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Package-private so ImgVideoRefreshTask can call it. It drops the selection, restores the
     * edit icon, hides the selectors and unchecks every entity, so the next select mode starts
     * with nothing checked.
     */
    final void cancelManager() {
        mSelBean.clear();
        mDataBinding.ivEdit.setImageResource(R.drawable.axuanze2);
        mImgVideoAdapter.showSelector = false;
        mImgVideoAdapter.notifyDataSetChanged();
        if (!CollectionUtils.isEmpty((mImgVideoAdapter.getData()))) {
            for (SelectMediaEntity bean : mImgVideoAdapter.getData()) {
                if (bean.isChecked()) {
                    bean.setChecked(false);
                }
            }
        }
        mImgVideoAdapter.notifyDataSetChanged();
    }

    private void clickManager() {
        mDataBinding.ivEdit.setImageResource(R.drawable.ashanchuhu);
        mImgVideoAdapter.showSelector = true;
        mImgVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Also called by ImgVideoRefreshTask. Loading runs in doBackground and the list is applied in
     * accept; a null or empty result hides the grid and shows the empty image.
     */
    final void getData() {
        showDialog(getString(R.string.loading_text));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (list == null || list.size() == 0) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.ivNotData.setVisibility(View.GONE);
                }
                // Set on every load from the type, because item clicks use it to choose between
                // the video and picture detail screens.
                mImgVideoAdapter.showDuration = !mHasPhotoType;
                mImgVideoAdapter.setList(list);
                // The loading dialog is dismissed 800 ms after the list is set.
                dismissDialog(800L);
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Kind 1 is requested for images and kind 2 for videos.
                List<SelectMediaEntity> list =
                    mHasPhotoType ? MediaLoader.loadMedia(mContext, 1) : MediaLoader.loadMedia(mContext, 2);
                emitter.onNext(list);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (mImgVideoAdapter.showSelector) {
            // Unchecking removes every recorded copy of the item's path; checking adds it once.
            if (mImgVideoAdapter.getItem(position).isChecked()) {
                mImgVideoAdapter.getItem(position).setChecked(false);
                Iterator<String> it = mSelBean.iterator();
                while (it.hasNext()) {
                    String path = it.next();
                    if (mImgVideoAdapter.getItem(position).getPath().equals(path)) {
                        it.remove();
                    }
                }
            } else {
                mImgVideoAdapter.getItem(position).setChecked(true);
                mSelBean.add(mImgVideoAdapter.getItem(position).getPath());
            }
            mImgVideoAdapter.notifyDataSetChanged();
        } else {
            // Outside select mode a tap opens the item; showDuration is true only on the video
            // screen.
            if (mImgVideoAdapter.showDuration) {
                VideoDetailActivity.start(mContext, mImgVideoAdapter.getItem(position).getPath());
            } else {
                PicDetailActivity.start(mContext, mImgVideoAdapter.getItem(position).getPath());
            }
        }
    }

    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDeleteConfirmed() {
                deleteSelDoc();
            }
        });
        deleteDialog.show();
    }

    /**
     * Each selected path is mapped back to its content Uri and deleted through the ContentResolver
     * in the background task. The refresh is posted 1000 ms after completion rather than run at
     * once.
     */
    private void deleteSelDoc() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void accept(String s) {
                new Handler().postDelayed(new ImgVideoRefreshTask(ImgVideoManagerActivity.this), 1000);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (int i = 0; i < mSelBean.size(); i++) {
                    mContext.getContentResolver().delete(getUri(mSelBean.get(i)), null, null);
                }
                emitter.onNext("");
            }
        });
    }

    /**
     * Scans the current adapter data for the path; if several entities share it, the last match's
     * Uri is used.
     */
    private Uri getUri(String path) {
        String uri = "";
        for (SelectMediaEntity bean : mImgVideoAdapter.getData()) {
            if (bean.getPath().equals(path)) {
                uri = bean.getUri();
            }
        }
        return Uri.parse(uri);
    }
}

/*
 * Picker that loads pictures or videos into a three-column grid and keeps the chosen paths in
 * mSelList, which the horizontal strip also displays. Tapping a grid cell toggles its checked flag
 * and adds or removes its path, within the count limit. Tapping a strip item's delete icon
 * unchecks the matching grid entry and removes the path from mSelList and from the strip. After
 * each change the bottom bar is visible only while something is chosen, and the confirm text shows
 * the count. Confirm passes mSelList to StandInTv.cast and closes.
 */
package flc.ast.activity.cast;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoader;

import device.cast.StandInTv;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumChildAdapter;
import flc.ast.databinding.ActivityPicVideoCastBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Picks pictures or videos, chosen by the "type" extra, up to the "count" limit. Chosen items also
 * appear in a horizontal strip below the grid; confirm hands their paths to the TV and returns.
 */
public class PicVideoCastActivity extends BaseAc<ActivityPicVideoCastBinding> {

    private boolean mVideoType;
    private int mMaxSelNum;
    private AlbumAdapter mAlbumAdapter;
    /**
     * Chosen paths in the order they were picked. After each change it is passed to the strip
     * adapter with setList.
     */
    private List<String> mSelList;
    private AlbumChildAdapter mAlbumChildAdapter;

    private void getData() {
        showDialog(getString(R.string.loading_text));
        // The title is set here on the main thread; views must not be touched from doBackground.
        mDataBinding.tvTitle.setText(mVideoType ? R.string.video_cast_text : R.string.pic_cast_text);
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> albums;
                if (mVideoType) {
                    // The loader is called with 2 for videos and 1 for pictures. The resulting
                    // list is delivered to accept.
                    albums = MediaLoader.loadMedia(mContext, 2);
                } else {
                    albums = MediaLoader.loadMedia(mContext, 1);
                }
                emitter.onNext(albums);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                if (selectMediaEntities == null || selectMediaEntities.size() == 0) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                }
                // setList is called even for an empty result, so the grid always reflects the
                // latest load.
                mAlbumAdapter.setList(selectMediaEntities);
                dismissDialog(800L);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_video_cast;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mVideoType = getIntent().getBooleanExtra("type", false);
        // start always supplies "count". If it were missing, the fallback of -1 would make
        // mSelList.size() < mMaxSelNum false at 0, so every pick would be refused with the limit
        // toast.
        mMaxSelNum = getIntent().getIntExtra("count", -1);
        mDataBinding.tvTitle.setOnClickListener(this);
        mSelList = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumAdapter();
        // Both adapters get the same flag, so durations appear in the grid and the strip only for
        // videos.
        mAlbumAdapter.showDuration = mVideoType;
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.rvChild.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAlbumChildAdapter = new AlbumChildAdapter();
        mAlbumChildAdapter.showDuration = mVideoType;
        mDataBinding.rvChild.setAdapter(mAlbumChildAdapter);
        // The delete branch in onItemClickCallback relies on these child clicks: it checks for the
        // strip adapter and the ivDelete id.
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
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.tvTitle) {
                onBackPressed();
                return;
            }
            super.onClick(v);
        }
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // Hands over every chosen path in pick order, then returns to the previous screen.
            StandInTv.cast(mSelList);
            onBackPressed();
        }
    }

    /**
     * Launch helper. videoType is stored under "type" and maxSelNum under "count", and initView
     * reads both back with the same keys.
     */
    public static void start(Context context, boolean videoType, int maxSelNum) {
        Intent intent = IntentUtil.getIntent(context, PicVideoCastActivity.class);
        intent.putExtra("type", videoType);
        intent.putExtra("count", maxSelNum);
        context.startActivity(intent);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AlbumAdapter) {
            // A checked cell is unchecked, and every equal path is removed from mSelList. The
            // Iterator is used so that entries can be removed during the loop without a
            // ConcurrentModificationException.
            if (mAlbumAdapter.getItem(position).isChecked()) {
                mAlbumAdapter.getItem(position).setChecked(false);
                for (Iterator<String> iterator = mSelList.iterator(); iterator.hasNext(); ) {
                    String next = iterator.next();
                    if (mAlbumAdapter.getItem(position).getPath().equals(next)) {
                        iterator.remove();
                    }
                }
                mAlbumAdapter.notifyDataSetChanged();
                mAlbumChildAdapter.setList(mSelList);
                mAlbumChildAdapter.notifyDataSetChanged();
                mDataBinding.tvConfirm.setText(getString(R.string.confirm_left_text) + mSelList.size() + getString(R.string.confirm_right_text));
            } else {
                // A new pick is accepted only while fewer than mMaxSelNum items are chosen. With a
                // limit of 9 and 9 already chosen, the tap is refused and the toast names the
                // limit.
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
            // Recomputed after either branch, so removing the last pick hides the bar and the
            // first pick shows it.
            mDataBinding.llBottom.setVisibility(mSelList.size() == 0 ? View.GONE : View.VISIBLE);
        } else if (adapter instanceof AlbumChildAdapter) {
            if (view.getId() == R.id.ivDelete) {
                // Looks for the checked grid entry whose path equals the tapped strip item. It
                // unchecks that entry, removes the path from mSelList and the item from the strip,
                // and stops at the first match.
                for (SelectMediaEntity mediaEntity : mAlbumAdapter.getData()) {
                    if (mediaEntity.isChecked()) {
                        if (!mAlbumChildAdapter.getItem(position).equals(mediaEntity.getPath())) {
                            continue;
                        }
                        mediaEntity.setChecked(false);
                        if (!mSelList.isEmpty()) {
                            // List.remove(Object) removes only the first occurrence of an equal
                            // path.
                            mSelList.remove(mediaEntity.getPath());
                        }
                        if (!mAlbumChildAdapter.getData().isEmpty()) {
                            mAlbumChildAdapter.remove(position);
                        }
                        mAlbumChildAdapter.notifyItemChanged(position);
                        break;
                    }
                }
                // The grid is redrawn and the count refreshed whether or not a matching entry was
                // found.
                mAlbumAdapter.notifyDataSetChanged();
                mDataBinding.llBottom.setVisibility(mSelList.size() == 0 ? View.GONE : View.VISIBLE);
                mDataBinding.tvConfirm.setText(getString(R.string.confirm_left_text) + mSelList.size() + getString(R.string.confirm_right_text));
            }
        }
    }

}

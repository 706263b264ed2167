/*
 * Lists the device's videos in a three-column grid and lets the user tick them for transfer,
 * keeping the shared SelectedFileManager list in step with each tap. Loading runs once from
 * initData: MediaLoader is queried off the main thread, and the result either fills AlbumAdapter
 * or shows the empty placeholder. Each tap flips the item's checked flag and then adds or removes
 * a matching SelectFileBean, found by comparing URI to path. It then hands the manager to
 * TransferFileActivity so the activity can refresh its count.
 */
package flc.ast.fragment.transfer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoader;

import flc.ast.activity.file.TransferFileActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentVideoBinding;
import flc.ast.manager.SelectedFileManager;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {

    private AlbumAdapter mAlbumAdapter;
    private SelectedFileManager mInstance;

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    /**
     * Uses mAlbumAdapter, so initView must already have run; the loading dialog stays up until the
     * result reaches accept.
     */
    private void getVideoData() {
        showDialog(getString(R.string.load_text_tips));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // 2: 视频类型
                emitter.onNext(MediaLoader.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // A null or empty result hides the grid and shows llEmpty instead, so the user
                // never sees an empty list.
                if (selectMediaEntities == null || selectMediaEntities.size() == 0) {
                    mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                    mDataBinding.rvVideo.setVisibility(View.GONE);
                } else {
                    mAlbumAdapter.setNewInstance(selectMediaEntities);
                    mDataBinding.llEmpty.setVisibility(View.GONE);
                    mDataBinding.rvVideo.setVisibility(View.VISIBLE);
                    mAlbumAdapter.notifyDataSetChanged();
                }
                dismissDialog(500);
            }
        });
    }

    @Override
    public void initView() {
        mInstance = SelectedFileManager.getInstance();
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvVideo.setAdapter(mAlbumAdapter);
        // Flags the adapter for video items before any data arrives, so the first bind already
        // uses the video layout.
        mAlbumAdapter.isVideo = true;
        mAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The checked flag is flipped on its own, but whether to add or remove is decided below by
        // the list contents, not by this flag.
        mAlbumAdapter.getItem(position).setChecked(!mAlbumAdapter.getItem(position).isChecked());
        mAlbumAdapter.notifyDataSetChanged();
        boolean isExist = false;
        // index is bumped before the comparison, so on a match it equals the position of that
        // entry. For example, a match on the third entry leaves index 2.
        int index = -1;
        for (SelectFileBean file : mInstance.selectedFiles) {
            index++;
            if (mAlbumAdapter.getItem(position).getUri().equals(file.getPath())) {
                isExist = true;
                break;
            }
        }

        // The URI lookup keeps a second tap on the same video from adding a duplicate; it removes
        // the existing entry instead.
        if (isExist) {
            mInstance.selectedFiles.remove(index);
        } else {
            SelectFileBean bean = new SelectFileBean();
            // Type 2 marks the entry as a video, matching the type used when loading the media.
            bean.setType(2);
            bean.setName(mAlbumAdapter.getItem(position).getMediaName());
            bean.setPath(mAlbumAdapter.getItem(position).getUri());
            bean.setSize(mAlbumAdapter.getItem(position).getSize());
            mInstance.selectedFiles.add(bean);
        }
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
    }

    @Override
    public void initData() {
        getVideoData();
    }
}

/*
 * Shows device photos in a three-column grid for selection to transfer. Photos load through the
 * picture selector's MediaLoader in RxUtil's doBackground while a loading dialog is shown. accept
 * then fills the grid or reveals the empty view. A tap flips the tile's checked flag and adds or
 * removes a type-1 entry keyed by URI in SelectedFileManager. The host TransferFileActivity then
 * refreshes its count.
 */
package flc.ast.fragment.transfer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.utils.MediaLoader;

import flc.ast.activity.file.TransferFileActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentPictureBinding;
import flc.ast.manager.SelectedFileManager;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {

    private AlbumAdapter mAlbumAdapter;
    private SelectedFileManager mInstance;

    @Override
    public void initView() {
        mInstance = SelectedFileManager.getInstance();
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvPicture.setAdapter(mAlbumAdapter);
        mAlbumAdapter.editMode = false;
        mAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPicData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //取消或加入选中列表
        mAlbumAdapter.getItem(position).setChecked(!mAlbumAdapter.getItem(position).isChecked());
        // The grid is redrawn before the shared list changes; the search below decides add or
        // remove independently of the flag.
        mAlbumAdapter.notifyDataSetChanged();
        //删除数据
        boolean isExist = false;
        int i = 0;
        // The first entry whose path equals the tile's URI is the one removed; i holds its index.
        for (SelectFileBean bean : mInstance.selectedFiles) {
            if (mAlbumAdapter.getItem(position).getUri().equals(bean.getPath())) {
                isExist = true;
                break;
            }
            i++;
        }
        if (isExist) {
            mInstance.selectedFiles.remove(i);
        } else {
            //添加数据
            SelectFileBean bean = new SelectFileBean();
            bean.setType(1);
            bean.setName(mAlbumAdapter.getItem(position).getMediaName());
            bean.setPath(mAlbumAdapter.getItem(position).getUri());
            // Size comes from the loaded media bean, not from reading the file.
            bean.setSize(mAlbumAdapter.getItem(position).getSize());
            mInstance.selectedFiles.add(bean);
        }
        //刷新数据
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
    }

    private void getPicData() {
        showDialog(getString(R.string.load_text_tips));
        //获取相册数据
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));//读取照片
            }

            @Override
            public void accept(List albumBeans) {
                // Both branches fall through to the dialog dismissal, so the loading dialog is
                // closed whether or not photos were found.
                if (albumBeans != null && albumBeans.size() != 0) {
                    mAlbumAdapter.setNewInstance(albumBeans);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mDataBinding.rvPicture.setVisibility(View.VISIBLE);
                    mAlbumAdapter.notifyDataSetChanged();
                } else {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvPicture.setVisibility(View.GONE);
                }
                dismissDialog(500);
            }
        });
    }


    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }
}

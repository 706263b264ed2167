/*
 * Lists device audio for selection to transfer, sharing the pick list in SelectedFileManager with
 * the other transfer tabs. Audio is loaded through MediaLoader in RxUtil's doBackground, and
 * accept switches between the list and the empty view. A tap flips the row's selected flag and
 * adds or removes a type-3 entry keyed by the audio URI. The host activity is then told to refresh
 * its count.
 */
package flc.ast.fragment.transfer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.file.TransferFileActivity;
import flc.ast.adapter.AudioAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentAudioBinding;
import flc.ast.manager.SelectedFileManager;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class AudioFragment extends BaseNoModelFragment<FragmentAudioBinding> {

    private AudioAdapter mAudioAdapter;
    private SelectedFileManager mInstance;

    @Override
    public void initView() {
        mInstance = SelectedFileManager.getInstance();

        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioAdapter();
        mDataBinding.rvAudio.setAdapter(mAudioAdapter);
        mAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getAudioData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //取消或加入选中列表
        mAudioAdapter.getItem(position).setSelected(!mAudioAdapter.getItem(position).isSelected());
        // The whole list is redrawn to show the flipped flag, before the shared list is updated.
        mAudioAdapter.notifyDataSetChanged();
        boolean isExist = false;
        int i = 0;
        for (SelectFileBean bean : mInstance.selectedFiles) {
            // Entries are matched on the URI string alone, whatever their type, and i stops at the
            // first match.
            if (mAudioAdapter.getItem(position).getUri().equals(bean.getPath())) {
                isExist = true;
                break;
            }
            i++;
        }
        if (isExist) {
            //删除数据
            mInstance.selectedFiles.remove(i);
        } else {
            //添加数据
            SelectFileBean bean = new SelectFileBean();
            bean.setType(3);
            bean.setName(mAudioAdapter.getItem(position).getName());
            bean.setPath(mAudioAdapter.getItem(position).getUri());
            // Size is taken from the loaded AudioBean rather than read from the file.
            bean.setSize(mAudioAdapter.getItem(position).getSize());
            mInstance.selectedFiles.add(bean);
        }
        //刷新数据
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
    }

    private void getAudioData() {
        showDialog(getString(R.string.loading));
        //获取音频数据
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> audios) {
                dismissDialog(500);
                if (audios == null || audios.size() == 0) {
                    mDataBinding.rvAudio.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvAudio.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                }
                // Unlike the app tab, the adapter data is replaced whatever the result, so an
                // empty load also replaces the rows. The null check covers a result arriving with
                // no adapter.
                if (mAudioAdapter != null) {
                    mAudioAdapter.setNewInstance(audios);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio;
    }
}

/*
 * Offers a horizontal strip of video filters, renders the chosen one over the editor's main video
 * as a preview, and commits it only on applyFilterVideo. Picking a filter pauses playback and runs
 * the processor's filterVideo on the main path. The output then plays, and its path is kept in
 * mFilterPath, where an empty value means there is nothing to commit. backToMain always replays
 * the main path, sets the mode to MODE_NONE and shows the activity's function bar; onShow resets
 * the selection and pending result each time the panel opens.
 */
package flc.ast.fragment.video;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.ve.VideoProcessorHolder;
import com.valtaza.ve.core.VideoProcessListener;
import com.valtaza.ve.core.epeditor.EpVideoProcessor;

import flc.ast.activity.VideoEditActivity;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.VideoFilterBean;
import flc.ast.databinding.FragmentVideoFilterBinding;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频滤镜
 */
public class VideoFilterFragment extends BaseEditVideoFragment<FragmentVideoFilterBinding> {
    public static final int INDEX = 1;
    private List<VideoFilterBean> mVideoFilterBeanList;
    private VideoFilterAdapter mVideoFilterAdapter;
    private String mFilterPath;
    /**
     * Index of the highlighted filter, so the next click can clear it without scanning the list.
     */
    private int tmpPos;

    public static VideoFilterFragment newInstance() {
        return new VideoFilterFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_filter;
    }

    /**
     * Must run after initView has created the list and adapter. The first entry has an empty
     * filter string and is treated as "no filter" by the click handler at position 0.
     */
    private void getFilterData() {
        String[] stringArray = getResources().getStringArray(R.array.video_filter);
        mVideoFilterBeanList.add(new VideoFilterBean("", stringArray[0], R.drawable.f4));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv='u=128:v=128'", stringArray[1], R.drawable.f1));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv='y=2*val'", stringArray[3], R.drawable.f3));
        mVideoFilterBeanList.add(new VideoFilterBean("gblur=sigma=2:steps=1:planes=1:sigmaV=1", stringArray[4], R.drawable.f4));
        mVideoFilterBeanList.add(new VideoFilterBean("unsharp", stringArray[5], R.drawable.f5));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv=y=gammaval(0.5)", stringArray[6], R.drawable.f6));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv=y='bitand(val, 128+64+32)'", stringArray[7], R.drawable.f7));
        mVideoFilterAdapter.setList(mVideoFilterBeanList);
    }

    @Override
    public void initView() {
        mVideoFilterBeanList = new ArrayList<>();
        tmpPos = 0;
        mFilterPath = "";
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mVideoFilterAdapter = new VideoFilterAdapter();
        mDataBinding.rvFilter.setAdapter(mVideoFilterAdapter);
        mVideoFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getFilterData();
        onShow();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before the new one is set, so tapping the same item leaves it
        // selected.
        mVideoFilterAdapter.getItem(tmpPos).setSelected(false);
        mVideoFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mVideoFilterAdapter.notifyDataSetChanged();
        // "No filter" plays the main video again and clears mFilterPath, so apply commits nothing.
        if (position == 0) {
            mFilterPath = "";
            mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
            mVideoEditActivity.mVideoView.startPlayLogic();
            mVideoEditActivity.mVideoView.setSeekOnStart(1L);
            return;
        }
        // Playback is paused so the preview does not keep running while the filtered file is being
        // produced.
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }
        // The dialog text is rebuilt for each progress report, so progress 42 shows the loading
        // text followed by "42%".
        showDialog(getString(R.string.video_filter_loading) + "0%");

        ((EpVideoProcessor) VideoProcessorHolder.processor).filterVideo(mVideoEditActivity.getMainPath(), mVideoFilterAdapter.getItem(position).getFilter(), new VideoProcessListener() {
            @Override
            public void onProgress(final int progress) {
                showDialog(getString(R.string.video_filter_loading) + progress + "%");
            }

            @Override
            public void onSuccess(final String dstFile) {
                dismissDialog();
                // The filtered file becomes the current playback and the pending result that
                // applyFilterVideo will commit.
                mVideoEditActivity.mPlayVideo = dstFile;
                mFilterPath = dstFile;
                mVideoEditActivity.mVideoView.setUp(mFilterPath, true, "");
                mVideoEditActivity.mVideoView.setSeekOnStart(1L);
                mVideoEditActivity.mVideoView.startPlayLogic();
            }

            @Override
            public void onFailure(String msg) {
                // mFilterPath is left unchanged here, so an earlier successful filter from this
                // session stays pending.
                dismissDialog();
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(R.string.video_filter_fail);
            }
        });
    }

    @Override
    public void onShow() {
        // Guards calls made before initView has created the adapter. The old highlight is cleared,
        // but no item is marked selected.
        if (mVideoFilterAdapter != null) {
            mVideoFilterAdapter.getItem(tmpPos).setSelected(false);
            tmpPos = 0;
            mVideoFilterAdapter.notifyDataSetChanged();
        }
        mFilterPath = "";
        mVideoEditActivity.mode = VideoEditActivity.MODE_FILTER;
    }

    @Override
    public void backToMain() {
        // A pending filter output that was never committed is dropped before the main video is
        // shown again.
        if (!TextUtils.isEmpty(mFilterPath) && !mFilterPath.equals(mVideoEditActivity.getMainPath())) {
            mFilterPath = "";
        }
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.setSeekOnStart(1L);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mVideoEditActivity.showFunc();
    }

    /**
     * Commits only a non-empty result that differs from the current main path. backToMain runs
     * either way, so the panel always closes.
     */
    public void applyFilterVideo() {
        if (!TextUtils.isEmpty(mFilterPath) && !mFilterPath.equals(mVideoEditActivity.getMainPath())) {
            mVideoEditActivity.changeMainPath(mFilterPath, true);
            ToastUtils.showShort(R.string.video_fliter_success);
        }
        backToMain();
    }
}

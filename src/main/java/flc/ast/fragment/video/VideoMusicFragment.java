/*
 * Lays a bundled music track over the editor's main video, previews the mixed file, and commits it
 * only on applyMusicVideo. Tapping a track copies its raw resource to a temporary file, then
 * EpEditor.music writes a new temporary mp4. The original-audio level comes from the llClose
 * toggle. UI work from the editor callbacks is posted to the main thread. mMusicPath holds the
 * pending output, where empty means nothing to apply; onShow and backToMain clear it in the same
 * way the filter panel does.
 */
package flc.ast.fragment.video;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.VideoEditActivity;
import flc.ast.adapter.MusicAdapter;
import flc.ast.bean.MusicBean;
import flc.ast.databinding.FragmentVideoMusicBinding;

import gzry.qxxt.tpxtl.R;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;

/**
 * 视频配乐
 */
public class VideoMusicFragment extends BaseEditVideoFragment<FragmentVideoMusicBinding> {
    public static final int INDEX = 2;
    private MusicAdapter mMusicAdapter;
    private List<MusicBean> mMusicBeanList;
    private String mMusicPath;
    private int tmpPos;
    /**
     * true means the video's own sound is kept in the mix; llClose toggles it. For example, one
     * tap sets it to false and marks ivClose selected, so the next mix drops the original audio.
     */
    private boolean mClickClose = true;

    /**
     * Level of the original audio passed to the mixer: 1.0 while mClickClose is true, otherwise 0.
     */
    private float voiceCount = 0f;

    public static VideoMusicFragment newInstance() {
        return new VideoMusicFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_music;
    }

    /**
     * Must run after initView has created the list and adapter; each entry pairs a raw track with
     * a name from R.array.music_name and a cover drawable.
     */
    private void getMusicData() {
        String[] stringArray = getResources().getStringArray(R.array.music_name);
        mMusicBeanList.add(new MusicBean(R.raw.music1, stringArray[0], R.drawable.ayy1, false));
        mMusicBeanList.add(new MusicBean(R.raw.music2, stringArray[1], R.drawable.ayy2, false));
        mMusicBeanList.add(new MusicBean(R.raw.music3, stringArray[2], R.drawable.ayy3, false));
        mMusicBeanList.add(new MusicBean(R.raw.music4, stringArray[3], R.drawable.ayy4, false));
        mMusicBeanList.add(new MusicBean(R.raw.music5, stringArray[4], R.drawable.ayy5, false));
        mMusicBeanList.add(new MusicBean(R.raw.music6, stringArray[5], R.drawable.aayy6, false));
        mMusicBeanList.add(new MusicBean(R.raw.music7, stringArray[6], R.drawable.aayy7, false));
        mMusicBeanList.add(new MusicBean(R.raw.music8, stringArray[7], R.drawable.aayy8, false));
        mMusicBeanList.add(new MusicBean(R.raw.music9, stringArray[8], R.drawable.aayy9, false));
        mMusicAdapter.setList(mMusicBeanList);
    }

    @Override
    public void initView() {
        mMusicBeanList = new ArrayList<>();
        mMusicPath = "";
        tmpPos = 0;
        mDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mMusicAdapter = new MusicAdapter();
        mDataBinding.rvMusic.setAdapter(mMusicAdapter);
        mMusicAdapter.setOnItemClickListener(this);
        mDataBinding.llClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getMusicData();
        onShow();
    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickUtil reports as too quick are ignored entirely, including the ones
        // that would reach super.onClick.
        if (!FastClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.llClose:
                    if (mClickClose) {
                        mClickClose = false;
                        mDataBinding.ivClose.setSelected(true);
                    } else {
                        mClickClose = true;
                        mDataBinding.ivClose.setSelected(false);
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old highlight is cleared before the new one is set, so tmpPos always names the
        // single highlighted track.
        mMusicAdapter.getItem(tmpPos).setSelected(false);
        mMusicAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mMusicAdapter.notifyDataSetChanged();

        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }

        showDialog(getString(R.string.video_music_loading) + "0%");
        // Each tap writes a fresh copy of the raw track to disk, because the mixer takes a file
        // path, not a resource id.
        String originalPath = saveToSDCard(mMusicAdapter.getItem(position).getMusicUrl()); //原来音乐路径
        // A new output path is generated on each tap, so earlier previews are never overwritten.
        mMusicPath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");

        if (mClickClose) {
            voiceCount = 1.0f; //原声占比
        } else {
            voiceCount = 0f;
        }
        EpEditor.music(mVideoEditActivity.getMainPath(), originalPath, mMusicPath, voiceCount, 1.5f, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Dialog and video-view changes are posted to the UI thread because they touch
                // views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        //删除临时音乐文件
                        FileUtils.delete(originalPath);
                        mVideoEditActivity.mPlayVideo = mMusicPath;
                        mVideoEditActivity.mVideoView.setUp(mMusicPath, true, "");
                        mVideoEditActivity.mVideoView.setSeekOnStart(1L);
                        mVideoEditActivity.mVideoView.startPlayLogic();
                    }
                });
            }

            @Override
            public void onFailure() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // Clearing the path means a later apply commits nothing after a failed
                        // mix.
                        mMusicPath = "";
                        ToastUtils.showShort(R.string.video_music_fail);
                    }
                });
            }

            @Override
            public void onProgress(final float progress) {
                // progress is scaled by 100 and rounded, so 0.456 shows as "46%".
                showDialog(getString(R.string.video_music_loading) + Math.round(progress * 100) + "%");
            }
        });
    }

    @Override
    public void onShow() {
        if (mMusicAdapter != null) {
            mMusicAdapter.getItem(tmpPos).setSelected(false);
            tmpPos = 0;
            mMusicAdapter.notifyDataSetChanged();
        }
        mMusicPath = "";
        mVideoEditActivity.mode = VideoEditActivity.MODE_MUSIC;
    }

    @Override
    public void backToMain() {
        // A mixed file that was never committed is dropped before the main video is shown again.
        if (!TextUtils.isEmpty(mMusicPath) && !mMusicPath.equals(mVideoEditActivity.getMainPath())) {
            mMusicPath = "";
        }
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.setSeekOnStart(1L);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mVideoEditActivity.showFunc();
    }

    /**
     * Commits only a non-empty result that differs from the current main path, then always returns
     * to the main view.
     */
    public void applyMusicVideo() {
        if (!TextUtils.isEmpty(mMusicPath) && !mMusicPath.equals(mVideoEditActivity.getMainPath())) {
            mVideoEditActivity.changeMainPath(mMusicPath, true);
            ToastUtils.showShort(R.string.video_music_success);
        }
        backToMain();
    }

    /**
     * Reads the raw resource in 10-byte chunks into memory, then writes it in one go to a new file
     * under /appTmpVideo. Returns that path, or null if an IOException occurs.
     */
    private String saveToSDCard(@RawRes int id) {
        String filePath = null;
        try {
            InputStream is = getResources().openRawResource(id);
            filePath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
            FileOutputStream fos = new FileOutputStream(filePath);
            byte[] buffer = new byte[10];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            fos.write(baos.toByteArray());
            baos.close();
            is.close();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return filePath;
    }

}

/*
 * Builds two lists on one page: a fixed four-column grid of thirteen tools, filled once, and a
 * works list rebuilt from the work folder each time the page resumes. A tap on the grid goes
 * through enterFunc, which asks for media or audio permission and then opens a picker with a mode
 * and a count. A tap on a work goes through openWork, which picks the viewer by the file's MIME
 * type. This fragment listens to both lists, so the adapter passed back decides which path runs.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.PicDetailActivity;
import flc.ast.activity.SelectAudioActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.activity.audio.AudioPreviewActivity;
import flc.ast.activity.cast.CastScreenActivity;
import flc.ast.adapter.MadeAdapter;
import flc.ast.adapter.TabAdapter;
import flc.ast.bean.FuncBean;
import flc.ast.bean.MadeFileBean;
import flc.ast.databinding.FragmentHomeBinding;

import gzry.qxxt.tpxtl.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The first page: a grid that starts the picture, video and audio tools and the cast screen, and
 * the works list, the pictures, videos and audio files the tools saved in the work folder (newest
 * first), each opened in its viewer.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Grid of tools; its positions are the cases in enterFunc.
     */
    private TabAdapter mFuncAdapter;
    /**
     * Works list, replaced as a whole by getWorksData.
     */
    private MadeAdapter mMadeAdapter;

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Four columns, so the thirteen tools fill three full rows and one cell of a fourth.
        mDataBinding.rvFunc.setLayoutManager(new GridLayoutManager(mContext, 4));
        mFuncAdapter = new TabAdapter();
        mDataBinding.rvFunc.setAdapter(mFuncAdapter);
        mFuncAdapter.setOnItemClickListener(this);

        mDataBinding.rvWorks.setLayoutManager(new LinearLayoutManager(mContext));
        mMadeAdapter = new MadeAdapter();
        mDataBinding.rvWorks.setAdapter(mMadeAdapter);
        mMadeAdapter.setOnItemClickListener(this);
    }

    /** The grid, in the order enterFunc switches on. */
    @Override
    protected void initData() {
        String[] titles = getResources().getStringArray(R.array.home_func_title);
        // Thirteen icons, matched by index to the title array and to the cases 0-12 in enterFunc;
        // reordering one means reordering all three.
        int[] icons = {R.drawable.ahm_video_edit, R.drawable.ahm_photo_edit, R.drawable.ahm_puzzle,
                R.drawable.ahm_poster, R.drawable.ahm_music_album, R.drawable.ahm_effects, R.drawable.ahm_audio_mix,
                R.drawable.ahm_audio_clip, R.drawable.ahm_audio_speed, R.drawable.ahm_audio_merge,
                R.drawable.ahm_audio_format, R.drawable.ahm_audio_voice, R.drawable.ahm_cast};
        List<FuncBean> list = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            list.add(new FuncBean(icons[i], titles[i], false));
        }
        mFuncAdapter.setList(list);
    }

    /** Works are saved on other screens, so the list is read again on each return here. */
    @Override
    public void onResume() {
        super.onResume();
        getWorksData();
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Compared by reference, since both lists call back here.
        if (adapter == mFuncAdapter) {
            enterFunc(position);
        } else if (adapter == mMadeAdapter) {
            openWork(mMadeAdapter.getItem(position).path);
        }
    }

    /**
     * 0-5 pick pictures (a video for 0) for the picker's modes 1, 2, 9, 10, 11 and 12; 6-11 pick an
     * audio file for the audio tools, types 3 to 8; 12 casts.
     */
    private void enterFunc(int position) {
        switch (position) {
            case 0:
                // The arguments are video, picker mode and how many can be picked: modes 9, 10 and
                // 11 allow up to nine items, the others one.
                choosePic(true, 1, 1);
                break;
            case 1:
                choosePic(false, 2, 1);
                break;
            case 2:
                choosePic(false, 9, 9);
                break;
            case 3:
                choosePic(false, 10, 9);
                break;
            case 4:
                choosePic(false, 11, 9);
                break;
            case 5:
                choosePic(false, 12, 1);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // Maps positions 6-11 to audio types 3-8; for example, position 9 gives type 6.
                chooseAudio(position - 3);
                break;
            case 12:
                startActivity(CastScreenActivity.class);
                break;
        }
    }

    private void choosePic(boolean video, int mode, int maxCount) {
        // The picker opens only from onGranted; if the permission is refused, nothing else happens
        // here.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.home_pic_req_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        ChooseAlbumActivity.start(mContext, video, mode, maxCount);
                    }
                }).request();
    }

    private void chooseAudio(int type) {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                .reqPermissionDesc(getString(R.string.audio_req_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        SelectAudioActivity.start(mContext, type, false);
                    }
                }).request();
    }

    private void openWork(String path) {
        // Anything that is neither image nor video goes to the audio preview; getWorksData lists
        // only those three kinds, so this branch means audio.
        if (MimeUtils.isImgMimeType(path)) {
            PicDetailActivity.start(mContext, path);
        } else if (MimeUtils.isVideoMimeType(path)) {
            VideoDetailActivity.start(mContext, path);
        } else {
            AudioPreviewActivity.start(requireActivity(), path);
        }
    }

    /** The pictures, videos and audio files in the work folder, newest first. */
    private void getWorksData() {
        // Reads the direct entries of the work folder under the app's files path, again on every
        // resume.
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyWork");
        // Sorts newest first: Long.compare(b, a) puts a file changed at 2000 ms before one changed
        // at 1000 ms.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<MadeFileBean> works = new ArrayList<>();
        for (File file : files) {
            String path = file.getPath();
            // Other files in the folder are skipped, judged by the MIME type taken from the path.
            if (MimeUtils.isImgMimeType(path) || MimeUtils.isVideoMimeType(path) || MimeUtils.isAudioMimeType(path)) {
                works.add(new MadeFileBean(path));
            }
        }
        mMadeAdapter.setList(works);
        // The empty view shows exactly when no file passed the filter, including when the folder
        // holds only other types.
        mDataBinding.emptyView.setVisibility(works.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Lists the device's audio files and lets the user inspect, open or batch-delete them. initData
 * calls getAudioData, which loads the audio rows off the main thread and hands them to
 * AudioManagerAdapter. The adapter's editMode flag decides what each click does. Outside edit
 * mode, a row opens the detail screen and its more icon opens an info popup. Inside edit mode,
 * taps toggle a row's selected flag and its path in mSelBeans. The edit icon then asks for
 * confirmation, deleteSelDoc removes the chosen files, and the screen leaves edit mode and
 * reloads.
 */
package flc.ast.activity.file;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import flc.ast.BaseAc;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.AudioManagerAdapter;
import flc.ast.databinding.ActivityAudioManagerBinding;
import flc.ast.dialog.DeleteDialog;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.bean.SelBean;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class AudioManagerActivity extends BaseAc<ActivityAudioManagerBinding> {

    /**
     * Holds the loaded AudioBean rows; its public editMode flag is what onClick and
     * onItemClickCallback check to pick between browsing and selecting.
     */
    private AudioManagerAdapter mAudioAdapter;

    /**
     * Refilled with every loaded path on each getAudioData call; emptied first so a reload after
     * deletion does not append onto old paths.
     */
    private List<String> mAllBeans; // 所有音频数据集合.
    /**
     * Must stay in step with each row's selected flag: deleteSelDoc deletes exactly these paths,
     * and onClick only offers deletion when it is non-empty.
     */
    private List<String> mSelBeans; // 选中的音频数据集合.

    /**
     * Points at the most recent info popup; each showInfoDialog call replaces it with a new
     * instance.
     */
    private EasyPopup mEasyPopup;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        getStatusBarDark(true);
        mAllBeans = new ArrayList<>();
        mSelBeans = new ArrayList<>();
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioManagerAdapter();
        mDataBinding.rvList.setAdapter(mAudioAdapter);
        // Row taps and taps on the ivMore child both arrive at onItemClickCallback, which tells
        // them apart by the clicked view's id.
        mAudioAdapter.setOnItemClickListener(this);
        mAudioAdapter.addChildClickViewIds(R.id.ivMore);
        mAudioAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
    }

    /**
     * Shows a loading dialog, runs MediaLoader.loadAudio in RxUtil's background callback, then
     * updates the views in accept. A null or empty result hides the list and shows ivNotData;
     * otherwise each path is collected and the list is shown.
     */
    final void getAudioData() {
        showDialog(getString(R.string.loading));
        mAllBeans.clear();
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> list) {
                dismissDialog(500L);
                if (list == null || list.size() == 0) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                } else {
                    for (AudioBean audioBean : list) {
                        mAllBeans.add(audioBean.getPath());
                    }
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.ivNotData.setVisibility(View.GONE);
                }
                if (mAudioAdapter != null) {
                    // Passed even when the result is null or empty, so rows from before a deletion
                    // are replaced and not left in the adapter.
                    mAudioAdapter.setNewInstance(list);
                }
            }
        });
    }

    @Override
    public void initData() {
        getAudioData();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        // The edit icon has two roles: the first tap enters edit mode, and a later tap in edit
        // mode starts deletion if something is selected, otherwise it shows a hint.
        if (id == R.id.ivEdit) {
            if (mAudioAdapter.editMode) {
                if (!CollectionUtils.isEmpty(mSelBeans)) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.please_first_choose_tips);
                }
            } else {
                clickManager();
            }
        } else if (id == R.id.tvBack) {
            // Back first leaves edit mode and only closes the screen when not editing.
            if (mAudioAdapter.editMode) {
                cancelManager();
            } else {
                onBackPressed();
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Clears both halves of the selection state, the path list and every row's selected flag, so
     * re-entering edit mode starts with nothing chosen.
     */
    final void cancelManager() {
        mSelBeans.clear();
        mDataBinding.ivEdit.setImageResource(R.drawable.axuanze2);
        mAudioAdapter.editMode = false;
        mAudioAdapter.notifyDataSetChanged();
        if (!CollectionUtils.isEmpty(mAudioAdapter.getData())) {
            for (SelBean s : mAudioAdapter.getData()) {
                if (s.isSelected()) s.setSelected(false);
            }
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    private void clickManager() {
        mDataBinding.ivEdit.setImageResource(R.drawable.ashanchuhu);
        mAudioAdapter.editMode = true;
        mAudioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        if (mAudioAdapter.editMode) {
            // Toggle: a selected row is unselected and every copy of its path is removed from
            // mSelBeans through the iterator. An unselected row is marked and its path appended.
            // Example: tapping A, then B, then A again leaves mSelBeans as [B].
            if (mAudioAdapter.getItem(position).isSelected()) {
                mAudioAdapter.getItem(position).setSelected(false);
                Iterator<String> iterator = mSelBeans.iterator();
                while (iterator.hasNext()) {
                    String audioPath = iterator.next();
                    if (mAudioAdapter.getItem(position).getPath().equals(audioPath)) {
                        iterator.remove();
                    }
                }
            } else {
                mAudioAdapter.getItem(position).setSelected(true);
                mSelBeans.add(mAudioAdapter.getItem(position).getPath());
            }
            mAudioAdapter.notifyDataSetChanged();
        } else {
            // Outside edit mode the more icon opens the info popup anchored to itself, and any
            // other tap opens VideoDetailActivity with the row's path.
            if (view.getId() == R.id.ivMore) {
                showInfoDialog(mAudioAdapter.getItem(position).getPath(), (ImageView) view);
            } else {
                VideoDetailActivity.start(mContext, mAudioAdapter.getItem(position).getPath());
            }
        }
    }

    /**
     * Deletes each selected file through the content resolver on a background thread, using the
     * row's stored uri found by getUri. When that completes, it waits one second on the main
     * thread, then dismisses the progress dialog, leaves edit mode and reloads. cancelManager
     * clears mSelBeans only after the loop has read it.
     */
    private void deleteSelDoc() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (int j = 0; j < mSelBeans.size(); j++) {
                    mContext.getContentResolver().delete(getUri(mSelBeans.get(j)), null, null);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // Leave edit mode and reload the list once deletion has finished.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    cancelManager();
                    getAudioData();
                }, 1000);
            }
        });
    }

    /**
     * Scans the adapter rows for the given path and takes the uri of the last matching row.
     */
    private Uri getUri(String pathStr) {
        String uri = "";
        for (AudioBean audioBean : mAudioAdapter.getData()) {
            if (audioBean.getPath().equals(pathStr)) {
                uri = audioBean.getUri();
            }
        }
        return Uri.parse(uri);
    }

    /**
     * Deletion only runs when the user confirms in DeleteDialog.
     */
    private void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDeleteConfirmed() {
                deleteSelDoc();
            }
        });
        dialog.show();
    }

    /**
     * Fills the popup from the file system using the path alone: name, size, extension,
     * last-modified time and media duration.
     */
    private void showInfoDialog(String path, ImageView view) {
        // Build the info popup and anchor it to the clicked view.
        EasyPopup popup = new EasyPopup();
        popup.setContentView(this, R.layout.dialog_video_info_style);
        popup.setFocusAndOutsideEnable(true);
        popup.setBackgroundDimEnable(true);
        popup.setDimValue(0.4f);
        popup.apply();
        mEasyPopup = popup;
        mEasyPopup.showAtAnchorView(view, YGravity.BELOW, XGravity.CENTER, 0, 0);
        TextView tvName = mEasyPopup.findViewById(R.id.tvName);
        TextView tvSize = mEasyPopup.findViewById(R.id.tvSize);
        TextView tvLocation = mEasyPopup.findViewById(R.id.tvLocation);
        TextView tvDate = mEasyPopup.findViewById(R.id.tvDate);
        TextView tvFormat = mEasyPopup.findViewById(R.id.tvFormat);
        TextView tvDuration = mEasyPopup.findViewById(R.id.tvDuration);
        String name = FileUtils.getFileName(path);
        String size = FileUtils.getSize(path);
        // Duration is formatted as minutes and seconds; for example 125000 ms becomes 02:05.
        tvDuration.setText(TimeUtils.millis2String(MediaUtil.getDuration(path), "mm:ss"));
        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(path), "yyyy年MM月dd日 HH:mm");
        String format = FileUtils.getFileExtension(path);
        tvName.setText(name);
        tvSize.setText(size);
        tvLocation.setSelected(true);
        tvLocation.setText(path);
        tvDate.setText(date);
        tvFormat.setText(format);
    }
}

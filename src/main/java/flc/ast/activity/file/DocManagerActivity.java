/*
 * Lists the device's document files and lets the user open, inspect or batch-delete them. getData
 * asks MediaLoader for files of a fixed set of document types and puts the results in DocAdapter.
 * The adapter's editMode flag switches clicks between opening files and selecting rows. The
 * selected paths are kept in mListBean. After the user confirms in the delete dialog, deleteSelDoc
 * removes those files through the content resolver, leaves edit mode and reloads the list.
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
import flc.ast.adapter.DocAdapter;
import flc.ast.databinding.ActivityDocManagerBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.utils.FileOpener;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class DocManagerActivity extends BaseAc<ActivityDocManagerBinding> {

    private DocAdapter mDocAdapter;
    /**
     * Paths of the rows currently selected in edit mode; kept in step with each row's selected
     * flag and read by deleteSelDoc.
     */
    private List<String> mListBean = new ArrayList<>();

    /**
     * The latest info popup; replaced on each showInfoDialog call.
     */
    private EasyPopup mEasyPopup;

    @Override
    public int onCreate() {
        return R.layout.activity_doc_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        getStatusBarDark(true);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDocAdapter = new DocAdapter();
        mDataBinding.rvList.setAdapter(mDocAdapter);
        mDocAdapter.setOnItemClickListener(this);
        // Taps on ivMore reach onItemClickCallback together with plain row taps, which separates
        // them by view id.
        mDocAdapter.addChildClickViewIds(R.id.ivMore);
        mDocAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        // The edit icon enters edit mode on the first tap; in edit mode it asks to delete when
        // mListBean has entries, otherwise it shows a hint.
        if (id == R.id.ivEdit) {
            if (mDocAdapter.editMode) {
                if (!CollectionUtils.isEmpty(mListBean)) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.please_first_choose_tips);
                }
            } else {
                clickManager();
            }
        } else if (id == R.id.tvBack) {
            // Back leaves edit mode before it is allowed to close the screen.
            if (mDocAdapter.editMode) {
                cancelManager();
            } else {
                onBackPressed();
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Resets the selection list, the icon, editMode and every row's selected flag, so a later edit
     * session starts with nothing chosen.
     */
    final void cancelManager() {
        mListBean.clear();
        mDataBinding.ivEdit.setImageResource(R.drawable.axuanze2);
        mDocAdapter.editMode = false;
        mDocAdapter.notifyDataSetChanged();
        if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
            for (MediaInfo mediaInfo : mDocAdapter.getData()) {
                if (mediaInfo.isSelected()) mediaInfo.setSelected(false);
            }
        }
        mDocAdapter.notifyDataSetChanged();
    }

    private void clickManager() {
        mDataBinding.ivEdit.setImageResource(R.drawable.ashanchuhu);
        mDocAdapter.editMode = true;
        mDocAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        if (mDocAdapter.editMode) {
            // Toggle: unselecting removes every copy of the row's path from mListBean, and
            // selecting appends it. Example: tapping X, Y, then X leaves [Y].
            if (mDocAdapter.getItem(position).isSelected()) {
                mDocAdapter.getItem(position).setSelected(false);
                Iterator<String> iterator = mListBean.iterator();
                while (iterator.hasNext()) {
                    String path = iterator.next();
                    if (mDocAdapter.getItem(position).getPath().equals(path)) {
                        iterator.remove();
                    }
                }
            } else {
                mDocAdapter.getItem(position).setSelected(true);
                mListBean.add(mDocAdapter.getItem(position).getPath());
            }
            mDocAdapter.notifyDataSetChanged();
        } else {
            // Outside edit mode the more icon opens the info popup, anchored to the ivInfo view
            // looked up inside the clicked view. Other taps hand the file to FileOpener.
            if (view.getId() == R.id.ivMore) {
                showInfoDialog(position, (ImageView) view.findViewById(R.id.ivInfo));
            } else {
                FileOpener.getInstance().openFile(mContext, FileUtils.getFileByPath(mDocAdapter.getItem(position).getPath()));
            }
        }
    }

    /**
     * Deletes each selected path through the content resolver off the main thread, using the uri
     * from getUri. After it finishes it waits one second, then dismisses the dialog, clears edit
     * mode and reloads. mListBean is only cleared after the loop has used it.
     */
    private void deleteSelDoc() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (int j = 0; j < mListBean.size(); j++) {
                    mContext.getContentResolver().delete(getUri(mListBean.get(j)), null, null);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // Leave edit mode and reload the list once deletion has finished.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    cancelManager();
                    getData();
                }, 1000);
            }
        });
    }

    /**
     * Linear scan over the adapter rows; the last row whose path matches supplies the uri.
     */
    private Uri getUri(String path) {
        String uri = "";
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            if (mediaInfo.getPath().equals(path)) {
                uri = mediaInfo.getUri();
            }
        }
        return Uri.parse(uri);
    }

    /**
     * deleteSelDoc runs only from the dialog's confirm callback.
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
     * Fills the popup with the row's file name, size, extension, location and last-modified time,
     * each read from the file system by path.
     */
    private void showInfoDialog(int position, ImageView view) {
        // Build the info popup and anchor it to the clicked view.
        EasyPopup popup = new EasyPopup();
        popup.setContentView(this, R.layout.dialog_img_info_style);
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
        String name = FileUtils.getFileName(mDocAdapter.getItem(position).getPath());
        String size = FileUtils.getSize(mDocAdapter.getItem(position).getPath());
        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(mDocAdapter.getItem(position).getPath()), "yyyy年MM月dd日 HH:mm");
        String format = FileUtils.getFileExtension(mDocAdapter.getItem(position).getPath());
        tvName.setText(name);
        tvSize.setText(size);
        tvLocation.setSelected(true);
        tvLocation.setText(mDocAdapter.getItem(position).getPath());
        tvDate.setText(date);
        tvFormat.setText(format);
    }

    /**
     * Builds the MIME type list for MediaLoader.loadDoc and loads the matching files on a
     * background thread. An empty or null result hides the list and shows ivNotData. Because
     * setList is only called for a non-empty result, the adapter keeps its earlier rows in that
     * case.
     */
    final void getData() {
        List<String> types = new ArrayList<>();
        types.add("application/doc");
        types.add("application/docx");
        types.add("application/xls");
        types.add("application/xlsx");
        types.add("application/ppt");
        types.add("application/pptx");
        types.add("application/pdf");
        types.add("application/txt");
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(types));
            }

            @Override
            public void accept(List<MediaInfo> list) {
                if (CollectionUtils.isEmpty(list)) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.ivNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDocAdapter.setList(list);
                }
            }
        });
    }
}

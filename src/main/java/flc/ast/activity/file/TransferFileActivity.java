/*
 * Lets the user pick images, videos, audio, apps and contacts for sending, then hands them to the
 * send screen. Five fragments share one container, and a five-column tab bar switches among them
 * by position, so the tab title array must list them in the same order. Selections live in the
 * SelectedFileManager singleton, and refreshDataCount shows their count on the send button. The
 * send click converts each selection into a Transferable, stores the list in
 * TransferableSendManager and opens FileSendShowQrActivity, which reads it from there. onDestroy
 * empties the selection.
 */
package flc.ast.activity.file;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.TransferTabAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.ActivityTransferFileBinding;
import flc.ast.fragment.transfer.AppFragment;
import flc.ast.fragment.transfer.AudioFragment;
import flc.ast.fragment.transfer.ContactsFragment;
import flc.ast.fragment.transfer.PictureFragment;
import flc.ast.fragment.transfer.VideoFragment;
import flc.ast.manager.SelectedFileManager;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;

public class TransferFileActivity extends BaseAc<ActivityTransferFileBinding> {
    /**
     * Index order here is the tab order: 0 picture, 1 video, 2 audio, 3 app, 4 contacts.
     */
    private List<Fragment> mFragmentList;

    private TransferTabAdapter mTabAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_file;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStatusBarDark(true);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new PictureFragment());
        mFragmentList.add(new VideoFragment());
        mFragmentList.add(new AudioFragment());
        mFragmentList.add(new AppFragment());
        mFragmentList.add(new ContactsFragment());
        // All five fragments are added at once with index 0 shown. Tab taps only show and hide
        // them, so each fragment keeps its state.
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flFragment, 0);
        mDataBinding.backText.setOnClickListener(this);

        mTabAdapter = new TransferTabAdapter();
        // Five columns hold the five tab titles on a single row.
        mDataBinding.tabList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mTabAdapter = new TransferTabAdapter();
        mDataBinding.tabList.setAdapter(mTabAdapter);
        List<String> listStr = Arrays.asList(getResources().getStringArray(R.array.transfer_tab_title));
        mTabAdapter.setList(listStr);
        mTabAdapter.setOnItemClickListener(this);

        mDataBinding.sendText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Updates the send button's label from the given manager's selection. For example, three files
     * give the left text, "3" and the right text joined together; an empty or null list shows the
     * zero text.
     */
    public void refreshDataCount(SelectedFileManager data) {
        List<SelectFileBean> selectedFiles = data.selectedFiles;
        if (CollectionUtils.isEmpty(selectedFiles)) {
            mDataBinding.sendText.setText(getString(R.string.transfer_zero_text));
        } else {
            mDataBinding.sendText.setText(
                getString(R.string.transfer_left_text) + selectedFiles.size() + getString(R.string.right_text));
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSend) {
            // With no selection nothing is sent and the user only gets a toast.
            if (SelectedFileManager.getInstance().selectedFiles.size() == 0) {
                ToastUtils.showShort(R.string.no_choose_file_transfer_tips);
            } else {
                List<Transferable> transferables = new ArrayList<>();
                List<ContactInfo> contactInfos = new ArrayList<>();
                for (SelectFileBean bean : SelectedFileManager.getInstance().selectedFiles) {
                    // Type codes 1 image, 2 video, 3 audio and 4 APK become FileInfo entries
                    // carrying the bean's name, its path as the Uri string, and its size. Code 5
                    // is a contact, and any other code is skipped.
                    switch (bean.getType()) {
                        case 1:
                            FileInfo imgInfo = new FileInfo();
                            imgInfo.setFileName(bean.getName());
                            imgInfo.setUriStr(bean.getPath());
                            imgInfo.setFileType(FileType.IMAGE);
                            imgInfo.setSize(bean.getSize());
                            transferables.add(imgInfo);
                            break;
                        case 2:
                            FileInfo videoInfo = new FileInfo();
                            videoInfo.setFileName(bean.getName());
                            videoInfo.setUriStr(bean.getPath());
                            videoInfo.setFileType(FileType.VIDEO);
                            videoInfo.setSize(bean.getSize());
                            transferables.add(videoInfo);
                            break;
                        case 3:
                            FileInfo audioInfo = new FileInfo();
                            audioInfo.setFileName(bean.getName());
                            audioInfo.setUriStr(bean.getPath());
                            audioInfo.setFileType(FileType.AUDIO);
                            audioInfo.setSize(bean.getSize());
                            transferables.add(audioInfo);
                            break;
                        case 4:
                            FileInfo apkInfo = new FileInfo();
                            apkInfo.setFileName(bean.getName());
                            apkInfo.setUriStr(bean.getPath());
                            apkInfo.setFileType(FileType.APK);
                            apkInfo.setSize(bean.getSize());
                            transferables.add(apkInfo);
                            break;
                        case 5:
                            ContactInfo contactInfo = new ContactInfo();
                            contactInfo.setName(bean.getName());
                            // For contacts the bean's path field holds the phone number.
                            contactInfo.setPhone(bean.getPath());
                            contactInfos.add(contactInfo);
                            // One TfContactInfo carries all the contacts: it is added with the
                            // first, and the list it holds takes in the later ones.
                            if (contactInfos.size() == 1) {
                                transferables.add(new TfContactInfo(contactInfos));
                            }
                            break;
                    }
                }
                // The new list is handed to the send manager. For example, the selection image,
                // contact, contact, video becomes FileInfo, one TfContactInfo, FileInfo, in that
                // order.
                TransferableSendManager.getInstance().setTransferables(transferables);
                startActivity(FileSendShowQrActivity.class);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof TransferTabAdapter) {
            // Marks the tapped tab and shows the fragment at the same position, hiding the rest.
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            FragmentUtils.showHide(position, mFragmentList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so it is not carried into the next visit to this screen; the
        // send manager's list is cleared by FileSendShowQrActivity instead.
        if (!SelectedFileManager.getInstance().selectedFiles.isEmpty()) {
            SelectedFileManager.getInstance().selectedFiles.clear();
        }
    }
}

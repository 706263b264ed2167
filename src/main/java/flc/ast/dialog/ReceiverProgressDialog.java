/*
 * Shows receive progress while files or contacts arrive from the sender at serverIp. initView
 * registers the dialog as the receive manager's listener and then connects, so serverIp must be
 * set first. The manager reports the total count, which becomes the bar's maximum, then each
 * received item, which is logged to the recent list, and a running completed count. Once all items
 * are in, the dialog closes and the scan activity returns RESULT_OK.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.UriUtils;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableType;

import flc.ast.activity.file.FileScanQrActivity.ScanReceiveListener;
import flc.ast.bean.RecentBean;
import flc.ast.databinding.DialogProgressStyleBinding;
import flc.ast.manager.RecentManager;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * 接收进度弹窗
 */
public class ReceiverProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableReceiveManager.IReceiveListener {

    /**
     * Address passed to connectSender; must be assigned before initView.
     */
    public String serverIp;
    public boolean hasSuccess;

    private ReceiveProgressListener listener;

    public ReceiverProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvTitle.setText(getContext().getString(R.string.file_receive_tips));

        TransferableReceiveManager manager = TransferableReceiveManager.getInstance();
        // Registered before connecting so that callbacks from this connection reach the dialog.
        manager.setListener(this);
        manager.connectSender(serverIp);
    }

    @Override
    public void onCompleteCount(int total, int completed) {
        mDataBinding.sbProgress.setProgress(completed);

        // Closing happens only when a listener is set; with no listener a full bar leaves the
        // dialog open. Example: total 3 and completed 3 schedules the close, while completed 2
        // only moves the bar.
        if (total == completed && listener != null) {
            // The 500 ms delay keeps the full bar visible before the dialog closes.
            mDataBinding.sbProgress.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    // The listener must be a ScanReceiveListener, because its activity is used to
                    // finish the screen with RESULT_OK.
                    ScanReceiveListener scanListener = (ScanReceiveListener) listener;
                    scanListener.activity.setResult(Activity.RESULT_OK);
                    scanListener.activity.onBackPressed();
                }
            }, 500);
        }
    }

    @Override
    public void onGetTotalReceiveCount(int count) {
        // Sets the bar's scale so each completed item in onCompleteCount is one step.
        mDataBinding.sbProgress.setMax(count);
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable item) {
        //添加最近接收记录
        TransferableType type = item.getTransferType();
        // Files are typed 1 for image, video and audio, and 2 for APK; any other file type keeps
        // whatever mCurrentType held from the previous item, starting at 0.
        if (type == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) item;
            if (fileInfo.getFileType() == FileType.IMAGE) {
                mCurrentType = 1;
            } else if (fileInfo.getFileType() == FileType.VIDEO) {
                mCurrentType = 1;
            } else if (fileInfo.getFileType() == FileType.AUDIO) {
                mCurrentType = 1;
            } else if (fileInfo.getFileType() == FileType.APK) {
                mCurrentType = 2;
            }
            RecentBean bean = new RecentBean();
            bean.setType(mCurrentType);
            // The stored path is the local file that the received URI resolves to.
            bean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
            RecentManager.getInstance().add(bean);
        } else if (type == TransferableType.CONTACT) {
            // Contacts use type 3, and each contact in the batch becomes its own recent entry with
            // the phone number stored as the path.
            mCurrentType = 3;
            TfContactInfo contactInfo = (TfContactInfo) item;
            Log.e("test", "onReceivedTransferable: " + contactInfo.getContactInfoList().size());
            for (ContactInfo info : contactInfo.getContactInfoList()) {
                RecentBean bean = new RecentBean();
                bean.setType(mCurrentType);
                bean.setName(info.getName());
                bean.setPath(info.getPhone());
                RecentManager.getInstance().add(bean);
            }
        }
    }

    /**
     * Type of the item being recorded, carried over between callbacks.
     */
    private int mCurrentType;

    public void setListener(ReceiveProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    public interface ReceiveProgressListener {
    }
}

/*
 * Shows send progress and registers itself as the send manager's listener in initView. Each
 * completed-count report resizes and moves the bar. When all items are done it sets hasSuccess and
 * closes. If a listener is set, it also flags the QR activity as having sent, backs out of it and
 * finishes TransferFileActivity.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.activity.file.FileSendShowQrActivity;
import flc.ast.activity.file.FileSendShowQrActivity.SendCompleteListener;
import flc.ast.activity.file.TransferFileActivity;
import flc.ast.databinding.DialogProgressStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 发送进度弹窗
 */
public class SendProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableSendManager.ISendListener {

    private SendProgressListener listener;
    public boolean hasSuccess;

    public SendProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvTitle.setText(R.string.file_transfer_text);

        TransferableSendManager manager = TransferableSendManager.getInstance();
        manager.setSendListener(this);
        // The per-item completion callback does nothing here; progress comes only from
        // onCompleteCount.
        manager.setSendListener1(new TransferableSendManager.ISendListener1() {
            @Override
            public void onCompleteItem(Transferable item, boolean isServerAbort) {

            }
        });
    }

    @Override
    public void onCompleteCount(int total, int completed) {
        // Max is set on every report, so the bar follows the current total; for example, total 4
        // and completed 2 shows the bar half full.
        mDataBinding.sbProgress.setMax(total);
        mDataBinding.sbProgress.setProgress(completed);
        if (total == completed) {
            hasSuccess = true;
            dismiss();
            if (listener != null) {
                // The listener must be a SendCompleteListener; its activity is the one that is
                // flagged and closed.
                FileSendShowQrActivity activity = ((SendCompleteListener) listener).activity;
                activity.hasGoFileSend = true;
                activity.onBackPressed();

                ActivityUtils.finishActivity(TransferFileActivity.class);
            }
        }
    }

    public void setListener(SendProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    public interface SendProgressListener {

    }
}

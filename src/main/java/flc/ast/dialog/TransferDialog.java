/*
 * Bottom-anchored dialog offering send and receive, which can also be closed by a tap outside.
 * Each icon closes the dialog and, when a listener is set, calls into the fragment held by that
 * listener: receive opens the QR scanner, send opens file selection.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogTransferStyleBinding;
import flc.ast.fragment.ManagerFragment.ManagerActionListener;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 发送/接收文件弹窗
 */
public class TransferDialog extends BaseSmartDialog<DialogTransferStyleBinding> implements View.OnClickListener {

    private TransferListener listener;

    public TransferDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {
        mDataBinding.ivSend.setOnClickListener(this);
        mDataBinding.ivReceiver.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Both branches dismiss first, so the dialog is gone before the fragment starts the next
        // screen. The listener must be a ManagerActionListener so its fragment can be reached.
        if (viewId == R.id.ivReceiver) {
            dismiss();
            if (listener != null) {
                ((ManagerActionListener) listener).fragment.enterScanQRCamera();
            }
        } else if (viewId == R.id.ivSend) {
            dismiss();
            if (listener != null) {
                ((ManagerActionListener) listener).fragment.enterSelectFile();
            }
        }
    }

    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_transfer_style;
    }

    /**
     * Has no methods; onClick casts the listener to ManagerActionListener, so only that kind works
     * here.
     */
    public interface TransferListener {
    }
}

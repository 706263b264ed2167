/*
 * Scans a sender's QR code to start receiving files, building on the base scan activity. initUI
 * themes the status bar, stores the viewfinder in the base class field with its label cleared, and
 * wires the back button. When a scan yields a server address, goFileReceiveActivity opens
 * ReceiverProgressDialog with that address. The dialog's listener keeps a reference to this
 * activity.
 */
package flc.ast.activity.file;

import android.view.View;
import android.widget.TextView;

import com.king.zxing.ViewfinderView;
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity1;

import flc.ast.dialog.ReceiverProgressDialog;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.StatusBarUtils;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
        ViewfinderView viewfinderView = findViewById(getViewfinderViewId());
        // Stored in the base class field as the scan frame over the camera picture. Its label is
        // then cleared.
        mViewfinderView = viewfinderView;
        if (viewfinderView != null) {
            viewfinderView.setLabelText("");
        }

        TextView tvBack = findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void onScanResultFailure() {

    }

    @Override
    public void goFileReceiveActivity(String serverIp) {
        showReceiverDialog(serverIp);
    }

    /**
     * Starts each dialog with hasSuccess reset to false and the scanned serverIp set before show,
     * so the receive session targets the address from this scan.
     */
    private void showReceiverDialog(String serverIp) {
        ReceiverProgressDialog dialog = new ReceiverProgressDialog(this);
        dialog.hasSuccess = false;
        dialog.serverIp = serverIp;
        dialog.setListener(new ScanReceiveListener(this));
        dialog.show();
    }

    /**
     * The receive dialog's listener: once the session ends the dialog reads activity to return
     * RESULT_OK and close this screen.
     */
    public static class ScanReceiveListener implements ReceiverProgressDialog.ReceiveProgressListener {
        public final FileScanQrActivity activity;

        public ScanReceiveListener(FileScanQrActivity activity) {
            this.activity = activity;
        }
    }
}

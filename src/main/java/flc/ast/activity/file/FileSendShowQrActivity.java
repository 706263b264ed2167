/*
 * Shows a QR code of this device's IP address so a receiver can connect, along with the device
 * model, the total size of the queued transferables and a rough send time. initView reads the
 * queued items from the TransferableSendManager singleton and draws the QR code. It registers a
 * connectivity receiver that redraws the code when the network changes, asks the manager to open
 * its server socket, and starts a background task that waits on port 8898 for one connection. When
 * the manager reports the first client, a send progress dialog opens. onDestroy unregisters the
 * receiver, closes the waiting socket and clears the queued items unless hasGoFileSend is set.
 */
package flc.ast.activity.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFileSendShowQrBinding;
import flc.ast.dialog.SendProgressDialog;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class FileSendShowQrActivity extends BaseAc<ActivityFileSendShowQrBinding> {

    /**
     * Listening socket of the check task. It is opened on a background thread and closed from
     * onDestroy, which ends an accept that is still blocked.
     */
    private ServerSocket mServerSocket;

    /**
     * Read in onDestroy: while this is false, destroying the screen clears the send manager's
     * queued items.
     */
    public boolean hasGoFileSend = false;

    private ImageView mQrCodeView;

    private BroadcastReceiver mNetReceiver;

    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // accept blocks until one client connects, then that connection and the server are
                // both closed. If destroyCheckConnectTask closes the socket first, accept throws
                // an IOException subclass, which is only printed.
                try {
                    //进入服务端轮询处
                    mServerSocket = new ServerSocket(8898);
                    //等待客户端访问
                    mServerSocket.accept().close();
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Emits true whether or not a client actually connected; the accept callback below
                // ignores the value.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean unused) {
            }
        });
    }

    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    /**
     * Called from the server callback when the first client arrives; SendCompleteListener gives
     * the dialog a reference back to this activity.
     */
    private void showSendProgressDialog() {
        SendProgressDialog sendingDialog = new SendProgressDialog(mContext);
        sendingDialog.setListener(new SendCompleteListener(this));
        sendingDialog.show();
    }

    /**
     * Starts from the IPv4 address of any interface and prefers the Wi-Fi address only when it is
     * non-empty and begins with "192". Any exception from the Wi-Fi lookup falls back to the first
     * address.
     */
    private String getIp() {
        String ip = NetworkUtils.getIPAddress(true);  //获取ip
        try {
            String wifiIp = NetworkUtils.getIpAddressByWifi();  //获取ip
            if (!TextUtils.isEmpty(wifiIp)) {
                if (wifiIp.startsWith("192")) {
                    return wifiIp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ip;
    }

    private void updateQrView(ImageView qrCodeView) {
        int width = SizeUtils.dp2px(300.0f);
        String ip = getIp();
        // An empty IP still yields a scannable code that carries the literal "invalid_ip" instead;
        // the code is 300 dp wide, converted to pixels.
        Bitmap bitmap = com.king.zxing.util.CodeUtils.createQRCode(TextUtils.isEmpty(ip) ? "invalid_ip" : ip, width);
        qrCodeView.setImageBitmap(bitmap);
    }

    private void registerNetReceiver() {
        // The null check keeps repeated calls from registering a second receiver. Each
        // connectivity broadcast redraws the QR code because the address may have changed.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        // Clearing the field after unregistering turns a second call into a no-op instead of a
        // second unregister.
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_send_show_qr;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.flEvent1);
        getStatusBarDark(false);
        // Appends the model name with every whitespace run removed, so "Pixel 7 Pro" becomes
        // "Pixel7Pro"; a null model leaves only the hint text.
        mDataBinding.tvDeviceName.setText(getString(R.string.my_sevice_hint)
            + (android.os.Build.MODEL != null ? android.os.Build.MODEL.trim().replaceAll("\\s*", "") : ""));
        mDataBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by this button keeps the flag false, so onDestroy clears the queued
                // items.
                hasGoFileSend = false;
                onBackPressed();
            }
        });

        long totalSize = TransferableSendManager.getInstance().getTransferableTotalSize();
        mDataBinding.tvTotalSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 0));
        // The estimate assumes 22.5 MiB per minute and truncates. For example, 100 MiB is
        // 104857600 / 23592960 ≈ 4.44, shown as 4 minutes; anything below 22.5 MiB gives 0 and the
        // default text.
        double bytesPerMinute = 1024 * 1024 * 22.5;
        long minutes = (long) (totalSize / bytesPerMinute);
        if (minutes == 0) {
            mDataBinding.tvSendTime.setText(R.string.def_min_text);
        } else {
            mDataBinding.tvSendTime.setText(minutes + getString(R.string.min_text));
        }

        hasGoFileSend = false;
        mQrCodeView = mDataBinding.ivQrCode;
        updateQrView(mQrCodeView);
        registerNetReceiver();

        // The manager's server is created before the check task starts; its callback opens the
        // progress dialog when the first client arrives.
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                showSendProgressDialog();
            }
        });
        createCheckConnectTask();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Debounce: a second tap within FastClickUtil's window is dropped.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued transferables survive only if hasGoFileSend was set; the receiver and socket are
        // released either way.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    /**
     * The send dialog's listener: once everything is sent the dialog reads activity to close this
     * screen.
     */
    public static class SendCompleteListener implements SendProgressDialog.SendProgressListener {
        public final FileSendShowQrActivity activity;

        public SendCompleteListener(FileSendShowQrActivity activity) {
            this.activity = activity;
        }
    }
}

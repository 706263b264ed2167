package com.valtaza.file.transfer.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The receive side: connects to a sender's TransferableSendManager and takes its items
 * (TransferFrames), files into the app's receive folder. The listener hears on the main thread the
 * count announced, then each item with the count done so far. Every session ends with the listener's
 * completion: after a full transfer that is the last item's (total, total); after a refused or broken
 * connection it is (n, n) for the n items that did arrive.
 */
public class TransferableReceiveManager {
    private static final String TAG = "TransferableReceive";
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static TransferableReceiveManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile IReceiveListener mListener;

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableReceiveManager();
        }
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    /** Receives, on a background thread, from the sender at the address serverIp. */
    public void connectSender(String serverIp) {
        new Thread(() -> receive(serverIp), "transfer-receive").start();
    }

    private void receive(String serverIp) {
        int total = 0;
        int received = 0;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(serverIp, TransferableSendManager.PORT), CONNECT_TIMEOUT_MS);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream receipts = socket.getOutputStream();
            total = in.readInt();
            int count = total;
            report(listener -> listener.onGetTotalReceiveCount(count));
            while (received < total) {
                Transferable item = TransferFrames.readItem(in);
                receipts.write(TransferFrames.ACK);
                receipts.flush();
                received++;
                int done = received;
                report(listener -> {
                    listener.onReceivedTransferable(item);
                    listener.onCompleteCount(count, done);
                });
            }
        } catch (IOException e) {
            Log.w(TAG, "receiving from " + serverIp + " stopped after " + received + " of " + total, e);
        }
        if (total == 0 || received < total) {
            int done = received;
            report(listener -> listener.onCompleteCount(done, done));
        }
    }

    private void report(Report report) {
        mMainHandler.post(() -> {
            IReceiveListener listener = mListener;
            if (listener != null) {
                report.to(listener);
            }
        });
    }

    private interface Report {
        void to(IReceiveListener listener);
    }

    public interface IReceiveListener {
        void onCompleteCount(int total, int completed);

        void onGetTotalReceiveCount(int count);

        void onReceivedTransferable(@NonNull Transferable item);
    }
}

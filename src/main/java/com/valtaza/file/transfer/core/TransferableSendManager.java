package com.valtaza.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.IOUtil;

/**
 * The send side: holds the chosen items, listens on PORT for one receiver and sends it the items
 * (TransferFrames), reporting on the main thread each item the receiver has stored
 * (ISendListener1) and the count done so far (ISendListener, first with 0 done).
 */
public class TransferableSendManager {
    /** The port the sender listens on and the receiver connects to. */
    public static final int PORT = 8897;
    private static final String TAG = "TransferableSend";
    private static TransferableSendManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> mTransferables = new ArrayList<>();
    private volatile ISendListener mSendListener;
    private volatile ISendListener1 mSendListener1;
    private ServerSocket mServerSocket;
    private Socket mClient;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    public synchronized void setTransferables(List<Transferable> transferables) {
        mTransferables = new ArrayList<>(transferables);
    }

    /** The sum of the files' sizes in bytes (contacts count nothing). */
    public synchronized long getTransferableTotalSize() {
        long total = 0;
        for (Transferable item : mTransferables) {
            if (item instanceof FileInfo) {
                total += ((FileInfo) item).getSize();
            }
        }
        return total;
    }

    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
    }

    public void setSendListener1(ISendListener1 listener) {
        mSendListener1 = listener;
    }

    /**
     * Listens on PORT (any earlier listening stops). When the first receiver connects, listening
     * stops, callback hears of it on the main thread, and then the items held now are sent to it.
     */
    public synchronized void createServerSocket(IServerCallback callback) {
        IOUtil.close(mServerSocket);
        ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            Log.e(TAG, "can't listen on " + PORT, e);
            return;
        }
        mServerSocket = server;
        List<Transferable> items = new ArrayList<>(mTransferables);
        new Thread(() -> accept(server, callback, items), "transfer-accept").start();
    }

    private void accept(ServerSocket server, IServerCallback callback, List<Transferable> items) {
        Socket client;
        try {
            client = server.accept();
        } catch (IOException e) {
            return; // closed by clear() or a new createServerSocket
        } finally {
            IOUtil.close(server);
        }
        synchronized (this) {
            mClient = client;
        }
        mMainHandler.post(() -> {
            callback.onFirstClientCome();
            new Thread(() -> send(client, items), "transfer-send").start();
        });
    }

    /** Drops the items and the listeners, and stops listening and any sending. */
    public synchronized void clear() {
        mTransferables = new ArrayList<>();
        mSendListener = null;
        mSendListener1 = null;
        IOUtil.close(mServerSocket);
        mServerSocket = null;
        IOUtil.close(mClient);
        mClient = null;
    }

    private void send(Socket client, List<Transferable> items) {
        int total = items.size();
        int completed = 0;
        Transferable current = null;
        try (Socket socket = client) {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            InputStream receipts = socket.getInputStream();
            out.writeInt(total);
            out.flush();
            reportCount(total, 0);
            for (Transferable item : items) {
                current = item;
                if (item instanceof FileInfo) {
                    try (InputStream data = open((FileInfo) item)) {
                        TransferFrames.writeFile(out, (FileInfo) item, data);
                    }
                } else {
                    TransferFrames.writeContacts(out, (TfContactInfo) item);
                }
                if (receipts.read() != TransferFrames.ACK) {
                    throw new EOFException("the receiver left");
                }
                current = null;
                completed++;
                reportItem(item, false);
                reportCount(total, completed);
            }
        } catch (IOException e) {
            Log.w(TAG, "sending stopped after " + completed + " of " + total, e);
            if (current != null) {
                reportItem(current, true);
            }
        }
    }

    /** The file's bytes: an app's package file for an APK named by its package, else the uri's content. */
    private static InputStream open(FileInfo file) throws IOException {
        Uri uri = Uri.parse(file.getUriStr());
        if (file.getFileType() == FileType.APK && uri.getScheme() == null) {
            return new FileInputStream(AppUtils.getAppPath(file.getUriStr()));
        }
        InputStream in = Utils.getApp().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(file.getUriStr());
        }
        return in;
    }

    private void reportCount(int total, int completed) {
        mMainHandler.post(() -> {
            ISendListener listener = mSendListener;
            if (listener != null) {
                listener.onCompleteCount(total, completed);
            }
        });
    }

    private void reportItem(Transferable item, boolean isServerAbort) {
        mMainHandler.post(() -> {
            ISendListener1 listener = mSendListener1;
            if (listener != null) {
                listener.onCompleteItem(item, isServerAbort);
            }
        });
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int total, int completed);
    }

    /** isServerAbort: the item was not delivered because sending stopped on it. */
    public interface ISendListener1 {
        void onCompleteItem(Transferable item, boolean isServerAbort);
    }
}

package com.valtaza.file.transfer.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.ViewfinderView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.StandInCamera;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Collections;
import java.util.regex.Pattern;

import stark.common.basic.utils.RxUtil;

/**
 * The receive side's scan screen: the layout (getLayoutId()) holds a CameraView with the id
 * cameraView and a scan frame with the id viewfinderView. A second after the screen shows, it takes
 * a picture (from the camera stand-in where no camera opened) and reads a QR code in it with ZXing:
 * a sender's address (IPv4, as FileSendShowQrActivity shows it) goes to goFileReceiveActivity and
 * scanning stops; anything else goes to onScanResultFailure and the next picture follows a second
 * later.
 */
public abstract class BaseReceiveScanQrActivity1 extends FragmentActivity {
    private static final long SCAN_INTERVAL_MS = 1000;
    private static final Pattern IPV4 = Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}");

    /** The scan frame drawn over the camera picture (the subclass sets it in initUI). */
    protected ViewfinderView mViewfinderView;
    private CameraView mCameraView;
    private boolean mFound;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public abstract void onScanResultFailure();

    public abstract void goFileReceiveActivity(String serverIp);

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    public void initUI() {
        mCameraView = findViewById(R.id.cameraView);
        mCameraView.setLifecycleOwner(this);
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                read(result.getData());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mFound) {
            scanLater();
        }
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void scanLater() {
        mHandler.postDelayed(() -> {
            if (mCameraView.isOpened()) {
                mCameraView.takePictureSnapshot();
            } else {
                StandInCamera.takePicture(mCameraView);
            }
        }, SCAN_INTERVAL_MS);
    }

    private void read(byte[] jpeg) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                emitter.onNext(decodeQr(jpeg));
            }

            @Override
            public void accept(String text) {
                if (isFinishing()) {
                    return;
                }
                if (text != null && IPV4.matcher(text).matches()) {
                    mFound = true;
                    goFileReceiveActivity(text);
                } else {
                    onScanResultFailure();
                    scanLater();
                }
            }
        });
    }

    /** The text of the QR code in the picture, or null where none is found. */
    private static String decodeQr(byte[] jpeg) {
        Bitmap picture = jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (picture == null) {
            return null;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(bitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE))
                    .getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}

package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the camera device, which the host lacks: it hands a CameraView the picture in the
 * image file named by the system property camera.image (else a plain generated 640x480 frame), as a
 * JPEG through the view's own picture callbacks.
 */
public final class StandInCamera {

    private StandInCamera() {
    }

    public static void takePicture(CameraView view) {
        String path = System.getProperty("camera.image");
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setShader(new LinearGradient(0, 0, 640, 480, Color.DKGRAY, Color.LTGRAY, Shader.TileMode.CLAMP));
            new Canvas(picture).drawRect(0, 0, 640, 480, paint);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.size = new Size(picture.getWidth(), picture.getHeight());
        stub.format = PictureFormat.JPEG;
        stub.data = jpeg.toByteArray();
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}

package com.valtaza.camera.kit.base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.StandInCamera;

import flc.ast.BaseAc;

/**
 * A screen around a CameraView: the camera runs while the screen shows, takePic() takes a picture
 * and onPictureTaken gets it. Where no camera opened (no device), the device stand-in hands over
 * its picture.
 */
public abstract class BaseCameraViewActivity<B extends ViewDataBinding> extends BaseAc<B> {

    @NonNull
    public abstract CameraView getCameraView();

    @Override
    public void initView() {
        CameraView cameraView = getCameraView();
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                BaseCameraViewActivity.this.onPictureTaken(result);
            }
        });
    }

    public void takePic() {
        if (getCameraView().isOpened()) {
            getCameraView().takePicture();
        } else {
            StandInCamera.takePicture(getCameraView());
        }
    }

    public void onPictureTaken(@NonNull PictureResult result) {
    }
}

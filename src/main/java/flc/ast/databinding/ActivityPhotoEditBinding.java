/*
 * Holds the views of an image-editing screen: crop, paint, zoomable-image and text-sticker views
 * from the imgedit package. It also holds confirm, cancel and save icons, edit and function bars,
 * a title bar, a RecyclerView and two text views. Each field is final and is filled once from
 * constructor arguments that are matched by position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPhotoEditBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropView;
    @NonNull
    public final CustomPaintView paintView;
    @NonNull
    public final ImageViewTouch imgView;
    @NonNull
    public final ImageView ivConfirm;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llFunc;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final RecyclerView rvFunc;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvEditTitle;
    @NonNull
    public final TextStickerView textStickerView;

    /**
     * Arguments are positional. Because cropImgView, customPaintView, imageViewTouch, ivApply,
     * tvTitle and txtStickerView fill fields with other names, any change to this list must be
     * made in step with the caller that passes the views.
     */
    public ActivityPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropImgView
        , CustomPaintView customPaintView
        , FrameLayout flFragmentContainer
        , ImageViewTouch imageViewTouch
        , ImageView ivApply
        , ImageView ivCancel
        , ImageView ivSave
        , LinearLayout llBottom
        , LinearLayout llEdit
        , LinearLayout llFunc
        , RelativeLayout rlBottomBar
        , RelativeLayout rlTitleBar
        , RecyclerView rvFunc
        , TextView tvBack
        , TextView tvTitle
        , TextStickerView txtStickerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // cropImgView is stored as cropView, and customPaintView as paintView.
        this.cropView = cropImgView;
        this.paintView = customPaintView;
        this.imgView = imageViewTouch;
        // ivApply is stored as ivConfirm, and imageViewTouch above as imgView.
        this.ivConfirm = ivApply;
        this.ivCancel = ivCancel;
        this.ivSave = ivSave;
        this.llEdit = llEdit;
        this.llFunc = llFunc;
        this.rlTitleBar = rlTitleBar;
        this.rvFunc = rvFunc;
        this.tvBack = tvBack;
        // tvTitle is stored as tvEditTitle, and txtStickerView below as textStickerView.
        this.tvEditTitle = tvTitle;
        this.textStickerView = txtStickerView;
    }
}

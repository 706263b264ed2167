/*
 * Exposes the views of a screen built around a GLTextureView preview. Around it sit three
 * StkRecycleView lists with their icons, a save icon, bottom, edit and function containers, a
 * title bar and two text views. The constructor takes the views in a fixed order and copies each
 * into a final field, so callers reach them without any lookups.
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

import com.valtaza.photomovie.render.GLTextureView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMusicAlbumBinding extends ViewDataBinding {
    @NonNull
    public final GLTextureView glTextureView;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivMusic;
    @NonNull
    public final ImageView saveImage;
    @NonNull
    public final ImageView ivTransfer;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final FrameLayout llEdit;
    @NonNull
    public final LinearLayout llFunc;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final StkRecycleView filterRv;
    @NonNull
    public final StkRecycleView musicRv;
    @NonNull
    public final StkRecycleView transferRv;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order is the contract with the class that supplies the views. Several parameter
     * names differ from the fields they fill, so match them by position, not by name.
     */
    public ActivityMusicAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GLTextureView glTextureView
        , ImageView ivFilter
        , ImageView ivMusic
        , ImageView ivSave
        , ImageView ivTransfer
        , LinearLayout llBottom
        , FrameLayout llEdit
        , LinearLayout llFunc
        , RelativeLayout rlTitleBar
        , StkRecycleView rvFilter
        , StkRecycleView rvMusic
        , StkRecycleView rvTransfer
        , TextView tvBack
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glTextureView = glTextureView;
        this.ivFilter = ivFilter;
        this.ivMusic = ivMusic;
        // The ivSave argument is stored as saveImage.
        this.saveImage = ivSave;
        this.ivTransfer = ivTransfer;
        this.llBottom = llBottom;
        this.llEdit = llEdit;
        this.llFunc = llFunc;
        this.rlTitleBar = rlTitleBar;
        // rvFilter, rvMusic and rvTransfer are stored as filterRv, musicRv and transferRv, in that
        // order.
        this.filterRv = rvFilter;
        this.musicRv = rvMusic;
        this.transferRv = rvTransfer;
        // tvBack becomes backText and tvTitle becomes titleText.
        this.backText = tvBack;
        this.titleText = tvTitle;
    }
}

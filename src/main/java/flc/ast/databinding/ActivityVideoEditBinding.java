/*
 * Holds twelve views of a video editing screen as final public fields: three icons, two
 * LinearLayouts, the title bar, a function list, an image sticker view, a text sticker view, two
 * TextViews and a video player. ActivityVideoEditBindingImpl looks the views up by id and passes
 * them to the constructor, which assigns each kept view once.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
    /**
     * Set from ivApply; cancelIcon below comes from ivCancel.
     */
    @NonNull
    public final ImageView applyIcon;
    @NonNull
    public final ImageView cancelIcon;
    /**
     * Set from ivEditVideoPreserve.
     */
    @NonNull
    public final ImageView preserveIcon;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llFunc;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final RecyclerView funcList;
    @NonNull
    public final StickerView stickerView;
    /**
     * Set from tvEditVideoBack, while titleText below comes from tvTitle.
     */
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView titleText;
    /**
     * Set from txtStickerView, a TextStickerView kept apart from the StickerView field above.
     */
    @NonNull
    public final TextStickerView textStickerView;
    /**
     * Set from the videoView id, as on the other video screens.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Four views are taken but not stored: flFragmentContainer, llBottom, llWeight and
     * rlBottomBar. Field names do not follow view ids, except stickerView, llEdit and llFunc.
     */
    public ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flFragmentContainer
        , ImageView ivApply
        , ImageView ivCancel
        , ImageView ivEditVideoPreserve
        , LinearLayout llBottom
        , LinearLayout llEdit
        , LinearLayout llFunc
        , LinearLayout llWeight
        , RelativeLayout rlBottomBar
        , RelativeLayout rlTitleBar
        , RecyclerView rvFunc
        , StickerView stickerView
        , TextView tvEditVideoBack
        , TextView tvTitle
        , TextStickerView txtStickerView
        , StandardGSYVideoPlayer videoView
    ) {
        // _localFieldCount goes straight to ViewDataBinding; ActivityVideoEditBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyIcon = ivApply;
        this.cancelIcon = ivCancel;
        this.preserveIcon = ivEditVideoPreserve;
        this.llEdit = llEdit;
        this.llFunc = llFunc;
        this.titleBarLayout = rlTitleBar;
        this.funcList = rvFunc;
        this.stickerView = stickerView;
        this.backText = tvEditVideoBack;
        this.titleText = tvTitle;
        this.textStickerView = txtStickerView;
        this.videoPlayer = videoView;
    }
}

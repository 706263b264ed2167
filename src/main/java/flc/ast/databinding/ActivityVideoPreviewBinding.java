/*
 * Holds final references to two ImageViews and a StandardGSYVideoPlayer from one layout, each
 * assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView completeIcon;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * ivBack and ivComplete share a type, so their order alone decides which becomes backIcon and
     * which becomes completeIcon; videoView is kept as videoPlayer.
     */
    public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivComplete
        , StandardGSYVideoPlayer videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = ivBack;
        this.completeIcon = ivComplete;
        this.videoPlayer = videoView;
    }
}

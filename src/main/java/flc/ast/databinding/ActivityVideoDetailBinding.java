/*
 * Exposes the delete, edit and info icons, the back text and the video player of a video detail
 * screen as final public fields, set once from views ActivityVideoDetailBindingImpl finds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView backText;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Parameters run in alphabetical order of id, from ivDelete to videoView; each iv id feeds the
     * matching icon field and videoView feeds videoPlayer.
     */
    public ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDelete
        , ImageView ivEdit
        , ImageView ivInfo
        , TextView tvBack
        , StandardGSYVideoPlayer videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = ivDelete;
        this.editIcon = ivEdit;
        this.infoIcon = ivInfo;
        this.backText = tvBack;
        this.videoPlayer = videoView;
    }
}

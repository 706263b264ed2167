/*
 * Exposes an icon, a format list, a name label and a video player of a video format screen as
 * final public fields, assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final StkRecycleView formatList;
    @NonNull
    public final TextView label;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * The ivIcon, rvFormat, tvName and videoView views become icon, formatList, label and
     * videoPlayer, passed in alphabetical order of id.
     */
    public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , StkRecycleView rvFormat
        , TextView tvName
        , StandardGSYVideoPlayer videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = ivIcon;
        this.formatList = rvFormat;
        this.label = tvName;
        this.videoPlayer = videoView;
    }
}

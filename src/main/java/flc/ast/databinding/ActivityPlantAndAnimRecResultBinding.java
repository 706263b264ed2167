/*
 * Keeps references to the five views of a recognition result screen: an image, a FrameLayout
 * container and name, description and title text views. All are final and are assigned once from
 * positional constructor arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlantAndAnimRecResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final FrameLayout rlContainer;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;

    public ActivityPlantAndAnimRecResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , FrameLayout rlContainer
        , TextView tvDesc
        , TextView tvName
        , TextView tvTitle
    ) {
        // The parent is set up first; then the three same-typed TextViews are matched strictly by
        // position.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.rlContainer = rlContainer;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }
}

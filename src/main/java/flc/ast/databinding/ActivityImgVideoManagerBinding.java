/*
 * Keeps references to the four views of a list screen: an edit icon, an empty-state image, a
 * StkRecycleView list and a back text view. All four are final and are assigned once from
 * positional constructor arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityImgVideoManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivNotData;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;

    public ActivityImgVideoManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEdit
        , ImageView ivNotData
        , StkRecycleView rvList
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.ivNotData = ivNotData;
        this.rvList = rvList;
        this.tvBack = tvBack;
    }
}

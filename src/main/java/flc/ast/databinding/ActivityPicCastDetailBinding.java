package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicCastDetailBinding extends ViewDataBinding {
    /**
     * Parameter order matches the argument order in ActivityPicCastDetailBindingImpl's private
     * constructor.
     */
    public ActivityPicCastDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg, stark.common.basic.view.container.StkRecycleView rvStyle, TextView tvBack, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

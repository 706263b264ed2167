package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlantAndAnimRecResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final FrameLayout b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    public ActivityPlantAndAnimRecResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , FrameLayout rlContainer
        , TextView tvDesc
        , TextView tvName
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivImg;
        this.b = rlContainer;
        this.c = tvDesc;
        this.d = tvName;
        this.e = tvTitle;
    }
}

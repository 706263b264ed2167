package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityImgVideoManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final StkRecycleView c;
    @NonNull
    public final TextView d;

    public ActivityImgVideoManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEdit
        , ImageView ivNotData
        , StkRecycleView rvList
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivEdit;
        this.b = ivNotData;
        this.c = rvList;
        this.d = tvBack;
    }
}

package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final FrameLayout c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;

    public ActivityIdResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivCopy
        , ImageView ivImg
        , FrameLayout rlContainer
        , TextView tvAddress
        , TextView tvBack
        , TextView tvBirth
        , TextView tvGender
        , TextView tvIdNumber
        , TextView tvIndate
        , TextView tvName
        , TextView tvNation
        , TextView tvSignOrg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivCopy;
        this.b = ivImg;
        this.c = rlContainer;
        this.d = tvAddress;
        this.e = tvBack;
        this.f = tvBirth;
        this.g = tvGender;
        this.h = tvIdNumber;
        this.i = tvIndate;
        this.j = tvName;
        this.k = tvNation;
        this.l = tvSignOrg;
    }
}

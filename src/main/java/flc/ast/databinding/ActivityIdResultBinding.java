/*
 * Holds direct references to the twelve views of a result screen: ten TextView fields, one
 * ImageView and one FrameLayout. Note that ivCopy is a TextView despite its prefix. Every field is
 * final and set once in the constructor, so callers can use the views without any findViewById
 * lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the subclass finds the views in the inflated tree; this class only fixes the
 * field set and the order in which the views arrive.
 */
public abstract class ActivityIdResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivCopy;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final FrameLayout rlContainer;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvBirth;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvIdNumber;
    @NonNull
    public final TextView tvIndate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNation;
    @NonNull
    public final TextView tvSignOrg;

    /**
     * Views are matched to fields by position, so the subclass must pass them in exactly this
     * order or two same-typed TextViews would be swapped silently.
     */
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
        // The parent must be set up with the root and local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCopy = ivCopy;
        this.ivImg = ivImg;
        this.rlContainer = rlContainer;
        this.tvAddress = tvAddress;
        this.tvBack = tvBack;
        this.tvBirth = tvBirth;
        this.tvGender = tvGender;
        this.tvIdNumber = tvIdNumber;
        this.tvIndate = tvIndate;
        this.tvName = tvName;
        this.tvNation = tvNation;
        this.tvSignOrg = tvSignOrg;
    }
}

/*
 * Holds final references to thirteen views of one layout: two ImageViews, three LinearLayouts and
 * eight TextViews. Each is kept in the field of the same name after the constructor hands the
 * binding component, root and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVoiceTransferBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivCopy;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final TextView ivTransfer;
    @NonNull
    public final LinearLayout layoutPlay;
    @NonNull
    public final LinearLayout llRec;
    @NonNull
    public final LinearLayout recordingView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvResultLan;
    @NonNull
    public final TextView tvSrc;
    @NonNull
    public final TextView tvTime;

    /**
     * Eight TextView parameters are spread through the list, so position alone separates them. A
     * subclass that swapped tvResult and tvResultLan, for instance, would still compile and show
     * text in the wrong view.
     */
    public ActivityVoiceTransferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivCopy
        , ImageView ivPlay
        , ImageView ivRecord
        , TextView ivTransfer
        , LinearLayout layoutPlay
        , LinearLayout llRec
        , LinearLayout recordingView
        , TextView textView
        , TextView tvBack
        , TextView tvResult
        , TextView tvResultLan
        , TextView tvSrc
        , TextView tvTime
    ) {
        // Must stay first, because Java allows no field assignment before the superclass
        // constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCopy = ivCopy;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.ivTransfer = ivTransfer;
        this.layoutPlay = layoutPlay;
        this.llRec = llRec;
        this.recordingView = recordingView;
        this.textView = textView;
        this.tvBack = tvBack;
        this.tvResult = tvResult;
        this.tvResultLan = tvResultLan;
        this.tvSrc = tvSrc;
        this.tvTime = tvTime;
    }
}

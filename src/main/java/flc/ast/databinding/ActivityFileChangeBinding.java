/*
 * Holds the file-change screen's views as final references: a list, an empty-state text view, a
 * frame container, the back text view and three more text views. A subclass looks the views up in
 * the inflated layout and passes them to this constructor. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding before storing them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFileChangeBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyLayout;
    @NonNull
    public final FrameLayout eventContainer;
    @NonNull
    public final TextView ivImg2Pdf;
    @NonNull
    public final TextView ivPdf2Img;
    @NonNull
    public final TextView ivVideoFormat;
    @NonNull
    public final RecyclerView rvChange;
    @NonNull
    public final TextView tvBack;

    public ActivityFileChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyLayout
        , FrameLayout eventContainer
        , TextView ivImg2Pdf
        , TextView ivPdf2Img
        , TextView ivVideoFormat
        , RecyclerView rvChange
        , TextView tvBack
    ) {
        // The superclass has to be initialised before anything else, and the final fields are
        // assigned only afterwards and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.eventContainer = eventContainer;
        this.ivImg2Pdf = ivImg2Pdf;
        this.ivPdf2Img = ivPdf2Img;
        this.ivVideoFormat = ivVideoFormat;
        this.rvChange = rvChange;
        this.tvBack = tvBack;
    }
}

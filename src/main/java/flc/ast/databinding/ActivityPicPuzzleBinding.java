/*
 * Holds final references to seven views of one layout: an ImageView, a PuzzleView, two
 * StkRecycleView lists and three TextViews. A subclass finds these views once and passes them to
 * the constructor, after which callers use the fields directly instead of looking the views up by
 * id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicPuzzleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final com.valtaza.jigsaw.puzzle.PuzzleView pvPuzzleContainer;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvFirstStyle;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvSecondStyle;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvBorder;
    @NonNull
    public final TextView tvStyle;

    public ActivityPicPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSave, com.valtaza.jigsaw.puzzle.PuzzleView pvPuzzleContainer, stark.common.basic.view.container.StkRecycleView rvFirstStyle, stark.common.basic.view.container.StkRecycleView rvSecondStyle, TextView tvBack, TextView tvBorder, TextView tvStyle
    ) {
        // Each view is stored exactly as passed, so a subclass must give them in this parameter
        // order. Swapping the two StkRecycleView arguments, for example, would silently point
        // rvFirstStyle at the second list, since both have the same type. The local field count is
        // forwarded to ViewDataBinding, which sizes its tracking of observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSave = ivSave;
        this.pvPuzzleContainer = pvPuzzleContainer;
        this.rvFirstStyle = rvFirstStyle;
        this.rvSecondStyle = rvSecondStyle;
        this.tvBack = tvBack;
        this.tvBorder = tvBorder;
        this.tvStyle = tvStyle;
    }
}

package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Seven views of the puzzle screen. Two StkRecycleViews and three TextViews share types, so
 * callers must keep the argument order exactly as declared here. A swap compiles and silently
 * crosses fields.
 */
public abstract class ActivityPicPuzzleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final com.valtaza.jigsaw.puzzle.PuzzleView pvPuzzleContainer;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvFirstStyle;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvSecondStyle;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;

    public ActivityPicPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHead, com.valtaza.jigsaw.puzzle.PuzzleView pvPuzzleContainer, stark.common.basic.view.container.StkRecycleView rvFirstStyle, stark.common.basic.view.container.StkRecycleView rvSecondStyle, TextView tvFirst, TextView tvSecond, TextView tvThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.pvPuzzleContainer = pvPuzzleContainer;
        this.rvFirstStyle = rvFirstStyle;
        this.rvSecondStyle = rvSecondStyle;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}

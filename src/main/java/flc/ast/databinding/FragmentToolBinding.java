/*
 * Holds typed references to two lists, rvFunc and rvTool, plus the text view the constructor
 * receives as tvVip and stores in field a; all three are final and set once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFunc;
    @NonNull
    public final RecyclerView rvTool;
    @NonNull
    public final TextView a;

    public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvFunc
        , RecyclerView rvTool
        , TextView tvVip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFunc = rvFunc;
        this.rvTool = rvTool;
        this.a = tvVip;
    }
}

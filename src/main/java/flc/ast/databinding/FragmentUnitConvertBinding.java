/*
 * Gives typed access to the unit conversion layout's five views: a value input, a unit name text
 * and a unit symbol text, a unit list and a FrameLayout named eventContainer. The constructor
 * stores each argument once in a final field, in an alphabetical parameter order that the subclass
 * must follow.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUnitConvertBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUnitValue;
    @NonNull
    public final FrameLayout eventContainer;
    @NonNull
    public final RecyclerView rvUnit;
    @NonNull
    public final TextView tvUnitName;
    @NonNull
    public final TextView tvUnitSymbol;

    public FragmentUnitConvertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etUnitValue
        , FrameLayout eventContainer
        , RecyclerView rvUnit
        , TextView tvUnitName
        , TextView tvUnitSymbol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUnitValue = etUnitValue;
        this.eventContainer = eventContainer;
        this.rvUnit = rvUnit;
        this.tvUnitName = tvUnitName;
        this.tvUnitSymbol = tvUnitSymbol;
    }
}

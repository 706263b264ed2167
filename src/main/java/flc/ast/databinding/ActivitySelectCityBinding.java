/*
 * Keeps references to three views of a city list: a LetterBarView, a RecyclerView of cities and a
 * back text view. All are final and assigned once from positional arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.calculator.tax.view.LetterBarView;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
    @NonNull
    public final LetterBarView letterBar;
    @NonNull
    public final RecyclerView rvCity;
    @NonNull
    public final TextView tvBack;

    public ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LetterBarView letterBar
        , RecyclerView rvCity
        , TextView tvBack
    ) {
        // The parent is set up before the fields are assigned, in the same order as the
        // parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.letterBar = letterBar;
        this.rvCity = rvCity;
        this.tvBack = tvBack;
    }
}

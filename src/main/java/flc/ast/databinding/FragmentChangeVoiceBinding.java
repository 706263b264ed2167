/*
 * Keeps final references to a vocal RecyclerView, two SeekBars for speed and tone, and two
 * TextViews labelled for speed and tone. The subclass supplies them once, after the base class has
 * received the component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentChangeVoiceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvVocal;
    @NonNull
    public final SeekBar sbSpeed;
    @NonNull
    public final SeekBar sbTone;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvTone;

    /**
     * Each view argument is stored as given, after the base constructor runs. The order here
     * groups the views by type, which does not match their slot order in the layout table.
     */
    public FragmentChangeVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvVocal
        , SeekBar sbSpeed
        , SeekBar sbTone
        , TextView tvSpeed
        , TextView tvTone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVocal = rvVocal;
        this.sbSpeed = sbSpeed;
        this.sbTone = sbTone;
        this.tvSpeed = tvSpeed;
        this.tvTone = tvTone;
    }
}

/*
 * Holds typed references to seven views of a color-tune layout: three RadioButtons, a RadioGroup
 * and three CenterSeekBar controls, named for brightness, contrast and saturation. A subclass
 * finds the views in the inflated layout and passes them to the constructor, which stores each one
 * in a final public field so callers can use them without searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CenterSeekBar;

public abstract class FragmentColorTuneBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbBrightness;
    @NonNull
    public final RadioButton rbContrast;
    @NonNull
    public final RadioButton rbSaturation;
    @NonNull
    public final RadioGroup rgColorTune;
    @NonNull
    public final CenterSeekBar sbBrightness;
    @NonNull
    public final CenterSeekBar sbContrast;
    @NonNull
    public final CenterSeekBar sbSaturation;

    /**
     * Parameters follow the field order, not the layout order, and same-typed views share slots,
     * so swapping two RadioButton or CenterSeekBar arguments still compiles but binds the wrong
     * view.
     */
    public FragmentColorTuneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton rbBrightness
        , RadioButton rbContrast
        , RadioButton rbSaturation
        , RadioGroup rgColorTune
        , CenterSeekBar sbBrightness
        , CenterSeekBar sbContrast
        , CenterSeekBar sbSaturation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbBrightness = rbBrightness;
        this.rbContrast = rbContrast;
        this.rbSaturation = rbSaturation;
        this.rgColorTune = rgColorTune;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbSaturation = sbSaturation;
    }
}

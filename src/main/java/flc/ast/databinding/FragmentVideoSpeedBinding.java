/*
 * Holds the video speed layout's single BubbleSeekBar, sbSpeed, as a final field that the
 * constructor sets once from the subclass's argument.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.BubbleSeekBar;

public abstract class FragmentVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final BubbleSeekBar sbSpeed;

    public FragmentVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BubbleSeekBar sbSpeed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbSpeed = sbSpeed;
    }
}

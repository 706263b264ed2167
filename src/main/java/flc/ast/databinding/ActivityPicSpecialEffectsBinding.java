/*
 * Holds the views of an effects screen: a CartoonView, a GPUImageView, a result ImageView, a
 * StkRecycleView of effects, a SeekBar with its LinearLayout container, a plain View named
 * touchView, a save icon and a back text view. All are final and are assigned once from positional
 * constructor arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.cartoonutil.lib.CartoonView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPicSpecialEffectsBinding extends ViewDataBinding {
    @NonNull
    public final CartoonView cartoonView;
    @NonNull
    public final StkRecycleView effectRecycler;
    @NonNull
    public final GPUImageView filterView;
    @NonNull
    public final ImageView saveView;
    @NonNull
    public final ImageView resultView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final LinearLayout seekBarContainer;
    @NonNull
    public final View touchView;
    @NonNull
    public final TextView backView;

    /**
     * Views arrive in a fixed order that the subclass must follow, because fields are matched by
     * position rather than by name.
     */
    public ActivityPicSpecialEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CartoonView cartoonView
        , StkRecycleView effectRecycler
        , GPUImageView filterView
        , ImageView ivSave
        , ImageView resultView
        , SeekBar seekBar
        , LinearLayout seekBarContainer
        , View touchView
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartoonView = cartoonView;
        this.effectRecycler = effectRecycler;
        this.filterView = filterView;
        // The ivSave argument is stored as saveView.
        this.saveView = ivSave;
        this.resultView = resultView;
        this.seekBar = seekBar;
        this.seekBarContainer = seekBarContainer;
        this.touchView = touchView;
        // The tvBack argument is stored as backView.
        this.backView = tvBack;
    }
}

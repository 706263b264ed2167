/*
 * Holds final references to the eight views of one layout: a text field, a StkWatermarkImgView, an
 * image, two StkRecycleView lists, two sliders and a text label. A subclass finds the views in the
 * inflated tree and passes them in once, so code using the binding reads these fields instead of
 * searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.customview.img.StkWatermarkImgView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityWaterMarkBinding extends ViewDataBinding {
    @NonNull
    public final EditText editWatermark;
    @NonNull
    public final StkWatermarkImgView ivPhoto;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final StkRecycleView rvAngle;
    @NonNull
    public final StkRecycleView rvBg;
    @NonNull
    public final SeekBar sbAlpha;
    @NonNull
    public final SeekBar sbSize;
    @NonNull
    public final TextView tvBack;

    /**
     * Hands the binding component, root view and local field count to the base class first, then
     * stores each view argument unchanged; the only subclass shown passes a field count of 0
     * because the layout observes nothing.
     */
    public ActivityWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editWatermark
        , StkWatermarkImgView ivPhoto
        , ImageView ivSave
        , StkRecycleView rvAngle
        , StkRecycleView rvBg
        , SeekBar sbAlpha
        , SeekBar sbSize
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editWatermark = editWatermark;
        this.ivPhoto = ivPhoto;
        this.ivSave = ivSave;
        this.rvAngle = rvAngle;
        this.rvBg = rvBg;
        this.sbAlpha = sbAlpha;
        this.sbSize = sbSize;
        this.tvBack = tvBack;
    }
}

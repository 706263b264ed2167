/*
 * Holds one effect item's preview image, label text and selection indicator view, each stored once
 * by the constructor for direct access.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvEffectStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEffect;
    @NonNull
    public final TextView tvEffect;
    @NonNull
    public final View viewEffectSel;

    /**
     * Order is image, label, indicator, which differs from the slot order the implementation maps.
     */
    public ItemRvEffectStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEffect
        , TextView tvEffect
        , View viewEffectSel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEffect = ivEffect;
        this.tvEffect = tvEffect;
        this.viewEffectSel = viewEffectSel;
    }
}

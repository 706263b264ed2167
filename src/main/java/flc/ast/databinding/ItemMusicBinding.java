package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView d;

    public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMusicImage
        , ImageView ivMusicSelector
        , TextView tvMusicName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivMusicImage;
        this.b = ivMusicSelector;
        this.d = tvMusicName;
    }
}

/*
 * Base for photo-edit tool fragments: it caches the hosting PhotoEditActivity when the fragment is
 * created, and each tool must define onShow for being entered and backToMain for leaving.
 */
package flc.ast.fragment.photo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.PhotoEditActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public PhotoEditActivity mImgEditActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImgEditActivity = (PhotoEditActivity) getActivity();
    }

    public abstract void onShow();

    public abstract void backToMain();

}

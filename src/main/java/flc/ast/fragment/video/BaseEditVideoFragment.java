/*
 * Abstract base for the panels of the video editor: it caches the hosting VideoEditActivity in
 * onCreate, and subclasses implement onShow and backToMain.
 */
package flc.ast.fragment.video;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.VideoEditActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditVideoFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    public VideoEditActivity mVideoEditActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a VideoEditActivity, or this cast throws; the field stays null until
        // this runs.
        mVideoEditActivity = (VideoEditActivity) getActivity();
    }

    /**
     * 显示时重置状态并设置编辑模式
     */
    public abstract void onShow();

    public abstract void backToMain();
}

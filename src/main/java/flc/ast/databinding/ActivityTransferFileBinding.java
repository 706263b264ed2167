/*
 * Exposes a tab list and back and send TextViews of a file transfer screen as final public fields,
 * set once by the constructor from views ActivityTransferFileBindingImpl finds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityTransferFileBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView tabList;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView sendText;

    /**
     * rvTab, tvBack and tvSend become tabList, backText and sendText.
     */
    public ActivityTransferFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flFragment
        , StkRecycleView rvTab
        , TextView tvBack
        , TextView tvSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabList = rvTab;
        this.backText = tvBack;
        this.sendText = tvSend;
    }
}

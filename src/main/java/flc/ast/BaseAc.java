package flc.ast;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Base of the app's screens: the status bar over the content, the event slots, and list taps (items
 * and their children alike) handed to onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB>
        implements OnItemClickListener, OnItemChildClickListener {

    /** A transparent status bar with dark text when dark is true, else light text. */
    protected void getStatusBarDark(boolean dark) {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(dark, this);
    }

    protected void getStartEvent1(View container) {
        EventStatProxy.getInstance().statEvent1(this, (ViewGroup) container);
    }

    protected void getStartEvent5(View container) {
        EventStatProxy.getInstance().statEvent5(this, (ViewGroup) container);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}

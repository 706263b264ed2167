/*
 * Base of the data-binding pages: onAttach stores the context, onCreateView inflates the layout id
 * from onCreate() into mDataBinding, and onViewCreated then runs initView() and initData(). Clicks
 * on adapter items and on their child views both reach onItemClickCallback. Plain view clicks do
 * nothing unless a subclass overrides onClick. The loading dialog and delayed dismissal work as in
 * the activity base but are built on mContext, so they need the page to be attached.
 */
package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of the data-binding pages: binds the layout that onCreate() names, then runs initView() and
 * initData() once the view is made. getPageType() tells a host which page this is.
 */
public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected DB mDataBinding;
    public Context mContext;
    private android.app.ProgressDialog mLoadingDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext stays null until this runs, and startActivity and showDialog depend on it.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /** The layout of the page. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Pages that don't override this report 0.
     */
    public int getPageType() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks share the item callback, so a subclass can tell the two apart only by the
        // view it is given.
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showDialog(String msg) {
        // Clears any pending delayed dismissal so that it can't close this new dialog.
        mHandler.removeCallbacksAndMessages(null);
        if (mLoadingDialog == null) {
            mLoadingDialog = new android.app.ProgressDialog(mContext);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void dismissDialog(long delayMs) {
        mHandler.postDelayed(this::dismissDialog, delayMs);
    }

    @Override
    public void onDestroyView() {
        // Only the dialog's window is closed here; the field keeps the instance, so a later
        // showDialog reuses it.
        mHandler.removeCallbacksAndMessages(null);
        dismissDialog();
        super.onDestroyView();
    }
}

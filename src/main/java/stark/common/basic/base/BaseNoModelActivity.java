/*
 * Base of the data-binding screens: onCreate(Bundle) sets mContext, binds the layout whose id the
 * subclass returns from the no-argument onCreate(), then calls initView() and after it initData(),
 * so both can use mDataBinding. Clicks sent to this listener reach onClickCallback. One loading
 * dialog that can't be cancelled is made on the first showDialog and reused after that. Delayed
 * dismissals go through a main-thread handler that showDialog and onDestroy clear.
 */
package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the data-binding screens: binds the layout that onCreate() names, then runs initView() and
 * initData(). Clicks go to onClickCallback unless a subclass handles them first; showDialog puts up a
 * loading dialog.
 */
public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    private android.app.ProgressDialog mLoadingDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before the init hooks run; onCreate() here is the no-argument
        // overload that returns a layout id.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /** The layout of the screen. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String msg) {
        // Drops a pending dismissDialog(delayMs): after dismissDialog(1000), a showDialog half a
        // second later keeps the new dialog up.
        mHandler.removeCallbacksAndMessages(null);
        if (mLoadingDialog == null) {
            mLoadingDialog = new android.app.ProgressDialog(this);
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
    protected void onDestroy() {
        // Pending dismissals are cancelled before the dialog closes, so none of them fire after
        // the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        dismissDialog();
        super.onDestroy();
    }
}

/*
 * Reads a name from the edit field and passes the trimmed text to the listener only when it passes
 * the check; otherwise the dialog stays open and shows a toast.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRenameStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks for a new name; a name that is empty or holds a path character is refused.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameStyleBinding> {
    private RenameListener mListener;

    public interface RenameListener {
        void onRename(String name);
    }

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(RenameListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rename_style;
    }

    @Override
    protected void initView(View root) {
        mDataBinding.tvCancel.setOnClickListener(v -> dismiss());
        mDataBinding.tvConfirm.setOnClickListener(v -> {
            // Spaces at either end are dropped first, so "  pic " gives "pic" and a field of only
            // spaces counts as empty.
            String name = mDataBinding.etName.getText().toString().trim();
            // Either slash is refused, so "a/b" keeps the dialog open; the return skips both the
            // dismiss and the listener.
            if (name.isEmpty() || name.contains("/") || name.contains("\\")) {
                ToastUtils.showShort(R.string.rename_invalid_tips);
                return;
            }
            dismiss();
            if (mListener != null) {
                mListener.onRename(name);
            }
        });
    }
}

/*
 * Shows a two-button confirm dialog, and only the confirm button reaches the listener the caller
 * sets.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks whether to delete; confirming closes the dialog and tells the listener, cancelling only
 * closes it.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> {
    private DeleteListener mListener;

    public interface DeleteListener {
        void onDeleteConfirmed();
    }

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(DeleteListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    @Override
    protected void initView(View root) {
        mDataBinding.tvCancel.setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the listener runs, so any work the listener starts
        // happens after it has closed; with no listener set, confirming only closes it.
        mDataBinding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onDeleteConfirmed();
            }
        });
    }
}

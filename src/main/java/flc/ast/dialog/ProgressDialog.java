/*
 * Shows a titled dialog with a progress bar, and exposes that SeekBar once the view is built so
 * the caller can drive progress directly.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogProgressStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 进度弹窗
 */
public class ProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> {

    /**
     * Applied only in initView and only when non-empty; otherwise the layout's own title text
     * stays.
     */
    public String title;
    public SeekBar sbProgress;

    public ProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {
        if (!TextUtils.isEmpty(title)) {
            mDataBinding.tvTitle.setText(title);
        }

        // Null until initView runs, so callers must wait for it before setting progress.
        sbProgress = mDataBinding.sbProgress;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }
}

/*
 * Shows a dialog with two vertical lists of language codes: every available code, and the saved
 * history. Both lists are built once in initView. A pick in either list saves it to history and
 * highlights it in that list. If a listener is set, the pick also closes the dialog and passes the
 * code on. The caller sets mCurSelLanCode before initView runs so that both lists open with it
 * marked, and the close icon just dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.translator.util.LanCodeUtil;

import flc.ast.adapter.LanguageAdapter;
import flc.ast.databinding.DialogLanguageStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.other.LanCode;

/**
 * 转化语言弹窗
 */
public class LanguageDialog extends BaseSmartDialog<DialogLanguageStyleBinding> {
    /**
     * Receives the picked code; when null, a pick is still saved to history and highlighted, but
     * the dialog stays open.
     */
    private LanguageSelectListener listener;

    /**
     * Read only inside initView to preset the highlighted entry in both lists, so it must be
     * assigned before the view is built; later changes do not reach the adapters.
     */
    public LanCode mCurSelLanCode;

    public LanguageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {

        // Full list of every language code.
        LinearLayoutManager firstLayoutManager = new LinearLayoutManager(getContext());
        mDataBinding.rvLanguage.setLayoutManager(firstLayoutManager);
        LanguageAdapter firstAdapter = new LanguageAdapter();
        firstAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The choice goes first in the saved history. The dialog is dismissed before the
                // callback, so the listener runs with the dialog already closing.
                LanCode item = firstAdapter.getItem(position);
                LanCodeUtil.addHistoryLanCode(item);
                LanCodeUtil.saveHistoryLanCodes();
                firstAdapter.setSelectedLanguage(item);
                // Full refresh because the highlight moves from the old entry to the new one,
                // which can sit anywhere in the list.
                firstAdapter.notifyDataSetChanged();
                if (listener != null) {
                    dismiss();
                    listener.onLanguageSelected(item);
                }
            }
        });
        //获取所有语言
        firstAdapter.setNewInstance(LanCodeUtil.getAllLanCodes());
        //默认选中语言
        firstAdapter.setSelectedLanguage(mCurSelLanCode);
        mDataBinding.rvLanguage.setAdapter(firstAdapter);

        // History list, filled from the saved history when the view is built.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mDataBinding.rvHistoryLanguage.setLayoutManager(layoutManager);
        LanguageAdapter secondAdapter = new LanguageAdapter();
        secondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LanCode item = secondAdapter.getItem(position);
                //记录到历史语言并保存
                LanCodeUtil.addHistoryLanCode(item);
                LanCodeUtil.saveHistoryLanCodes();
                secondAdapter.setSelectedLanguage(item);
                secondAdapter.notifyDataSetChanged();
                if (listener != null) {
                    dismiss();
                    listener.onLanguageSelected(item);
                }
            }
        });
        secondAdapter.setSelectedLanguage(mCurSelLanCode);
        //获取历史语言列表
        secondAdapter.setNewInstance(LanCodeUtil.getHistoryLanCodes());
        mDataBinding.rvHistoryLanguage.setAdapter(secondAdapter);
        // Closing by the icon never calls the listener, so the caller keeps its current language.
        mDataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setListener(LanguageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_language_style;
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanCode lanCode);
    }
}

/*
 * Lists LanCode entries by name and marks the one equal to selectedLanguage with ivSel. The
 * selection should go through setSelectedLanguage, which stores it and redraws every row.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemTrlSelLanguageBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.other.LanCode;

public class LanguageAdapter extends BaseDBRVAdapter<LanCode, ItemTrlSelLanguageBinding> {

    /**
     * Writing this field directly skips the redraw that setSelectedLanguage does.
     */
    public LanCode selectedLanguage;

    public LanguageAdapter() {
        super(R.layout.item_trl_sel_language, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemTrlSelLanguageBinding> holder, LanCode item) {
        super.convert(holder, item);
        ItemTrlSelLanguageBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        // Matching uses equals, so a distinct but equal LanCode still gets the mark. A null
        // selection marks no row. INVISIBLE keeps the mark's space, so names stay aligned.
        if (selectedLanguage != null && selectedLanguage.equals(item)) {
            dataBinding.ivSel.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivSel.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectedLanguage(LanCode selectedLanguage) {
        // This compares references. Passing the same instance again skips the redraw, but an
        // equal, distinct instance still redraws all rows.
        if (selectedLanguage != this.selectedLanguage) {
            this.selectedLanguage = selectedLanguage;
            notifyDataSetChanged();
        }
    }

}

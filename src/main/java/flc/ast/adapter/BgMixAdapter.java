/*
 * Multi-type adapter for background-mix choices that registers an empty provider and
 * BgMixProvider. BgMixProvider binds each BgMixBean's icon and name and mirrors its selected flag
 * on both views.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.BgMixBean;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BgMixAdapter extends StkProviderMultiAdapter<BgMixBean> {

    public BgMixAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<>(80));
        addItemProvider(new BgMixProvider());
    }

    public class BgMixProvider extends BaseItemProvider<BgMixBean> {

        @Override
        public int getItemViewType() {
            // Items whose item type resolves to 1 are bound by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bg_mix;
        }

        @Override
        public void convert(BaseViewHolder helper, BgMixBean item) {
            helper.setImageResource(R.id.ivBgMixIcon, item.getBgMixIcon());
            helper.setText(R.id.tvBgMixName, item.getBgMixName());
            // Both views get the bean's selected state, so the name and the icon change appearance
            // together.
            helper.getView(R.id.tvBgMixName).setSelected(item.isSelected());
            helper.getView(R.id.ivBgMixIcon).setSelected(item.isSelected());
        }
    }
}

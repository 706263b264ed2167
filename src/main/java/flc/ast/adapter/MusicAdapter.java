/*
 * Multi-type adapter for MusicBean items built from two providers: a StkEmptyProvider and
 * MusicItemProvider, which draws a music row from the item_music layout.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MusicBean;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MusicAdapter extends StkProviderMultiAdapter<MusicBean> {

    public MusicAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(78));
        addItemProvider(new MusicItemProvider());
    }

    /**
     * Handles view type 1. It binds the bean's drawable resource and name on every bind.
     */
    public class MusicItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // The cast relies on every item of this adapter being a MusicBean.
            MusicBean musicBean = (MusicBean) o;
            baseViewHolder.setImageResource(R.id.ivMusicImage, musicBean.getMusicImage());
            baseViewHolder.setText(R.id.tvMusicName, musicBean.getMusicName());
            // setGone removes the marker from the layout when the bean is not selected, so an
            // unselected row keeps no space for it.
            baseViewHolder.setGone(R.id.ivMusicSelector, !musicBean.isSelected());
        }
    }
}

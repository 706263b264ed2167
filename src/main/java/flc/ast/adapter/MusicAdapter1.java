/*
 * Binds MusicBean2 fields straight to item_music, the layout MusicItemProvider also uses, setting
 * each row's name, image and selection marker.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.MusicBean2;
import flc.ast.databinding.ItemMusicBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MusicAdapter1 extends BaseDBRVAdapter<MusicBean2, ItemMusicBinding> {

    public MusicAdapter1() {
        super(R.layout.item_music, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemMusicBinding> holder, MusicBean2 item) {
        super.convert(holder, item);
        ItemMusicBinding dataBinding = holder.getDataBinding();
        dataBinding.tvMusicName.setText(item.name);
        dataBinding.ivMusicImage.setImageResource(item.image);
        // This uses INVISIBLE, not GONE, so unselected rows keep the marker's space. Both branches
        // set it, so a recycled row never keeps a stale marker.
        if (item.selected) {
            dataBinding.ivMusicSelector.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivMusicSelector.setVisibility(View.INVISIBLE);
        }
    }

}

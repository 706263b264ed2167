/*
 * Multi-type adapter for StickerBean items with a StkEmptyProvider and PicStickerItemProvider. The
 * second provider shows each sticker's icon from the item_pic_sticker layout.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicStickerAdapter extends StkProviderMultiAdapter<StickerBean> {

    public PicStickerAdapter() {
        super(6);
        addItemProvider(new StkEmptyProvider<>(58));
        addItemProvider(new PicStickerItemProvider());
    }

    /**
     * Handles view type 1. It only loads the icon, so the row has no text or selection state.
     */
    public class PicStickerItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_sticker;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // The cast relies on every item of this adapter being a StickerBean.
            StickerBean stickerBean = (StickerBean) o;
            ImageView ivPicStickerShowImage = baseViewHolder.getView(R.id.ivPicStickerShowImage);
            // getStickerIcon() is passed straight to Glide, so any source Glide accepts works,
            // such as a resource id or a path.
            Glide.with(getContext()).load(stickerBean.getStickerIcon()).into(ivPicStickerShowImage);
        }
    }
}

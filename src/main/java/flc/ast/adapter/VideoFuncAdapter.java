/*
 * Feeds VideoFuncBean items into a list that can mix two item providers: an empty placeholder
 * provider and PicFuncProvider, which inflates item_pic_func and shows each bean's icon. The base
 * adapter chooses a provider for each row by view type, and PicFuncProvider answers to type 1.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoFuncBean;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class VideoFuncAdapter extends StkProviderMultiAdapter<VideoFuncBean> {
    public VideoFuncAdapter() {
        super(6);

        addItemProvider(new StkEmptyProvider<>(50));
        addItemProvider(new PicFuncProvider());
    }

    public class PicFuncProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_func;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            // The cast throws ClassCastException if an item that is not a VideoFuncBean reaches
            // this provider.
            VideoFuncBean videoFuncBean = (VideoFuncBean) data;
            helper.setImageResource(R.id.ivFuncIcon, videoFuncBean.getIcon());
        }
    }
}

/*
 * Multi-type adapter for VideoFilterBean items with a StkEmptyProvider and
 * VideoFilterItemProvider. The item provider draws each filter with the item_pic_filter layout: an
 * icon loaded through Glide into a RoundImageView, the filter name, and a selector marker.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoFilterBean;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class VideoFilterAdapter extends StkProviderMultiAdapter<VideoFilterBean> {

    public VideoFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(108));
        addItemProvider(new VideoFilterItemProvider());
    }

    /**
     * Handles view type 1. Selection is read from each bean on every bind, so toggling a filter
     * means updating the beans' selected flags and then notifying the adapter.
     */
    public class VideoFilterItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            VideoFilterBean videoFilterBean = (VideoFilterBean) o;
            // The view is looked up by id through the holder and typed as RoundImageView, which
            // must match the view declared in item_pic_filter.
            RoundImageView ivPicFilterShowImage = baseViewHolder.getView(R.id.ivPicFilterShowImage);
            Glide.with(getContext()).load(videoFilterBean.getFilterIcon()).into(ivPicFilterShowImage);
            baseViewHolder.setText(R.id.tvPicFilterName, videoFilterBean.getFilterName());
            // As in MusicItemProvider, setGone removes the marker from the layout when the filter
            // is not selected.
            baseViewHolder.setGone(R.id.ivPicFilterSelector, !videoFilterBean.isSelected());
        }
    }

}

/*
 * Builds its row view in code instead of from a layout, so the provider needs no layout resource
 * and binds nothing.
 */
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Draws the empty cells (type 0) of a StkProviderMultiAdapter: blank, heightDp high.
 */
public class StkEmptyProvider<T> extends BaseItemProvider<T> {
    private final int mHeightDp;

    public StkEmptyProvider(int heightDp) {
        mHeightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // Not used to inflate: onCreateViewHolder below makes the view itself.
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (mHeightDp * parent.getResources().getDisplayMetrics().density)));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}

package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * A list adapter with item providers: a null item is an empty cell (type 0, StkEmptyProvider),
 * any other item takes the provider of type 1.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** spanCount: the columns of the grid the list is shown in; the rows don't depend on it. */
    public StkProviderMultiAdapter(int spanCount) {
        super();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? 0 : 1;
    }
}

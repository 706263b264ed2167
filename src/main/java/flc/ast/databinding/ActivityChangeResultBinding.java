/*
 * Holds direct references to the views of a result screen: a back label, a save button, a page
 * counter, a ViewPager, a FrameLayout and a RecyclerView. A subclass resolves them from the
 * inflated layout and passes them to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityChangeResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final ViewPager pdfViewPager;
    @NonNull
    public final FrameLayout photoLayout;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final TextView tvPageNum;

    /**
     * Every parameter is stored under its own name in declared order. ivBack and tvPageNum are
     * both TextView, so swapping them would still compile.
     */
    public ActivityChangeResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivBack
        , ImageView ivSave
        , ViewPager pdfViewPager
        , FrameLayout photoLayout
        , RecyclerView rvPhoto
        , TextView tvPageNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.pdfViewPager = pdfViewPager;
        this.photoLayout = photoLayout;
        this.rvPhoto = rvPhoto;
        this.tvPageNum = tvPageNum;
    }
}

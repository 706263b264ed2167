/*
 * Looks up five views of the video detail screen by id and passes them to
 * ActivityVideoDetailBinding, keeping one dirty bit under the instance lock. The screen binds no
 * variables and observes no fields, so setVariable stores nothing, onFieldChange reports no change
 * and executeBindings only resets the bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import gzry.qxxt.tpxtl.R;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvBack, ivInfo, videoView, ivEdit and ivDelete take slots 1 to 5, and slot 0 for the root
     * brings the array size to 6.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvBack, 1);
        viewIdMap.put(R.id.ivInfo, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.ivEdit, 4);
        viewIdMap.put(R.id.ivDelete, 5);
    }

    public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }
    private ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 5, 4, 2, 1, 3 because the superclass expects ivDelete, ivEdit,
        // ivInfo, tvBack, videoView, alphabetical by id.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (StandardGSYVideoPlayer) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false
        // until invalidateAll sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

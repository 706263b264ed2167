/*
 * Looks up sixteen views of the video editing screen by id and hands them to
 * ActivityVideoEditBinding. The public constructor has mapBindings fill a 17-slot array. The
 * private one casts each slot, clears the tag of the LinearLayout in slot 0, stores this binding
 * on the root and calls invalidateAll. One dirty bit is tracked under the instance lock, and
 * executeBindings clears it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;

import gzry.qxxt.tpxtl.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 16 are assigned here; a changed or repeated slot number must be matched in the
     * casts below, or a cast fails or the wrong view is wired.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.rlTitleBar, 1);
        viewIdMap.put(R.id.tvEditVideoBack, 2);
        viewIdMap.put(R.id.ivEditVideoPreserve, 3);
        viewIdMap.put(R.id.llWeight, 4);
        viewIdMap.put(R.id.videoView, 5);
        viewIdMap.put(R.id.stickerView, 6);
        viewIdMap.put(R.id.txtStickerView, 7);
        viewIdMap.put(R.id.llBottom, 8);
        viewIdMap.put(R.id.llEdit, 9);
        viewIdMap.put(R.id.rlBottomBar, 10);
        viewIdMap.put(R.id.ivCancel, 11);
        viewIdMap.put(R.id.tvTitle, 12);
        viewIdMap.put(R.id.ivApply, 13);
        viewIdMap.put(R.id.flFragmentContainer, 14);
        viewIdMap.put(R.id.llFunc, 15);
        viewIdMap.put(R.id.rvFunc, 16);
    }

    public ActivityVideoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, viewIdMap));
    }
    private ActivityVideoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of view id, so the slots go 14, 13, 11, 3, 8, 9, 15,
        // 4, 10, 1, 16, 6, 2, 12, 7, 5; flFragmentContainer (14) comes first and videoView (5)
        // last.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[16]
            , (StickerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextStickerView) bindings[7]
            , (StandardGSYVideoPlayer) bindings[5]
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

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings take.
     */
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
        // This binding has no variable fields, so nothing is kept and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

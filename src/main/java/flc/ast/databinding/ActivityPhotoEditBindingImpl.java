/*
 * Finds sixteen views by id in a LinearLayout-rooted editing layout and gives them, cast, to the
 * parent binding. These include a zoomable image view, a crop view, a text sticker view, a paint
 * view, a fragment container and a plain RecyclerView. The constructor fills the slots, tags the
 * root and marks the binding dirty. No variables or fields are bound, so the dirty mask is the
 * only state, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhotoEditBindingImpl extends ActivityPhotoEditBinding {

    /**
     * Assigns ids to slots 1 to 16, leaving slot 0 for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rlTitleBar, 1);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvBack, 2);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivSave, 3);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.imageViewTouch, 4);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.cropImgView, 5);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.txtStickerView, 6);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.customPaintView, 7);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.llBottom, 8);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.llEdit, 9);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rlBottomBar, 10);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivCancel, 11);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvTitle, 12);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivApply, 13);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.flFragmentContainer, 14);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.llFunc, 15);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rvFunc, 16);
    }

    public ActivityPhotoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots hold the root plus sixteen mapped views. This count has to grow with the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order. For example, bindings[5] (cropImgView) comes
     * first, bindings[7] (customPaintView) second and bindings[6] (txtStickerView) last. rvFunc is
     * cast to a plain RecyclerView, not to StkRecycleView. A layout view of another type throws
     * ClassCastException here.
     */
    private ActivityPhotoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valtaza.imgedit.view.CropImageView) bindings[5]
            , (com.valtaza.imgedit.view.CustomPaintView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.valtaza.imgedit.view.TextStickerView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Called after the root's tag has been cleared, so the binding tag is the one that
        // remains.
        setRootTag(root);
        // Narrows the mask from all ones to a single bit and schedules a rebind.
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
        // Checks the mask under the same lock that guards its writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is dropped and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the parent was given 0, so every change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to push into the views, the rebind only clears the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

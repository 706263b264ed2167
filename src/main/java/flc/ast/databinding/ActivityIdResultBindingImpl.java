/*
 * Builds the concrete binding for the same layout. A static table gives each view id a slot, and
 * mapBindings walks the inflated tree into a 13-slot array. The private constructor then casts
 * those slots into the parent's view fields. After that the only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, each under the
 * instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

public class ActivityIdResultBindingImpl extends ActivityIdResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root; twelve ids plus the root give the 13
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivImg, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvGender, 4);
        sViewsWithIds.put(R.id.tvNation, 5);
        sViewsWithIds.put(R.id.tvBirth, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.tvIdNumber, 8);
        sViewsWithIds.put(R.id.tvSignOrg, 9);
        sViewsWithIds.put(R.id.tvIndate, 10);
        sViewsWithIds.put(R.id.ivCopy, 11);
        sViewsWithIds.put(R.id.rlContainer, 12);
    }

    public ActivityIdResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with R.id.ivCopy lands in bindings[11], which the private
        // constructor passes as the ivCopy argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityIdResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked. Each cast must match the view
        // type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can return this instance for the view
        // later instead of creating another.
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones start value of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because nothing else is bound; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Posted after the flag is set, so when executeBindings runs it finds work marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings call, since both the
            // field's start value and invalidateAll leave it nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method reports true whatever variableId is, because no branch
        // inspects it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view takes a value from an
            // expression; views keep whatever the activity sets on them.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

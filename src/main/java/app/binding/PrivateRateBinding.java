/*
 * Binds a rate screen whose root holds a content layout. That layout contains an included hint
 * header, a status row with a check image and text, and a scroll view with a record list. The
 * header is a child binding named filterBar in the parent class. Lifecycle owner, invalidation,
 * pending checks and execution all pass through to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import androidx.databinding.DataBindingComponent;

public class PrivateRateBinding extends ImageListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout2;

    // included hint layout plus view id -> index in the bindings array
    static {
        // The include is declared under slot 1, the content layout, not under the root. Its
        // binding goes to slot 2, and the remaining ids take slots 3 to 7 in an 8-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"agent_home_view_hint_layout"}, new int[] {2}, new int[] {R.layout.agent_home_view_hint_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPrivateRateStatus, 3);
        sViewsWithIds.put(R.id.ivew_check, 4);
        sViewsWithIds.put(R.id.tvPrivateRate, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.lv_Record2, 7);
    }

    public PrivateRateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header binding the same lifecycle owner as this screen.
        filterBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's bindings after clearing this one's flag.
        executeBindingsOn(filterBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so the header's state decides the
        // result.
        if (this.filterBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag and invalidates the header, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        this.filterBar.invalidateAll();
        requestRebind();
    }

    public PrivateRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to HeaderRowBinding2, the binding for the included hint layout. Slots 0
        // and 1 are not passed to the parent but are kept on this class below.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (HeaderRowBinding2) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (CommonLinerRecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Here the child is linked before the root and content layout are assigned. That order
        // works because linking needs only filterBar, which the parent constructor has already
        // set.
        setContainedBinding(this.filterBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The content layout from slot 1 has its tag cleared just like the root's.
        this.contentLayout2 = (android.widget.LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

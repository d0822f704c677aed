/*
 * Binds a rate screen layout to ScrollListBinding, including one nested layout whose binding is
 * read as HeaderRowBinding2. mapBindings fills eight slots: slot 0 is the root LinearLayout, slot
 * 1 the LinearLayout that contains the include, slot 2 the nested binding, and slots 3–7 come from
 * viewsWithIds. The constructor registers headerLayout as a contained binding. From then on,
 * setLifecycleOwner, executeBindings, hasPendingBindings and invalidateAll each act on this
 * binding first and then on headerLayout.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class PrivateRateBinding2 extends ScrollListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Eight slots; the 1 below is the slot of the view holding the include, and 2 is the slot
        // its binding fills.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(
            1, new String[]{"agent_home_view_hint_layout"}, new int[]{2}, new int[]{R.layout.agent_home_view_hint_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llPrivateRateStatus, 3);
        viewsWithIds.put(R.id.ivew_check, 4);
        viewsWithIds.put(R.id.tvPrivateRate, 5);
        viewsWithIds.put(R.id.scrollView, 6);
        viewsWithIds.put(R.id.lv_Record, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout6;
    public final android.widget.LinearLayout hintLayout;

    public PrivateRateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public PrivateRateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Third argument 1 makes invalidateAll() use 1L << 1 = 0x2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (HeaderRowBinding2) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Makes headerLayout pass its rebind requests up to this binding instead of scheduling its
        // own.
        setContainedBinding(this.headerLayout);
        this.rootLayout6 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout6.setTag(null);
        // Slot 1 is not passed to the superclass, so it is kept in this class's own field.
        this.hintLayout = (android.widget.LinearLayout) bindings[1];
        this.hintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner reaches headerLayout only after the superclass has taken it.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and binds the included layout.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        {
            // Runs the nested pass outside the lock, after this binding's flags are already 0.
            ViewDataBinding.executeBindingsOn(headerLayout);
        }
    }

    // True while any dirty flag is set here or in the included layout.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        {
            // Checked only when this binding's own dirtyFlags is 0.
            if (headerLayout.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    // Sets all dirty flags here and in the included layout, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included layout is invalidated before requestRebind() runs here.
        headerLayout.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

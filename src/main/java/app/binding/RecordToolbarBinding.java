/*
 * Binds a screen with an included toolbar above a list view, both inside a root LinearLayout. The
 * constructor maps three slots, passes the list and the toolbar binding to ListFormBindingBase and
 * registers the toolbar as contained. Lifecycle owner, invalidation, pending checks and binding
 * passes are forwarded to the toolbar, the only child binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public class RecordToolbarBinding extends ListFormBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, the toolbar included in the root at 1 and the list at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"lib_core_layout_toolbar"}
            , new int[] {1}
            , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_Record, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public RecordToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecordToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared; the list (slot 2) comes before the toolbar (slot 1) in
        // the superclass arguments.
        super(bindingComponent, root, 1
            , (CommonLinerRecyclerView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The toolbar field is set by the superclass; registering it here makes this binding its
        // parent.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The toolbar runs its own pending bindings after this binding's flags are cleared.
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, above the one local field slot.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone is enough to report pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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

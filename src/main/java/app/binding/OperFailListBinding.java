/*
 * Binds a layout with an included toolbar, two counter rows and a record list. The toolbar child
 * and six id-mapped views fill an 8-slot array and are all passed to the superclass. The child,
 * held by the superclass as includeBar, is registered as contained, and invalidation, pending
 * checks, execution and the lifecycle owner pass from this binding down to it.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class OperFailListBinding extends BaseListBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout is included under slot 0, the root, and is given slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"lib_core_layout_toolbar"},
            new int[] {1},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvOperFailList, 2);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llSuccessNum, 3);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvSuccessNum, 4);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llFailNum, 5);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvFailNum, 6);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.lvRecord, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public OperFailListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is slot 7 (lvRecord) plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public OperFailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the toolbar child binding, not a view. The 1 is the observed local field
        // count.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[7]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the child's parent, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.includeBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x2, one bit above the single local-field bit.
                mDirtyFlags = 0x2L;
        }
        includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if the toolbar child has work, even when this binding's own flags are
        // clear.
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's own flags, then lets the child run its bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner.
        includeBar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

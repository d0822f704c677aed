/*
 * Binds a layout whose only view is a NoScrollNotHeightViewPager. With no include table and no id
 * table, mapBindings yields a one-slot array whose slot 0 is the root, and the constructor hands
 * that slot to the superclass as the pager. The binding has no variables or observed fields, so
 * the flag methods only mark and clear a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PagerOnlyBinding extends ViewPagerBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Starts with all bits set, so the binding reports pending work until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public PagerOnlyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,root,mapBindings(bindingComponent,root,1,INCLUDES,VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public PagerOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.albeza.agent_home.view.NoScrollNotHeightViewPager) bindings[0]
            );
        // Clears the root's tag after mapBindings has used it; setRootTag then records this
        // binding on the root view.
        this.viewPager.setTag(null);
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

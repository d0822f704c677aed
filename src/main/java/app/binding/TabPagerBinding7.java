/*
 * Concrete binding for a tab-pager layout that includes the shared toolbar layout. mapBindings
 * fills 5 slots; the constructor casts them into TabPagerBaseBinding's fields, keeps the root
 * LinearLayout and registers the toolbar as a contained binding. Pending checks, execution,
 * invalidation and lifecycle owners all reach the nested toolbar as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;

import com.androidkun.xtablayout.XTabLayout;

public class TabPagerBinding7 extends TabPagerBaseBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public TabPagerBinding7(DataBindingComponent bindingComponent, android.view.View root) {
        // 5 slots: the root at 0, the included toolbar at 1, and the viewIds entries at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public TabPagerBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (ViewPager) bindings[4]
                , (XTabLayout) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar's rebind requests go to this binding; invalidateAll below relies on
        // the toolbar field already set by the superclass call.
        this.setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flag is cleared under the lock before the toolbar runs its own pending bindings.
        this.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending toolbar makes this binding report pending even when
        // its own flag is zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets this class's bit, then marks the toolbar dirty too before calling requestRebind().
            this.dirtyFlags = 0x2L;
        }

        toolbar.invalidateAll();
        requestRebind();
    }

    static {
        // Capacity 5 equals the slot count; setIncludes puts lib_core_layout_toolbar, found inside
        // the root at slot 0, into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{R.layout.lib_core_layout_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_tablayout_container, 2);
        viewIds.put(R.id.xTablayout, 3);
        viewIds.put(R.id.viewpager, 4);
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

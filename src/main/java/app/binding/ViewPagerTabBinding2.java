/*
 * Binds a root LinearLayout with an included toolbar, a RelativeLayout tab container, an
 * XTabLayout and a ViewPager. mapBindings fills five slots from the static tables and the
 * three-argument constructor passes four of them to the base class, keeping the root here. The
 * toolbar binding is a child, so setLifecycleOwner, invalidateAll, executeBindings and
 * hasPendingBindings reach it after this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.androidkun.xtablayout.XTabLayout;

import androidx.databinding.DataBindingComponent;

public class ViewPagerTabBinding2 extends PagerTabLayoutBinding {

    /**
     * Five slots: root 0, toolbar binding 1, rl_tablayout_container 2, xTablayout 3, viewpager 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds;
    @NonNull
    public final LinearLayout rootLayout;
    // Non-zero while bindings are still pending
    public long dirtyFlags = -1L;

    public ViewPagerTabBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    public ViewPagerTabBinding2(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Order differs from slot order: RelativeLayout 2, toolbar 1, ViewPager 4, XTabLayout 3;
        // the local field count of 1 matches the one include.
        super(bindingComponent, view, 1, (RelativeLayout) objArray[2], (ToolbarBinding) objArray[1], (ViewPager) objArray[4], (XTabLayout) objArray[3]);
        this.rootLayout = (LinearLayout) objArray[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one so its rebind requests come up here.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding follows the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar executes, so a new invalidation during that run is not
            // lost.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1, just above the single local field bit.
            dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    // Included toolbar layout and the slot of each id-bearing view in the bindings array
    static {

        // Index 0 means the toolbar include sits inside the root; its binding goes to slot 1.
        includes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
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

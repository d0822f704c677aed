/*
 * Binds a layout whose root LinearLayout holds a RelativeLayout, an included toolbar, a ViewPager
 * and an XTabLayout, and passes them to the inherited fields. The constructor collects tagged
 * views into a five-slot array, clears their tags, links the toolbar binding and asks for a first
 * bind. After that the flag methods keep this binding's own dirty state and forward each call to
 * the toolbar binding. That binding does the only work at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Device circulation record tabs.
 */
public class TabLayoutBinding4 extends TabPagerBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Five slots match the count given to mapBindings; the toolbar include lives inside the
        // view in slot 0, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar"},
                new int[]{2},
                new int[]{R.layout.lib_core_layout_toolbar});
    }

    public TabLayoutBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private TabLayoutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so a layout whose tags disagree fails here with
        // ClassCastException.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[1]
                , (ToolbarBinding) bindings[2]
                , (ViewPager) bindings[3]
                , (XTabLayout) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarInclude);
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Comes last because it calls toolbarInclude.invalidateAll(), which needs the field that
        // super assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is one bit above the single local field passed to super; any nonzero value makes
            // hasPendingBindings report true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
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

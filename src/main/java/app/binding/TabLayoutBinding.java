/*
 * Binds a tabbed screen to the fields of ViewPagerTabBinding. Its root LinearLayout holds an
 * included toolbar, a RelativeLayout tab container, an XTabLayout and a
 * NoScrollNotHeightViewPager. mapBindings fills five slots using the include and id tables. The
 * constructor passes slots 1 to 4 to the base, keeps the root itself and registers the toolbar as
 * contained, and every lifecycle, invalidate, pending-check and execute call is also forwarded to
 * that toolbar.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.lib.toolbar.ToolbarBinding;
import cn.albeza.agent_home.R;

public class TabLayoutBinding extends ViewPagerTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five entries, one per slot; only entry 0 has includes, and it places the toolbar in slot
        // 1 inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"lib_core_layout_toolbar"},
            new int[] {1},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_tablayout_container, 2);
        sViewsWithIds.put(R.id.xTablayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // pending-rebind flags, cleared by executeBindings()
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;

    public TabLayoutBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The pager slot is cast to NoScrollNotHeightViewPager, so the
        // view at viewpager must be of that type or the cast throws.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (cn.albeza.agent_home.view.NoScrollNotHeightViewPager) bindings[4]
            , (com.androidkun.xtablayout.XTabLayout) bindings[3]
            );
        // The root is not a base-class field, so it is kept here and its layout tag is cleared
        // before setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's flag nonzero and also invalidates the toolbar, so
                // hasPendingBindings stays true until both have rebound.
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
        // A pending toolbar counts as pending here, even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Executes the included toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(toolbar);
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

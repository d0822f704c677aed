/*
 * Binds a tabbed screen. The root holds an included toolbar and a linear layout that holds an
 * included bottom button layout, plus a top layout, a tab container, a tab strip and a view pager
 * found by id. The two-argument constructor maps 8 slots, and the array constructor passes the
 * bottom button binding and five views to TabHeaderBinding. The toolbar binding at slot 2 is kept
 * in this class's own toolbarInclude field. toolbarInclude and the inherited toolbar binding both
 * receive lifecycle, execute and invalidate calls, and are asked in turn by hasPendingBindings.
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

public class TabLayoutBinding5 extends TabHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding toolbarInclude;
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 (the root) holds the toolbar include at slot 2 and slot 1 holds the bottom button
        // include at slot 3, so two setIncludes calls are needed.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"lib_core_layout_toolbar"}
                , new int[]{2}
                , new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sIncludes.setIncludes(1
                , new String[]{"agent_home_bottom_btn_layout"}
                , new int[]{3}
                , new int[]{R.layout.agent_home_bottom_btn_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 4 to 7; the 8 given to mapBindings is one more than the highest of these,
        // 7.
        sViewsWithIds.put(R.id.llLayoutTop, 4);
        sViewsWithIds.put(R.id.rl_tablayout_container, 5);
        sViewsWithIds.put(R.id.xTablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    public TabLayoutBinding5(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    public TabLayoutBinding5(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 1 is the local field count; slot 2 is left out here because this class keeps that
        // binding itself.
        super(bindingComponent, root, 1
                , (BottomBtnLayoutBinding) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (ViewPager) bindings[7]
                , (XTabLayout) bindings[6]
        );
        setContainedBinding(this.toolbar);
        this.bottomLayout.setTag(null);
        // toolbarInclude is read from slot 2 after super returns, since the superclass constructor
        // takes no argument for it.
        this.toolbarInclude = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the dirty flags and executes the included bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // toolbarInclude runs before toolbar, the same order used in hasPendingBindings and
        // invalidateAll.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Reports whether this binding or one of the included bindings still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty, invalidates the included bindings and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks this binding dirty; both children are invalidated before the rebind
            // request.
            mDirtyFlags = 0x2L;
        }
        this.toolbarInclude.invalidateAll();
        this.toolbar.invalidateAll();

        requestRebind();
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

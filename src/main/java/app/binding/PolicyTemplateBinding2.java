/*
 * Binds a page whose LinearLayout root holds a top layout with two tab texts, a view pager, a tab
 * layout and an included bottom-button layout. The static sIncludes table makes mapBindings place
 * the included layout's binding in slot 1. The constructor casts every slot, passes them to the
 * parent and registers the include as a child. Invalidation, pending checks, the lifecycle owner
 * and execution each handle this binding's mDirtyFlags and then reach the included binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.agent_home.view.NoScrollNotHeightViewPager;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Policy template update page.
 */
public class PolicyTemplateBinding2 extends TabPagerBinding6 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The size 7 matches the count given to mapBindings. The entry for index 0 says the root
        // contains one include whose binding goes into slot 1 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_btn_layout"},
                new int[]{1},
                new int[]{R.layout.agent_home_bottom_btn_layout});
    }

    public PolicyTemplateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private PolicyTemplateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BottomBtnLayoutBinding) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (NoScrollNotHeightViewPager) bindings[5]
                , (XTabLayout) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the include as a child routes its rebind requests through this binding
        // rather than having it schedule them on its own.
        setContainedBinding(this.bottomBinding);
        this.layoutTop.setTag(null);
        this.txtLeftTab.setTag(null);
        this.txtRightTab.setTag(null);
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One observed field is passed to the parent, so the all-dirty bit is the next one up,
            // 0x2. The other bindings here follow the same rule: 0x1 for no fields and 0x4 for
            // two.
            mDirtyFlags = 0x2L;
        }
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags clear, pending work in the bottom-button include still
        // makes this return true.
        return bottomBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomBinding);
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

/*
 * Maps a seven-slot array. Slot 0 is the root LinearLayout, and slot 2 is the included layout's
 * binding, stored as bottomButtons. Slots 1 and 3 to 6 hold a title text, two LinearLayouts and
 * two text views, which are passed to the superclass. This binding sets no values; it keeps a
 * dirty flag and drives the include's invalidation, pending check, lifecycle owner and execution.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

/**
 * Third-party income filter page.
 */
public class AgentNameRangeBinding extends AbstractSettleItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Seven slots, 0 to 6; the include under the root lands in slot 2, between the title text
        // and the two layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_two_btn_layout"},
                new int[]{2},
                new int[]{R.layout.agent_home_bottom_two_btn_layout});
    }

    public AgentNameRangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private AgentNameRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts interleave one text view, the include and the layouts, so each position must
        // keep matching its superclass parameter.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (AbstractBottomButtonsBinding) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.bottomButtons);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and invalidates bottomButtons, so a rebind is queued for both as soon
        // as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return bottomButtons.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomButtons);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing, so a variable set on this binding changes no view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

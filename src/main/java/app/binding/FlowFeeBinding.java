/*
 * Binds a list page made of a root LinearLayout, a RecyclerView, a TextView and two included
 * layouts: a bottom button bar and a toolbar. mapBindings finds every slot once, and the
 * constructor hands the slots to RecyclerFooterBinding2. The page sets no data of its own.
 * Invalidation, pending checks, the lifecycle owner and rebinds are therefore all passed on to the
 * two included bindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

/**
 * Custom flow fee list page.
 */
public class FlowFeeBinding extends RecyclerFooterBinding2 {
    /**
     * Tells mapBindings that, under root index 0, the layout named agent_home_bottom_btn_layout
     * fills slot 1 and lib_core_layout_toolbar fills slot 3. The size 5 matches the number of
     * slots that mapBindings is asked for.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_btn_layout", "lib_core_layout_toolbar"},
                new int[]{1, 3},
                new int[]{R.layout.agent_home_bottom_btn_layout, R.layout.lib_core_layout_toolbar});
    }

    public FlowFeeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    /**
     * Slots 1 and 3 hold included bindings rather than views, which is why they are cast to
     * binding types. The localFieldCount of 2 covers those two bindings.
     */
    private FlowFeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (BottomBtnLayoutBinding) bindings[1]
                , (RecyclerView) bindings[2]
                , (ToolbarBinding) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing a tag removes the marker mapBindings used to locate the view, which leaves the
        // tag free for other code.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this binding instead of clearing a tag,
        // because slot 1 is a binding and not a view.
        setContainedBinding(this.footerBinding);
        this.listView.setTag(null);
        setContainedBinding(this.toolbar);
        this.text1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        // invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is bit 2. It sits just above bits 0 and 1, which belong to the two local fields,
            // so it marks a full rebind without flagging either include.
            mDirtyFlags = 0x4L;
        }
        // The includes have to be invalidated explicitly, because executeBindings only forwards to
        // them.
        footerBinding.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this binding's own flag is set or if either included binding
        // still has work queued.
        return footerBinding.hasPendingBindings() || toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, then each include runs its own bindings. No view of this
            // layout is written.
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerBinding);
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, so setting a variable never changes a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field leads to a rebind.
        return false;
    }
}

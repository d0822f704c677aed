/*
 * Concrete data binding for a trade list layout that includes the shared toolbar and has no
 * variables. The short constructor maps the view tree into a six-slot array; the long one casts
 * the slots for FabRefreshBinding2 with a local field count of 1, tags the root, registers the
 * inherited includedBar as a contained binding and requests a first pass. The binding overrides
 * then act on this binding and on includedBar together: marking, clearing, checking pending work
 * and forwarding the lifecycle owner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class TradeListBinding extends FabRefreshBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout containerLayout;

    public TradeListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the toolbar include from sIncludes, and 2 to 5 the ids in
        // sViewsWithIds, such as bindings[5] holding the go_up floating button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TradeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, while onFieldChange below returns false for any field
        // change.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[5]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // includedBar comes from the superclass and must be non-null by now, because invalidateAll
        // below dereferences it.
        setContainedBinding(this.includedBar);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        executeBindingsOn(includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar makes this binding report pending work too.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // sets 0x2 rather than 0x1; hasPendingBindings() treats any nonzero value alike
            mDirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();

        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // the toolbar layout is included at index 1 of the root
        sIncludes.setIncludes(0, 
            new String[] { "lib_core_layout_toolbar"},
            new int[] { 1 },
            new int[] { cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transAmountSum, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_tradeList, 4);
        sViewsWithIds.put(R.id.go_up, 5);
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

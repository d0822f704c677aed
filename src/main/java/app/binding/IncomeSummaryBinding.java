/*
 * Binds a refreshable list screen. mapBindings fills 8 slots. Slot 0 is the root LinearLayout.
 * Slots 1 to 7 go to RefreshListBaseBinding in order: a RecyclerView, a plain View, a
 * SmartRefreshLayout, a RelativeLayout and three TextViews. With no variables or includes, a
 * rebind only clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Third-party income page.
 */
public class IncomeSummaryBinding extends RefreshListBaseBinding {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public IncomeSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private IncomeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes recyclerView, slot 2 emptyView, slot 3 refreshLayout, slot 4
        // contentLayout, and slots 5 to 7 labelOne to labelThree, as the setTag calls below
        // confirm. Slot 2 is cast only to View, so a view of any type fits there.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (View) bindings[2]
                , (SmartRefreshLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        this.refreshLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        // The root is tagged only after every child tag is cleared, and then invalidateAll queues
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is bit 0, the first bit above the zero local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, so the views never change through variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding for the toolbar layout. A static table maps five view ids to slots 1–5, and
 * mapBindings fills a six-slot array whose slot 0 is cast to the root LinearLayout. The
 * constructor hands those views to ToolbarBinding. No variables are bound, so the dirty-flag cycle
 * only marks the binding stale in invalidateAll and clears it in executeBindings.
 */
package app.lib.toolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import cn.albeza.lib_core.R;

public class ToolbarBindingImpl extends ToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_rightCenterTitle, 4);
        sViewsWithIds.put(R.id.tv_rightTitle, 5);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 goes to ivBack, 1 to toolbar, 4 and 5 to
        // the right-side texts, and 3 to tvTitle.
        super(bindingComponent, root, 0, (TextView) bindings[2], (Toolbar) bindings[1],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import base.binding.BindingComponent;

public class RecordListBindingImpl extends RecordListBinding11 {

    /**
     * No includes, so the table is null.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(cn.albeza.agent_home.R.id.lv_Record, 1);
    }
    public long dirtyFlags = -1L;

    public RecordListBindingImpl(BindingComponent bindingComponent, View root) {
        // 2 is the root slot plus the one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    public RecordListBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 1 the record list.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        s();
    }
    @Override
    public boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void s() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}

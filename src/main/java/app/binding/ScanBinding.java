package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

/**
 * Binding with a single view found by id, plus the root.
 */
public class ScanBinding extends SingleTextBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvScan, 1);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ScanBinding(e.m.e_2 bindingComponent, View root) {
        // 2 slots: the root at 0 and tvScan at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    public ScanBinding(e.m.e_2 bindingComponent, View root, Object[] bindings) {
        // Third argument 0 makes s() use 1L << 0 = 0x1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root tag is reset to null once the view is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags is -1L until this call sets it to 0x1.
        s();
    }

    // Clears the dirty flags.
    @Override
    public void k() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    // True while any dirty flag is set.
    @Override
    public boolean r() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Sets all dirty flags, then calls z().
    @Override
    public void s() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        z();
    }

    // dirty flag
    public long dirtyFlags = -1L;
}

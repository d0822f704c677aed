/*
 * Binds a layout with no includes: a root LinearLayout at slot 0 and three views found by id, two
 * TextViews and a list, at slots 1 to 3. The long constructor passes those three to the superclass
 * and ends with invalidateAll. The dirty flag is the only state the methods below touch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class RecordTwoBinding extends ActionListBinding
{

    /**
     * With null, no included layouts are mapped, so mapBindings fills slots only from the root and
     * sViewsWithIds.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * The map is created at its declaration, which runs before the static block below fills it,
     * because static initializers run in textual order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit; the invalidateAll() call at the end of the constructor then replaces it with a single
     * bit.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvDateName, 1);
        sViewsWithIds.put(R.id.tvAmount, 2);
        sViewsWithIds.put(R.id.lvRecordTwo, 3);
    }

    public RecordTwoBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // marks the binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public RecordTwoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in reverse, 3, 2, 1, to match the superclass parameter order; the
        // slot-3 view must be a CommonLinerRecyclerView.
        super(bindingComponent, root, 0
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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

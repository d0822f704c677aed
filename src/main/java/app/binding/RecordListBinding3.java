/*
 * Binds a list layout with a root LinearLayout, four TextViews and a CommonLinerRecyclerView, none
 * of them observed, so its dirty state is a single flag. Static class setup fills the id table
 * before any constructor can pass it to mapBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import androidx.databinding.DataBindingComponent;

public class RecordListBinding3 extends ListSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Created by its initializer, which runs before the static block below, so the puts there find
     * a map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are still pending
    public long dirtyFlags = -1L;

    public RecordListBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }

    public RecordListBinding3(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Slots go over by position, not in index order: the list from slot 5, then the TextViews
        // from 3, 1, 4 and 2; e.g. txt_downlevel_profit, slot 3, is the first TextView argument.
        super(bindingComponent, view, 0, (LinearLayout) objArray[0], (CommonLinerRecyclerView) objArray[5], (TextView) objArray[3], (TextView) objArray[1], (TextView) objArray[4], (TextView) objArray[2]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is bit 0, since the local field count is 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Slot of each id-bearing view in the bindings array
    static {

        viewIds.put(R.id.txt_name, 1);
        viewIds.put(R.id.txt_service_title, 2);
        viewIds.put(R.id.txt_downlevel_profit, 3);
        viewIds.put(R.id.txt_profit_precent_title, 4);
        viewIds.put(R.id.lv_Record, 5);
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

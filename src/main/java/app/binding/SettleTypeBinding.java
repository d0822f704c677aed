/*
 * Binds the settle-type layout. A static table gives seven view ids slots 1 to 7, and mapBindings
 * fills an eight-slot array with the root in slot 0. The constructor then passes the slots in the
 * order SettleRecordBinding expects. The binding has no variables or observed fields, so the flag
 * methods only mark and clear a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;

public class SettleTypeBinding extends SettleRecordBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.txt_name,1);
        VIEWS_WITH_IDS.put(R.id.llFitSettleTypeRoot,2);
        VIEWS_WITH_IDS.put(R.id.tvFitSettleType,3);
        VIEWS_WITH_IDS.put(R.id.txt_service_title,4);
        VIEWS_WITH_IDS.put(R.id.txt_downlevel_profit,5);
        VIEWS_WITH_IDS.put(R.id.txt_profit_precent_title,6);
        VIEWS_WITH_IDS.put(R.id.lv_Record,7);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SettleTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,root,mapBindings(bindingComponent,root,8,INCLUDES,VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public SettleTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, the root
        // in slot 0 becomes topLayout, llFitSettleTypeRoot in slot 2 becomes bottomLayout, and
        // lv_Record in slot 7 becomes recordList.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // topLayout is the root view, so clearing its tag and then tagging the root with this
        // binding lets the binding be found from the view.
        this.topLayout.setTag(null);
        setRootTag(root);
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

/*
 * Concrete binding for a service-profit list layout with no bound variables, observables or
 * includes. mapBindings fills a 7-slot array from viewIds, the second constructor casts the slots
 * into ProfitListBinding's fields, and a single dirty flag tracks whether a binding pass is
 * pending.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import cn.albeza.agent_home.R;

public class ServiceProfitBinding extends ProfitListBinding {

    public static final IncludedLayouts includes = null;
    /**
     * Ids take slots 1 to 6; slot 0 is the root LinearLayout, giving the 7 entries passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.txt_name, 1);
        viewIds.put(R.id.txt_left_title, 2);
        viewIds.put(R.id.txt_service_title, 3);
        viewIds.put(R.id.txt_downlevel_profit, 4);
        viewIds.put(R.id.txt_profit_precent_title, 5);
        viewIds.put(R.id.lv_Record, 6);
    }

    public  long dirtyFlags = -1L;

    public ServiceProfitBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    public ServiceProfitBinding(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots reach fields by argument position, not by id: slot 6 (lv_Record) becomes
        // recyclerView and slot 0 becomes container.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the layout tag mapBindings read from the root container, records this binding on
        // root, then schedules the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no nested bindings, executeBindings() only clears the flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll stores 1 here; hasPendingBindings only tests for nonzero.
            dirtyFlags = 1;
        }
        requestRebind();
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

/*
 * Concrete binding for a percent-setting layout that evaluates no binding expressions and has no
 * included layouts. The one-argument constructor has mapBindings walk the root view and fill a
 * 16-slot array using viewIds; the second constructor casts each slot and hands it to
 * PercentSettingBaseBinding. The dirty-flag methods only track whether a binding pass is due.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import cn.albeza.agent_home.R;

public class PercentSettingBinding3 extends PercentSettingBaseBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    public static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 15; slot 0 is not in
     * this table and is the LinearLayout passed first to the superclass, which is why mapBindings
     * is asked for 16 slots.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.txt_name, 1);
        viewIds.put(R.id.layout_first_percent, 2);
        viewIds.put(R.id.txt_first_percent_hint, 3);
        viewIds.put(R.id.layout_right, 4);
        viewIds.put(R.id.txt_first_percent, 5);
        viewIds.put(R.id.txt_first_percent_error, 6);
        viewIds.put(R.id.layout_again_percent, 7);
        viewIds.put(R.id.txt_again_percent_hint, 8);
        viewIds.put(R.id.layout_right_again, 9);
        viewIds.put(R.id.txt_again_percent, 10);
        viewIds.put(R.id.txt_again_percent_error, 11);
        viewIds.put(R.id.txt_left_title, 12);
        viewIds.put(R.id.txt_middle_title, 13);
        viewIds.put(R.id.txt_right_title, 14);
        viewIds.put(R.id.lv_Record, 15);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work from construction until executeBindings() clears it.
     */
    public  long dirtyFlags = -1L;

    public PercentSettingBinding3(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    public PercentSettingBinding3(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots are cast by position, e.g. slot 5 (txt_first_percent) and slot 10
        // (txt_again_percent) become EditText and slot 15 (lv_Record) a CommonLinerRecyclerView; a
        // view of another type under one of those ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the layout tag mapBindings read from this view, then setRootTag records this
        // binding on root so it can be looked up from the view; invalidateAll comes last to
        // schedule the first binding pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    /**
     * Sets a single bit under the same lock that hasPendingBindings() reads with, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts any variable id and discards the value, returning true for every call.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observables are registered, so returning false means a field change never requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a list panel made of a root layout, a header row with a check image and two texts, and a
 * record list; it has no includes. The five non-root views are found by id and passed with the
 * root to the superclass. With no variables, includes or observed fields, the dirty flag only
 * records whether a pass has run since the last invalidateAll().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class MergeRecordBinding extends ListPanelBinding {

    /**
     * Null because the layout has no included layouts.
     */
    public static final IncludedLayouts bindingInfo = null;
    /**
     * Maps the five views to slots 1 to 5; slot 0, the root, is found through its binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.txt_name, 1);
        viewIdMap.put(R.id.layout_merge, 2);
        viewIdMap.put(R.id.ivew_check, 3);
        viewIdMap.put(R.id.txt_merge, 4);
        viewIdMap.put(R.id.lv_Record, 5);
    }

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    public long dirtyFlags = -1L;

    public MergeRecordBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root and the five views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, bindingInfo, viewIdMap));
    }

    /**
     * Clearing the flags is the whole pass, since there is nothing else to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * 0x1 is 1 shifted by the zero local fields given to the superclass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public MergeRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding marker on the view the superclass stored as headerLayout.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

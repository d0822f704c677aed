/*
 * Concrete binding for a layout made of a check box, shaped containers and text views. It maps six
 * views under a root and hands five of them to BaseCheckBinding. It keeps the top
 * ShapeLinearLayout itself. No variables are declared, so dirtyFlags only moves between pending
 * (nonzero) and clean (0). The constructor's invalidateAll sets it to 1 and asks for a rebind, and
 * executeBindings clears it again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class DevSnBinding3 extends BaseCheckBinding {

    public static final ViewDataBinding.IncludedLayouts nullBindings = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ShapeLinearLayout shapeLayout2;

    // Maps view ids to their positions in the bound views array.
    static {
        viewIdMap.put(R.id.cbSnCheck, 1);
        viewIdMap.put(R.id.tvDevSn, 2);
        viewIdMap.put(R.id.shapeLLDevIssued, 3);
        viewIdMap.put(R.id.tvDevIssued, 4);
        viewIdMap.put(R.id.tvDevFirstBi, 5);
    }

    /**
     * -1 sets every bit, so a new binding counts as pending before the constructor's invalidateAll
     * replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public DevSnBinding3(DataBindingComponent componentIn, View rootIn) {
        // Six slots are mapped: index 0 holds the top view kept as shapeLayout2, and 1 to 5 come
        // from viewIdMap. The filled array goes to the three-argument constructor.
        this(componentIn, rootIn, ViewDataBinding.mapBindings(componentIn, rootIn, 6, nullBindings, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public DevSnBinding3(DataBindingComponent componentIn, View rootIn, Object[] bindingsIn) {
        // The base receives the slots in its own parameter order, not array order: 1, 3, 5, 4, 2.
        // A slot holding a different view type throws ClassCastException here.
        super(componentIn, rootIn, 0, (CheckBox) bindingsIn[1], (ShapeLinearLayout) bindingsIn[3], (TextView) bindingsIn[5], (TextView) bindingsIn[4], (TextView) bindingsIn[2]);
        this.shapeLayout2 = (ShapeLinearLayout) bindingsIn[0];
        // Clears the tag that was used to find this view. setRootTag then stores this binding on
        // the root view.
        this.shapeLayout2.setTag(null);
        setRootTag(rootIn);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted while storing nothing, since this binding has no
        // variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and a change can never
        // request a rebind.
        return false;
    }
}

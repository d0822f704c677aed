/*
 * Binds a row made of a checkbox, a ShapeLinearLayout block, a linear row and several text views
 * under a ShapeLinearLayout root, passing the mapped views to CheckFormBinding. The constructor
 * maps ten slots, clears the root's tag, attaches the binding to the root and schedules the first
 * rebind. With no includes, variables or observed fields, a rebind only resets mDirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class DevIssuedBinding extends CheckFormBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The root takes slot 0 and the nine ids take slots 1 to 9,
        // giving ten slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSnCheck, 1);
        sViewsWithIds.put(R.id.tvDevSn, 2);
        sViewsWithIds.put(R.id.shapeLLDevIssued, 3);
        sViewsWithIds.put(R.id.tvDevIssued, 4);
        sViewsWithIds.put(R.id.tvAgentName, 5);
        sViewsWithIds.put(R.id.tvMarketPolicy, 6);
        sViewsWithIds.put(R.id.tvProduct, 7);
        sViewsWithIds.put(R.id.llElectCodeRoot, 8);
        sViewsWithIds.put(R.id.tvShowElectCode, 9);
    }

    @NonNull
    public final ShapeLinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public DevIssuedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DevIssuedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 asks the base class for no observable field slots. The arguments follow
        // the superclass parameter order, not slot order: the checkbox (1) comes first, then
        // llElectCodeRoot (8) and shapeLLDevIssued (3).
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (ShapeLinearLayout) bindings[0];
        // Clears the root's plain tag once it is mapped, before setRootTag links this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A -1 from construction or a 1 from invalidateAll both report as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound here, so only the dirty state is reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and returns true, but stores nothing because the class has no variable
        // field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever marks this binding dirty.
        return false;
    }
}

/*
 * Binds a summary block under a LinearLayout root, made of two linear rows, a ShapeLinearLayout
 * and two text views, all handed to LinearPairBinding. The constructor maps six slots, clears the
 * root's tag, attaches the binding to the root and schedules the first rebind. Since there are no
 * includes, variables or observed fields, the rebind only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class RevenueSummaryBinding extends LinearPairBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0 and the five ids take slots 1 to 5, so six slots are needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTotalRevenue, 1);
        sViewsWithIds.put(R.id.tvAccountTypeName, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.shapeLLforecastLayoutThree, 4);
        sViewsWithIds.put(R.id.forecastLayoutThree, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public RevenueSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RevenueSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: forecastLayoutThree (5),
        // llTotalRevenue (1), shapeLLforecastLayoutThree (4), then the texts in slots 2 and 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once it is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so only the dirty state is reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }
}

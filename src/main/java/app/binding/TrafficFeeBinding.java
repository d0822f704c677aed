/*
 * Binds a five-slot view tree rooted at a LinearLayout to the three ShapeButtons and the
 * ShapeLinearLayout that TemplateBarBinding takes. mapBindings fills slot 0 with the root and
 * slots 1 to 4 from sViewsWithIds. No variables are bound, so rebinding only sets mDirtyFlags to 1
 * in invalidateAll and clears it in executeBindings, and hasPendingBindings checks it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

import androidx.databinding.DataBindingComponent;

public class TrafficFeeBinding extends TemplateBarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // Each index is unique and below 5, the size passed to mapBindings.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btnVasFree, 3);
        sViewsWithIds.put(R.id.btn_updateTrafficFee, 4);
    }

    public final LinearLayout layoutShare;
    public TrafficFeeBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots are one for the root plus four ids; for example, R.id.btn_updateTrafficFee lands
        // in bindings[4].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TrafficFeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TemplateBarBinding's parameter order: bindings[2], then bindings[4],
        // then bindings[3], and the ShapeLinearLayout from bindings[1] comes last. The three
        // buttons share a type, so reordering them would bind the wrong views without any cast
        // error.
        super(bindingComponent, root, 0
            , (ShapeButton) bindings[2]
            , (ShapeButton) bindings[4]
            , (ShapeButton) bindings[3]
            , (ShapeLinearLayout) bindings[1]
            );
        this.layoutShare = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.layoutShare.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Field initializers have run, so the all-ones value drops to 1, and a first rebind is
        // requested.
        invalidateAll();
    }
    /**
     * Sets the single dirty bit under the lock, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Keeps no variable and answers true for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expression is evaluated; the rebind only clears the flag, which makes hasPendingBindings
     * return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a panel whose root linear layout holds six shape buttons found by id, and passes them to
 * the ButtonBarBinding2 constructor. The two-argument constructor maps the root into a 7-slot
 * array with no includes, and the array constructor casts slots 1 to 6. The only binding state is
 * mDirtyFlags: invalidateAll sets it to 0x1 and requests a rebind, executeBindings clears it, and
 * there are no child bindings to forward to.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.view.ShapeButton;

import androidx.databinding.DataBindingComponent;

public class ButtonPanelBinding extends ButtonBarBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    public ButtonPanelBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot index, 6, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Buttons go in superclass parameter order, starting with btn_dialog_test at slot 6, so
        // this list must change together with the id table below.
        super(bindingComponent, root, 0
                , (ShapeButton) bindings[6]
                , (ShapeButton) bindings[1]
                , (ShapeButton) bindings[2]
                , (ShapeButton) bindings[4]
                , (ShapeButton) bindings[5]
                , (ShapeButton) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Static initialization runs when the class loads, so both tables exist before either
        // constructor reads them even though this block comes later in the file; null means the
        // layout includes nothing.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.btn_logout, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.btn_manage, 4);
        sViewsWithIds.put(R.id.btn_policy_template, 5);
        sViewsWithIds.put(R.id.btn_dialog_test, 6);
    }

    /**
     * Declared after the constructors, but instance initializers run before constructor bodies. So
     * invalidateAll() in the constructor overwrites -1 with 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Reports whether the dirty flags are still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

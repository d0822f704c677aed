/*
 * Binds a detail card whose ShapeLinearLayout root holds a divider view, a linear row and several
 * text views, passing each mapped view to DetailTextBinding. The constructor maps ten slots,
 * clears the root's tag, attaches the binding to the root and schedules a first rebind. With no
 * includes, variables or observed fields, a rebind here only resets mDirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class BusinessDetailBinding extends DetailTextBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Index 0 is the root and the nine ids fill slots 1 to 9,
        // so mapBindings is asked for ten slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBusiName, 1);
        sViewsWithIds.put(R.id.tvBookType, 2);
        sViewsWithIds.put(R.id.tvBookAmount, 3);
        sViewsWithIds.put(R.id.tvCreateTime, 4);
        sViewsWithIds.put(R.id.tvAfterAvailableBalance, 5);
        sViewsWithIds.put(R.id.lineView, 6);
        sViewsWithIds.put(R.id.tvPolicyName, 7);
        sViewsWithIds.put(R.id.llOriginOrderNo, 8);
        sViewsWithIds.put(R.id.tvOriginOrderNo, 9);
    }

    @NonNull
    public final ShapeLinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public BusinessDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public BusinessDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 gives the base class no observable field slots. The remaining arguments
        // are positional, so they follow the superclass parameter order rather than slot order:
        // slot 6 (lineView) comes first, and slot 1 (tvBusiName) comes sixth.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (ShapeLinearLayout) bindings[0];
        // Clears the root view's plain tag after mapping, and setRootTag then links this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the -1 set at construction and the 1 set by invalidateAll count as pending.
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
            // There is nothing to bind, so only the dirty state is reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value, since there is no variable field to
        // hold it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever marks this binding dirty.
        return false;
    }
}

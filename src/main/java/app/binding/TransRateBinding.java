/*
 * Binds a ShapeLinearLayout card with five TextViews for a rate change: the pay type, the rates
 * before and after, the creator and the creation time. Six slots are mapped by id, and the five
 * text views go to FiveTextBaseBinding. There are no includes, variables or observed fields, so a
 * binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public class TransRateBinding extends FiveTextBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are found by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPayTypeName, 1);
        sViewsWithIds.put(R.id.tvBeforeTransRate, 2);
        sViewsWithIds.put(R.id.tvAfterTransRate, 3);
        sViewsWithIds.put(R.id.tvCreatorName, 4);
        sViewsWithIds.put(R.id.tvCreateTime, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ShapeLinearLayout rootLayout;

    public TransRateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TransRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are sorted by id name: tvAfterTransRate 3, tvBeforeTransRate 2, tvCreateTime
        // 5, tvCreatorName 4, tvPayTypeName 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ShapeLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, with zero local field slots declared.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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

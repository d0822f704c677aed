/*
 * Binds a device-issue row whose root is a ShapeLinearLayout. Six id-mapped views fill slots 1 to
 * 6 and are passed to the parent, while the root stays here. There are no includes or observed
 * fields, so invalidateAll() sets mDirtyFlags to 0x1 and executeBindings() only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class DeviceIssuedBinding extends ShapeInfoBinding {

    public static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    public static final SparseIntArray _sViews;
    public final ShapeLinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DeviceIssuedBinding(DataBindingComponent component, View view) {
        // 7 slots: the root and the six ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, _sIncludes, _sViews));
    }
    public DeviceIssuedBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields. The first view argument is the ShapeLinearLayout from slot 2,
        // followed by the TextViews in the parent's order.
        super(component,  view, 0
            , (ShapeLinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ShapeLinearLayout) bindings[0];
        // The root's binding tag is dropped after mapping.
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    static {
        // Maps ids to slots 1 to 6; for example, tvDevSn in slot 1 becomes the fourth view
        // argument.
        _sViews = new SparseIntArray();
        _sViews.put(R.id.tvDevSn, 1);
        _sViews.put(R.id.shapeLLDevIssued, 2);
        _sViews.put(R.id.tvDevIssued, 3);
        _sViews.put(R.id.tvDevFirstBi, 4);
        _sViews.put(R.id.tvMarketPolicy, 5);
        _sViews.put(R.id.tvProduct, 6);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

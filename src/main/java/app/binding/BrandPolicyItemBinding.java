/*
 * Binds a checkbox row layout. The constructor maps six id-tagged views into slots 1 to 6 and
 * passes them to the parent, keeping only the root. With no includes and no observed fields, the
 * only state is mDirtyFlags, which invalidateAll() sets to 0x1 and executeBindings() clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class BrandPolicyItemBinding extends CheckBoxBinding {

    public static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    public static final SparseIntArray _sViews;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public BrandPolicyItemBinding(DataBindingComponent component, View view) {
        // The 7 is the root slot plus the six id entries in _sViews.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, _sIncludes, _sViews));
    }
    public BrandPolicyItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // With zero observed fields, the invalidate-all bit is bit 0, which is why invalidateAll()
        // writes 0x1. The arguments follow the parent constructor's order, not the slot order.
        super(component,  view, 0
            , (CheckBox) bindings[1]
            , (LinearLayout) bindings[3]
            , (ShapeLinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so running the bindings only clears the flags.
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
        // Maps each view id to its slot. A slot number must agree with the index the constructor
        // casts, or the cast either throws or picks the wrong view.
        _sViews = new SparseIntArray();
        _sViews.put(R.id.cbBrandCheck, 1);
        _sViews.put(R.id.tvBrandName, 2);
        _sViews.put(R.id.llCurrentPolicyRoot, 3);
        _sViews.put(R.id.tvPolicyName, 4);
        _sViews.put(R.id.shapeLLChangePolicy, 5);
        _sViews.put(R.id.tvChange, 6);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

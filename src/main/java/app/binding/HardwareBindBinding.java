/*
 * Binds a three-text hardware row. The root ShapeLinearLayout is slot 0, and three id-mapped
 * TextViews fill slots 1 to 3; they are passed to the parent in slot order 3, 1, 2. With no
 * includes or observed fields, mDirtyFlags is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class HardwareBindBinding extends ThreeTextBinding {

    public static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    public static final SparseIntArray _sViews;
    public final ShapeLinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public HardwareBindBinding(DataBindingComponent component, View view) {
        // 4 slots: the root plus the three ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, _sIncludes, _sViews));
    }
    public HardwareBindBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields, so invalidateAll() sets bit 0.
        super(component,  view, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ShapeLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is all this pass does; the TextViews are not written here.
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
        // An id missing from the layout leaves its slot null, and the constructor then passes null
        // to the parent.
        _sViews = new SparseIntArray();
        _sViews.put(R.id.tvHardwareModel, 1);
        _sViews.put(R.id.tvSn, 2);
        _sViews.put(R.id.tvBindTime, 3);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

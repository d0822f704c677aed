/*
 * Binds a device-binding detail view. mapBindings finds 14 id-mapped views in slots 1 to 14; the
 * constructor casts them into the parent's order and keeps the root from slot 0. There are no
 * includes and no observed fields, so the only state is mDirtyFlags, which invalidateAll() sets to
 * 0x1 and executeBindings() clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class DeviceBindBinding extends OrderDetailBinding {

    public static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    public static final SparseIntArray _sViews;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DeviceBindBinding(DataBindingComponent component, View view) {
        // 15 slots: the root plus the 14 ids in _sViews.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, _sIncludes, _sViews));
    }
    public DeviceBindBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields, hence the single bit 0x1 in invalidateAll(). The casts run three
        // LinearLayouts, one ShapeLinearLayout, then the TextViews, matching the parent's
        // parameters rather than the slot order.
        super(component,  view, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (ShapeLinearLayout) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        // Marks the binding dirty and requests a rebind as soon as it is built.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view is written, so this pass only clears the flag.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings() and invalidateAll() write under.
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
        // Slot numbers must stay unique and equal to the indices cast in the constructor; for
        // example, tvDevSn in slot 1 is the ninth view argument.
        _sViews = new SparseIntArray();
        _sViews.put(R.id.tvDevSn, 1);
        _sViews.put(R.id.shapeLLDevBangType, 2);
        _sViews.put(R.id.tvDevBangType, 3);
        _sViews.put(R.id.llDevFirstBi, 4);
        _sViews.put(R.id.tvDevFirstBi, 5);
        _sViews.put(R.id.llMarketPolicy, 6);
        _sViews.put(R.id.tvMarketPolicy, 7);
        _sViews.put(R.id.tvProduct, 8);
        _sViews.put(R.id.txtMobileNo, 9);
        _sViews.put(R.id.tvBangMer, 10);
        _sViews.put(R.id.tvUserId, 11);
        _sViews.put(R.id.tvAgentName, 12);
        _sViews.put(R.id.llElectCodeRoot, 13);
        _sViews.put(R.id.tvShowElectCode, 14);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

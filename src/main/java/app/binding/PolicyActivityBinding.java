/*
 * Binds a policy-activity screen whose root LinearLayout holds one include and ten id-mapped
 * views. mapBindings fills 12 slots: slot 0 is the root, slot 1 is the include, and slots 2 to 11
 * come from _sViews. The constructor casts these slots into the parent's order and registers the
 * include as the header child. Binding, pending checks, invalidation and lifecycle-owner calls
 * each handle this binding's mDirtyFlags under its lock, then pass the call on to header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.view.ShapeTextView;

import androidx.databinding.DataBindingComponent;

public class PolicyActivityBinding extends ScrollDetailBinding {

    public static final ViewDataBinding.IncludedLayouts _sIncludes;
    public static final SparseIntArray _sViews;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public PolicyActivityBinding(DataBindingComponent component, View view) {
        // 12 slots: the root, the include, and ten ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, _sIncludes, _sViews));
    }
    public PolicyActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One observed field, so invalidateAll() sets 1 << 1 = 0x2. Argument order follows the parent
        // constructor, and each cast must match the layout.
        super(component,  view, 1
            , (OneTextBaseBinding)bindings[1]
            , (LinearLayout) bindings[4]
            , (CommonLinerRecyclerView) bindings[10]
            , (RelativeLayout) bindings[7]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (ShapeTextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Registers the include so that executeBindings(), hasPendingBindings() and invalidateAll() can reach it through header.
        setContainedBinding(header);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        // Comes after setContainedBinding so the header's invalidation is routed through this
        // binding.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Cleared before the header binds, so an invalidation during that step is kept.
                mDirtyFlags = 0L;
        }
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the header is dirty, even if this binding is clean.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the header dirty too, so one requestRebind() then covers both.
        header.invalidateAll();
        requestRebind();

    }

    static {
        _sIncludes = new ViewDataBinding.IncludedLayouts(12);
        ViewDataBinding.IncludedLayouts includes = _sIncludes;
        // Index 0 makes the include a direct child of the root, where it takes slot 1.
        includes.setIncludes(0, new String[]{"agent_home_empty_data_layout"}, new int[]{1}, new int[]{R.layout.agent_home_empty_data_layout});
        // Maps ids to slots 2 to 11. For example, the NestedScrollView in slot 2 is the fifth view
        // argument and the recycler view in slot 10 is the third.
        _sViews = new SparseIntArray();
        _sViews.put(R.id.scrollView, 2);
        _sViews.put(R.id.txtErrors, 3);
        _sViews.put(R.id.llPrivateRateStatus, 4);
        _sViews.put(R.id.tvAcqName, 5);
        _sViews.put(R.id.tvPolicyActivityName, 6);
        _sViews.put(R.id.rlayoutUpdateDefault, 7);
        _sViews.put(R.id.tvUpdatePolicyActivityName, 8);
        _sViews.put(R.id.txtActivityType, 9);
        _sViews.put(R.id.lv_Record2, 10);
        _sViews.put(R.id.tvActivityNos, 11);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so field changes never mark this binding dirty.
        return false;
    }
}

/*
 * Binds a contract detail screen whose root RelativeLayout holds one toolbar include and 45
 * id-mapped views. mapBindings fills 47 slots: slot 0 is the root, slot 1 is the toolbar, and
 * slots 2 to 46 come from _sViews. The constructor casts these slots into the long parent
 * constructor call and registers the toolbar as a child. Binding, pending checks, invalidation and
 * lifecycle-owner calls each handle this binding's flags under the instance lock, then pass the
 * call on to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

import androidx.databinding.DataBindingComponent;

public class ContractDetailBinding extends ContractBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts _sIncludes;
    public static final SparseIntArray _sViews;
    /**
     * Every bit starts set. The invalidateAll() call at the end of the constructor replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public ContractDetailBinding(DataBindingComponent component, View view)
    {
        // 47 slots: the root, the toolbar include, and the 45 ids listed in _sViews, which take
        // slots 2 to 46.
        this(component, view, ViewDataBinding.mapBindings(component, view, 47, _sIncludes, _sViews));
    }

    public ContractDetailBinding(DataBindingComponent component, View view, Object[] bindings)
    {
        // One observed field, so invalidateAll() uses bit 1, which is 0x2. The arguments follow
        // the parent's order: the button in slot 46 and its container in slot 45 come first, then
        // the LinearLayouts, the toolbar from slot 1, and the TextViews. Moving a slot in _sViews
        // means changing the matching cast here.
        super(component, view, 1, (ShapeButton)bindings[46],(ShapeRelativeLayout)bindings[45], (LinearLayout)bindings[6], (LinearLayout)bindings[4], (LinearLayout)bindings[10], (LinearLayout)bindings[19], (LinearLayout)bindings[17], (LinearLayout)bindings[12], (LinearLayout)bindings[13], (LinearLayout)bindings[15], (LinearLayout)bindings[21], (LinearLayout)bindings[30], (LinearLayout)bindings[28], (LinearLayout)bindings[23], (LinearLayout)bindings[24], (LinearLayout)bindings[26], (LinearLayout)bindings[32], (LinearLayout)bindings[41], (LinearLayout)bindings[34], (LinearLayout)bindings[35], (LinearLayout)bindings[8], (LinearLayout)bindings[43], (LinearLayout)bindings[39], (LinearLayout)bindings[37], (LinearLayout)bindings[2], (ToolbarBinding)bindings[1], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[11], (TextView)bindings[20], (TextView)bindings[18], (TextView)bindings[14], (TextView)bindings[16], (TextView)bindings[22], (TextView)bindings[31], (TextView)bindings[29], (TextView)bindings[25], (TextView)bindings[27], (TextView)bindings[33], (TextView)bindings[42], (TextView)bindings[36], (TextView)bindings[9], (TextView)bindings[44], (TextView)bindings[40], (TextView)bindings[38], (TextView)bindings[3]
        );
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's binding tag now that mapBindings has read it.
        this.rootLayout.setTag(null);
        // Makes the toolbar's rebind requests go through this binding.
        setContainedBinding(toolbarInclude);
        setRootTag(view);
        // Runs after the toolbar is registered, so the toolbar's invalidation is routed to this
        // binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar binds, so an invalidation during that step leaves its
            // flag set for the next pass.
            mDirtyFlags = 0L;
        }
        // The toolbar's bindings are the only views this pass updates.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0)
                return true;
        }
        // Even when this binding's own flags are clear, the result is true if the toolbar's hasPendingBindings()
        // is.
        if(toolbarInclude.hasPendingBindings())
            return true;
        else
            return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner as this binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the toolbar dirty as well, so the next pass rebinds it too.
        toolbarInclude.invalidateAll();
        // Schedules one rebind that covers this binding and its toolbar.
        requestRebind();
    }

    static {
        // Sized to the 47 slots given to mapBindings.
        _sIncludes = new ViewDataBinding.IncludedLayouts(47);
        ViewDataBinding.IncludedLayouts includes = _sIncludes;
        // Index 0 places the toolbar include directly in the root, where it takes slot 1. Its
        // layout resource comes from the lib_core module's R class.
        includes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // Ids map to slots 2 to 46, and each number must match the index cast in the constructor.
        _sViews = new SparseIntArray();
        _sViews.put(R.id.llXieyiContent, 2);
        _sViews.put(R.id.tvXieyiNo, 3);
        _sViews.put(R.id.llContractTitlecontent, 4);
        _sViews.put(R.id.tvContractTitle, 5);
        _sViews.put(R.id.llContractStatuscontent, 6);
        _sViews.put(R.id.tvContractStatus, 7);
        _sViews.put(R.id.llSendTime, 8);
        _sViews.put(R.id.tvSendTime, 9);
        _sViews.put(R.id.llEndTime, 10);
        _sViews.put(R.id.tvEndTime, 11);
        _sViews.put(R.id.llPartBContent, 12);
        _sViews.put(R.id.llPartBName, 13);
        _sViews.put(R.id.tvPartBName, 14);
        _sViews.put(R.id.llPartBPhoneecontent, 15);
        _sViews.put(R.id.tvPartBPhone, 16);
        _sViews.put(R.id.llPartBBgNoContent, 17);
        _sViews.put(R.id.tvPartBBgNo, 18);
        _sViews.put(R.id.llPartBBgName, 19);
        _sViews.put(R.id.tvPartBBgName, 20);
        _sViews.put(R.id.llPartBSignStatusContent, 21);
        _sViews.put(R.id.tvPartBSignStatus, 22);
        _sViews.put(R.id.llPartCContent, 23);
        _sViews.put(R.id.llPartCName, 24);
        _sViews.put(R.id.tvPartCName, 25);
        _sViews.put(R.id.llPartCPhoneecontent, 26);
        _sViews.put(R.id.tvPartCPhone, 27);
        _sViews.put(R.id.llPartCBgNoContent, 28);
        _sViews.put(R.id.tvPartCBgNo, 29);
        _sViews.put(R.id.llPartCBgName, 30);
        _sViews.put(R.id.tvPartCBgName, 31);
        _sViews.put(R.id.llPartCSignStatusContent, 32);
        _sViews.put(R.id.tvPartCSignStatus, 33);
        _sViews.put(R.id.llSaleContent, 34);
        _sViews.put(R.id.llSaleName, 35);
        _sViews.put(R.id.tvSaleName, 36);
        _sViews.put(R.id.llUseTimeStartContent, 37);
        _sViews.put(R.id.tvUseTimeStart, 38);
        _sViews.put(R.id.llUseTimeEndContent, 39);
        _sViews.put(R.id.tvUseTimeEnd, 40);
        _sViews.put(R.id.llProductName, 41);
        _sViews.put(R.id.tvProductName, 42);
        _sViews.put(R.id.ll_torelate_contract, 43);
        _sViews.put(R.id.tv_to_relate_contract, 44);
        _sViews.put(R.id.layout, 45);
        // This is slot 46, the first view argument to the parent constructor.
        _sViews.put(R.id.btn_confirm, 46);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}

/*
 * Binds the device-info form layout, which embeds a toolbar layout and a two-button bottom layout
 * as child bindings next to 36 id-mapped views. mapBindings fills 39 slots from both the include
 * table and the id table. The constructor passes the form views and the button child to the
 * superclass, keeps the toolbar child itself, and registers both children as contained.
 * Invalidation, pending checks, execution and the lifecycle owner all pass from this binding to
 * both children, so the layout counts as bound only when it and both children are clean.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class DeviceInfoBinding extends BaseFieldsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 39 slots. setIncludes attaches the toolbar layout (slot 1) and
        // the bottom-button layout (slot 2) under slot 0, the root. It pairs names, slots and
        // layout ids by position, so the three arrays must stay in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"},
            new int[] {1, 2},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, 
            cn.albeza.agent_home.R.layout.agent_home_bottom_two_btn_layout});
        // Plain views start at slot 3, because slots 0 to 2 are the root and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llAgentName, 3);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvAgentName, 4);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivAgentName, 5);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_sn_title, 6);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.etBangMer, 7);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivClean, 8);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvUserIdLabel, 9);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.etUserId, 10);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivUseridClean, 11);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llMarketPolicy, 12);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvMarketPolicy, 13);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivMarketPolicy, 14);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llFirstTradeRoot, 15);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvFirstTrade, 16);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvSnBeginTitle, 17);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.etSnBegin, 18);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivSnBegin, 19);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvSnEndTitle, 20);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.etSnEnd, 21);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivSnEnd, 22);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llDevStatus, 23);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvDevStatus, 24);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llHardwaretype, 25);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvHardwaretype, 26);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llHardwareModel, 27);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvHardwareModel, 28);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llFlowCardNetwork, 29);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvFlowCardNetwork, 30);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llCheckAct, 31);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvCheckAct, 32);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.llligntup, 33);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvligntup, 34);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvStartDate, 35);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvEndDate, 36);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvLigntupStartDate, 37);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tvLigntupEndDate, 38);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final app.lib.toolbar.ToolbarBinding toolbar;

    public DeviceInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 39 is the highest slot (38) plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public DeviceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, and invalidateAll below uses 0x2, the bit after
        // that one field. bindings[2] is the bottom-button child binding rather than a view. The
        // remaining arguments are views whose casts must match their classes in the layout.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (AbstractBottomButtonsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            );
        // Registers the superclass's includeBar child as contained, which makes this binding its
        // parent so the child's rebinds are driven from here.
        setContainedBinding(this.includeBar);
        // The toolbar child is in slot 1 and is held by this class, not by the superclass.
        this.toolbar = (app.lib.toolbar.ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x2, one bit above the single local-field bit, and it marks the
                // whole layout dirty.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated as well, so a full refresh also reaches the toolbar and the
        // bottom buttons.
        toolbar.invalidateAll();
        includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags: a clean parent still reports pending while
        // either child has work, for example after only the toolbar was invalidated.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears this binding's own flags first, then each child runs its own bindings, the
            // toolbar before the buttons.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so any lifecycle-aware bindings inside them
        // follow this layout's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        includeBar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }
}

/*
 * Binds a settings screen made of an included toolbar, a rounded avatar image, login name, address
 * and register date texts, and four switch rows. Each switch row is a layout with a text and a
 * divider line. The toolbar's binding sits in slot 1 and is handled as a child: it shares the
 * lifecycle owner, is invalidated and executed with this binding, and counts toward pending work.
 * The remaining sixteen ids fill slots 2 to 17.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class SettingsBinding extends RoundImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout3;

    // included toolbar layout plus view id -> index in the bindings array
    static {
        // There are 18 slots: the root at 0, the include at 1 under the root, and sixteen ids at 2
        // to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0
            , new String[] {"lib_core_layout_toolbar"}
            , new int[] {1}
            , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_my_icon_default, 2);
        sViewsWithIds.put(R.id.tv_setting_loginname, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.layout_PointsSwitch, 5);
        sViewsWithIds.put(R.id.tv_PointsSwitch, 6);
        sViewsWithIds.put(R.id.view_PointsSwitch_line, 7);
        sViewsWithIds.put(R.id.layout_CashbackSwitch, 8);
        sViewsWithIds.put(R.id.tv_CashbackSwitch, 9);
        sViewsWithIds.put(R.id.view_CashbackSwitch_line, 10);
        sViewsWithIds.put(R.id.layout_rewardSwitch, 11);
        sViewsWithIds.put(R.id.tv_rewardSwitch, 12);
        sViewsWithIds.put(R.id.view_rewardSwitch_line, 13);
        sViewsWithIds.put(R.id.layout_value_add, 14);
        sViewsWithIds.put(R.id.tv_value_add, 15);
        sViewsWithIds.put(R.id.view_value_add_line, 16);
        sViewsWithIds.put(R.id.tv_registerdate, 17);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the toolbar binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending toolbar bindings; this layout has nothing of its own to set.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings returns true until the next pass clears
                // it. The toolbar is invalidated in the same call.
                mDirtyFlags = 0x2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order groups views by type: the avatar, four switch layouts (slots 8, 5,
        // 11, 14), the toolbar, seven TextViews, then four divider Views (10, 7, 13, 16). Layouts,
        // texts and dividers each share a type within their group. A slot swap inside a group
        // therefore casts cleanly but puts the wrong view in a field.
        super(bindingComponent, root, 1
            , (cn.albeza.lib_core.view.CustomRoundAngleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            );
        // Takes the root from slot 0, keeps it here and clears its tag.
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Links the toolbar binding to this one so its rebind requests go through here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks both bindings dirty and requests the first rebind after every field is assigned.
        invalidateAll();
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

/*
 * Binds a settings layout whose NestedScrollView root holds a LinearLayout that contains a toolbar
 * include and 12 id-tagged views. These views, including a RadioGroup with three RadioButtons, a
 * custom-address EditText and a confirm Button, go to the RadioFormBinding base. The root-only
 * constructor maps the tree into a 15-slot array. This class keeps the two layout views and the
 * toolbar binding itself, and every lifecycle, pending-check and invalidate call is forwarded to
 * that toolbar binding after dirtyFlags is handled under the lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class ServerUrlSettingBinding extends RadioFormBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final NestedScrollView mboundView0;
    public final LinearLayout mboundView1;
    /**
     * The toolbar's binding is kept here rather than in the base, so this class alone must forward
     * calls to it.
     */
    public final ToolbarBinding mboundView2;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar include found inside the LinearLayout at slot 1 is bound into slot 2.
        includedLayouts.setIncludes(1, new String[]{"lib_core_layout_toolbar"}, new int[]{2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_commit_id, 3);
        viewsWithIds.put(R.id.txt_customappno, 4);
        viewsWithIds.put(R.id.tv_test_url, 5);
        viewsWithIds.put(R.id.tv_quasiproduction_url_test, 6);
        viewsWithIds.put(R.id.te_official_url, 7);
        viewsWithIds.put(R.id.radiogroup, 8);
        viewsWithIds.put(R.id.rb_test, 9);
        viewsWithIds.put(R.id.rb_quasiproduction_test, 10);
        viewsWithIds.put(R.id.rb_official, 11);
        viewsWithIds.put(R.id.msg, 12);
        viewsWithIds.put(R.id.et_custom_address, 13);
        viewsWithIds.put(R.id.btn_custom_confirm, 14);
    }

    public ServerUrlSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 14 give the array size of 15 that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    public ServerUrlSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order; for example, btn_custom_confirm from slot
        // 14 comes first as a Button and txt_customappno from slot 4 comes last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[14]
                , (android.widget.EditText) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RadioGroup) bindings[8]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.lib.toolbar.ToolbarBinding) bindings[2];
        // Links the toolbar binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Called last, so the toolbar field is set before invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this binding.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The only remaining work in a pass is whatever the toolbar binding has pending.
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to report true.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Invalidates the toolbar as well, so the next pass refreshes it.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable without storing it and always returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

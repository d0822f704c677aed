/*
 * Binds a settings menu: an included toolbar at slot 1, nine LabelTextItemView rows at slots 2 to
 * 10 and a ShapeButton at slot 11, under a root LinearLayout. All eleven non-root slots, the
 * toolbar binding included, go to the superclass constructor. toolbarBinding is the inherited
 * field the methods below forward to. The constructor ends with invalidateAll, so a new binding
 * starts with pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class SettingsMenuBinding extends LabelItemsBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit; the invalidateAll() call at the end of the constructor then replaces it with a single
     * bit.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(12);
        // Only the toolbar is included, so the bindings array has no bottom-bar slot and id slots
        // start at 2.
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Ten ids fill slots 2 to 11; slot 11 plus one is the 12 passed to IncludedLayouts and
        // mapBindings.
        sViewsWithIds.put(R.id.label_item_sleep_mer, 2);
        sViewsWithIds.put(R.id.label_item_update_login_pass, 3);
        sViewsWithIds.put(R.id.label_item_update_amount_pass, 4);
        sViewsWithIds.put(R.id.label_item_update_phone, 5);
        sViewsWithIds.put(R.id.label_item_my_xy, 6);
        sViewsWithIds.put(R.id.label_item_call, 7);
        sViewsWithIds.put(R.id.labelItemFeedback, 8);
        sViewsWithIds.put(R.id.label_item_about, 9);
        sViewsWithIds.put(R.id.label_item_update_app, 10);
        sViewsWithIds.put(R.id.sbtn_logout, 11);
    }

    public SettingsMenuBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding follows the same lifecycle owner as this one.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    // clears the dirty flags and runs the included binding
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // true while this or the included binding is dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, and only after this binding's own flag is 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks this and the included binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
                toolbarBinding.invalidateAll();
        requestRebind();
    }

    public SettingsMenuBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow superclass order: the row at slot 9 first, with the ShapeButton at slot
        // 11 and the toolbar binding at slot 1 last. A view of another type at any slot throws
        // ClassCastException on its cast.
        super(bindingComponent, root, 1
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[9]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[7]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[8]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[6]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[2]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[4]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[10]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[3]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[5]
            , (com.hjq.shape.view.ShapeButton) bindings[11]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This is registered after super has run, so the toolbar's rebind requests go through this
        // binding.
        this.setContainedBinding(this.toolbarBinding);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // rebind dirty flags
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

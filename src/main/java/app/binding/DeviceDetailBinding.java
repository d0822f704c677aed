/*
 * Binds a device detail page made of a root container, one toolbar include, and eighteen views
 * found by id: six text views, two layouts and ten label item views. The array constructor hands
 * these to the superclass, keeps the root in container and registers the toolbar include.
 * Invalidation, pending checks and execution touch dirtyFlags and then only that toolbar include.
 * No variables or fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

public class DeviceDetailBinding extends DetailInfoBinding {

    /**
     * Twenty slots: 0 the root, 1 the toolbar include, and 2 to 19 the views listed in viewIdMap.
     */
    public static final IncludedLayouts bindingInfo = new IncludedLayouts(20);
    public static final SparseIntArray viewIdMap;

    static {
        // The only include, placed in slot 1 inside the root view in slot 0.
        bindingInfo.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // Every other view is found by its id. An id not found in the inflated view leaves its
        // slot null, and that null is passed through the cast unchanged.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llDevType, 2);
        viewIdMap.put(R.id.tvDevType, 3);
        viewIdMap.put(R.id.tvDevNumber, 4);
        viewIdMap.put(R.id.tvDevBangTitle, 5);
        viewIdMap.put(R.id.tvDevBangNumber, 6);
        viewIdMap.put(R.id.tvDevUnBangTitle, 7);
        viewIdMap.put(R.id.tvDevUnBangNumber, 8);
        viewIdMap.put(R.id.llayoutFunction, 9);
        viewIdMap.put(R.id.labelDevIssued, 10);
        viewIdMap.put(R.id.labelDevRecovery, 11);
        viewIdMap.put(R.id.labelDevChange, 12);
        viewIdMap.put(R.id.labelChangeMarketingPolicy, 13);
        viewIdMap.put(R.id.labelSetMarketingPolicy, 14);
        viewIdMap.put(R.id.labelChangePolicyActivity, 15);
        viewIdMap.put(R.id.labelDevUpdateBang, 16);
        viewIdMap.put(R.id.labelDevBang, 17);
        viewIdMap.put(R.id.labelDevUnBang, 18);
        viewIdMap.put(R.id.labelDevCirculationRecord, 19);
    }

    /**
     * Slot 0, the root layout, kept in this class rather than the superclass.
     */
    public final LinearLayout container;

    /**
     * Every bit set, so the first hasPendingBindings() call reports work.
     */
    public long dirtyFlags = -1L;

    public DeviceDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, bindingInfo, viewIdMap));
    }

    /**
     * The owner is stored by the superclass first, then forwarded to the toolbar include.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only the toolbar include has bindings to run once the flags are cleared.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /**
     * True if the local flags or the toolbar include still hold work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x2 is 1 shifted left by the single local field given to the superclass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * The ten label items are passed first, in slot order 13, 15, 17, 12, 19, 10, 11, 18, 16, 14,
     * followed by the layouts, the toolbar and the text views. A new view must follow the
     * superclass parameter order.
     */
    public DeviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[13]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[15]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[17]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[12]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[19]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[10]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[11]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[18]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[16]
                , (cn.albeza.agent_home.view.LabelTextItemView) bindings[14]
                , (android.widget.LinearLayout) bindings[2]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
                , (ToolbarBinding) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        // Registering the toolbar as contained ties its rebinding to this page.
        setContainedBinding(this.titleBar);
        setRootTag(root);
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

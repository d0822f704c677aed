/*
 * Turns the about screen's inflated layout into typed view fields. Static tables give the included
 * toolbar and each view id a slot. mapBindings fills a six-slot array from the root, and the
 * constructor casts each slot into a superclass field. The flag methods only track whether a
 * rebind is pending, and they pass each step on to the toolbar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

public class AboutActivityBinding extends WebPageBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new IncludedLayouts(6);
        // The root view (index 0) includes the toolbar layout, bound at index 1
        INCLUDES.setIncludes(0,new String[]{"lib_core_layout_toolbar"},new int[]{1},new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // Slots 2 to 5 are found by view id. For example, R.id.webview lands in bindings[3], which
        // the constructor casts to X5OriginalWebView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.about_icon,2);
        VIEWS_WITH_IDS.put(R.id.webview,3);
        VIEWS_WITH_IDS.put(R.id.label_version,4);
        VIEWS_WITH_IDS.put(R.id.label_icp,5);
    }

    /**
     * Starts with all bits set, so the binding counts as dirty until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public AboutActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,root,mapBindings(bindingComponent,root,6,INCLUDES,VIEWS_WITH_IDS));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the toolbar runs, so an invalidate that arrives in the
        // meantime leaves a fresh pending flag.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work inside the toolbar binding also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public AboutActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.albeza.lib_core.view.CustomRoundAngleImageView) bindings[2]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[5]
            , (cn.albeza.agent_home.view.LabelTextItemView) bindings[4]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            , (cn.albeza.lib_core.view.X5OriginalWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so the toolbar's rebind requests go through this
        // binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled bind sees a complete
        // binding.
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

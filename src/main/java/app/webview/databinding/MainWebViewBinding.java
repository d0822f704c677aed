/*
 * Concrete data binding for a layout whose root LinearLayout holds an included toolbar and a
 * WebView. The static tables make mapBindings return a three-slot array with the root at slot 0,
 * the toolbar binding at slot 1 and the WebView at slot 2, and the three-argument constructor
 * unpacks that array. The layout declares no variables, so its own binding pass only clears the
 * dirty flags. Execution, invalidation and the lifecycle owner are all passed on to the toolbar.
 */
package app.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_webview.R;

import androidx.databinding.DataBindingComponent;

public class MainWebViewBinding extends BaseWebViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * With all bits set, the binding starts dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includes;
        // The include inside view 0, the root, is stored at slot 1 and inflated from
        // lib_core_layout_toolbar.
        includes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // main_webview maps to slot 2, the slot the constructor casts to WebView.
        sViewsWithIds.put(R.id.main_webview, 2);
    }

    public MainWebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding runs under the same lifecycle as this
        // one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding binds nothing of its own, so clearing the flags and running the
            // toolbar's pending bindings is the whole pass.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding's flags or the toolbar's bindings are dirty.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value, here 2L, keeps hasPendingBindings true until executeBindings
            // resets it to 0.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public MainWebViewBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (WebView) objArr[2], (ToolbarBinding) objArr[1]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // This is called only after the toolbar field is set, since invalidateAll() uses it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}

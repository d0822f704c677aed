/*
 * Concrete binding for the refresh web view layout. The static tables make mapBindings return a
 * six-slot array: the root LinearLayout at 0, the included toolbar binding at 1, and the progress
 * bar, web view, refresh layout and refresh icon at 2 to 5 by id. The three-argument constructor
 * casts each slot into the base-class fields and then marks itself dirty. With no variables or
 * observed fields, its own bindings only reset flags and pass execution, invalidation and the
 * lifecycle owner on to the toolbar.
 */
package app.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_core.view.X5OriginalWebView;
import cn.albeza.lib_webview.R;

import androidx.databinding.DataBindingComponent;

public class RefreshWebViewBinding extends RefreshWebViewBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so a new binding starts fully dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        // Six slots are one root, one include and four id-mapped views, and this count must match
        // the 6 passed to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        // The toolbar include inside the root, view 0, is stored at slot 1.
        includes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_pgbar, 2);
        // webview maps to slot 3, which the constructor casts to X5OriginalWebView, so each id
        // here must agree with its cast in the constructor.
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.rl_refresh_web, 4);
        sViewsWithIds.put(R.id.iv_refresh, 5);
    }

    public RefreshWebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding follows the same lifecycle as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Running the toolbar's pending bindings is the only binding work, since this layout binds
        // nothing of its own.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding's own flags or the toolbar's bindings are dirty.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L sets only bit 1 before the toolbar is marked and requestRebind() runs.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public RefreshWebViewBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The super call takes slots in a different order from the table: icon 5, layout 4,
        // toolbar 1, progress bar 2, web view 3.
        super(bindingComponent, view, 1, (ImageView) objArr[5], (RelativeLayout) objArr[4], (ToolbarBinding) objArr[1], (ProgressBar) objArr[2], (X5OriginalWebView) objArr[3]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // This runs last, after every field is assigned, because invalidateAll() reads this.toolbar.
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

package app.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_core.R$layout;
import cn.albeza.lib_webview.R$id;

import e.m.e_2;

public class MainWebViewBinding extends BaseWebViewBinding {
    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * With all bits set, the binding starts dirty until k() clears it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        // Three slots: 0 is the root, 1 is the toolbar include and 2 is main_webview. The count 3
        // is passed again in the constructor below.
        ViewDataBinding.j_2 includes = new ViewDataBinding.j_2(3);
        sIncludes = includes;
        includes.a(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{R$layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.main_webview, 2);
    }

    public MainWebViewBinding(e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.w(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void C(LifecycleOwner lifecycleOwner) {
        super.C(lifecycleOwner);
        // The included toolbar receives the same lifecycle owner as this binding.
        this.toolbar.C(lifecycleOwner);
    }

    @Override
    public void k() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.m(this.toolbar);
    }

    @Override
    public boolean r() {
        synchronized (this) {
            // Pending changes are reported if either this binding or the toolbar has any.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.r();
    }

    @Override
    public void s() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbar.s();
        z();
    }

    public MainWebViewBinding(e_2 bindingComponent, View view, Object[] objArr) {
        // objArr[2] must be the WebView and objArr[1] the toolbar, matching the slots registered
        // above.
        super(bindingComponent, view, 1, (WebView) objArr[2], (ToolbarBinding) objArr[1]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        B(this.toolbar);
        D(view);
        // This is called only after the toolbar field is set, since s() uses it.
        s();
    }
}

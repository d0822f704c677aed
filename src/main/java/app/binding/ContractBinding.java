/*
 * Connects an agreement screen's view tree to PdfBaseBinding: a root LinearLayout, a container, a
 * PDFView and an included toolbar layout. The constructor finds the views once and then calls
 * invalidateAll, which marks this binding dirty, invalidates the toolbar and requests a rebind.
 * executeBindings only clears the flag and forwards the pass to the toolbar binding, because this
 * layout binds no values of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Agreement PDF page.
 */
public class ContractBinding extends PdfBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Four slots are mapped. The include entry places the toolbar layout inside slot 0, the
        // root, and puts its binding in slot 3, which the constructor casts to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar"},
                new int[]{3},
                new int[]{R.layout.lib_core_layout_toolbar});
    }

    public ContractBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ContractBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot. That is why invalidateAll uses 0x2 (1 << 1), the
        // first bit above it.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (PDFView) bindings[2]
                , (ToolbarBinding) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.pdfView.setTag(null);
        // The toolbar is a binding rather than a view, so it is registered as a child instead of
        // having its tag cleared.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the toolbar is bound. An invalidation that arrives
            // during the pass then sets fresh flags and is handled on the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a layout whose root RelativeLayout holds an included toolbar, a LinearLayout, a PDFView, a
 * ShapeRelativeLayout and a ShapeButton. The static tables tell mapBindings which slot each view
 * lands in, and the three-argument constructor passes those slots to the base class in its own
 * parameter order. It then registers the toolbar binding as a child, so invalidation, execution
 * and pending checks go through dirtyFlags first and then down to the toolbar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

import androidx.databinding.DataBindingComponent;

public class ContractPdfBinding extends PdfViewBinding {

    /**
     * Six slots: the root at 0, the toolbar binding at 1 and the four id-bearing views at 2 to 5;
     * this count must match the 6 given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds;
    @NonNull
    public final RelativeLayout rootLayout;
    // Non-zero while bindings are still pending
    public long dirtyFlags = -1L;

    public ContractPdfBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }

    public ContractPdfBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Slots are handed over by position, not in index order; e.g. btn_confirm maps to slot 5
        // and arrives as the first view argument, cast to ShapeButton.
        super(bindingComponent, view, 1, (ShapeButton) objArray[5], (ShapeRelativeLayout) objArray[4], (LinearLayout) objArray[2], (PDFView) objArray[3], (ToolbarBinding) objArray[1]);
        this.rootLayout = (RelativeLayout) objArray[0];
        this.rootLayout.setTag(null);
        // Makes this the parent of the toolbar binding, so a rebind request raised by the toolbar
        // reaches this binding.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so an invalidation that arrives during
            // that run sets them again and is not lost.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1, the bit just above the single local field slot given to the base class.
            dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    // Included toolbar layout and the slot of each id-bearing view in the bindings array
    static {

        includes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_all_content, 2);
        viewIds.put(R.id.pdfview_contract, 3);
        viewIds.put(R.id.layout, 4);
        viewIds.put(R.id.btn_confirm, 5);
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

/*
 * Binds a layout whose nine slots hold the root, an included toolbar at slot 1 and seven views.
 * ShapeButtonBinding receives the seven views, while the toolbar binding is kept here and
 * registered as a contained binding. Lifecycle owner, invalidation, pending checks and rebinds are
 * each passed to the toolbar after this binding's own step. Its only state is a dirty flag, which
 * is nonzero from construction until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.agent_home.R;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

public class ProfileBinding2 extends ShapeButtonBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEW_ID_MAP;
    
    // included toolbar layout and the view ids mapped to their binding slots
    static {
        INCLUDES.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.rlayout_banner, 2);
        VIEW_ID_MAP.put(R.id.rlayout_qrcode, 3);
        VIEW_ID_MAP.put(R.id.shapeview_head, 4);
        VIEW_ID_MAP.put(R.id.txt_name, 5);
        VIEW_ID_MAP.put(R.id.ivew_qrcode, 6);
        VIEW_ID_MAP.put(R.id.btnPolicyTemplate, 7);
        VIEW_ID_MAP.put(R.id.btnNext, 8);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarBinding;

    public ProfileBinding2(DataBindingComponent bindingComposition, View sourceView) {
        // Nine slots: the root at 0, the toolbar include at 1, and the seven ids above at 2 to 8.
        this(bindingComposition, sourceView, mapBindings(bindingComposition, sourceView, 9, INCLUDES, VIEW_ID_MAP));
    }

    public ProfileBinding2(DataBindingComponent bindingComposition, View sourceView, Object[] args) {
        // Views follow the base's parameter order: ShapeButtons from slots 8 and 7, the ImageView
        // from 6, then slots 2, 3, 4 and 5, with slot 3 (rlayout_qrcode) cast to LinearLayout.
        super(bindingComposition, sourceView, 0, (ShapeButton) args[8], (ShapeButton) args[7], (ImageView) args[6], (RelativeLayout) args[2], (LinearLayout) args[3], (ShapeImageView) args[4], (TextView) args[5]);
        toolbarBinding = (ToolbarBinding) args[1];
        // Registers the toolbar as a child of this binding before anything forwards calls to it.
        setContainedBinding(toolbarBinding);
        rootLayout = (LinearLayout) args[0];
        rootLayout.setTag(null);
        setRootTag(sourceView);
        // Must come after toolbarBinding is assigned, because invalidateAll calls
        // toolbarBinding.invalidateAll.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super runs first, so this binding has its owner before the toolbar receives the same
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The flag is cleared first, then the toolbar's pending bindings are run through
        // executeBindingsOn.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending when only the toolbar is dirty.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The toolbar is marked dirty before requestRebind, so the scheduled pass rebinds it as
        // well.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, a field change never requests a rebind.
        return false;
    }
}

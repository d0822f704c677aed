/*
 * Binds a screen with an image, a text view (tvSN) and a save button under an included toolbar.
 * The constructor maps seven slots and passes the button, image, inner layout, toolbar binding and
 * text view to ButtonImageBindingBase. It keeps the two outer LinearLayouts in this class. The
 * toolbar is the only child binding, so lifecycle owner, invalidation, pending checks and binding
 * passes are forwarded to it alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeButton;

public class QrCodeBinding extends ButtonImageBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The toolbar is included inside view 1 (innerLayout), not the root, and
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"lib_core_layout_toolbar"}
            , new int[] {2}
            , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // Slots 3 to 6 are found by id: the inner layout, the image, the text and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llQrCodeRoot, 3);
        sViewsWithIds.put(R.id.ivQrcode, 4);
        sViewsWithIds.put(R.id.tvSN, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final LinearLayout innerLayout;

    public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared, which is why invalidateAll uses bit 1.
        super(bindingComponent, root, 1
            , (ShapeButton) bindings[6]
            , (ShapeableImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ToolbarBinding) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observers follow this screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, just above the single local field slot; it stays set until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar before requestRebind makes the scheduled pass refresh it too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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

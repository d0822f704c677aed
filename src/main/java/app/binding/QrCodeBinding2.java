/*
 * Binds a layout under a LinearLayout root with two shape buttons, an icon, a header layout, a
 * content layout, a shape image, and title and content texts. It has no variables or observed
 * fields. The public constructor maps nine slots, and the private one hands slots 1 to 8 to the
 * parent and clears their tags. The overrides below only set and clear mDirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

/**
 * Merchant share page.
 */
public class QrCodeBinding2 extends ShapeButtonBinding2 {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public QrCodeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private QrCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 share a type, as do slots 7 and 8, so reordering either pair compiles yet
        // exchanges the views behind the parent's fields.
        super(bindingComponent, root, 0
                , (ShapeButton) bindings[1]
                , (ShapeButton) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (ShapeImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnPositive.setTag(null);
        this.btnNegative.setTag(null);
        this.imgIcon.setTag(null);
        this.layoutHeader.setTag(null);
        this.layoutContent.setTag(null);
        this.imgShape.setTag(null);
        this.txtTitle.setTag(null);
        this.txtContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Nothing is stored, and true is returned for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The local field count passed to the parent is 0, so no observed field exists and a change
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a two-step indicator: a shape layout inside a LinearLayout root, holding an icon and a
 * text for each step. The five ids fill slots 1 to 5. Without includes or variables, each pass
 * only clears the dirty flag set at construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class StepBinding extends ShapeTextBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.iv_step1_icon, 2);
        sViewsWithIds.put(R.id.tv_step1_text, 3);
        sViewsWithIds.put(R.id.iv_step2_icon, 4);
        sViewsWithIds.put(R.id.tv_step2_text, 5);
    }

    public StepBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public StepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Step icons and step texts are all AppCompatTextView, so the cast never tells them apart.
        // The parent takes the icons from slots 2 and 4, the shape layout from 1, then the texts
        // from 3 and 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Takes the root from slot 0 and keeps it on this class with its tag cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never requests a rebind.
        return false;
    }
}

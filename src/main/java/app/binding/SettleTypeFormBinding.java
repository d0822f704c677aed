/*
 * Binds a root LinearLayout holding a container layout, three relative layouts, a list and seven
 * text views. All thirteen tagged views are found by mapBindings, twelve are passed to the parent
 * and every binding tag is cleared. No layouts are included and no variables are bound, so the
 * class only keeps one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

/**
 * Hardware assessment list of an assessment item.
 */
public class SettleTypeFormBinding extends AbstractRecordBinding {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SettleTypeFormBinding(DataBindingComponent bindingComponent, View root) {
        // 13 covers indexes 0 to 12. Passing null for includes means every slot is a plain view,
        // as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private SettleTypeFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; this is why onFieldChange can return
        // false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (CommonLinerRecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.containerLayout.setTag(null);
        this.firstRelativeLayout.setTag(null);
        this.secondRelativeLayout.setTag(null);
        this.thirdRelativeLayout.setTag(null);
        this.recordList.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        // Registers this binding on the root before the first invalidation schedules a pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the bit just past the zero local fields.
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
        // There are no included bindings, so only this binding's flag decides the answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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

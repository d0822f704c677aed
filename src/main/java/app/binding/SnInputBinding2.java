/*
 * Binds a form page of twenty mapped slots: a ScrollEditText, two edit texts, three images, four
 * LinearLayouts, a ShadowLayout, seven text views and one included two-button bar at slot 7, which
 * becomes the toolbarInclude child binding. mapBindings uses the include table to build that
 * child. The constructor clears the plain views' tags, makes the child contained and tags the
 * root. After that, invalidation, pending checks, the lifecycle owner and execution each reach
 * both this binding and the child. No variables or observed fields exist.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.agent_home.view.ScrollEditText;

import com.lihang.ShadowLayout;

/**
 * Organisation recovery filter page.
 */
public class SnInputBinding2 extends ScrollFormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Size 20 matches the mapBindings length; the one include sits under the root view and
        // fills slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_two_btn_layout"},
                new int[]{7},
                new int[]{R.layout.agent_home_bottom_two_btn_layout});
    }

    public SnInputBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 slots cover indexes 0 to 19; without sIncludes, slot 7 would not be built as a
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, null));
    }

    private SnInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 for the single included binding; the slot 7 cast requires the
        // include to yield an AbstractBottomButtonsBinding.
        super(bindingComponent, root, 1
                , (ScrollEditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (AbstractBottomButtonsBinding) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (ShadowLayout) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentEdit.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        // toolbarInclude is a binding, not a view, so it is linked as a child instead of having
        // its tag cleared.
        setContainedBinding(this.toolbarInclude);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.shadowContainer.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the one local field. The child is invalidated too, so the next
            // pass refreshes both.
            mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while this binding's flag is set or the child still has pending work.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner right after this binding does.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings inside this pass, after this binding's flag is cleared.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value; no method here reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a form page of sixteen mapped slots: a ScrollEditText, two edit texts, three images, a
 * container layout, a ShadowLayout, six text views and one included two-button bar at slot 7,
 * which becomes the bottomButtons child binding. After mapping, the plain views lose their binding
 * tags, the child is made contained, and the root is tagged with this binding. From then on,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each cover both this
 * binding and the child. There are no variables or observed fields.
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
 * Circulation record filter page.
 */
public class SnFormBinding2 extends AbstractTemplateEditBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Size 16 matches the mapBindings call; setIncludes(0, ...) places the two-button layout
        // under the root view and into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_two_btn_layout"},
                new int[]{7},
                new int[]{R.layout.agent_home_bottom_two_btn_layout});
    }

    public SnFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, null));
    }

    private SnFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, one per included binding. The slot 7 cast needs the include to
        // produce an AbstractBottomButtonsBinding, otherwise it throws ClassCastException.
        super(bindingComponent, root, 1
                , (ScrollEditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (AbstractBottomButtonsBinding) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (ShadowLayout) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollEditField.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        // Slot 7 holds a binding rather than a view, so it is attached as a child instead of
        // having a tag cleared.
        setContainedBinding(this.bottomButtons);
        this.containerLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.shadowContainer.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the single local field; invalidating the child too makes the
            // next pass refresh both.
            mDirtyFlags = 0x2L;
        }
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the button bar has work, even after this binding's flag is cleared.
        return bottomButtons.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run within this pass, after this binding is marked clean.
        executeBindingsOn(bottomButtons);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }
}

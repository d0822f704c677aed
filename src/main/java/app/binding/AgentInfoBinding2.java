/*
 * Wraps a nineteen-slot view array from mapBindings. Slot 0 is the root LinearLayout kept here.
 * Slots 1 to 18 pass to the superclass in that order: two edit texts, an image, the included
 * layout's binding at slot 4, then fourteen text views. The include, stored as titleBar, receives
 * every invalidate, lifecycle-owner and execute call this binding gets, and its pending state
 * counts as this binding's own.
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

/**
 * Merchant filter page.
 */
public class AgentInfoBinding2 extends FormDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The nineteen slots match the 19 given to mapBindings. The include under root slot 0 maps
        // to slot 4, the entry cast to AbstractBottomButtonsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"agent_home_bottom_two_btn_layout"},
                new int[]{4},
                new int[]{R.layout.agent_home_bottom_two_btn_layout});
    }

    public AgentInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, null));
    }

    private AgentInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount. The casts follow the superclass parameter order, so
        // reordering two TextView entries compiles but moves views between fields.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (AbstractBottomButtonsBinding) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each setTag(null) clears the tag that mapBindings matched the view by, leaving that tag
        // unset.
        this.editFirst.setTag(null);
        this.editSecond.setTag(null);
        this.imageView.setTag(null);
        // titleBar is the slot-4 include, so it is linked to this binding rather than untagged.
        setContainedBinding(this.titleBar);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        this.textEighth.setTag(null);
        this.textNinth.setTag(null);
        this.textTenth.setTag(null);
        this.textEleventh.setTag(null);
        this.textTwelfth.setTag(null);
        this.textThirteenth.setTag(null);
        this.textFourteenth.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 << 1, the bit just past the one local field, marks a full invalidate.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flushes titleBar after this binding's flag is cleared; no view of this layout is written
        // here.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a field change never triggers a rebind.
        return false;
    }
}

/*
 * Binds the device detail screen for DetailPanelBinding. The screen holds a root LinearLayout,
 * eight row layouts, four RelativeLayout panels, three RecyclerViews, a shape container, an
 * included toolbar and twenty TextViews. The constructor finds all 38 slots at once, clears the
 * views' lookup tags and calls invalidateAll. The only child binding is the toolbar, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it
 * after handling this binding's single dirty flag. No variables are held and no values are written
 * to the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Device detail page.
 */
public class DeviceDetailBindingImpl extends DetailPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // 38 slots: 0 is the root, 1 to 16 are rows, panels, lists and the shape container, 17 is
        // the included toolbar and 18 to 37 are TextViews. The include entry maps the toolbar
        // layout inside slot 0 to slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar"},
                new int[]{17},
                new int[]{R.layout.lib_core_layout_toolbar});
    }

    public DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count passed here must equal the IncludedLayouts size. Otherwise the array would be
        // too small for the slots the lookup fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, null));
    }

    private DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow slot order exactly. A mismatch, such as a TextView found at a
        // RelativeLayout slot, throws ClassCastException during construction.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[12]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[15]
                , (ShapeLinearLayout) bindings[16]
                , (ToolbarBinding) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.fifthRow.setTag(null);
        this.sixthRow.setTag(null);
        this.seventhRow.setTag(null);
        this.eighthRow.setTag(null);
        this.firstPanel.setTag(null);
        this.secondPanel.setTag(null);
        this.thirdPanel.setTag(null);
        this.fourthPanel.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        this.shapeContainer.setTag(null);
        // The toolbar sits between the shape container and the TextViews in slot order. It is
        // registered as a child binding instead of having a tag cleared, because it is not a view.
        setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.labelText.setTag(null);
        this.amountText.setTag(null);
        this.rateText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.remarkText.setTag(null);
        this.feeText.setTag(null);
        this.balanceText.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        this.extraText.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding so the binding can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is 1 << 1, the bit just above the one local field slot given to the superclass.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar here means a single call refreshes the whole screen, including
        // the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, so pending toolbar work still
        // counts.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's LiveData observers follow the same lifecycle as
        // this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the toolbar pass, so an invalidation during
            // that pass sets new bits for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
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

/*
 * Binds an edit form that includes a toolbar and a two-button bar in the root, plus 18 id'd views
 * at slots 3 to 20. These include three edit fields, three image views and a shadow container.
 * mapBindings fills 21 slots. The button bar and all id'd views go to the superclass, and the
 * toolbar binding and root are kept here. Each binding step runs on this binding's lock-guarded
 * dirty flag and is also forwarded to both included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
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

import app.lib.toolbar.ToolbarBinding;

public class SnEditBinding extends FormEditBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 21 for slots 0 to 20. setIncludes(0, ...) says both includes sit in the root, the
        // toolbar landing at slot 1 and the button bar at slot 2, matched with their resource ids
        // by array position.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, cn.albeza.agent_home.R.layout.agent_home_bottom_two_btn_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSnBeginTitle, 3);
        sViewsWithIds.put(R.id.etSnBegin, 4);
        sViewsWithIds.put(R.id.ivSnBegin, 5);
        sViewsWithIds.put(R.id.tvSnEndTitle, 6);
        sViewsWithIds.put(R.id.etSnEnd, 7);
        sViewsWithIds.put(R.id.ivSnEnd, 8);
        sViewsWithIds.put(R.id.tvSn, 9);
        sViewsWithIds.put(R.id.tvShadow, 10);
        sViewsWithIds.put(R.id.etSn, 11);
        sViewsWithIds.put(R.id.ivSn, 12);
        sViewsWithIds.put(R.id.llMarketPolicy, 13);
        sViewsWithIds.put(R.id.tvMarketPolicy, 14);
        sViewsWithIds.put(R.id.llFirstTradeRoot, 15);
        sViewsWithIds.put(R.id.tvFirstTrade, 16);
        sViewsWithIds.put(R.id.llAgentName, 17);
        sViewsWithIds.put(R.id.tvAgentName, 18);
        sViewsWithIds.put(R.id.llProduct, 19);
        sViewsWithIds.put(R.id.tvProduct, 20);
    }
    /**
     * -1 until the constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mRootLayout;
    public final ToolbarBinding mToolbarBinding;

    public SnEditBinding(DataBindingComponent bindingComponent, View view) {
        // 21 slots: root, two includes and 18 ids running from 3 to 20.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    public SnEditBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // Slots go in superclass parameter order: the ScrollEditText at slot 11 first, then the
        // edit texts at slots 4 and 7, then image views at slots 12, 5 and 8, then the button bar
        // at slot 2. A cast that does not match the inflated view type throws a
        // ClassCastException.
        super(bindingComponent, view, 1,
                (ScrollEditText)bindings[11], (EditText)bindings[4], (EditText)bindings[7], (ImageView)bindings[12],
                (ImageView)bindings[5], (ImageView)bindings[8], (AbstractBottomButtonsBinding)bindings[2],
                (LinearLayout)bindings[17], (LinearLayout)bindings[15], (LinearLayout)bindings[13], (LinearLayout)bindings[19],
                (TextView)bindings[18], (TextView)bindings[16], (TextView)bindings[14], (TextView)bindings[20],
                (ShadowLayout)bindings[10], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[6]);
        // Registers the button bar, assigned by super, as contained in this binding.
        setContainedBinding(titleBar);
        mToolbarBinding = (ToolbarBinding)bindings[1];
        // The toolbar binding is registered the same way, right after it is read from slot 1.
        setContainedBinding(mToolbarBinding);
        mRootLayout = (LinearLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        // Must run after mToolbarBinding is set, since it also invalidates the toolbar binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Executes pending work in the toolbar and then the button bar, after this flag is
        // cleared.
        executeBindingsOn(mToolbarBinding);
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this flag is set or if either included binding has pending work.
        if(mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if(titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 instead of 1 because the single field slot passed to the superclass takes the
            // lowest bit.
            mDirtyFlags = 2L;
        }
        mToolbarBinding.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Shares the owner with both included bindings after the base class stores it.
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing, since no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding for an input screen with begin and end entries, a third entry inside a
 * ShadowLayout, three row layouts with texts, and two included layouts: a toolbar and a two-button
 * bottom bar. It maps nineteen slots and passes seventeen of them to BaseEditBinding. It keeps the
 * toolbar binding and the root LinearLayout itself. Lifecycle owner, invalidation and execution
 * are forwarded to both includes: includeSearch, held here, and the inherited includeBottom.
 * hasPendingBindings stays true while this binding or either include is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;
import cn.albeza.agent_home.view.ScrollEditText;

import com.lihang.ShadowLayout;

import androidx.databinding.DataBindingComponent;

public class SnBeginEndBinding extends BaseEditBinding {

    /**
     * Sized for all nineteen slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts includeIds = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Included layouts by parent position, then view ids mapped to their positions in the bound views array.
    static {
        // Both includes sit inside slot 0. The toolbar layout fills slot 1 and the bottom bar
        // fills slot 2, matching the later casts to ToolbarBinding and
        // AbstractBottomButtonsBinding.
        includeIds.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_two_btn_layout});
        viewIdMap.put(R.id.tvSnBeginTitle, 3);
        viewIdMap.put(R.id.etSnBegin, 4);
        viewIdMap.put(R.id.ivSnBegin, 5);
        viewIdMap.put(R.id.tvSnEndTitle, 6);
        viewIdMap.put(R.id.etSnEnd, 7);
        viewIdMap.put(R.id.ivSnEnd, 8);
        viewIdMap.put(R.id.tvSn, 9);
        viewIdMap.put(R.id.tvShadow, 10);
        viewIdMap.put(R.id.etSn, 11);
        viewIdMap.put(R.id.ivSn, 12);
        viewIdMap.put(R.id.llMarketPolicy, 13);
        viewIdMap.put(R.id.tvMarketPolicy, 14);
        viewIdMap.put(R.id.llFirstTradeRoot, 15);
        viewIdMap.put(R.id.tvFirstTrade, 16);
        viewIdMap.put(R.id.llProduct, 17);
        viewIdMap.put(R.id.tvProduct, 18);
    }

    public final ToolbarBinding includeSearch;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public SnBeginEndBinding(DataBindingComponent componentIn, View rootIn) {
        // Nineteen slots: 0 is the root LinearLayout, 1 and 2 the includes, and 3 to 18 come from
        // viewIdMap.
        this(componentIn, rootIn, ViewDataBinding.mapBindings(componentIn, rootIn, 19, includeIds, viewIdMap));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwnerIn) {
        super.setLifecycleOwner(lifecycleOwnerIn);
        // Each include gets this binding's owner after the base's own call, so all three share one
        // lifecycle.
        includeSearch.setLifecycleOwner(lifecycleOwnerIn);
        includeBottom.setLifecycleOwner(lifecycleOwnerIn);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs each include's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(includeSearch);
        executeBindingsOn(includeBottom);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still counts as pending while either include is dirty.
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 1, leaving bit 0 to the single local field slot the constructor declares.
            // Only nonzero is tested.
            dirtyFlags = 2L;
        }
        includeSearch.invalidateAll();
        includeBottom.invalidateAll();
        requestRebind();
    }

    public SnBeginEndBinding(DataBindingComponent componentIn, View rootIn, Object[] bindingsIn) {
        // Slot order passed: 11, 4, 7, 12, 5, 8, 2, 15, 13, 17, 16, 14, 18, 10, 9, 3, 6. Slot 11
        // must be a ScrollEditText and slot 10 a ShadowLayout, or the cast throws.
        super(componentIn, rootIn, 1, (ScrollEditText) bindingsIn[11], (EditText) bindingsIn[4], (EditText) bindingsIn[7], (ImageView) bindingsIn[12], (ImageView) bindingsIn[5], (ImageView) bindingsIn[8], (AbstractBottomButtonsBinding) bindingsIn[2], (LinearLayout) bindingsIn[15], (LinearLayout) bindingsIn[13], (LinearLayout) bindingsIn[17], (TextView) bindingsIn[16], (TextView) bindingsIn[14], (TextView) bindingsIn[18], (ShadowLayout) bindingsIn[10], (TextView) bindingsIn[9], (TextView) bindingsIn[3], (TextView) bindingsIn[6]);
        // Registers the inherited includeBottom as a child once super returns. includeSearch is
        // registered only after it is assigned from slot 1.
        setContainedBinding(includeBottom);
        includeSearch = (ToolbarBinding) bindingsIn[1];
        setContainedBinding(includeSearch);
        rootLayout = (LinearLayout) bindingsIn[0];
        // Clears the root layout's lookup tag before setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(rootIn);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The one local field slot is never observed, so no change triggers a rebind.
        return false;
    }
}

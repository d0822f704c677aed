/*
 * Binds an input form placed between a toolbar include and a bottom two-button include, passing
 * its edit texts, images, rows, labels and a ShadowLayout to EditFormBinding2. The constructor
 * maps nineteen slots, links both includes as contained children and schedules the first rebind.
 * From then on, each invalidate, pending check, lifecycle owner change and execute handles this
 * binding first, then the toolbar, then the bottom bar. The form has no variables or observed
 * fields of its own, so its own rebind only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;
import app.lib.toolbar.ToolbarBinding;

public class SnInputBinding extends EditFormBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 holds both includes, with the toolbar in slot 1 and the bottom buttons in
        // slot 2. The sixteen ids take slots 3 to 18, so 1 + 2 + 16 = 19 slots.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_two_btn_layout});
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
        sViewsWithIds.put(R.id.llProduct, 17);
        sViewsWithIds.put(R.id.tvProduct, 18);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarLayout;
    public long mDirtyFlags = -1;

    public SnInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public SnInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the base class's observable field slot count. The arguments follow its
        // parameter order, not slot order: the ScrollEditText in slot 11 comes first, then the
        // edit texts in 4 and 7, then the images in 12, 5 and 8.
        super(bindingComponent, root, 1
                , (cn.albeza.agent_home.view.ScrollEditText) bindings[11]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (AbstractBottomButtonsBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (com.lihang.ShadowLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // includedBar is read after super returns. Linking it makes the bottom bar's rebind
        // requests pass through this binding.
        setContainedBinding(this.includedBar);
        // The toolbar binding is a field of this class, not of the base class, so it is assigned
        // and linked here.
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after both includes are linked, so invalidating them can safely route through this
        // binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include being dirty makes the whole form pending. The children are checked
        // outside this binding's lock.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit just above the single field slot passed to super.
            mDirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        includedBar.invalidateAll();
        // Both includes are already marked dirty, so the scheduled pass refreshes all three
        // bindings.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        // Both includes observe with the same lifecycle owner as the form.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The children run after the flags are cleared, the toolbar before the bottom bar.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(includedBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never marks the form dirty.
        return false;
    }
}

/*
 * Binds a list tab whose LinearLayout root holds an add button, a bottom layout, a list, a refresh
 * layout, five text views and one included layout. sIncludes puts the include's binding in slot 2
 * of eleven mapped entries. The constructor casts every slot for the parent, clears the view tags
 * and registers the include as a child. Invalidation, pending checks, the lifecycle owner and
 * execution each deal with this binding's own mDirtyFlags and then pass through to the included
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Account revenue tab.
 */
public class RecordTopBinding extends FabRefreshTextsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 2 here must agree with the cast of bindings[2] to ListHeaderBinding2, and the table
        // size 11 must agree with the count given to mapBindings.
        sIncludes.setIncludes(0, new String[]{"agent_home_account_revenue_item1"},
                new int[]{2},
                new int[]{R.layout.agent_home_account_revenue_item1});
    }

    public RecordTopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private RecordTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view slots are positional: slots 6 to 10 are all TextView, so moving one still
        // compiles yet changes which text field it becomes.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[1]
                , (ListHeaderBinding2) bindings[2]
                , (LinearLayout) bindings[3]
                , (CommonLinerRecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addButton.setTag(null);
        setContainedBinding(this.footerBinding);
        this.bottomLayout.setTag(null);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One observed field precedes it, so the all-dirty bit is 0x2.
            mDirtyFlags = 0x2L;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return footerBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding's own flags are cleared under the lock first, and the include then runs its
        // bindings outside it, so the lock is never held across the child's work.
        executeBindingsOn(footerBinding);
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

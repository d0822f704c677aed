/*
 * Binds a scrolling layout whose LinearLayout root holds an image, two linear sections, a list, a
 * scroll view, two texts and an included header layout. sIncludes routes the header's binding into
 * slot 2 of nine mapped entries. The constructor casts each slot to its type, passes them to the
 * parent and registers the header as a child. mDirtyFlags, read and written under the object's
 * lock, marks this binding's own pending work, while invalidation, pending checks, the lifecycle
 * owner and execution are each passed on to the header.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

/**
 * Trade commission settings tab.
 */
public class PrivateRateBinding3 extends ScrollDetailBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The slot 2 named here must match the cast of bindings[2] to HeaderRowBinding2 below;
        // otherwise construction fails with a ClassCastException.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"agent_home_view_hint_layout"},
                new int[]{2},
                new int[]{R.layout.agent_home_view_hint_layout});
    }

    public PrivateRateBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private PrivateRateBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (HeaderRowBinding2) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (CommonLinerRecyclerView) bindings[5]
                , (NestedScrollView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        // The header is a binding, not a view, so it is registered as a child instead of having
        // its tag cleared.
        setContainedBinding(this.itemHeader);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind, so the next pass rebinds it along with
        // this binding.
        itemHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return itemHeader.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemHeader);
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

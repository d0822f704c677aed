/*
 * Binds a list screen: an included search layout as titleBar, a container LinearLayout, a
 * CommonLinerRecyclerView and a ShapeTextView action button, all passed to the inherited fields.
 * The constructor maps tagged views into five slots, clears their tags and triggers the first
 * bind. After that, invalidation, pending checks, the lifecycle owner and execution all reach the
 * search layout binding. Apart from clearing its own flag, this binding does nothing at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.view.ShapeTextView;

/**
 * Policy template choice list.
 */
public class TemplateManagerBinding extends ShapeTextListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The search layout is included in the root view (slot 0), and its EditTextBinding goes to
        // slot 1, which the constructor casts first.
        sIncludes.setIncludes(0, new String[]{"agent_home_view_search_layout"},
                new int[]{1},
                new int[]{R.layout.agent_home_view_search_layout});
    }

    public TemplateManagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private TemplateManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditTextBinding) bindings[1]
                , (LinearLayout) bindings[2]
                , (CommonLinerRecyclerView) bindings[3]
                , (ShapeTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the search binding to this one as its container, instead of clearing a tag as is
        // done for the plain views.
        setContainedBinding(this.titleBar);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The flag is cleared under the lock before the search binding runs, so hasPendingBindings
        // afterwards depends only on that child.
        executeBindingsOn(titleBar);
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

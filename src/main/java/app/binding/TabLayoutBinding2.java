/*
 * Binds a root LinearLayout holding a RelativeLayout container and an XTabLayout. mapBindings
 * fills three slots; the two id-bearing views go to the base class and the root is kept in
 * tabContainer here. No includes and no observed fields leave a single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import com.androidkun.xtablayout.XTabLayout;

import androidx.databinding.DataBindingComponent;

public class TabLayoutBinding2 extends RelativeTabLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The root from slot 0, kept in this class rather than in the base class.
     */
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    // Non-zero while bindings are still pending
    public long dirtyFlags = -1L;

    public TabLayoutBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    public TabLayoutBinding2(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Slot 1, rl_tablayout_container, is the RelativeLayout and slot 2, xTablayout, is the
        // XTabLayout.
        super(bindingComponent, view, 0, (RelativeLayout) objArray[1], (XTabLayout) objArray[2]);
        this.tabContainer = (LinearLayout) objArray[0];
        // Clears the layout tag mapBindings read from the root.
        this.tabContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0, value 1, as there are no local fields.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Slot of each id-bearing view in the bindings array
    static {

        viewIds.put(R.id.rl_tablayout_container, 1);
        viewIds.put(R.id.xTablayout, 2);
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

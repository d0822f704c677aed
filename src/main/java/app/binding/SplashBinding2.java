/*
 * Binds a five-slot view tree rooted at a RelativeLayout to the two ImageViews, the
 * LinearLayoutCompat and the TextView that AbstractHeaderBinding takes. mapBindings places the
 * root at slot 0 and the four mapped ids at slots 1 to 4, and the constructor forwards them in the
 * parent's parameter order. No variables are bound, so the rebind cycle only sets mDirtyFlags to 1
 * in invalidateAll and back to 0 in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class SplashBinding2 extends AbstractHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // Indexes 1 to 4 fit within the size 5 passed to mapBindings, with 0 kept for the root.
        sViewsWithIds.put(R.id.iv_startimg, 1);
        sViewsWithIds.put(R.id.layout_appinfo, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.txt_appname, 4);
    }

    public final RelativeLayout heatherLayout;
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    public SplashBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus four mapped ids; for example, R.id.txt_appname ends up in
        // bindings[4].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from index order: bindings[3] (iv_icon) comes
        // before bindings[1] (iv_startimg). Both are ImageViews, so swapping them would not fail a
        // cast but would attach each field to the other image.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (TextView) bindings[4]
            );
        this.heatherLayout = (RelativeLayout) bindings[0];
        // Clears the root view's tag once mapBindings has read it.
        this.heatherLayout.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        // The -1L initializer has already run, so this call lowers the flags to 1 and requests the
        // first rebind.
        invalidateAll();
    }
    /**
     * Sets the dirty bit under the lock shared with executeBindings, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variable; the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound here; the only effect is to clear the dirty flag under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

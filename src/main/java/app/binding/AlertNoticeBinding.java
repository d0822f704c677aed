/*
 * Binds a small layout, made of a close image and a shaped container, to its superclass fields.
 * mapBindings fills three slots from sViewsWithIds, with slot 0 as the root, and the constructor
 * passes slots 1 and 2 upward. Its only state is one dirty bit. invalidateAll() sets it and
 * requests a rebind, and executeBindings() clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;

public class AlertNoticeBinding extends ShapeImageBinding {
  /**
   * Null means this layout has no included sub-layouts to map.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivew_close, 1);
    sViewsWithIds.put(R.id.shapeAlertNotice, 2);
  }

  public AlertNoticeBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public AlertNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With a local field count of 0, invalidateAll() uses 0x1 as its only flag bit.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
        );
    // The root is read from slot 0, and its tag is cleared before setRootTag attaches this binding
    // to it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The -1L initial value is replaced here at the end of the constructor, leaving just bit
        // 0x1 for hasPendingBindings() to see.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any ID without storing the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import base.binding.BindingComponent;

import cn.albeza.agent_home.R;

public class AlertNoticeBinding extends ShapeImageBinding {
  /**
   * This layout has no includes, so the include table is null.
   */
  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    // The root takes slot 0, and these ids fill slots 1 and 2, giving the array size 3 passed
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivew_close, 1);
    sViewsWithIds.put(R.id.shapeAlertNotice, 2);
  }

  public AlertNoticeBinding(BindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
      ViewDataBinding.w(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public AlertNoticeBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    // With a local field count of 0, s() uses 0x1 as its only flag bit.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
        );
    // Slot 0 is read here because the super call takes only slots 1 and 2.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    D(root);
    // invalidate flag values
    s();
  }
  @Override
  public void k() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean r() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void s() {
    synchronized(this) {
        // The -1L initial value is replaced here at the end of the constructor, leaving just bit
        // 0x1 for r() to see.
        dirtyFlags = 0x1L;
    }
    z();
  }
}

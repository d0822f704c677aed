package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import core.binding.BindingComponent;

/**
 * binding for a screen whose root is a LinearLayout holding one included toolbar; the static
 * tables at the bottom fix which view sits in each slot of the bindings array
 */
public class SetMealDetailBinding extends RecyclerDetailBinding {

    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout containerLayout;

    public SetMealDetailBinding(BindingComponent bindingComponent, View root) {
        // 10 is the slot count and bindings[9] is the highest slot read, so a new id in
        // sViewsWithIds needs this number raised
        this(bindingComponent, root, w(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SetMealDetailBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // each cast must match the view type at that slot, or construction fails with
        // ClassCastException; the argument order follows the superclass constructor, not slot
        // order
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ShapeLinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        B(this.toolbarInclude);

        // slot 0 is the root view
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        D(root);
        // field initializers have already run, so this replaces the all-ones initial flags with
        // 0x1
        s();
    }
    public final ToolbarBinding toolbarInclude;
    @Override
    public void C(LifecycleOwner lifecycleOwner) {
        // the toolbar include gets the same lifecycle owner as this binding
        super.C(lifecycleOwner);
        toolbarInclude.C(lifecycleOwner);
    }
    @Override
    public void k() {
        // own flags are cleared before the include is handed to m
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        m(toolbarInclude);
    }

    @Override
    public boolean r() {
        // true while this binding's own flags are nonzero, or else when the toolbar include
        // reports true
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.r()) {
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        toolbarInclude.s();

        z();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // the include takes slot 1, so the ids in sViewsWithIds start at 2 to keep slots unique
        sIncludes = new ViewDataBinding.j_2(10);
        // the toolbar layout is included at index 1 of the root
        sIncludes.a(0, 
            new String[] { "lib_core_layout_toolbar"},
            new int[] { 1 },
            new int[] { cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSetMealName, 2);
        sViewsWithIds.put(R.id.llDetailSetMealNameRoot, 3);
        sViewsWithIds.put(R.id.tvDetailSetMealName, 4);
        sViewsWithIds.put(R.id.tvFreeDays, 5);
        sViewsWithIds.put(R.id.rvSetMealList, 6);
        sViewsWithIds.put(R.id.llRemarksMsgRoot, 7);
        sViewsWithIds.put(R.id.tvRemarksMsg, 8);
        sViewsWithIds.put(R.id.tvRemarksMsg2, 9);
    }
}

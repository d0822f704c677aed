package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import core.binding.BindingComponent;

/**
 * binding for a detail screen with one included toolbar; slot 0 is the root LinearLayout, slot 1
 * is the toolbar, and slots 2 to 9 are listed in sViewsWithIds
 */
public class PolicyDetailBinding extends LinearTextBinding3 {

    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout containerLayout;

    public PolicyDetailBinding(BindingComponent bindingComponent, View root) {
        // 10 slots are needed because bindings[9] is the highest one read; raise this number when
        // adding an id past 9
        this(bindingComponent, root, w(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PolicyDetailBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // the arguments follow the superclass parameter order, so the slots are out of sequence
        // (7, 5, 9, 8, ...); a cast that does not match its slot throws ClassCastException
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        B(this.toolbarInclude);

        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        D(root);
        // runs after the field initializer, so the flags end up as 0x1, not all ones
        s();
    }
    public final ToolbarBinding toolbarInclude;
    @Override
    public void C(LifecycleOwner lifecycleOwner) {
        super.C(lifecycleOwner);
        // the include is given the same lifecycle owner as this binding
        toolbarInclude.C(lifecycleOwner);
    }
    @Override
    public void k() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        m(toolbarInclude);
    }

    @Override
    public boolean r() {
        // true while this binding's flags are nonzero, or else when the include reports true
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
        // the toolbar sits at slot 1, and sViewsWithIds uses only 2 to 9 so that no two entries
        // share a slot
        sIncludes = new ViewDataBinding.j_2(10);
        // the toolbar layout is included at index 1 of the root
        sIncludes.a(0, 
            new String[] { "lib_core_layout_toolbar"},
            new int[] { 1 },
            new int[] { cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPolicyName, 2);
        sViewsWithIds.put(R.id.tvVersionValue, 3);
        sViewsWithIds.put(R.id.tvProduct, 4);
        sViewsWithIds.put(R.id.llCreatorNameRoot, 5);
        sViewsWithIds.put(R.id.tvCreatorName, 6);
        sViewsWithIds.put(R.id.llCreateDateRoot, 7);
        sViewsWithIds.put(R.id.tvCreateDate, 8);
        sViewsWithIds.put(R.id.tvAvailabilityDate, 9);
    }
}

/*
 * Binds a screen with an included toolbar above three sections, each a ShapeLinearLayout holding a
 * list. The first two sections also carry a TextView. The constructor maps ten slots, gives the
 * three lists, three section layouts and two texts to ThreeListBindingBase, and keeps the toolbar
 * binding in this class. The toolbar is the only child binding, so lifecycle owner, invalidation,
 * pending checks and binding passes are forwarded to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

public class TransactionTypeBinding6 extends ThreeListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; only the toolbar at slot 1 is an include, placed in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"lib_core_layout_toolbar"}
            , new int[] {1}
            , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // Slots 2 to 9 run in groups: section layout, then its text where present, then its list
        // (2-3-4, 5-6-7, 8-9).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shapellMerFreeIndex, 2);
        sViewsWithIds.put(R.id.txtTransactionType, 3);
        sViewsWithIds.put(R.id.lvTransactionTypeList, 4);
        sViewsWithIds.put(R.id.shapellMerServiceIndex, 5);
        sViewsWithIds.put(R.id.txtServiceType, 6);
        sViewsWithIds.put(R.id.lvServiceTypeList, 7);
        sViewsWithIds.put(R.id.shapellBrandServiceFeeRoot, 8);
        sViewsWithIds.put(R.id.lvBrandServiceFee, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ToolbarBinding includedToolbarBinding;
    public final LinearLayout rootLayout;

    public TransactionTypeBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TransactionTypeBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are declared. Arguments are sorted by id name, so the lists (9,
        // 7, 4) come first, then the section layouts (8, 2, 5), then the texts (6, 3).
        super(bindingComponent, root, 0
            , (CommonLinerRecyclerView) bindings[9]
            , (CommonLinerRecyclerView) bindings[7]
            , (CommonLinerRecyclerView) bindings[4]
            , (ShapeLinearLayout) bindings[8]
            , (ShapeLinearLayout) bindings[2]
            , (ShapeLinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.includedToolbarBinding = (ToolbarBinding) bindings[1];
        // Registering the toolbar as contained makes this binding its parent.
        setContainedBinding(this.includedToolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observers follow this screen's lifecycle.
        includedToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(includedToolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With zero local field slots the whole-binding bit is bit 0 (0x1).
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated before requestRebind so the scheduled pass refreshes it as
        // well.
        includedToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone is enough to report pending work.
        if (includedToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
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

/*
 * Binds a fee form layout that has no included layouts. The root-only constructor maps the view
 * tree into a 26-slot array. The array constructor hands the 25 id-tagged views in slots 1 to 25
 * to the CheckFormBinding3 base and keeps the root LinearLayout from slot 0 itself. Because there
 * are no variables or expressions, the binding cycle only flips dirtyFlags: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class CollectFeesBinding2 extends CheckFormBinding3 {

    /**
     * Null because this layout has no includes to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Gives each id its array slot; the largest slot, 25, is why the array size used below is 26.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Zero when nothing is pending; it is only touched under the lock on this.
     */
    public long dirtyFlags;
    /**
     * The root view from slot 0, kept here because the base constructor takes only the id-tagged
     * views.
     */
    public final LinearLayout mboundView0;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llUnLadderLayout, 1);
        viewsWithIds.put(R.id.tvUnLadderCollectFeesWeekLabel, 2);
        viewsWithIds.put(R.id.tvCollectFeesWeek, 3);
        viewsWithIds.put(R.id.llUnLadderLayoutInterval, 4);
        viewsWithIds.put(R.id.tvUnLadderCollectFeesWeekLabelInterval, 5);
        viewsWithIds.put(R.id.etCollectFeesWeek, 6);
        viewsWithIds.put(R.id.llLadderLayout, 7);
        viewsWithIds.put(R.id.tvCollectFeesWeek1, 8);
        viewsWithIds.put(R.id.tvUniteTip, 9);
        viewsWithIds.put(R.id.tvCollectFeesWeek2, 10);
        viewsWithIds.put(R.id.llLadderLayoutInterval, 11);
        viewsWithIds.put(R.id.tvCollectFeesWeekInterval, 12);
        viewsWithIds.put(R.id.tvUniteTipInterval, 13);
        viewsWithIds.put(R.id.etCollectFeesWeekInterval, 14);
        viewsWithIds.put(R.id.llCollectFeesAmount, 15);
        viewsWithIds.put(R.id.tvCollectFeesAmount, 16);
        viewsWithIds.put(R.id.llCollectFeesAmountInterval, 17);
        viewsWithIds.put(R.id.etCollectFeesAmount, 18);
        viewsWithIds.put(R.id.cbSwingCard, 19);
        viewsWithIds.put(R.id.llTransactionAmount, 20);
        viewsWithIds.put(R.id.tvTransactionAmount, 21);
        viewsWithIds.put(R.id.llTransactionAmountInterval, 22);
        viewsWithIds.put(R.id.etTransactionAmount, 23);
        viewsWithIds.put(R.id.llErrorlayout, 24);
        viewsWithIds.put(R.id.tvErrorMsg, 25);
    }

    public CollectFeesBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the slots using the table above; a view whose id is not listed there
        // is not captured.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds));
    }
    public CollectFeesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order; for example, cbSwingCard at
        // slot 19 comes first as a CheckBox, then etCollectFeesAmount at slot 18.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[19]
                , (android.widget.EditText) bindings[18]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[23]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
        );
        // Starts fully dirty; invalidateAll at the end of the constructor replaces this with 1.
        this.dirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass, because no view value here depends
        // on bound data.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, since there are no included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 1 keeps hasPendingBindings true until the next executeBindings clears
                // it.
                dirtyFlags = 0x1L;
        }
        // Schedules the pass only after the flag is set, so the pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them, so callers always get true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a field change never causes a rebind.
        return false;
    }
}

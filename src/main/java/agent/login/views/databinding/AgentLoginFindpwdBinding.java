/*
 * Binds the find-password layout: the constructor collects eight views from the root, keeps the
 * outer LinearLayout and passes the other seven to the parent's fields. No variables are bound, so
 * the dirty flags only record whether a rebind is pending.
 */
package agent.login.views.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.kit.login.databinding.FindPwdBinding;

/**
 * Find-password page.
 */
public class AgentLoginFindpwdBinding extends FindPwdBinding {
    public final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1, and 0 means nothing
     * is pending.
     */
    public long mDirtyFlags = -1L;

    public AgentLoginFindpwdBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root layout and 1 to 7 are the views handed to super, in the
        // parent constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private AgentLoginFindpwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (ImageView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on the root and each bound view after lookup; setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        this.btnSendCode.setTag(null);
        this.btnSubmit.setTag(null);
        this.etCaptcha.setTag(null);
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.etxtImagecode.setTag(null);
        this.ivCaptcha.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier flags; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since no expressions write to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

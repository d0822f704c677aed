/*
 * Binds the login layout: mapBindings collects ten views, index 0 is kept as the root and indices
 * 1 to 9 fill the parent's fields in order. setLoginBean stores the bean in the parent's
 * mLoginBean and marks a rebind pending. executeBindings writes nothing to the views, so the bean
 * can be read only through getLoginBean.
 */
package agent.login.views.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.agent.login.databinding.ActivityUserloginBinding;

import cn.albeza.lib_data.bean.LoginBean;

/**
 * Login page.
 */
public class AgentLoginUserloginBinding extends ActivityUserloginBinding {
    public final LinearLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public AgentLoginUserloginBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine views the parent takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private AgentLoginUserloginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must follow the parent constructor's order, from btnLogin at 1 to tvTitle at 9.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (CheckBox) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnLogin.setTag(null);
        this.cbAgreement.setTag(null);
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.ivLogo.setTag(null);
        this.llAgreement.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvFindPwd.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view after the lookup tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every flag, including the one setLoginBean set, without reading the bean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setLoginBean(LoginBean loginBean) {
        this.mLoginBean = loginBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing, so a bean passed through this generic setter
        // never reaches mLoginBean; only setLoginBean stores it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

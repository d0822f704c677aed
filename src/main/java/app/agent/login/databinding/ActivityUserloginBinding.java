/*
 * Base binding for the login layout: nine child views are held as public final fields, each set
 * once by the constructor. A LoginBean slot is written by the subclass through setLoginBean and
 * read with getLoginBean. Subclasses pass the views by position, so constructor parameter order is
 * part of the contract.
 */
package app.agent.login.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_data.bean.LoginBean;

/**
 * Login page: phone and password, agreement check and the last login result.
 */
public abstract class ActivityUserloginBinding extends ViewDataBinding {
    public final TextView btnLogin;
    public final CheckBox cbAgreement;
    public final EditText etPhone;
    public final EditText etPwd;
    public final ImageView ivLogo;
    public final LinearLayout llAgreement;
    public final TextView tvAgreement;
    public final TextView tvFindPwd;
    public final TextView tvTitle;

    public ActivityUserloginBinding(Object bindingComponent, View root, int localFieldCount
            , TextView btnLogin
            , CheckBox cbAgreement
            , EditText etPhone
            , EditText etPwd
            , ImageView ivLogo
            , LinearLayout llAgreement
            , TextView tvAgreement
            , TextView tvFindPwd
            , TextView tvTitle
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.cbAgreement = cbAgreement;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivLogo = ivLogo;
        this.llAgreement = llAgreement;
        this.tvAgreement = tvAgreement;
        this.tvFindPwd = tvFindPwd;
        this.tvTitle = tvTitle;
    }

    /**
     * Protected so the subclass setter can write it directly; it stays null until setLoginBean is
     * called.
     */
    protected LoginBean mLoginBean;

    /**
     * Abstract so the subclass decides how a new bean marks the binding for rebind.
     */
    public abstract void setLoginBean(LoginBean loginBean);

    /**
     * Returns whatever was last stored, or null before any set.
     */
    public LoginBean getLoginBean() {
        return mLoginBean;
    }
}

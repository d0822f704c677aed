/*
 * Abstract data-binding holder for the find-password layout. The constructor passes the root and
 * field count to ViewDataBinding, then stores each given view in a public final field. Callers can
 * then reach the inputs, the code image and the two buttons directly.
 */
package app.kit.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Find-password page: phone, image code, SMS code and new password.
 */
public abstract class FindPwdBinding extends ViewDataBinding {
    public final TextView btnSendCode;
    public final TextView btnSubmit;
    public final EditText etCaptcha;
    public final EditText etPhone;
    public final EditText etPwd;
    public final EditText etxtImagecode;
    public final ImageView ivCaptcha;

    public FindPwdBinding(Object bindingComponent, View root, int localFieldCount
            , TextView btnSendCode
            , TextView btnSubmit
            , EditText etCaptcha
            , EditText etPhone
            , EditText etPwd
            , EditText etxtImagecode
            , ImageView ivCaptcha
    ) {
        // super must run before the fields are set. Each field is assigned only here and cannot
        // change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.btnSendCode = btnSendCode;
        this.btnSubmit = btnSubmit;
        this.etCaptcha = etCaptcha;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etxtImagecode = etxtImagecode;
        this.ivCaptcha = ivCaptcha;
    }
}

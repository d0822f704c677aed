/*
 * Binds a phone-login form with three parts: a phone input with a clear icon and error text, an
 * image-code row, and a message-code input with its send text and error text. Thirteen ids fill
 * slots 1 to 13 and the root LinearLayout sits in slot 0. With no include or variables, the state
 * is one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class LoginPhoneBinding extends EditFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.iv_del_all, 3);
        sViewsWithIds.put(R.id.txt_phone_error, 4);
        sViewsWithIds.put(R.id.ll_imagecode_root, 5);
        sViewsWithIds.put(R.id.input_imagetxt, 6);
        sViewsWithIds.put(R.id.etxt_imagecode, 7);
        sViewsWithIds.put(R.id.ivew_code, 8);
        sViewsWithIds.put(R.id.txt_msgcode, 9);
        sViewsWithIds.put(R.id.et_captcha, 10);
        sViewsWithIds.put(R.id.tv_get_captcha, 11);
        sViewsWithIds.put(R.id.view_rl_login_msgcode, 12);
        sViewsWithIds.put(R.id.txt_msgcode_error, 13);
    }

    public LoginPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count, the root plus the thirteen mapped ids. A slot number at or above
        // it would not fit in the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public LoginPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order: three EditTexts first (slots 10, 2,
        // 7), then texts, images and the code row, with the View from slot 12 last. Many of these
        // are TextViews, so a swap would pass the cast and bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        // Takes the root from slot 0 and keeps it here, then clears its tag after mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // As the last step of construction, marks the binding dirty and requests the first rebind.
        invalidateAll();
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

/*
 * Binds a form of three EditText inputs with their labels, clear and image views, and error text.
 * Thirteen id-mapped views and the root fill a 14-slot array. The constructor passes the views,
 * cast to their layout types, to the superclass and keeps the root LinearLayout itself. There are
 * no variables or observed fields, so binding work reduces to setting and clearing one dirty flag.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

public class PhoneLoginBinding extends SearchFormBinding3 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the ids fill slots 1 to 13.
        sViewsWithIds.put(cn.albeza.agent_home.R.id.rlPhoneRoot, 1);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_phone, 2);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.et_phone, 3);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.iv_del_all, 4);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.txt_phone_error, 5);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ll_imagecode_root, 6);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.input_imagetxt, 7);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.etxt_imagecode, 8);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivew_code, 9);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.txt_msgcode, 10);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.et_captcha, 11);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.tv_get_captcha, 12);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.txt_msgcode_error, 13);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The count 14 is the highest slot (13) plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order. The EditTexts are passed as
        // et_captcha (slot 11), et_phone (slot 3) and etxt_imagecode (slot 8), so reordering them
        // changes which superclass parameter receives which input.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0, the root, is kept in this class's own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x1 because there are no observed local fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the flags ends the rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

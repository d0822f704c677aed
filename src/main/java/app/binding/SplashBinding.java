/*
 * Binds the splash layout. A static table gives six view ids slots 1 to 6, and mapBindings fills a
 * seven-slot array with the root in slot 0. The constructor casts the slots into the superclass's
 * video, image, container and time-text fields and keeps the root itself here. The binding has no
 * variables or observed fields, so the flag methods only mark and clear a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;

public class SplashBinding extends VideoBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rl_container,1);
        VIEWS_WITH_IDS.put(R.id.iv_startimg,2);
        VIEWS_WITH_IDS.put(R.id.cv_video,3);
        VIEWS_WITH_IDS.put(R.id.iv_advert,4);
        VIEWS_WITH_IDS.put(R.id.ll_container_time,5);
        VIEWS_WITH_IDS.put(R.id.tv_time,6);
    }

    /**
     * Starts with all bits set, so the binding reports pending work until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,root,mapBindings(bindingComponent,root,7,INCLUDES,VIEWS_WITH_IDS));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order. For example, cv_video in slot 3
        // goes first as the CustomVideoView, and tv_time in slot 6 goes last as the TextView.
        super(bindingComponent, root, 0
            , (cn.albeza.agent_home.view.CustomVideoView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

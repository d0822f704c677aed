/*
 * Stores each constructor parameter in one final field: the FloatingActionButton, the
 * LinearLayout, the CommonLinerRecyclerView, the SmartRefreshLayout, the included
 * ListHeaderBinding2 kept as footerBinding, and text1 to text5. No field is an alias, so each view
 * has exactly one name. It holds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base with a FAB, refresh list, bottom layout, an included ListHeaderBinding2 and five
 * TextViews.
 */
public abstract class FabRefreshTextsBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final LinearLayout bottomLayout;
    public final CommonLinerRecyclerView listView;
    /**
     * footerBinding has type ListHeaderBinding2, so it is an included binding, not a View, and its
     * views are reached through its own fields.
     */
    public final ListHeaderBinding2 footerBinding;
    public final SmartRefreshLayout refreshLayout;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;

    public FabRefreshTextsBinding(Object bindingContext, View root, int id,
                                  FloatingActionButton addButton, ListHeaderBinding2 footerBinding,
                                  LinearLayout bottomLayout, CommonLinerRecyclerView listView,
                                  SmartRefreshLayout refreshLayout,
                                  TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        // id is the count of observable fields that ViewDataBinding tracks.
        super(bindingContext, root, id);

        this.addButton = addButton;
        this.footerBinding = footerBinding;
        // The assignment order differs from the parameter order, which has no effect because each
        // field is set once from its own parameter.
        this.refreshLayout = refreshLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;

        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }
}

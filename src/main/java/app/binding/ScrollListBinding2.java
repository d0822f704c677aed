/*
 * Holds a root LinearLayout, a NestedScrollView, a CommonLinerRecyclerView and an included
 * HeaderRowBinding2 header, all passed in by a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollListBinding2 extends ViewDataBinding {
    public final HeaderRowBinding2 listHeader;
    public final HeaderRowBinding2 headerInclude;
    public final android.widget.LinearLayout rootLayout;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * The header include arrives first, before the plain views, and is stored as given.
     */
    public ScrollListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderRowBinding2 listHeader
        , android.widget.LinearLayout rootLayout
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listHeader = listHeader;
        // headerInclude is the same included binding as listHeader. The other three fields have no
        // alias.
        this.headerInclude = this.listHeader;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }


}

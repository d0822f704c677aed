/*
 * Keeps a RecyclerView and a ShadowLayout of one layout as public final fields of an abstract
 * ViewDataBinding, stored unchanged from the constructor arguments.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class ShadowListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.lihang.ShadowLayout shadowLayout;

    public ShadowListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.lihang.ShadowLayout shadowLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.shadowLayout = shadowLayout;
    }
}

/*
 * Holds a plain RecyclerView and a ShadowLayout. The constructor stores both once, from views a
 * subclass has cast.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public abstract class ShadowRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShadowLayout shadowLayout;

    public ShadowRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, ShadowLayout shadowLayout
    ) {
        // The list here is a plain RecyclerView, not the CommonLinerRecyclerView used by the other
        // list bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.shadowLayout = shadowLayout;
    }
}

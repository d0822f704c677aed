/*
 * Keeps final references to a RecyclerView and a ShadowLayout named shadowRoot. A subclass passes
 * them in that order, and they are stored unchanged after the ViewDataBinding constructor runs.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public abstract class RecyclerShadowBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ShadowLayout shadowRoot;

    public RecyclerShadowBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , ShadowLayout shadowRoot
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.shadowRoot = shadowRoot;
    }

}

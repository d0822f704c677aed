/*
 * Base binding holding a recycler view and an included bottom button bar binding. Both are handed
 * in by a subclass constructor and cannot change afterwards.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list above a bottom button bar.
 */
public abstract class RecyclerHeaderBindingBase extends ViewDataBinding {
    public final BottomBtnLayoutBinding bottomBar;
    public final BottomBtnLayoutBinding bottomBtnLayout;
    public final RecyclerView recyclerView;

    public RecyclerHeaderBindingBase(Object bindingComponent, View root, int localFieldCount
            , BottomBtnLayoutBinding bottomBar
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        // bottomBtnLayout points to the same object as bottomBar, so callers may use either name
        // and always reach the one included binding.
        this.bottomBtnLayout = this.bottomBar;
        this.recyclerView = recyclerView;
    }
}

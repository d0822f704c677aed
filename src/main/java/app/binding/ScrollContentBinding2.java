/*
 * Abstract data binding base for a scrolling screen made of three nested bindings, a root layout
 * and a NestedScrollView. The constructor forwards the binding plumbing to ViewDataBinding and
 * stores each argument, with contentLayout naming the same object as rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding2 extends ViewDataBinding {
    public final HeaderRowBinding2 titleBarInclude;
    public final ListSummaryBinding bottomBarInclude;
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    /**
     * Stored only; nothing here registers the three includes as contained bindings or forwards
     * rebinds to them.
     */
    public final RecyclerPageBinding buttonRowInclude;
    public final NestedScrollView scrollView;

    public ScrollContentBinding2(Object bindingComponent, View root, int localFieldCount
        , HeaderRowBinding2 titleBarInclude
        , ListSummaryBinding bottomBarInclude
        , LinearLayout rootLayout
        , RecyclerPageBinding buttonRowInclude
        , NestedScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBarInclude = titleBarInclude;
        this.bottomBarInclude = bottomBarInclude;
        this.rootLayout = rootLayout;
        this.contentLayout = this.rootLayout;
        this.buttonRowInclude = buttonRowInclude;
        this.scrollView = scrollView;
    }
}

/*
 * Holds a RelativeLayout container and an XTabLayout. The constructor stores both once, from views
 * a subclass has already cast.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;

public abstract class RelativeTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final XTabLayout tabLayout;

    public RelativeTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout containerLayout, XTabLayout tabLayout
    ) {
        // Only the container and the tab strip are kept here; this class has no pager or toolbar
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
    }
}

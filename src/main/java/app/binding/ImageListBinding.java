/*
 * Holds typed references for a screen with a header icon, an included header-row binding, a body
 * container, a recycler view, a nested scroll view and a text view. Only headerRow gets a second
 * name, filterBar; the other fields each hold their own view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

    public final ImageView headerIcon;
    
    public final HeaderRowBinding2 headerRow;
    public final HeaderRowBinding2 filterBar;
    
    public final LinearLayout bodyContainer;
    
    public final CommonLinerRecyclerView collectionList;
    
    public final NestedScrollView scrollView;
    
    public final TextView itemText;

    public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerIcon
        , HeaderRowBinding2 headerRow
        , LinearLayout bodyContainer
        , CommonLinerRecyclerView collectionList
        , NestedScrollView scrollView
        , TextView itemText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon;
        this.headerRow = headerRow;
        // filterBar is the headerRow binding itself, so views inside it are reached through either
        // name.
        this.filterBar = this.headerRow;
        this.bodyContainer = bodyContainer;
        this.collectionList = collectionList;
        this.scrollView = scrollView;
        this.itemText = itemText;
    }

}

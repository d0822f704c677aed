/*
 * Abstract holder for a floating action button and two RecyclerViews, stored from the constructor
 * into public final fields. rvPolicyList is a second name for listOne, so code that updates either
 * field touches the same list.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding3 extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final RecyclerView listOne;
    public final RecyclerView rvPolicyList;
    public final RecyclerView listTwo;

    public FabListBinding3(Object componentIn, View rootIn, int localFieldCountIn, FloatingActionButton fabIn, RecyclerView listOneIn, RecyclerView listTwoIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.fab = fabIn;
        this.listOne = listOneIn;
        this.rvPolicyList = this.listOne;
        this.listTwo = listTwoIn;
    }

}

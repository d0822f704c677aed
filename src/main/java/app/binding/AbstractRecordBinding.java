/*
 * Holds the views of a record screen: a LinearLayout container, three RelativeLayouts, a
 * CommonLinerRecyclerView for the list and seven TextViews. The constructor forwards component,
 * root and field count to ViewDataBinding and copies each argument into one field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class AbstractRecordBinding extends ViewDataBinding {

    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final CommonLinerRecyclerView recordList;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final LinearLayout containerLayout;

    /**
     * The container comes first in the parameter list though its field is declared last. Callers
     * must keep this order, since adjacent parameters of the same type are told apart only by
     * position.
     */
    public AbstractRecordBinding(Object component, View view, int i, LinearLayout layout,
               RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3,
               CommonLinerRecyclerView rv, TextView t1, TextView t2, TextView t3,
               TextView t4, TextView t5, TextView t6, TextView t7) {
        super(component, view, i);
        this.containerLayout = layout;
        this.firstRelativeLayout = rl1;
        this.secondRelativeLayout = rl2;
        this.thirdRelativeLayout = rl3;
        this.recordList = rv;
        this.firstText = t1;
        this.secondText = t2;
        this.thirdText = t3;
        this.fourthText = t4;
        this.fifthText = t5;
        this.sixthText = t6;
        this.seventhText = t7;
    }
}

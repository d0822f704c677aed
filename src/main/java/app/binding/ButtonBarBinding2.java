/*
 * Holds typed references to six ShapeButton views of one layout as public final fields on androidx
 * data binding's ViewDataBinding. The class is abstract, so a concrete subclass's constructor
 * supplies the views.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding2 extends ViewDataBinding {
    public final com.hjq.shape.view.ShapeButton firstButton;
    public final com.hjq.shape.view.ShapeButton secondButton;
    public final com.hjq.shape.view.ShapeButton thirdButton;
    public final com.hjq.shape.view.ShapeButton fourthButton;
    public final com.hjq.shape.view.ShapeButton fifthButton;
    public final com.hjq.shape.view.ShapeButton sixthButton;

    /**
     * Forwards the first three arguments to ViewDataBinding unchanged, then stores each button in
     * the field of the same name as passed, with no null check.
     */
    public ButtonBarBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeButton firstButton
        , com.hjq.shape.view.ShapeButton secondButton
        , com.hjq.shape.view.ShapeButton thirdButton
        , com.hjq.shape.view.ShapeButton fourthButton
        , com.hjq.shape.view.ShapeButton fifthButton
        , com.hjq.shape.view.ShapeButton sixthButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
    }
}

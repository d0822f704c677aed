package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * 两个按钮布局的绑定基类
 */
public abstract class AbstractBottomButtonsBinding extends ViewDataBinding {

    public final ShapeButton leftButton;
    public final ShapeButton rightButton;
    public final ShapeRelativeLayout buttonLayout;

    /**
     * i goes to ViewDataBinding as its local field count; btn1 becomes leftButton and btn2 becomes
     * rightButton.
     */
    public AbstractBottomButtonsBinding(Object component, View view, int i,
               ShapeButton btn1, ShapeButton btn2, ShapeRelativeLayout layout) {
        super(component, view, i);
        this.leftButton = btn1;
        this.rightButton = btn2;
        this.buttonLayout = layout;
    }
}

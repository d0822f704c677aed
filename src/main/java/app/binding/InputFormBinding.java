/*
 * Holds typed references for a form with a button, two edit texts, a container layout and an
 * included toolbar binding, each also exposed under a second final name.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import com.hjq.shape.view.ShapeButton;

public abstract class InputFormBinding extends ViewDataBinding {

    public final ShapeButton nextButton;
    public final ShapeButton submitButton;
    
    public final EditText nameInput;
    public final EditText phoneInput;
    
    public final EditText accountInput;
    public final EditText codeInput;
    
    public final RelativeLayout mapContainer;
    
    public final ToolbarBinding header;
    public final ToolbarBinding titleBar;

    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeButton nextButton
        , EditText nameInput
        , EditText accountInput
        , RelativeLayout mapContainer
        , ToolbarBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        // submitButton and nextButton are one button, so a click listener set through either name
        // replaces the other.
        this.submitButton = this.nextButton;
        this.nameInput = nameInput;
        // phoneInput is the same EditText as nameInput, and codeInput is accountInput, so reading
        // text through either name of a pair returns the same contents.
        this.phoneInput = this.nameInput;
        this.accountInput = accountInput;
        this.codeInput = this.accountInput;
        this.mapContainer = mapContainer;
        this.header = header;
        this.titleBar = this.header;
    }

}

/*
 * Holds the views of a PDF viewer screen: a ShapeButton inside a ShapeRelativeLayout, a
 * LinearLayout, a PDFView and an included toolbar binding, each stored once. btnConfirm is a
 * second name for button.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

public abstract class PdfViewBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton button;
    /**
     * Unannotated alias; both this field and button hold the same ShapeButton.
     */
    public final ShapeButton btnConfirm;
    @NonNull
    public final ShapeRelativeLayout shapeLayout;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final ToolbarBinding toolbar;

    public PdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeButton button, ShapeRelativeLayout shapeLayout, LinearLayout layout, PDFView pdfView
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        // Set right after button so the alias copies the stored reference.
        this.btnConfirm = this.button;
        this.shapeLayout = shapeLayout;
        this.layout = layout;
        this.pdfView = pdfView;
        this.toolbar = toolbar;
    }
}

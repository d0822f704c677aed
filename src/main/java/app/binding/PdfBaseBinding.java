/*
 * Abstract ViewDataBinding base storing a LinearLayout container, a PDFView and an included
 * ToolbarBinding, all supplied by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfBaseBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final PDFView pdfView;

  /**
   * The binding of an included layout rather than a plain view.
   */
  public final ToolbarBinding toolbarBinding;

  public PdfBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, PDFView pdfView, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pdfView = pdfView;
    this.toolbarBinding = toolbarBinding;
  }
}

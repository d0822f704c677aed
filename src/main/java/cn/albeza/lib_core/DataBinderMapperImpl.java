/*
 * Data-binding lookup for a single layout. getLayoutId turns the root view's tag into the toolbar
 * layout id, and getDataBinder turns that id plus a tagged root view into a ToolbarBindingImpl.
 * collectDependencies chains the base-adapters mapper. Unknown ids and tags yield null or 0, and
 * BR id 0 maps to "_all".
 */
package cn.albeza.lib_core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's one data-binding layout, the toolbar that screens include, to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // The value 1 only marks membership. getDataBinder tests get > 0, and SparseIntArray returns 0
    // for absent keys.
    layoutIds.put(R.layout.lib_core_layout_toolbar, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout id with a missing or different tag throws instead of binding the wrong
        // view.
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/lib_core_layout_toolbar_0".equals(tag)) {
        return new ToolbarBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for lib_core_layout_toolbar is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/lib_core_layout_toolbar_0".equals(tag) ? R.layout.lib_core_layout_toolbar : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}

/*
 * Data-binding lookup for this module's two layouts. layoutTypes maps each R.layout id to a local
 * key, 1 or 2. getDataBinder checks that the root view's tag is "layout/<name>_0" before building
 * the matching binding class. getLayoutId goes the other way, from a tag back to an id, and
 * collectDependencies names the mappers of five other libraries.
 */
package cn.albeza.lib_webview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview.databinding.MainWebViewBinding;
import app.webview.databinding.RefreshWebViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an unknown id, so 0 means "not a layout of this module"
   * throughout.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(2);

  static {
    layoutTypes.put(R.layout.lib_webview_activity_webview, 1);
    layoutTypes.put(R.layout.webview_contract_verify_activity, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.albeza.lib_core.DataBinderMapperImpl());
    result.add(new cn.albeza.lib_data.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutTypes.get(layoutId);
    // A layout outside the table returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // lib_webview_activity_webview is bound by RefreshWebViewBinding, and
          // webview_contract_verify_activity by MainWebViewBinding.
          if ("layout/lib_webview_activity_webview_0".equals(tag)) {
            return new RefreshWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lib_webview_activity_webview is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/webview_contract_verify_activity_0".equals(tag)) {
            return new MainWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_contract_verify_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The multi-root variant still demands a tag on the first view of a known layout, but both
    // cases break out, so it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          break;
        }
        case  2: {
          break;
        }
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id for a root tag "layout/<name>_0" of a layout in this table, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // For example, "layout/webview_contract_verify_activity_0" passes these checks. substring(7,
    // length - 2) strips the 7-character "layout/" prefix and the "_0" suffix, leaving
    // "webview_contract_verify_activity".
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists in R.layout but is not in layoutTypes still yields 0.
      return layoutTypes.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }
}

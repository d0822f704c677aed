/*
 * Turns a layout resource id and an inflated root view into one of three generated binding
 * objects: layoutIds maps the id to a local index from 1 to 3, the root's tag must equal
 * "layout/<name>_0" exactly, and the matching binding class is constructed. Ids outside the table
 * yield null.
 */
package cn.albeza.agent_login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import agent.login.views.databinding.AgentLoginFindpwdBinding;
import agent.login.views.databinding.AgentLoginTokenErrorActBinding;
import agent.login.views.databinding.AgentLoginUserloginBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indexes start at 1 and every
   * lookup tests for > 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.agent_login_findpwd, 1);
    layoutIds.put(R.layout.agent_login_token_error_act, 2);
    layoutIds.put(R.layout.agent_login_userlogin, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.albeza.lib_core.DataBinderMapperImpl());
    result.add(new cn.albeza.lib_data.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so an untagged view of another layout gets
      // null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/agent_login_findpwd_0".equals(tag)) {
            return new AgentLoginFindpwdBinding(bindingComponent, view);
          }
          // Example: a findpwd root tagged "layout/agent_login_userlogin_0" lands here and throws,
          // naming the tag it received.
          throw new IllegalArgumentException("The tag for agent_login_findpwd is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/agent_login_token_error_act_0".equals(tag)) {
            return new AgentLoginTokenErrorActBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for agent_login_token_error_act is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/agent_login_userlogin_0".equals(tag)) {
            return new AgentLoginUserloginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for agent_login_userlogin is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only the tag of views[0] is checked; past that check this overload returns null for every
    // layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id for a root tag "layout/<name>_0" of a layout in this table, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) strips "layout/" and "_0", so "layout/agent_login_userlogin_0"
      // reads the field agent_login_userlogin, whose id maps to 3 and is returned. A name with no
      // such field throws and yields 0.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name in this mapper.
    return localId == 0 ? "_all" : null;
  }
}

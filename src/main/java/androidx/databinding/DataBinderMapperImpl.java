package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name (the data-binding compiler normally
 * writes it): it joins the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.albeza.agent_home.DataBinderMapperImpl());
    addMapper(new cn.albeza.agent_login.DataBinderMapperImpl());
    addMapper(new cn.albeza.lib_webview.DataBinderMapperImpl());
    addMapper(new cn.albeza.lib_data.DataBinderMapperImpl());
    addMapper(new cn.albeza.lib_core.DataBinderMapperImpl());
  }
}

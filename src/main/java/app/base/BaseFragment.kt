/*
 * Base fragment that inflates a data-binding layout, runs setup hooks once the view exists,
 * triggers a data load on resume and manages one reusable loading dialog. On attach it keeps the
 * host activity and on create the arguments. It then inflates the binding and calls initView,
 * initListener and initData in that order. loadData runs on the first resume after each stop. When
 * the view is destroyed the binding is unbound and the fragment unregisters from AppBus.
 * observeData ties observers to the view lifecycle and logs exceptions thrown by the observer
 * instead of crashing.
 */
package app.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import cn.albeza.lib_core.R
import cn.albeza.lib_core.view.dialog.LoadingDialogs
import cn.albeza.lib_core.view.tab.listener.AppBus
import com.orhanobut.logger.Logger

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Built on the first showLoading call and reused afterwards, so a different msg passed on a
     * later call does not change the existing dialog.
     */
    private var loadingDialog: Dialog? = null
    private var mBundle: Bundle? = null
    lateinit var dataBinding: B
    lateinit var mActivity: Activity
    /**
     * Guards loadData so it runs once between a resume and the next stop.
     */
    private var loaded: Boolean = false

    /**
     * 获取布局文件的id
     * @return id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    //加载数据
    open fun loadData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mBundle stays null when no arguments were set, and bundle then returns null.
        if (arguments != null) {
            mBundle = arguments
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with unregister in onDestroyView, so a view built again (back stack, pager
        // re-attach) registers once more after its old view unregistered.
        AppBus.getInstance().register(this)
        val viewDataBinding =
            DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        // Set here so the binding already exists when the init hooks run from onViewCreated.
        dataBinding = viewDataBinding
        return dataBinding?.root
    }

    /**
     * 初始化ui
     * */

    open fun initView(){

    }
    /**
     * LiDataBus
     * **/
    open fun initListener(){

    }

    /**
     * 观察数据
     */
    open fun initData(){

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view lifecycle rather than the fragment's stops bound LiveData updates once
        // the view is destroyed, even if the fragment instance lives on.
        dataBinding?.setLifecycleOwner(viewLifecycleOwner)
        initView()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The isRemoving check skips the load while the fragment is being taken out.
        if (!loaded && !isRemoving) {
            loadData()
            loaded = true
        }
    }

    fun dismissLoading() {
        // Returns quietly if called before onAttach.
        if (!::mActivity.isInitialized) {
            return
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * [observeData] 功能和LiveDataBus类似
     *
     * 需要检测异常，因此封装此函数
     * @param block Function
     */
    fun <T> observeData(
        liveData: LiveData<T>,
        block: (T) -> Unit
    ) {
        // viewLifecycleOwner is only available between onCreateView and onDestroyView, so
        // observeData must be called inside that window.
        liveData.observe(viewLifecycleOwner) {
            try {
                block(it)
            } catch (e: Exception) {
                Logger.e("BaseFragment-->Exception=$e")
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataBinding?.unbind()
        AppBus.getInstance().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Resetting here reloads on each return to the foreground: resume, then stop, then resume
        // calls loadData twice.
        loaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    val bundle: Bundle?
        get() = mBundle

    fun showLoading(
        msg: String = getString(R.string.lib_core_loading_msg),
        cancelable: Boolean = false
    ) {
        if (!::mActivity.isInitialized) {
            return
        }
        // Does nothing while the activity is finishing or the fragment is being removed.
        if (mActivity.isFinishing || isRemoving) {
            return
        }
        if (loadingDialog == null) {

            loadingDialog = LoadingDialogs.createLoadingDialog(mActivity, msg)
            loadingDialog!!.setCanceledOnTouchOutside(cancelable)
            loadingDialog!!.setCancelable(cancelable)
        }
        loadingDialog?.show()
    }


}

/*
 * A filter form for a contract list. It takes the current filter as a MyContractRequestInfo under
 * the "data" extra, fills three text fields and two pickable status fields from it, and lets the
 * user pick, clear or confirm. On confirm it hands a new MyContractRequestInfo back under the same
 * "data" key. The two pickers list labels from a cached dictionary, with a "select all" entry
 * added in front. Each pick is mapped back to a dictionary value, which is kept both in the
 * activity's fields and as the tag of the matching view.
 */
package cn.albeza.agent_home.ui.contract

import app.dialog.asContext
import android.view.View
import androidx.activity.viewModels
import app.dialog.showActivityMessage
import app.navigation.ActivityNavigator
import app.session.DictCache
import app.binding.AgentFormBinding
import app.accountdetails.AccountDetailsViewModel
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyContractRequestInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import app.log.LogUtils

@Route(path = "/contract/MyContractScreenAct")
class MyContractScreenAct : BaseActivity<AgentFormBinding>(), ActionSheetDialog.OnSheetItemClickListener {

    private val viewModel: AccountDetailsViewModel by viewModels()
    lateinit var mMyContractRequestInfo : MyContractRequestInfo
    var contractId = ""
    var contractNo = ""
    var agentName = ""
    var merchantName = ""
    var merchantNo = ""
    var startDate = ""
    var endDate = ""
    var keyword = ""
    var remark = ""
    val titleLabels: MutableList<String> = ArrayList()
    val productLabels: MutableList<String> = ArrayList()
    /**
     * Text filters. They are set from the incoming extra and overwritten from the edit texts only
     * when the user confirms.
     */
    var contractTitle : String = ""
    var productName = ""
    var realContractNo = ""
    var signStatus = ""
    var signStatusName = ""
    var status = ""
    var statusName = ""
    lateinit var mAllDictBean: AllDictBean.Data
    /**
     * Dictionary entries for sign status. The labels list below has one more entry, the leading
     * "select all". For example, 3 entries give 4 labels, so label positions are one ahead of item
     * positions.
     */
    var signStatusItems: List<AllDictBean.Data.AllDictItemInfo>? = ArrayList()
    var signStatusLabels: MutableList<String> = ArrayList()
    var statusItems: List<AllDictBean.Data.AllDictItemInfo>? = ArrayList()
    var statusLabels: MutableList<String> = ArrayList()
    override fun getLayoutId(): Int = R.layout.agent_home_mycontract_screen_act

    /**
     * Shows the clicked index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this,which.toString())
    }

    override fun getDefaultTitle(): String = "筛选"

    override fun applyOrientation() {
        super.applyOrientation()
    }

    /**
     * The dictionary is loaded before the click handlers are set, so the pickers normally have
     * labels by the first tap. txtError opens the sign-status picker and txtHint opens the status
     * picker.
     */
    override fun initListeners() {
        super.initListeners()
        loadDictData()
        val binding = dataBinding
        binding.txtError.setOnClickListener{view->showSignStatusPicker(this,binding, view)}
        binding.txtHint.setOnClickListener{view->showStatusPicker(this,binding, view)}
        binding.bottomButtons.reset.setOnClickListener{view->resetFilter(this,binding, view)}
        binding.bottomButtons.confirm.setOnClickListener{view->confirmFilter(this,binding, view)}
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The launcher must put a MyContractRequestInfo under "data". A missing extra gives null,
        // and the non-null cast then throws.
        mMyContractRequestInfo =  intent.getSerializableExtra("data") as MyContractRequestInfo
        val binding = dataBinding
        contractTitle = mMyContractRequestInfo.contractTitle
        productName = mMyContractRequestInfo.productName
        realContractNo = mMyContractRequestInfo.realContractNo
        signStatus = mMyContractRequestInfo.signStatus
        signStatusName = mMyContractRequestInfo.signStatusName
        status = mMyContractRequestInfo.status
        statusName = mMyContractRequestInfo.statusName
        binding.edtName.setText(contractTitle)
        binding.edtNickname.setText(productName)
        binding.edtAddress.setText(realContractNo)
        // Each status view shows the readable name as its text and keeps the value in its tag. The
        // picker and reset code keep the two in step.
        binding.txtError.text = signStatusName
        binding.txtError.tag = signStatus
        binding.txtHint.text = statusName
        binding.txtHint.tag = status
    }

    fun loadDictData() {
        try {
            // If the cache returns null, the `!!` throws and the catch below swallows it. The
            // label lists then stay as they were before the call.
            mAllDictBean = DictCache.getDict()!!
            signStatusItems = mAllDictBean.CONTRACT_SIGN_STATUS
            // The lists are rebuilt only when the dictionary has entries. Clearing first stops
            // repeated calls from the pickers from adding duplicate labels.
            if (signStatusItems != null && !signStatusItems!!.isEmpty()) {
                signStatusLabels.clear()
                // For example, dictionary labels ["A","B"] become ["select all","A","B"] in the
                // picker.
                signStatusLabels.add(0, getString(R.string.agent_home_select_all))
                for (info in signStatusItems!!) {
                    signStatusLabels.add(info.label)
                }
            }
            statusItems = mAllDictBean.CONTRACT_STATUS
            if (statusItems != null && !statusItems!!.isEmpty()) {
                statusLabels.clear()
                statusLabels.add(0, getString(R.string.agent_home_select_all))
                for (info in statusItems!!) {
                    statusLabels.add(info.label)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSignStatusPicker(
        activity: MyContractScreenAct,
        binding: AgentFormBinding,
        view: View
    ) {
        // If no sign-status entries are loaded, loading is retried and the user is asked to try
        // again; the picker does not open on this tap.
        if ((activity.signStatusItems?.size ?: 0) < 1) {
            activity.loadDictData()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(
            activity.asContext(),
            activity.signStatusLabels,
            object : PickerUitls.ResultCallBack {
                override fun onSucceed(ms: String) {
                    if (activity.signStatusItems != null) {

                        // an unmatched selection (e.g. "select all") clears the filter
                        for (info in activity.signStatusItems!!) {
                            // Items are checked in order, and the first label contained in the
                            // chosen text wins. With items [A, B] and choice "B", the first pass
                            // blanks the value, the second sets B, and break keeps it.
                            if (ms.contains(info.label)) {
                                activity.signStatus = info.value
                                activity.signStatusName = info.label
                                break
                            }else{
                                activity.signStatus = ""
                                activity.signStatusName = ""
                            }
                        }
                    }
                    // The view shows the chosen string as it is, "select all" included, while its
                    // tag holds the matched value or blank.
                    binding.txtError.text = ms
                    binding.txtError.tag = activity.signStatus
                }

            })
    }



    private fun showStatusPicker(
        activity: MyContractScreenAct,
        binding: AgentFormBinding,
        view: View
    ) {
        // Here the check is on the label list, which is empty until a load succeeds. When empty,
        // loading is retried and the picker does not open.
        if (activity.statusLabels.size < 1) {
            activity.loadDictData()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(
            activity.asContext(),
            activity.statusLabels,
            object : PickerUitls.ResultCallBack {
                override fun onSucceed(ms: String) {
                    if (activity.statusItems != null) {

                        // an unmatched selection (e.g. "select all") clears the filter
                        for (info in activity.statusItems!!) {
                            // Same first-match rule as the sign-status picker. Picking "select
                            // all" leaves status and statusName blank.
                            if (ms.contains(info.label)) {
                                activity.status = info.value
                                activity.statusName = info.label
                                break
                            }else{
                                activity.status = ""
                                activity.statusName = ""
                            }
                        }
                    }
                    binding.txtHint.text = ms
                    binding.txtHint.tag = activity.status
                }

            })
    }

    /**
     * Clears the fields and views but keeps the screen open; nothing is returned until confirm.
     */
    private fun resetFilter(
        activity: MyContractScreenAct,
        binding: AgentFormBinding,
        view: View
    ) {
        activity.contractTitle = ""
        activity.productName = ""
        activity.realContractNo = ""
        activity.signStatus = ""
        activity.signStatusName = ""
        activity.status = ""
        activity.statusName = ""
        binding.edtName.setText("")
        binding.edtAddress.setText("")
        binding.edtNickname.setText("")
        binding.txtError.text = ""
        binding.txtError.tag = ""
        binding.txtHint.text = ""
        binding.txtHint.tag = ""
    }

    private fun confirmFilter(
        activity: MyContractScreenAct,
        binding: AgentFormBinding,
        view: View
    ) {
        // The edit texts are read only here, so whatever is typed at this moment becomes the
        // filter.
        activity.contractTitle = binding.edtName.text.toString()
        activity.productName = binding.edtNickname.text.toString()
        activity.realContractNo = binding.edtAddress.text.toString()
        // The constructor arguments are positional: title, product, contract number, then
        // sign-status value and name, then status value and name.
        activity.mMyContractRequestInfo = MyContractRequestInfo(
            activity.contractTitle ,
            activity.productName ,
            activity.realContractNo ,
            activity.signStatus ,
            activity.signStatusName ,
            activity.status ,
            activity.statusName )
        LogUtils.log("mMyContractRequestInfo="+Gson().toJson(activity.mMyContractRequestInfo))
        // The result goes out under "data", the same key the incoming filter is read from in
        // initToolbarWithDefaultTitle.
        ActivityNavigator.finishWithResult(activity,"data" to activity.mMyContractRequestInfo)
    }
}

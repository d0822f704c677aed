/*
 * Shows the custom traffic-fee packages for one policy and lets the user sort, add, edit, delete
 * or set a default package. The view model loads the data, and the observers registered in
 * applyOrientation show the results. Row child clicks record selectedPosition, and the delete and
 * default-status observers later act on that row. operateFlag is set before the pre-info request
 * and read when the pre-info result arrives. That result opens AddSetMealDetailAct through a
 * headless ActivityResultFragment, and the list reloads when that screen returns "add" or
 * "update".
 */
package cn.albeza.agent_home.ui.daltator

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.binding.RecyclerFooterBinding2
import app.dialog.asContext
import app.dialog.setTextDrawable
import app.daltator.DaltaTorViewModel
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.getExtra
import app.navigation.putExtras
import app.net.NetErrorUtils
import app.session.DictCache
import agent.home.adapter.VasFlowAdapter2
import agent.policy.util.PopupUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.bean.VasFlowInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.Gson

@Route(path = "/mermanageract/CustomFlowFeeListAct")
class CustomFlowFeeListAct : BaseActivity<RecyclerFooterBinding2>() {

    /**
     * Sort choices built from the dictionary's VAS_FLOW_INFO_SORT_ENUM, each created unselected;
     * empty if the dictionary is missing.
     */
    private val options = mutableListOf<OptionTypeInfo>()
    private var policyNo: String? = null
    private val viewModel: DaltaTorViewModel by viewModels()
    private lateinit var mCustomFlowFeeListAdapter: VasFlowAdapter2

    override fun getLayoutId(): Int = R.layout.agent_home_daltator_customflowfeelist

    /**
     * Only reaches the request once the user picks a sort; until then queryParams has no "sort"
     * key.
     */
    private var sortType: String = "DEFAULT"

    /**
     * Creates the adapter and registers every observer; initListeners and the observers use this
     * adapter.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        // A missing extra yields "", not null, so loadPolicyFlowList still sends a request.
        policyNo = intent.getExtra<String>("policyNo", "")
        mCustomFlowFeeListAdapter = VasFlowAdapter2()
        observeLiveData(viewModel.loading) { loading ->
            if (loading == true) showLoading() else dismissLoading()
        }
        observeLiveData(viewModel.vasFlowInfoResult) { info ->
            val infoList = info?.list ?: emptyList<VasFlowInfo.Data.VasFlowData>()
            // With a null result the note shows an interval of 0 days and the list is emptied.
            val minIntervalDay = info?.minIntervalDay ?: "0"
            val text2 = """
                注
                ①更改默认套餐后新进件的商户使用新的套餐，存量商户任然使用原套餐
                ②修改套餐参数后，使用该套餐的商户也会跟着一起更改
                ③收费周期最小间隔天数为${minIntervalDay}天
                ④已有商户或代理商使用的套餐不支持删除
            """.trimIndent()
            dataBinding.text1.text = text2
            // setList replaces the whole list rather than appending.
            mCustomFlowFeeListAdapter.setList(infoList)
        }
        observeLiveData(viewModel.vasFlowInfoPreResult) { preInfo ->
            val intent = Intent(this, AddSetMealDetailAct::class.java).putExtras(
                "vasFlowInfoPreInfo" to preInfo,
                "operateFlag" to operateFlag,
            )
            val fragmentTag = ActivityResultFragment::class.java.simpleName
            val fragment = ActivityResultFragment()
            // The counter is shared and incremented before each launch, so every launch gets a
            // fresh request code.
            ActivityResultRequestCode.requestCode++
            fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { result ->
                if (result != null) {
                    // Only "add" and "update" trigger a reload; a null intent or any other value
                    // just removes the fragment.
                    val result = result.getExtra("result") as String?
                    if (result == "add") {
                        loadPolicyFlowList(policyNo)
                    } else if (result == "update") {
                        loadPolicyFlowList(policyNo)
                    }
                }
                // Detaches the helper fragment once its single result is handled, so repeated
                // launches don't pile up fragments.
                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
            fragmentManager.beginTransaction()
                .add(fragment, fragmentTag)
                .commitAllowingStateLoss()
        }
        observeLiveData(viewModel.vasFlowDeleteResult) { response ->
            if (response == null) return@observeLiveData
            // The raw JSON response is parsed only for its code and message; the message is shown
            // whatever the code.
            val headBean = Gson().fromJson(response, HeadBean::class.java)
            NetErrorUtils.showMessage(headBean.message)
            if (TextUtils.equals("200", headBean.code)) {
                // Removes the row whose child view was clicked last, since selectedPosition is set
                // on every child click.
                mCustomFlowFeeListAdapter.removeAt(selectedPosition)
            }
        }
        observeLiveData(viewModel.defaultStatusResult) { response ->
            if (response == null) return@observeLiveData
            val headBean = Gson().fromJson(response, HeadBean::class.java)
            NetErrorUtils.showMessage(headBean.message)
            if (TextUtils.equals("200", headBean.code)) {
                // Marks the last clicked row as the default and clears every other row.
                updateDefaultStatus(selectedPosition)
            }
        }
    }

    /**
     * Stays -1 until the first row child click.
     */
    private var selectedPosition: Int = -1
    private var operateFlag : String = "0" //0-新增，1-修改

    override fun initListeners() {
        super.initListeners()
        // Only these four child views report clicks to the listener below.
        mCustomFlowFeeListAdapter.addChildClickViewIds(R.id.tvMerchantCount,R.id.stvDel,R.id.stvDefault,R.id.stvUpdate)
        mCustomFlowFeeListAdapter.setOnItemChildClickListener{ adapter,view,position->
            selectedPosition = position
            val data = adapter.getItem(position) as VasFlowInfo.Data.VasFlowData
            val vasGroupNo = data.vasGroupNo
            when(view.id){
                R.id.tvMerchantCount->{
                    val intent = Intent(this, DaltaTorAct::class.java)
                        .putExtras(
                            "vasGroupNo" to vasGroupNo,
                            "vasGroupName" to data.name,
                        )
                    startActivity(intent)
                }
                R.id.stvDel->{
                    confirmDelete(vasGroupNo)
                }
                R.id.stvDefault->{
                    viewModel.agentSetDefaultStatus(vasGroupNo)
                }
                R.id.stvUpdate->{
                    // Set to 1 before the request, so the pre-info observer launches the detail
                    // screen in modify mode.
                    operateFlag = "1"
                    requestVasFlowPreInfo(policyNo, vasGroupNo)
                }
            }
        }
        dataBinding.listView.adapter = mCustomFlowFeeListAdapter
        // First load; it reuses queryParams, so a chosen sort carries into later reloads too.
        loadPolicyFlowList(policyNo)
    }
    override fun initData() {
        super.initData()
        dataBinding.footerBinding.tvAction.text = "新增套餐"
        dataBinding.footerBinding.tvAction.setOnClickListener {
            operateFlag = "0"
            // An empty vasGroupNo asks for pre-info for a new package, with operateFlag 0.
            requestVasFlowPreInfo(policyNo, "")
        }
    }
    private fun initSortOptions() {
        val data = DictCache.getDict()
        val vasFlowInfoEnum = data?.VAS_FLOW_INFO_SORT_ENUM ?: emptyList()
        for (itemEnum in vasFlowInfoEnum) {
            options.add(OptionTypeInfo(itemEnum.value, itemEnum.label, "", false, false))
        }
    }
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Each call appends to options, so running it twice would duplicate the sort entries.
        initSortOptions()
        val filterView: TextView = dataBinding.toolbar.tvRightTitle
        filterView.setTextDrawable(mipmap.lib_res_icon_sort, "right", ConvertUtils.dp2px(20.0f))
        dataBinding.toolbar.tvRightTitle.setOnClickListener {
            val filterDrawable = asContext().resources.getDrawable(mipmap.lib_res_icon_sort)
            PopupUtils.showDownList(mContext, false,
                dataBinding.toolbar.tvTitle,
                sortType, options, "",
                filterDrawable
            ) { index, typeInfo ->
                typeInfo?.let {
                    sortType = it.key
                    // Stored in the shared map so later reloads, such as those after an add or
                    // update, keep this sort.
                    queryParams["sort"] = sortType
                    loadPolicyFlowList(policyNo)
                }
            }
        }
    }

    override fun getDefaultTitle(): String = "自定义流量费"

    private val queryParams = mutableMapOf<String, String>()
    private fun loadPolicyFlowList(policyNo: String?) {
        // A null policyNo returns before any request; an empty string is still sent.
        queryParams["policyNo"] = policyNo ?: return
        viewModel.getVasFlowInfoList(queryParams)
    }
    private val updateParams = mutableMapOf<String, String>()
    private fun requestVasFlowPreInfo(policyNo: String?, vasGroupNo: String?) {
        // Nulls are sent as empty strings, never left out.
        updateParams["policyNo"] = policyNo ?: ""
        updateParams["vasGroupNo"] = vasGroupNo ?: ""
        viewModel.getVasFlowInfoPre(updateParams)
    }

    private fun updateDefaultStatus(position: Int) {
        mCustomFlowFeeListAdapter.data.forEachIndexed { index, any ->
            (any as? VasFlowInfo.Data.VasFlowData)?.defaultStatus = if (position == index) "1" else "0"
        }
        // Redraws every row, because each row's default flag may have changed.
        mCustomFlowFeeListAdapter.notifyDataSetChanged()
    }

    private fun confirmDelete(vasGroupNo: String) {
      CommomDialog.with(mContext)
          .setTitle("温馨提示")
          .setMessage("您正在进行删除操作，删除后不可恢复，是否继续？")
          .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
              override fun onPositiveClick(v: View?) {
                  // The delete request is sent only on confirm; cancelling does nothing.
                  viewModel.agentCustomFlowDelete(vasGroupNo)
              }
              override fun onNegativeClick(v: View?) {
              }
          }).show()

    }
}

/*
 * Shows a policy template's merchant service fee list from one shared fragment instance, with an
 * optional label for the profit settlement method. The companion's show builds arguments holding
 * the data, tag, agent number and an intentFlag naming the page that opened it. initListener reads
 * them, keeps a deep copy of the data and calls updateView to fill the label and list. updateView
 * can be called again after policyData changes.
 */
package action.assessment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.base.BaseFragment
import app.session.DictCache
import agent.home.adapter.RalbeRiaAdapter3
import app.binding.ScrollListBaseBinding
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson

class RalbeRiaSetFragment : BaseFragment<ScrollListBaseBinding>() {

    /**
     * One shared instance lives here; show reuses it and replaces its arguments, and creates a
     * new one when the current one is already added or its state saved.
     */
    companion object{
        private var instance: RalbeRiaSetFragment? = null
        fun getInstance(): RalbeRiaSetFragment? {
            return instance
        }

        fun setInstance(instance: RalbeRiaSetFragment?) {
            Companion.instance = instance
        }
        fun show(
            bean: PolicyTemplateDetailInfo.Data,
            tag: String,
            intentFlag: String,
            agentNo: String
        ): RalbeRiaSetFragment? {
            // Double-checked creation under the class lock guards creation of the first shared
            // instance.
            if (getInstance() == null) {
                synchronized(RalbeRiaSetFragment::class.java) {
                    if (getInstance() == null) {
                        val arguments = Bundle()
                        arguments.putSerializable("data", bean)
                        arguments.putString("tag", tag)
                        arguments.putString("agentNo", agentNo)
                        arguments.putString("intentFlag", intentFlag)/** 带入页面 */
                        setInstance(RalbeRiaSetFragment())
                        getInstance()!!.arguments = arguments
                    }
                }
            } else {
                // A fresh instance takes the new arguments when the current one is in use, since
                // Fragment throws on setArguments after its state is saved.
                if (getInstance()!!.isAdded || getInstance()!!.isStateSaved) setInstance(RalbeRiaSetFragment())
                val arguments = Bundle()
                arguments.putSerializable("data", bean)
                arguments.putString("tag", tag)
                arguments.putString("agentNo", agentNo)
                arguments.putString("intentFlag", intentFlag)/** 带入页面 */
                getInstance()!!.arguments = arguments
            }
            return getInstance()
        }
    }
    lateinit var sourceData: PolicyTemplateDetailInfo.Data
    lateinit var policyData: PolicyTemplateDetailInfo.Data
    lateinit var adapter: RalbeRiaAdapter3
    private  var tag= ""
    private  var agentNo= ""

    var intentFlag = ""
        private set




    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_mer_service_charge_set2
    }

    override fun initData() {
        super.initData()

    }

    override fun initListener() {
        super.initListener()

        //政策填充
        sourceData = bundle?.getSerializable("data") as PolicyTemplateDetailInfo.Data
        // The Gson round trip makes policyData a separate copy, so changes to it do not reach
        // sourceData; transient fields come back with default values.
        policyData = Gson().fromJson(
            Gson().toJson(sourceData),
            PolicyTemplateDetailInfo.Data::class.java
        )
        // A missing tag or agent number becomes the text "null" through the string templates.
        tag = "${bundle?.getString("tag")}"
        agentNo = "${bundle?.getString("agentNo")}"

        // The same applies to intentFlag, and a "null" value fails the "myPolicyDetail" check in
        // updateView.
        intentFlag = "${bundle?.getString("intentFlag")}"

        dataBinding.toolbarBinding.tipText.text = "①固定成本模式：商户服务费分润＝（商户服务费－结算成本）* 分润比例 * 交易金额\n" +
                "②百分比成本模式：商户服务费分润＝（商户服务费－商户服务费*结算成本）* 分润比例 * 交易金额\n" +
                "③收取的商户服务费按落在对应区间的结算成本计算分润\n" +
                "④商户服务费区间为前含后含"

        updateView()
    }

    override fun loadData() {
    }

    fun updateView(){
        val b = dataBinding
        // Outside "myPolicyDetail", the label keeps whatever the layout or an earlier call set.
        if (intentFlag == "myPolicyDetail") {
            //只有在查看权益政策的时候 显示
            val dict = DictCache.getDict()
            val vas_settle_type = dict?.VAS_SETTLE_TYPE
            if (!TextUtils.isEmpty(policyData.merchantServiceSettleType)){
                // The settle type is matched against the dictionary's VAS_SETTLE_TYPE entries;
                // with no match or no dictionary, the label shows "null" after the colon.
                val item2 =
                    vas_settle_type?.firstOrNull { it.value == policyData.merchantServiceSettleType }
                b.emptyLabel.visibility = View.VISIBLE
                b.emptyLabel.text = "分润结算方式：${item2?.label}"
            }else{
                b.emptyLabel.visibility = View.GONE
                b.emptyLabel.text = ""
            }
        }

        // With an empty list, the adapter field is not assigned: on a first call it stays
        // uninitialized, and on later calls the earlier rows stay on screen.
        if (!CollectionUtils.isEmpty(policyData.merServiceList)) {
            adapter = RalbeRiaAdapter3(policyData.merServiceList)
            b.listView.adapter = adapter
        }
    }


}

/*
 * Shows a policy's value-added service details as two lists: flow fee package groups and services.
 * The fragment takes a serialized policy in its arguments, keeps it as sourceData, renders from a
 * Gson deep copy, and picks one of two layouts per list from intentFlag. initListener reads the
 * arguments and then calls refreshViews. resetData swaps in new data later and redraws. Taps on
 * flow group rows open SetMealDetailAct or DaltaTorAct with extras built from the tapped group.
 */
package action.assessment

import app.base.BaseFragment
import app.navigation.ActivityNavigator
import app.session.DictCache
import app.session.UserSession
import agent.home.adapter.VasFlowAdapter
import agent.home.adapter.VasFlowDetailAdapter
import agent.home.adapter.VasServiceAdapter
import app.binding.ScrollContentBinding
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.daltator.DaltaTorAct
import cn.albeza.agent_home.ui.daltator.SetMealDetailAct
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson

class ValueAddedServiceFragment : BaseFragment<ScrollContentBinding>() {

    private var tag: String = ""
    private var agentNo: String = ""
    /**
     * The value "myPolicyDetail" switches refreshViews to the includedFour/includedTwo sections
     * with settle-type rows. Any other value uses includedThree/includedOne.
     */
    var intentFlag: String = ""
        private set
    private var myPolicySource: String = ""//我的政策详情的来源


    /**
     * Both are lateinit and are first set in initListener or resetData. Calling refreshViews
     * before either one throws on access.
     */
    lateinit var data: PolicyTemplateDetailInfo.Data
    lateinit var sourceData: PolicyTemplateDetailInfo.Data


    /**
     * Each adapter is rebuilt on every refreshViews call, and only in the branch matching
     * intentFlag. The adapter for the other mode may stay uninitialized.
     */
    private lateinit var mVasFlowSetMealDetailAdapter2: VasFlowDetailAdapter//增值业务流量费套餐
    private lateinit var mVasFlowSetMealDetailAdapter: VasFlowAdapter
    lateinit var vasProfitVasServiceListAdapter: VasServiceAdapter



    companion object {
        /**
         * Holds the most recently created fragment until onDestroy clears it.
         */
        var instance: ValueAddedServiceFragment? = null

        fun newInstance(bean: PolicyTemplateDetailInfo.Data,
                        tag: String,
                        intentFlag: String,
                        agentNo: String,
                        myPolicySource: String): ValueAddedServiceFragment? {
            // Returns a new fragment on each call, with its arguments read in initListener, and
            // keeps it in instance until it is destroyed.
            if (instance == null) {
                synchronized(ValueAddedServiceFragment::class.java) {
                    if (instance == null) {
                        val bundle = Bundle().apply {
                            putSerializable("data", bean)
                            putString("tag", tag)
                            putString("agentNo", agentNo)
                            putString("intentFlag", intentFlag)
                            putString("myPolicySource", myPolicySource)
                        }
                        instance = ValueAddedServiceFragment()
                        instance!!.arguments = bundle
                    }
                }
            } else {
                val bundle = Bundle().apply {
                    putSerializable("data", bean)
                    putString("tag", tag)
                    putString("agentNo", agentNo)
                    putString("intentFlag", intentFlag)
                    putString("myPolicySource", myPolicySource)
                }
                instance = ValueAddedServiceFragment()
                instance!!.arguments = bundle
            }
            return instance
        }



    }

    override fun getLayoutId(): Int {
        return  R.layout.agent_home_fragment_value_added_service_set2;
    }

    override fun initData() {
        super.initData()

    }

    /**
     * The identity check means destroying an older fragment does not clear a newer one that has
     * already replaced it in instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) {
            instance = null
        }
    }

    /**
     * Arguments are read here, not in initData, and the view is refreshed once at the end.
     * myPolicySource is changed only if its key is present, so otherwise it keeps "".
     */
    override fun initListener() {
        super.initListener()
        bundle?.takeIf { it.containsKey("myPolicySource") }?.let {
            myPolicySource = it.getString("myPolicySource", "")
        }

        // The "data" argument is required: if it is absent, the non-null cast throws.
        sourceData = bundle?.getSerializable("data") as PolicyTemplateDetailInfo.Data
        //通过Gson复制一份sourceData，页面展示用这份副本
        data =Gson().fromJson(
            Gson().toJson(
            sourceData),
            PolicyTemplateDetailInfo.Data::class.java)
        // If a key is missing, toString on a null String gives the text "null", not an empty
        // string.
        tag = bundle?.getString("tag").toString()
        agentNo = bundle?.getString("agentNo").toString()
        intentFlag = bundle?.getString("intentFlag").toString()

        // Only the first group's setConfigType is checked. For example, an empty list, or a list
        // whose first group is not "INTERVAL", takes the else text even if later groups are
        // "INTERVAL".
        if(CollectionUtils.isNotEmpty(data.vasFlowGroupList) && data.vasFlowGroupList[0].setConfigType == "INTERVAL"  ){
            dataBinding.includedHeader.tvDescription.text = "\u2460\u4e0b\u7ea7\u83b7\u5f97\u7684\u6d41\u91cf\u8d39\u5206\u6da6=(\u6536\u8d39\u91d1\u989d-\u4e0b\u7ea7\u6210\u672c)*\u5206\u6da6\u6bd4\u4f8b\n\u2461\u4e0b\u7ea7\u83b7\u5f97\u7684\u670d\u52a1\u8d39\u5206\u6da6=\u4e0b\u7ea7\u5206\u6da6*\u5206\u6da6\u6bd4\u4f8b\n\u2462\u5982\u52fe\u9009\u4e86\u591a\u4e2a\u5957\u9910\uff0c\u4e0b\u7ea7\u53ef\u5728\u591a\u4e2a\u5957\u9910\u4e2d\u5207\u6362\u9ed8\u8ba4\u5957\u9910\n\u2463\u5982\u672a\u52fe\u9009\u6d41\u91cf\u8d39\u5957\u9910\uff0c\u5219\u4e0b\u7ea7\u53d1\u5c55\u7684\u5546\u6237\u4f7f\u7528\u672c\u7ea7\u7684\u9ed8\u8ba4\u6d41\u91cf\u8d39\u5957\u9910"
        }else{
            dataBinding.includedHeader.tvDescription.text = "\u2460\u4e0b\u7ea7\u83b7\u5f97\u7684\u5206\u6da6=\u4e0b\u7ea7\u5206\u6da6*\u5206\u6da6\u6bd4\u4f8b\n\u2461\u5982\u52fe\u9009\u4e86\u591a\u4e2a\u5957\u9910\uff0c\u4e0b\u7ea7\u53ef\u5728\u591a\u4e2a\u5957\u9910\u4e2d\u5207\u6362\u9ed8\u8ba4\u5957\u9910\n\u2462\u5982\u672a\u52fe\u9009\u6d41\u91cf\u8d39\u5957\u9910\uff0c\u5219\u4e0b\u7ea7\u53d1\u5c55\u7684\u5546\u6237\u4f7f\u7528\u672c\u7ea7\u7684\u9ed8\u8ba4\u6d41\u91cf\u8d39\u5957\u9910"
        }
        // Runs after intentFlag and myPolicySource are set, because refreshViews and the adapters
        // it builds read them.
        refreshViews()
    }

    /**
     * Replaces both copies the same way initListener does, but keeps tag, agentNo, intentFlag and
     * myPolicySource from the arguments. The view binding must already exist.
     */
    fun resetData(tempData: PolicyTemplateDetailInfo.Data){
        sourceData = tempData
        data =Gson().fromJson(
            Gson().toJson(
            tempData),
            PolicyTemplateDetailInfo.Data::class.java)

       refreshViews()
    }




    /**
     * 刷新页面数据
     * */
    fun refreshViews(){
        // Handles the flow groups first and the services second. Each part hides the section for
        // the other mode, then shows or hides its own section depending on whether its list is
        // empty. For example, intentFlag "myPolicyDetail" with an empty vasServiceList leaves
        // includedOne and includedTwo both hidden.
        val binding =  dataBinding
        val agentLevel = UserSession.getLogin()?.agentLevel
        val policyName = data.policyName
        val vasFlowGroupList = data.vasFlowGroupList

        //增值业务分润类型
        val vasSettleTypeDict  = DictCache.getDict()?.VAS_SETTLE_TYPE
        val settleListTemp = vasSettleTypeDict

        if(intentFlag == "myPolicyDetail"){//我的政策--政策详情
            binding.includedThree.layout.visibility = View.GONE

            // Looks up the dictionary entry whose value equals the policy's settle type. If the
            // type is empty, no lookup is made. If nothing matches, the row is still shown, but
            // with an empty label.
            val vasFlowSettleTypeDict = if(TextUtils.isEmpty(data.vasFlowSettleType)){
                null
            }else{
                settleListTemp?.firstOrNull{it.value == data.vasFlowSettleType}
            }
            //分润类型-有数据才显示
            if(TextUtils.isEmpty(data.vasFlowSettleType)){
                binding.includedFour.settleLayout.visibility = View.GONE
                binding.includedFour.settleText.text = ""
            }else{
                binding.includedFour.settleLayout.visibility = View.VISIBLE
                binding.includedFour.settleText.text = vasFlowSettleTypeDict?.label ?: ""
            }

            if(CollectionUtils.isEmpty(vasFlowGroupList)){//无数据
                binding.includedFour.layout.visibility = View.GONE
            }else{
                binding.includedFour.layout.visibility = View.VISIBLE
                // In this mode, clicks are handled on two child views per row, tvMerNumber and
                // tvVasFlowSetMealName, not on the whole row. policyName is captured as it was at
                // this refresh.
                mVasFlowSetMealDetailAdapter2 = VasFlowDetailAdapter(myPolicySource)
                mVasFlowSetMealDetailAdapter2.addChildClickViewIds(R.id.tvMerNumber, R.id.tvVasFlowSetMealName)
                mVasFlowSetMealDetailAdapter2.setOnItemChildClickListener { adapter, view, position ->
                    onVasFlowItemChildClick(policyName,adapter, view, position)
                }
                mVasFlowSetMealDetailAdapter2.setNewData(vasFlowGroupList)
                binding.includedFour.recyclerView.adapter = mVasFlowSetMealDetailAdapter2
            }

        }else{
            binding.includedFour.layout.visibility = View.GONE

            if(CollectionUtils.isEmpty(vasFlowGroupList)){//无数据
                binding.includedThree.layout.visibility = View.GONE
            }else{
                binding.includedThree.layout.visibility = View.VISIBLE
                // Outside policy-detail mode, the whole row is clickable and always leads to
                // SetMealDetailAct.
                mVasFlowSetMealDetailAdapter = VasFlowAdapter()
                mVasFlowSetMealDetailAdapter.setNewData(vasFlowGroupList)
                mVasFlowSetMealDetailAdapter.setOnItemClickListener { adapter, view, position ->
                    onVasFlowItemClick(adapter, view, position)
                }
                binding.includedThree.recyclerView.adapter = mVasFlowSetMealDetailAdapter
            }
        }

        val vasServiceList = data.vasServiceList
        if(intentFlag == "myPolicyDetail"){//我的政策--政策详情
            binding.includedOne.layout.visibility = View.GONE

            // Same lookup as for the flow settle type, applied to vasServiceSettleType against the
            // same dictionary list.
            val vasServiceSettleTypeDict = if(TextUtils.isEmpty(data.vasServiceSettleType)){
                null
            }else{
                settleListTemp?.firstOrNull{it.value == data.vasServiceSettleType}
            }
            //分润-有数据才显示
            if(TextUtils.isEmpty(data.vasServiceSettleType)){
                binding.includedTwo.settleLayout.visibility = View.GONE
                binding.includedTwo.settleText.text = ""
            }else{
                binding.includedTwo.settleLayout.visibility = View.VISIBLE
                binding.includedTwo.settleText.text = vasServiceSettleTypeDict?.label ?: ""
            }
            // Sets the section title to a fixed string on every refresh in this mode.
            binding.includedTwo.label.text = "\u5206\u6da6"

            if(CollectionUtils.isEmpty(vasServiceList)){//无数据
                binding.includedTwo.layout.visibility = View.GONE
            }else{
                binding.includedTwo.layout.visibility = View.VISIBLE
                // The adapter receives the list through its constructor, not through setNewData as
                // the flow adapters do.
                vasProfitVasServiceListAdapter = VasServiceAdapter(data.vasServiceList)
                binding.includedTwo.recyclerView.adapter = vasProfitVasServiceListAdapter
            }

        }else{
            binding.includedTwo.layout.visibility = View.GONE

            if(CollectionUtils.isEmpty(vasServiceList)){//无数据
                binding.includedOne.layout.visibility = View.GONE
            }else{
                binding.includedOne.layout.visibility = View.VISIBLE
                vasProfitVasServiceListAdapter = VasServiceAdapter(data.vasServiceList)
                binding.includedOne.recyclerView.adapter = vasProfitVasServiceListAdapter
            }
        }

    }

    override fun loadData() {

    }

    private fun onVasFlowItemClick(
        adapter: BaseQuickAdapter<*,*>,
        view: View,
        position: Int
    ){
        // The cast assumes every row of the flow adapters is a VasFlowGroup, which holds because
        // both adapters are fed data.vasFlowGroupList.
        val item = adapter.getItem(position) as PolicyTemplateDetailInfo.Data.VasFlowGroup
        val vasGroupNo = item.vasGroupNo

                // Nothing opens if the fragment is detached and activity is null. Unlike the
                // child-click path, no "sourceType" extra is sent.
                activity?.let {
                    it.startActivity(
                        ActivityNavigator.putExtras(
                            Intent(it, SetMealDetailAct::class.java),
                            "VasFlowGroup" to item,
                            "myPolicySource" to myPolicySource
                        )
                    )
                }
    }

    /**
     * Receives the policy name captured when the adapter was built, so it is used for the
     * DaltaTorAct title extra.
     */
    private fun onVasFlowItemChildClick(policyName:String,adapter:BaseQuickAdapter<*,*>,view: View,position: Int){
        val item = adapter.getItem(position) as PolicyTemplateDetailInfo.Data.VasFlowGroup
        val vasGroupNo = item.vasGroupNo
        when(view.id){
            // The package name was tapped. It opens the same detail screen as a row click, with
            // "sourceType" set to "myPolicyDetail".
            R.id.tvVasFlowSetMealName ->{
                activity?.let {
                    it.startActivity(
                        ActivityNavigator.putExtras(
                            Intent(it, SetMealDetailAct::class.java),
                            "VasFlowGroup" to item,
                            "sourceType" to "myPolicyDetail",
                            "myPolicySource" to myPolicySource
                        )
                    )
                }
            }
            // The merchant count was tapped. It opens DaltaTorAct with the group number and a
            // combined name. For example, group name "A" and policy "P" give "A-P".
            R.id.tvMerNumber -> {
                activity?.let {
                    it.startActivity(
                        ActivityNavigator.putExtras(
                            Intent(it, DaltaTorAct::class.java),
                            "vasGroupNo" to vasGroupNo,
                            "vasGroupName" to item.name + "-" + policyName
                        )
                    )
                }
            }
        }
    }



}

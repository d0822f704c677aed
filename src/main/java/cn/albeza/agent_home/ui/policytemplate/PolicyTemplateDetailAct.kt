/*
 * Shows one policy or policy template as tabbed fragment pages and, when the "tag" extra marks a
 * template, adds a toolbar 保存 action and a bottom 修改 button. initData reads the "data" extra into
 * policyDetailData, builds the pages in setupTabs and, for templates, calls initView. initView
 * wires click listeners, asks PolicyTemplateDetailVM to load data and collects its paySuccess,
 * stateMsg and templateFlag flows. 保存 runs edit, which either submits policyDetailData through
 * editPolicyTem or first has the view model check a new name. 修改 opens PolicyTemplateAddAct for a
 * result, and dataUpdateResult pushes the returned Data into every page kept in fragmentMap.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import action.assessment.ActionAssessmentSetFragment
import action.assessment.PolicyActivitySetFragment
import action.assessment.RalbeRiaSetFragment
import action.assessment.TradeCommissionSetFragment2
import action.assessment.ValueAddedServiceFragment
import agent.home.adapter.FragmentTabAdapter
import app.binding.PolicyDetailBinding2
import app.model.PolicyKind
import app.model.SubmitAction
import app.ralberia.RalbeRiaModel
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.PolicyDetailInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.navigation.ActivityNavigator
import app.navigation.startForResult
import app.dialog.setEditDrawable
import app.dialog.setTextDrawable
import dagger.hilt.android.AndroidEntryPoint
import app.log.LogUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 政策模板修改
 */
@Route(path = "/policytemplate/PolicyTemplateDetailAct")
@AndroidEntryPoint
class PolicyTemplateDetailAct : BaseActivity<PolicyDetailBinding2>(), View.OnClickListener {

    /**
     * Assigned in initData from the "data" extra. The !! there throws if the extra is
     * absent, and any read before that throws an uninitialized-property error.
     */
    private lateinit var policyDetailData: Data  //  政策数据
    //   默认为编辑模式   展示政策模板数据
    private var editTag: Boolean = true  // true: 编辑模式    false: 创建模式




    //    创建政策模板
    private var createPolicyTempTag: Boolean = false  //  默认false
    /**
     * Written only through setTemplateName; edit reads the name from txtTwo into a local of the
     * same name instead.
     */
    private var templateName = ""  //  模板名称
    /**
     * Selects the edit call in editPolicyTem: "1" goes to the aggregate-payment edit, and any
     * other value goes to the soft POS edit. It starts as "0" and changes only through
     * setPolicyTemData or setPolicyCategory.
     */
    private var policyCategory = "0"  // 政策分类

    //   权限tag
    private var tabTag = "payment"


    /**
     * Maps a page key to its fragment. setupTabs adds an entry only for pages it actually creates,
     * so the containsKey checks in dataUpdateResult skip pages this policy does not show. The key
     * strings must match in both places.
     */
    private val fragmentMap = mutableMapOf<String,Fragment>()

    override fun getLayoutId() = cn.albeza.agent_home.R.layout.agent_home_policytemplate_detail_act

    /**
     * Uses the same "tag" comparison as initData. For templates, initView later sets the toolbar
     * text to 政策模板 again.
     */
    override fun getDefaultTitle() =
        if (intent.getStringExtra("tag") == PolicyKind.PolicyTemplate.toString()) "政策模板" else "政策详情"

    /**
     * The factory ignores modelClass and always builds PolicyTemplateDetailVM with no arguments.
     * The unchecked cast holds because this delegate only ever asks for that class.
     */
    private val vm:PolicyTemplateDetailVM by viewModels {
        object: ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PolicyTemplateDetailVM() as T
            }
        }
    }  //   创建viewModel

    /**
     * The viewModels delegate creates this lazily on first read, and createObservableInit performs
     * that read.
     */
    private val policyEditProductVM:RalbeRiaModel by viewModels<RalbeRiaModel>()  //   商户服务费

    override fun initData() {
        // The base setup runs before any extra is read or any view is filled.
        super.initData()
        //   拿到数据
        policyDetailData = (intent.getSerializableExtra("data") as Data?)!!
        // True only when the "tag" extra equals PolicyKind.PolicyTemplate's string. It drives the
        // title and every template-only view below.
        val isTemplate = intent.getStringExtra("tag") == PolicyKind.PolicyTemplate.toString()
        dataBinding.txtTwo.text = policyDetailData.templateName
        dataBinding.rootLayout.visibility = if (isTemplate) View.VISIBLE else View.GONE
        // The template name row hides and shows together with rootLayout.
        dataBinding.txtTwo.visibility = dataBinding.rootLayout.visibility
        dataBinding.txtThree.text = policyDetailData.policyName
        // Must run after policyDetailData is assigned, because setupTabs reads it to decide which
        // pages exist.
        setupTabs()
        val bottom = dataBinding.bottomActionLayout
        // The bottom bar appears only for templates, and btnVasFree and btnUpdateTrafficFee are
        // hidden inside it.
        bottom.root.visibility = if (isTemplate) View.VISIBLE else View.GONE
        bottom.btnVasFree.visibility = View.GONE
        bottom.btnUpdateTrafficFee.visibility = View.GONE
        bottom.btnNext.text = "修改"
        //  模板修改：结果经 dataUpdateResult 更新各页
        bottom.btnNext.setOnClickListener {
            // getPolicyDetailData is read at click time, so after an earlier update the newest
            // returned Data is the one sent under "data".
            dataUpdateResult(Intent(this, PolicyTemplateAddAct::class.java).putExtra("tag", SubmitAction.update.toString())
                .putExtra("data", getPolicyDetailData()))
        }
        //  模板修改：标题栏的保存
        if (isTemplate) initView()
    }

    /**
     * Detail pages, in the order of the edit screens: trade, assessment, activity, value-added,
     * merchant service, under the fragmentMap keys that dataUpdateResult reads.
     */
    private fun setupTabs() {
        val data = policyDetailData
        // toString on a missing extra yields the string "null", which the fragments then receive
        // as their tag.
        val tag = intent.getStringExtra("tag").toString()
        val intentFlag = intent.getStringExtra("myPolicyDetail") ?: ""
        val agentNo = intent.getStringExtra("agentNo") ?: ""
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        // A null fragment adds no title, page or map entry, which keeps titles, fragments and
        // fragmentMap aligned.
        fun page(title: String, key: String, fragment: Fragment?) {
            fragment ?: return
            titles.add(title); fragments.add(fragment); fragmentMap[key] = fragment
        }
        // GROUP policies get no trade, value-added or merchant service pages. For example, a GROUP
        // policy with a non-empty policyActivityList shows only the assessment and activity pages.
        if (data.policyCategory != "GROUP") {
            page("交易分润设置", "TradeCommissionSetEditFragment", TradeCommissionSetFragment2.newInstance(data))
        }
        // This page is added under no condition, so there is always at least one page.
        page("活动考核设置", "ActionAssessmentSetEditFragment", ActionAssessmentSetFragment().apply {
            arguments = Bundle().apply { putSerializable("data", data); putString("tag", tag) }
        })
        if (CollectionUtils.isNotEmpty(data.policyActivityList)) {
            page("政策活动设置", "AgentPolicyActivityVoSetEditFragment", PolicyActivitySetFragment().show2(data, tag))
        }
        // Either list being non-empty is enough, but only for non-GROUP policies.
        if ((CollectionUtils.isNotEmpty(data.vasFlowGroupList) || CollectionUtils.isNotEmpty(data.vasServiceList)) && data.policyCategory != "GROUP") {
            page("增值服务设置", "VasProfitSetEditFragment", ValueAddedServiceFragment.newInstance(data, tag, intentFlag, agentNo,
                intent.getStringExtra("myPolicySource") ?: ""))
        }
        if (CollectionUtils.isNotEmpty(data.merServiceList) && data.policyCategory != "GROUP") {
            page("商户服务费设置", "RalbeRiaEditFragment", RalbeRiaSetFragment.show(data, tag, intentFlag, agentNo))
        }
        // Setting the limit to the page count keeps every page alive while swiping. For example,
        // five pages give a limit of five.
        dataBinding.vpView.offscreenPageLimit = fragments.size
        dataBinding.vpView.adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        dataBinding.xtabLayout.setupWithViewPager(dataBinding.vpView)
        // The tab strip is hidden for a single page. For example, a GROUP policy with an empty
        // activity list shows only the assessment page and no tabs.
        dataBinding.xtabLayout.visibility = if (fragments.size <= 1) View.GONE else View.VISIBLE
    }


    /**
     * Runs only for templates. Listeners are wired before the load request, and the flow
     * collectors are started once here.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.R)
    fun initView() {
        dataBinding.toolbarBinding.tvTitle.text = "政策模板"

        dataBinding.toolbarBinding.tvRightTitle.visibility = View.VISIBLE
        dataBinding.toolbarBinding.tvRightTitle.setTextColor(resources.getColor(cn.albeza.lib_res.R.color.selector_botton_color))
        dataBinding.toolbarBinding.tvRightTitle.text = "保存"



        //  初始化监听
        onClickInit()

        //  初始化创建Observable监听
        createObservableInit()

        //   数据已在 initData 中拿到

        // A true editTag queries the template by its templateNo. A false one loads soft POS
        // defaults instead.
        if (editTag) {
            //  查询政策 --- 软POS
            vm.queryByPolicyTemplate(policyDetailData.templateNo)

        } else {
            //  政策模板管理加载默认数据
            vm.addPolicyTemSoftPos()
        }

        // On success, marks the result with editSuccess=true so the opener can refresh, then
        // closes the screen.
        launchAndCollectIn(vm.paySuccess){
            ToastUtils.showShort("修改成功")
            setResult(Activity.RESULT_OK, Intent().putExtra("editSuccess",true))
            finish()
        }
        // Each message the view model emits on stateMsg is shown as a toast.
        launchAndCollectIn(vm.stateMsg) {
            ToastUtils.showShort(it)
        }
        // 保存's name check (edit): "0" means the name does not exist, "1" means the rename is accepted
        // (the check has written it into policyDetailData) and saving continues, and any other value
        // means the name is already taken. Collected once here, so each press of 保存 is answered once.
        launchAndCollectIn(vm.templateFlag) {
            if (it == "0") {
                ToastUtils.showShort("模板名称不存在")
                return@launchAndCollectIn
            }
            if (it == "1") {
                ToastUtils.showShort("模板名称已更改为 ${policyDetailData.templateName}")
            } else {
                ToastUtils.showShort("模板名称已存在")
                return@launchAndCollectIn
            }

            // Only the "1" answer reaches this line, so a renamed template goes through the same
            // category switch as a direct save.
            editPolicyTem()
        }
    }


    //  事件初始化
    private fun onClickInit() {
        //  编辑费率
        findViewById<View>(R.id.llayout_edit_cost).setOnClickListener(this)
        //  通道费率设置编辑
        findViewById<View>(R.id.tr_trade_commission_set_edit).setOnClickListener(this)


        //  选择政策模板
        dataBinding.txtTwo.setOnClickListener(this)
        //  自定义政策模板
        findViewById<View>(R.id.edit_self_policy_tem).setOnClickListener(this)
        //   活动政策设置编辑
        findViewById<View>(R.id.tr_action_policy_set_edit).setOnClickListener(this)
        //   增值业务成本编辑
        findViewById<View>(R.id.ll_vas_with_cost_edit).setOnClickListener(this)
        //  设置代理商政策设置编辑
        findViewById<View>(R.id.tr_agent_policy_set_edit).setOnClickListener(this)


        //  聚合支付
        //   通道费率设置编辑
        findViewById<View>(R.id.cc_vas_trade_set).setOnClickListener(this)
        //   物料成本编辑
        findViewById<View>(R.id.cc_vas_materiral_cost).setOnClickListener(this)
        //   储值发奖励政策编辑
        findViewById<View>(R.id.cc_vas_stored_award).setOnClickListener(this)
        //  平台活动政策  编辑
        findViewById<View>(R.id.cc_vas_platform_activity).setOnClickListener(this)
        //   商户升级奖励政策  编辑
        findViewById<View>(R.id.cc_vas_merchant_upgrade).setOnClickListener(this)
        //   秒到代提奖励政策  编辑
        findViewById<View>(R.id.cc_vas_instead_cash).setOnClickListener(this)


        //  创建政策模板
        llayoutCreatePolicy.setOnClickListener(this)
        //  保存
        dataBinding.toolbarBinding.tvRightTitle.setOnClickListener(this)
        //  政策弹窗的监听
        policyListener()

    }

    /**
     * 政策类型弹窗
     */
    private fun policyListener(){
        //   创建政策模板编辑框
        val editText = llayoutCreatePolicy.findViewById<EditText>(R.id.tv_create_policy_template)

        //   主布局
        val llayoutCreatePolicy = this.llayoutCreatePolicy
        // Each choice row here only resets the field's arrow to point down and closes any open
        // popup. None of them changes the field text; the rows built in popupCost do that.
        llayoutCreatePolicy.findViewById<View>(R.id.ll_other_choice_policy)
            .setOnClickListener {
                //  设置图标
                editText.setEditDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))
                popupWindow?.dismiss()
            }
        llayoutCreatePolicy.findViewById<View>(R.id.ll_soft_pos_choice_policy)
            .setOnClickListener {
                //  设置图标
                editText.setEditDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))
                popupWindow?.dismiss()
            }
        llayoutCreatePolicy.findViewById<View>(R.id.ll_vas_choice_policy)
            .setOnClickListener {
                //  设置图标
                editText.setEditDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))
                popupWindow?.dismiss()
            }

        // The confirm button closes the popup and applies whatever text the field holds.
        llayoutCreatePolicy.findViewById<Button>(R.id.btn_next_dot)
            .setOnClickListener {
                //  提交
                //  设置图标
                editText.setEditDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))
                popupWindow?.dismiss()
                // The text is trimmed, so surrounding spaces do not stop a match in
                // setPolicyTemData.
                setPolicyTemData(editText.text.toString().trim())
            }
    }

    /**
     * 设置政策模板数据
     */
    private fun setPolicyTemData(templatePolicy: String) {
        // Only the exact strings 软pos类型 and 聚合支付类型 change state. Any other text leaves the
        // category, the name row and the mode as they were.
        when(templatePolicy){
            "软pos类型" ->{
                createPolicyTempTag = false
                policyCategory = "0"
                dataBinding.txtTwo.text = "默认政策模板"
                // Switches to create mode. The soft POS choice also reloads default data, while
                // the aggregate-payment choice loads nothing.
                editTag = false
                //   政策模板管理加载默认数据
                vm.addPolicyTemSoftPos()

            }
            "聚合支付类型" ->{
                createPolicyTempTag = false
                // "1" makes editPolicyTem route the next save to editAggregatePolicyTemplate.
                policyCategory = "1"
                dataBinding.txtTwo.text = "聚合支付政策模板"

                editTag = false
            }
            else ->{

            }
        }
    }

    /**
     *  一些操作:   初始化创建Observable监听
     */
    @SuppressLint("CheckResult")
    private fun createObservableInit() {
        // Reading the property runs the lazy viewModels delegate, so this line only ensures the
        // RalbeRiaModel instance is created.
        policyEditProductVM
    }


    //  set

    fun setTemplateName(templateName: String) {
        this.templateName = templateName
    }

    fun setCreatePolicyTempTag(createPolicyTempTag: Boolean) {
        this.createPolicyTempTag = createPolicyTempTag
    }

    fun setPolicyCategory(policyCategory: String) {
        this.policyCategory = policyCategory
    }

    /**
     * Replaces the data that later saves and the 修改 button send. dataUpdateResult calls this with
     * the returned Data.
     */
    fun setPolicyDetailData(policyDetailData: Data) {
        this.policyDetailData = policyDetailData
    }

    /**
     * editTag is read in initView to choose between querying by templateNo and loading soft POS
     * defaults.
     */
    fun setEditMode(editTag: Boolean) {
        this.editTag = editTag
    }

    //   get
    fun getPolicyDetailData(): Data {
        // Returns the held instance itself, so a caller that changes its fields changes what the
        // next save sends.
        return this.policyDetailData
    }

    /**
     * Dispatches clicks from the views registered in onClickInit. Ids without a branch here do
     * nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.edit_self_policy_tem ->{

            }
            // For payment or rebate tabs, the "key_policyDetail" extra is also passed. as? turns
            // it into null when it is missing or of another type. Other tabs pass null.
            R.id.tr_trade_commission_set_edit ->{
                //  通道费率   编辑
                if (isPaymentTag(tabTag) || isRebateTag(tabTag)) {
                    //  聚合支付通道费率设置   返佃宝通道费率设置
                    PolicyActivityFactory.getInstance().enterActivity(dataBinding.root.context as Activity,
                        PolicyActivityFactory.MODULE_NAME,
                        PolicyActivityFactory.TRADE_COMM_SET_FRAGMENT,
                        intent.getStringExtra("model"),policyDetailData, intent.getSerializableExtra("key_policyDetail") as? PolicyDetailInfo, arrayListOf("make","policy"))
                }else {
                    //   软POS通道费率设置 通过接口拿到数据
                    PolicyActivityFactory.getInstance().enterActivity(dataBinding.root.context as Activity,
                        PolicyActivityFactory.MODULE_NAME,
                        PolicyActivityFactory.TRADE_COMM_SET_FRAGMENT,
                        intent.getStringExtra("model"),policyDetailData, null, arrayListOf("make","policy"))
                }
            }
            // Passes tabTag and the data as the extra arguments, whatever the tab.
            R.id.ll_vas_with_cost_edit ->{
                //   进入增值业务 -- 收益
                PolicyActivityFactory.getInstance().enterActivity(dataBinding.root.context as Activity,
                    PolicyActivityFactory.MODULE_NAME,PolicyActivityFactory.VAS_SET_FRAGMENT,
                    "vasProfitSetFragmentEdit",policyDetailData, null, arrayListOf(tabTag,policyDetailData))
            }
            R.id.tr_agent_policy_set_edit ->{
                // Payment or rebate tabs open ALL_POLICY_ACTIVITY_SET_FRAGMENT with
                // key_policyDetail. Any other tab opens POLICY_ACTIVITY_SET_FRAGMENT without it.
                if (isPaymentTag(tabTag) || isRebateTag(tabTag)) {
                    // all聚合支付 --活动奖励政策   返佃宝 --- 活动奖励政策
                    PolicyActivityFactory.getInstance().enterActivity(dataBinding.root.context as Activity,
                        PolicyActivityFactory.MODULE_NAME,PolicyActivityFactory.ALL_POLICY_ACTIVITY_SET_FRAGMENT,
                        "agentPolicyActivityVoSetFragmentEdit",policyDetailData, intent.getSerializableExtra("key_policyDetail") as? PolicyDetailInfo, arrayListOf(tabTag))
                } else {
                    // 获取活动奖励政策
                    PolicyActivityFactory.getInstance().enterActivity(dataBinding.root.context as Activity,
                        PolicyActivityFactory.MODULE_NAME,PolicyActivityFactory.POLICY_ACTIVITY_SET_FRAGMENT,
                        "agentPolicyActivityVoSetFragmentEdit",policyDetailData, null, arrayListOf(tabTag))
                }
            }
            R.id.btn_next_dot ->{
                //  提交
            }
            R.id.tv_create_policy_template ->{
                //   创建政策弹窗
                val editText = v as EditText
                // The arrow points up while the popup is open. PopupEditTextTouchListener turns it
                // back down on any touch.
                editText.setEditDrawable(R.mipmap.lib_res_icon_up_big,"right",SizeUtils.dp2px(10f))
                // Does nothing until popupCost or PopupTextLayoutListener has created a popup,
                // because popupWindow starts as null.
                popupWindow?.showAsDropDown(llayoutCreatePolicy,0,0)
                //  取消popupWindow焦点
                popupWindow?.setTouchInterceptor(PopupEditTextTouchListener(editText))
            }

            // The toolbar 保存 text leads here.
            R.id.tv_rightTitle ->{
                // 编辑政策
                edit()
            }


        }

    }

    /**
     * A touch interceptor that returns false, so after resetting the arrow the popup still
     * processes the touch itself.
     */
    internal class PopupEditTextTouchListener(private val editText: EditText) : View.OnTouchListener{
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
            LogUtils.log("popupWindow")
            //   需要在优化弹窗时把drawable图标改回正常状态
            editText.setEditDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))
            return false
        }


    }

    private fun edit() {
        val templateName = dataBinding.txtTwo.text.toString().trim()
        // This placeholder text in the name row means no template has been chosen yet.
        if(templateName == "选择政策或自定义模板"){
            ToastUtils.showShort("选择政策或自定义模板不能为空")
            return
        }
        // While Register.isMakePolicy is set, only data whose status is already "1" can be saved.
        if (Register.isMakePolicy&&!policyDetailData.status.equals("1")){
            ToastUtils.showShort("已开通功能费的门店设置政策只能更改政策的状态或者删除")
            return
        }

        //  当前政策 与 模板政策名称相同
        if (templateName.isNotEmpty() &&policyDetailData.templateName.equals(templateName)){
            // When the name is unchanged, status is set to "1" and the data is saved at once, with
            // no name check.
            policyDetailData.status = "1"
            editPolicyTem()
        }else{
            // The built-in names also skip the check and reset select to "0". For example,
            // 聚合支付政策模板 sets templateName and calls editPolicyTem. The edit call itself is still
            // chosen by policyCategory, not by this name.
            when(templateName){
                "默认政策模板" -> {
                    policyDetailData.status = "1"
                    policyDetailData.select = "0"
                    policyDetailData.templateName = "默认政策模板"

                    editPolicyTem()
                }
                "聚合支付政策模板" ->{
                    policyDetailData.status = "1"
                    policyDetailData.select = "0"
                    policyDetailData.templateName = "聚合支付政策模板"
                    editPolicyTem()
                }
                else -> {
                    // Names other than the current or built-in ones are checked by vm.checkTSName.
                    // The answer arrives on templateFlag, collected once in initView.
                    vm.checkTSName(templateName,policyDetailData)
                }
            }
        }

    }

    // 编辑政策
    private fun editPolicyTem() {
        // Example: after 聚合支付类型 is picked in setPolicyTemData, policyCategory is "1" and saving
        // calls editAggregatePolicyTemplate. The default "0", or any other value, calls
        // editPolicyTemplate.
        when(policyCategory){
            "1" ->{
                //  “聚合支付政策模板”
                aggregatesActivity()
            }
            else ->{
                //   “默认政策模板”
                softPosType()
            }

        }

    }

    /**
     *  软pos类型
     */
    private fun softPosType() {
        // Sends the whole shared policyDetailData, including any status, select and templateName
        // changes made in edit.
        vm.editPolicyTemplate(policyDetailData)
    }


    /**
     * 聚合支付编辑类型
     */
    private fun aggregatesActivity() {
        // Sends the same shared data as softPosType, only to the aggregate-payment edit call.
        vm.editAggregatePolicyTemplate(policyDetailData)
    }




    /**
     * 政策等级
     */
    fun popupCost(layout: LinearLayout) {
        // Builds a dropdown as wide as the given layout.
        val mContext:Context = dataBinding.root.context
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent means the layout params from the popup xml root are not
        // applied.
        val popupView = inflater.inflate(R.layout.item_agent_edit_element, null)

        // The field always comes from llayoutCreatePolicy, whichever layout is passed in.
        val editText = llayoutCreatePolicy.findViewById<EditText>(R.id.tv_create_policy_template)
        //  设置图标
        editText.setEditDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))

        //   传入view即可
        val text1 = popupView.findViewById<View>(R.id.ll_other_choice_policy) as TextView
        // Picking a row copies its trimmed text into the field. btn_next_dot later hands that text
        // to setPolicyTemData.
        text1.setOnClickListener {
            editText.setText(text1.text.toString().trim())
            popupWindow?.dismiss()
        }
        val text2 = popupView.findViewById<View>(R.id.ll_soft_pos_choice_policy) as TextView
        text2.setOnClickListener {
            editText.setText(text2.text.toString().trim())
            popupWindow?.dismiss()
        }
        val text3 = popupView.findViewById<View>(R.id.ll_vas_choice_policy) as TextView
        text3.setOnClickListener {
            editText.setText(text3.text.toString().trim())
            popupWindow?.dismiss()
        }
        // Logs the width once, on the next global layout pass, and then detaches.
        layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = layout.width
                LogUtils.log("Popup Window Width: $width")
                // 移除监听器，避免重复回调
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // The popup is created only inside the next layout change of layout, so its width is the
        // laid-out width rather than zero. If layout is never laid out again, no popup appears.
        layout.addOnLayoutChangeListener( object: View.OnLayoutChangeListener{
            override fun onLayoutChange(
                view:View,
                i: Int,
                i1: Int,
                i2: Int,
                i3: Int,
                i4: Int,
                i5: Int,
                i6: Int,
                i7: Int
            ) {
                // The listener is removed first, so a later relayout does not create and show a
                // second popup.
                view.removeOnLayoutChangeListener(this)
                val width = layout.width
                LogUtils.log("llayoutTixianCost Width: " + width)
                /**
                //                 * 1. 参数 1：PopupWindow 的视图
                //                 * 2. 参数 2：PopupWindow 的宽度
                //                 * 3. 参数 3：PopupWindow 的高度
                */
                popupWindow = PopupWindow(popupView, width,SizeUtils.dp2px(118f), true)
                // Shows the new popup. popupWindow now points to this newest popup, so onClick and
                // the row listeners act on it.
                popupWindow?.showAsDropDown(layout,0,0)
                // The arrow in the field resets whenever the popup is touched.
                popupWindow?.setTouchInterceptor(PopupEditTextTouchListener(editText))

            }
        })

    }





    /**
     * 接收更新数据
     */
    private val dataUpdateResult: (Intent) -> Unit = { intent ->
        startForResult(intent) { data ->
            if (data != null) {
                // Returns to edit mode, since the data now describes a saved template.
                setEditMode(true)
                // The as cast has no ?, so it throws if the result lacks "updateData".
                val updateData = data.getSerializableExtra("updateData") as Data
                setPolicyDetailData(updateData)
                //  返回时模板列表刷新
                setResult(Activity.RESULT_OK, Intent().putExtra("editSuccess", true))
                getPolicyDetailData().policyCategory
                // Only the name row is refreshed here; the policy name in txtThree is left as it
                // was.
                dataBinding.txtTwo.text = getPolicyDetailData().templateName
                //   更新各个编辑页的数据
                if (fragmentMap.containsKey("TradeCommissionSetEditFragment")) {
                    (fragmentMap["TradeCommissionSetEditFragment"] as TradeCommissionSetFragment2).updateData(updateData)
                }
                // Each page that exists receives the new Data through its own method. The keys are
                // the ones setupTabs used.
                if (fragmentMap.containsKey("ActionAssessmentSetEditFragment")) {
                    (fragmentMap["ActionAssessmentSetEditFragment"] as ActionAssessmentSetFragment).updateData(updateData)
                }
                if (fragmentMap.containsKey("AgentPolicyActivityVoSetEditFragment")) {
                    (fragmentMap["AgentPolicyActivityVoSetEditFragment"] as PolicyActivitySetFragment).refresh(updateData)
                }
                if (fragmentMap.containsKey("VasProfitSetEditFragment")) {
                    (fragmentMap["VasProfitSetEditFragment"] as ValueAddedServiceFragment).resetData(updateData)
                }
                if (fragmentMap.containsKey("RalbeRiaEditFragment")) {
                    (fragmentMap["RalbeRiaEditFragment"] as RalbeRiaSetFragment).apply { policyData = updateData; updateView() }
                }
            }
        }
    }

    //  返回结果
    private val agentEditResult: (Intent) -> Unit = { intent ->
        startForResult(intent) { data ->
            if (data != null) {
                // Any non-null result closes this screen and returns returnTag=success.
                ActivityNavigator.finishWithResult(this, "returnTag" to "success")
            }
        }
    }


    //  popupWindow
    private var popupWindow: PopupWindow? = null

    //  创建政策模板 (布局中随首版各编辑行隐藏：各部分由上方的页签展示)
    private val llayoutCreatePolicy: LinearLayout get() = findViewById(R.id.llayout_create_policy)

    private fun isPaymentTag(tabTag: String): Boolean {
        // "makePolicy" counts as a payment tab.
        return "payment" == tabTag || "makePolicy" == tabTag
    }

    private fun isRebateTag(tabTag: String): Boolean {
        // Only the exact string "rebate" matches.
        return "rebate" == tabTag
    }


    /**
     * Creates the same delayed popup as popupCost, but 150dp high and using a TextView arrow. It
     * stores the popup in the activity's popupWindow.
     */
    private class PopupTextLayoutListener(
        private val layout: LinearLayout,
        private val act: PolicyTemplateDetailAct,
        private val popupView: View,
        private val textView: TextView,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            p1: Int,
            p2: Int,
            p3: Int,
            p4: Int,
            p5: Int,
            p6: Int,
            p7: Int,
            p8: Int,
        ) {
            // Detaching first makes the popup appear once, whatever later layout passes occur.
            view.removeOnLayoutChangeListener(this)
            val width = layout.width
            LogUtils.log("LinearLayout Width: " + width)
            // 2. 创建 PopupWindow 对象并设置宽度和高度
            // 1. 参数 1：PopupWindow 的视图
            // 2. 参数 2：PopupWindow 的宽度
            // 3. 参数 3：PopupWindow 的高度
            act.popupWindow = PopupWindow(popupView, width,SizeUtils.dp2px(150f), true)
            act.popupWindow?.showAsDropDown(layout,0,0)

            // The !! follows the assignment two lines above, so popupWindow is set at this point.
            act.popupWindow!!.setTouchInterceptor(PopupTextTouchListener(textView))
        }
    }


    /**
     * The TextView counterpart of PopupEditTextTouchListener. It resets the right-hand arrow and
     * leaves the touch unconsumed.
     */
    internal class PopupTextTouchListener(private val textView: TextView) : View.OnTouchListener{
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
            LogUtils.log("popupWindow")
            //   需要在优化弹窗时把drawable图标改回正常状态
            textView.setTextDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))
            return false
        }

    }



}

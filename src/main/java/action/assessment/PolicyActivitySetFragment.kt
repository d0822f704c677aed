/*
 * Shows a policy template's activity settings: the default activity, its sub-items in a list, and
 * a tappable count of linked assessment activity numbers. Data comes either from the "data"
 * argument bundle, read in initListener, or from refresh. If refresh runs before the view exists,
 * pendingRefresh makes initListener keep that data instead of reading the bundle. bindListeners
 * wires the action button to a picker dialog that rewrites every defaultStatus and re-renders
 * through bindActivityInfo. showPolicyErrors shows check-failure messages separately in text5.
 */
package action.assessment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import agent.home.adapter.PolicyActivityAdapter
import app.binding.ScrollDetailBinding
import agent.policy.util.DialogUtils
import agent.policy.util.PolicyTemplateHelper
import app.base.BaseFragment
import app.util.ColorUtils
import app.decoration.PaintDividerItemDecoration
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicyActivityVo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * @description 政策模板-活动设置
 */
class PolicyActivitySetFragment : BaseFragment<ScrollDetailBinding>() {

    lateinit var agentPolicyActivityVoEditListAdapter: PolicyActivityAdapter
    /**
     * When true, the blank spacer is shown and the linked-activity dialog opens with type "update"
     * instead of "detail".
     */
    var updateMode = false
    /**
     * Replaced wholesale by initListener or refresh; the picker dialog mutates the defaultStatus
     * values of its list items in place.
     */
    lateinit var data: PolicyTemplateDetailInfo.Data
    /**
     * Assigned only in showPolicyErrors; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var policyTemplateCheckInfoPolicyErrorData: PolicyTemplateCheckInfo.Data.PolicyError
    /**
     * Set by refresh when there is no view yet, then consumed and cleared by initListener.
     */
    private var pendingRefresh = false

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_policy_activity_set_edit
    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        // Unless refresh already supplied data, throws if the "data" argument is missing. It must
        // be set before bindListeners, because the first bind reads data.
        if (!pendingRefresh) {
            data = bundle?.getSerializable("data") as PolicyTemplateDetailInfo.Data
        }
        // Cleared so that a later initListener call reads the argument bundle again unless another
        // early refresh happens.
        pendingRefresh = false
        bindListeners()
    }

    @Volatile
    var instance: PolicyActivitySetFragment? = null

    // 首次创建实例，之后只更新参数
    fun show2(bean: PolicyTemplateDetailInfo.Data, tag: String): PolicyActivitySetFragment? {
        // The first call on this object creates a fragment carrying the bean as "data" and stores
        // it. Later calls only replace that stored fragment's arguments with a new bundle, so the
        // same fragment is returned each time.
        if (instance == null) {
            synchronized(PolicyActivitySetFragment::class.java) {
                if (instance == null) {
                    val args = Bundle()
                    args.putSerializable("data", bean)
                    instance = PolicyActivitySetFragment()
                    instance!!.arguments = args
                }
            }
        } else {
            val args = Bundle()
            args.putSerializable("data", bean)
            instance!!.arguments = args
        }
        return instance
    }


    /**
     * Builds grey "已关联", theme-coloured "{num}个" and grey "活动考核", all at 14dp. For example, num 2
     * gives "已关联2个活动考核", and only "2个" is clickable.
     */
    fun buildActivityLinks(num: Int, resultActivityNos: List<String>): SpannableStringBuilder {
        // Captures the data reference and the mode when the text is built, so a click uses these
        // values even if data or updateMode changes afterwards. bindActivityInfo rebuilds the text
        // on each bind.
        val policyActivityList = this.data
        val type = if (this.updateMode) "update" else "detail"
        return SpanUtils().append("已关联").setForegroundColor(
            resources.getColor(
                cn.albeza.lib_res.R.color.lib_res_666666
            )
        ).setFontSize(14, true)
            .append("$num" + "个").setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    DialogUtils.showRewardDeductDialog(
                        this@PolicyActivitySetFragment.requireActivity(),
                        policyActivityList,
                        resultActivityNos,
                        type,
                        object : DialogUtils.BoolListener {
                            override fun onResult(result: Boolean) {
                            }
                        },
                        object : DialogUtils.BoolCallback {
                            override fun onResult(result: Boolean) {
                            }
                        }
                    )
                }

                // The empty override skips ClickableSpan's default link colour and underline, so
                // the colour span set after it decides how the count looks.
                override fun updateDrawState(ds: TextPaint) {
                }
            }).setForegroundColor(
                resources.getColor(
                    cn.albeza.lib_res.R.color.lib_res_themeBtnColor
                )
            ).setFontSize(14, true).append("活动考核").setForegroundColor(
                resources.getColor(
                    cn.albeza.lib_res.R.color.lib_res_666666
                )
            ).setFontSize(14, true).create()
    }

    /**
     * 设置政策检测不通过的选项
     */
    fun showPolicyErrors(data: PolicyTemplateCheckInfo.Data.PolicyError) {
        policyTemplateCheckInfoPolicyErrorData = data
        // Each activity error's messages are merged by the helper, and errors are separated by
        // newlines. A null list hides text5.
        data.policyActivityErrors?.let {
            val joinToString =
                it.map { PolicyTemplateHelper.joinPolicyActivityErrorMessages(it.messages) }
                    .joinToString("\n")
            dataBinding.text5.visibility = android.view.View.VISIBLE
            dataBinding.text5.setText(joinToString)
        } ?: run {
            dataBinding.text5.visibility = android.view.View.GONE
        }
    }

    fun refresh(tempData: PolicyTemplateDetailInfo.Data) {
        this.data = tempData
        // With no view there is no binding to fill yet, so binding waits for initListener.
        if (view == null) pendingRefresh = true else bindListeners()
    }

    fun bindActivityInfo() {
        // Returns silently before the view binding exists.
        val binding = dataBinding ?: return
        binding.scrollView.visibility = View.VISIBLE
        binding.header.content.visibility = View.GONE
        //默认描述
        val findData =
            this.data.policyActivityList.find { it.defaultStatus == "1" }
                ?: this.data.policyActivityList.first()
        binding.text1.text = findData.acqName
        // Only a status of exactly "1" gets the "(默认)" prefix, so a fallback first item is shown
        // without it.
        findData.defaultStatus?.let {
            if (it == "1") {
                binding.text3.text = "(默认)" + findData.productPolicyActivityName
            } else {
                binding.text3.text = findData.productPolicyActivityName
            }
        } ?: run {
            binding.text3.text = findData.productPolicyActivityName
        }
        //空白高度
        if (updateMode) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
        findData.subList?.let {
            if (it.isNotEmpty()) {
                binding.text4.visibility = View.VISIBLE
                binding.itemList.visibility = View.VISIBLE
                // Adds a 1dp divider in the lib_res_text_F5F6FA colour between sub-items.
                binding.itemList.addItemDecoration(
                    PaintDividerItemDecoration(
                        requireActivity(),
                        0,
                        SizeUtils.dp2px(1F),
                        Color.parseColor(
                            ColorUtils.toHexString(
                                resources.getColor(
                                    cn.albeza.lib_res.R.color.lib_res_text_F5F6FA
                                )
                            )
                        )
                    )
                )
                // A new adapter is created on every bind from the current default item's subList.
                agentPolicyActivityVoEditListAdapter = PolicyActivityAdapter(it)
                binding.itemList.adapter = agentPolicyActivityVoEditListAdapter
            } else {
                binding.text4.visibility = View.GONE
                binding.itemList.visibility = View.GONE
            }
        } ?: run {
            binding.text4.visibility = View.GONE
            binding.itemList.visibility = View.GONE
        }
        //已关联T01、T02
        val activityNos = findData.activityNos
        //格式化【可能有空格】
        val formatList =
            (if (TextUtils.isEmpty(activityNos)) emptyList<String>() else activityNos!!.split(",").map { it.trim() })
        if (formatList.isNotEmpty()) {
            binding.text2.setText(buildActivityLinks(formatList.size, formatList))
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
            binding.text2.setMovementMethod(LinkMovementMethod.getInstance())
            getActivity()?.let {
                // A transparent highlight stops the tapped span from flashing a selection colour.
                binding.text2.highlightColor = ContextCompat.getColor(it,
                    cn.albeza.lib_core.R.color.lib_core_transparent_color)
            }
        } else {
            // Shown when activityNos is null or empty.
            binding.text2.setText("未关联任何活动考核")
        }
    }

    fun bindListeners() {
        val binding = dataBinding ?: return
        // Opens a picker over the current policyActivityList; choosing an item makes it the
        // default.
        binding.actionButton.setOnClickListener {
            DialogUtils.showPolicyActivityDialog(
                requireActivity(),
                this.data.policyActivityList,
                object : DialogUtils.ItemListener<AgentPolicyActivityVo> {
                    override fun onItemResult(tag: String, bean: AgentPolicyActivityVo) {
                        // Matching is by policyActivityNo: matches get "1" and every other item
                        // gets "0", so a unique number leaves exactly one default.
                        data.policyActivityList.forEach {
                            if (it.policyActivityNo == bean.policyActivityNo) {
                                it.defaultStatus = "1"
                            } else {
                                it.defaultStatus = "0"
                            }
                        }
                        bindActivityInfo()
                    }
                }, object : DialogUtils.TagCallback {
                    override fun onTagResult(tag: String) {
                    }
                }
            )
        }
        // Renders once right away, in addition to the re-render after each picker choice.
        bindActivityInfo()
    }

    override fun loadData() {

    }

}

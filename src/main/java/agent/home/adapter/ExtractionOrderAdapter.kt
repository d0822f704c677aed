/*
 * Renders withdrawal orders: amounts, status, account, account type, handler, order number and
 * arrival time. It reads the withdrawal-status dictionary once when constructed and maps each
 * item's status code to its label through that list. Every empty field is set to an empty string
 * rather than skipped, so a recycled row never shows the previous item's values. The order number
 * is visible and copyable only when present.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ListExtractionOrderInfo
import cn.albeza.lib_data.bean.AllDictBean.Data.AllDictItemInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import agent.policy.util.DisplayTextMapper
import app.session.DictCache
import app.util.ClipboardUtils
import app.util.DateUtils

import com.chad.library.adapter.base.BaseQuickAdapter

class ExtractionOrderAdapter : BaseQuickAdapter<ListExtractionOrderInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_account_tixian_item) {
    /**
     * Filled only once, at construction, so dictionary changes made afterwards are not seen by an
     * existing adapter.
     */
    private var statusList: List<AllDictItemInfo>? = null

    init {
        // 提现状态
        statusList = DictCache.getDict()!!.EXTRACTION_STATUS
    }

    override fun convert(holder: BaseViewHolder, item: ListExtractionOrderInfo.Data.Data) {
        val tvTixianAmount = holder.getView<TextView>(R.id.tvTixianAmount)
        val tvExtractionFee = holder.getView<TextView>(R.id.tvExtractionFee)
        val tvActualAmount = holder.getView<TextView>(R.id.tvActualAmount)
        val tvExtractionStatus = holder.getView<TextView>(R.id.tvExtractionStatus)
        val tvAccountNo = holder.getView<TextView>(R.id.tvAccountNo)
        val tvUserAccountType = holder.getView<TextView>(R.id.tvUserAccountType)
        val tvCreatorName = holder.getView<TextView>(R.id.tvCreatorName)
        val tvExtractionOrderNo = holder.getView<TextView>(R.id.tvExtractionOrderNo)
        val tvActualTime = holder.getView<TextView>(R.id.tvActualTime)

        // 提现金额
        if (!TextUtils.isEmpty(item.extractionAmount)) {
            // The amount strings are shown as received, with only a ¥ prefix and no thousand
            // separators.
            tvTixianAmount.text = "¥" + item.extractionAmount
        } else {
            tvTixianAmount.text = ""
        }
        // 手续费
        if (!TextUtils.isEmpty(item.extractionFee)) {
            tvExtractionFee.text = "¥" + item.extractionFee
        } else {
            tvExtractionFee.text = ""
        }
        // 到账金额
        if (!TextUtils.isEmpty(item.actualAmount)) {
            tvActualAmount.text = "¥" + item.actualAmount
        } else {
            tvActualAmount.text = ""
        }
        // 提现状态
        if (!TextUtils.isEmpty(item.extractionStatus)) {
            // If the status list is null, the let block is skipped and the label text becomes
            // null.
            tvExtractionStatus.text = statusList?.let { DisplayTextMapper.findLabelByValue(item.extractionStatus, it) }
        } else {
            tvExtractionStatus.text = ""
        }
        // 提现账户
        if (!TextUtils.isEmpty(item.accountNo)) {
            tvAccountNo.text = item.accountNo
        } else {
            tvAccountNo.text = ""
        }
        // 提现账户类型
        if (!TextUtils.isEmpty(item.userAccountType)) {
            tvUserAccountType.text = item.userAccountType
        } else {
            tvUserAccountType.text = ""
        }
        // 提现受理人
        if (!TextUtils.isEmpty(item.creatorName)) {
            tvCreatorName.text = item.creatorName
        } else {
            tvCreatorName.text = ""
        }
        // 提现订单号
        if (!TextUtils.isEmpty(item.extractionOrderNo)) {
            tvExtractionOrderNo.visibility = View.VISIBLE
            tvExtractionOrderNo.text = item.extractionOrderNo
            // The click listener is set only in this branch; the else branch hides the view, so a
            // stale listener on a hidden view is never reachable.
            tvExtractionOrderNo.setOnClickListener {
                ClipboardUtils.copyToClipboard(context, tvExtractionOrderNo.text.toString())
                Toast.makeText(context, context.getString(cn.albeza.lib_res.R.string.lib_res_copy_success), Toast.LENGTH_LONG).show()
            }
        } else {
            tvExtractionOrderNo.visibility = View.GONE
        }
        // 实际到账时间
        if (!TextUtils.isEmpty(item.actualTime)) {
            // 格式化时间
            tvActualTime.text = DateUtils.formatTimestampWithPattern(item.actualTime, "yyyy-MM-dd HH:mm:ss")
        } else {
            tvActualTime.text = ""
        }
    }
}

/*
 * Renders one row per day-statistic account serial entry, filling labels for business name, debit
 * or credit sign, amount, time and account. It shows the policy row and the copyable voucher row
 * only when their values are present. The divider line appears only when at least one of those two
 * rows is shown. Tapping the voucher number copies it to the clipboard and confirms with a toast.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.FindAccountSerialInfoSumByDayInfo.Data.DayStatistic.AccountSerialInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import agent.policy.util.DisplayTextMapper
import app.util.ClipboardUtils
import app.util.MoneyUtils

import com.chad.library.adapter.base.BaseQuickAdapter

class AccountSerialAdapter : BaseQuickAdapter<AccountSerialInfo, BaseViewHolder>(R.layout.agent_home_account_revenue_item2) {

    override fun convert(holder: BaseViewHolder, item: AccountSerialInfo) {
        val tvBusiName = holder.getView<TextView>(R.id.tvBusiName)
        val tvBookType = holder.getView<TextView>(R.id.tvBookType)
        val tvBookAmount = holder.getView<TextView>(R.id.tvBookAmount)
        val tvCreateTime = holder.getView<TextView>(R.id.tvCreateTime)
        val tvAfterAvailableBalance = holder.getView<TextView>(R.id.tvAfterAvailableBalance)
        val lineView = holder.getView<View>(R.id.lineView)
        val tvPolicyName = holder.getView<TextView>(R.id.tvPolicyName)
        val llOriginOrderNo = holder.getView<LinearLayout>(R.id.llOriginOrderNo)
        val tvOriginOrderNo = holder.getView<TextView>(R.id.tvOriginOrderNo)

        tvBusiName.text = item.busiName

        // 借贷方向
        tvBookType.text = DisplayTextMapper.formatDirectionSign(item.bookType)

        //入账金额
        if (!TextUtils.isEmpty(item.bookAmount)) {
            // A non-empty amount is prefixed with ¥ and passed through the thousand-separator
            // formatter; an empty or null amount shows a dash instead.
            tvBookAmount.text = "¥" + MoneyUtils.addThousandSeparators(item.bookAmount)
        } else {
            tvBookAmount.text = "-"
        }

        //记账时间
        tvCreateTime.text = item.createTime

        //账户
        tvAfterAvailableBalance.text = item.accountName

        // 政策名称
        tvPolicyName.visibility = if (TextUtils.isEmpty(item.policyName)) View.GONE else View.VISIBLE
        // The text is set even when the view is hidden, so a recycled row never carries over
        // another item's policy name.
        tvPolicyName.text = "来源市场政策 ${item.policyName}"

        // 凭证号
        llOriginOrderNo.visibility = if (TextUtils.isEmpty(item.originOrderNo)) View.GONE else View.VISIBLE
        tvOriginOrderNo.text = item.originOrderNo
        // A new listener is bound on every convert and replaces the one from the recycled view, so
        // the copy always uses this row's current number.
        tvOriginOrderNo.setOnClickListener {
            ClipboardUtils.copyToClipboard(context, tvOriginOrderNo.text.toString())
            Toast.makeText(context, context.getString(cn.albeza.lib_res.R.string.lib_res_copy_success), Toast.LENGTH_LONG).show()
        }

        //如果政策名称和凭证号都为空，则线隐藏
        if (TextUtils.isEmpty(item.policyName) && TextUtils.isEmpty(item.originOrderNo)) {
            // For example, if policyName is empty but originOrderNo is set, the voucher row and
            // the line both stay visible.
            lineView.visibility = View.GONE
        } else {
            lineView.visibility = View.VISIBLE
        }
    }
}

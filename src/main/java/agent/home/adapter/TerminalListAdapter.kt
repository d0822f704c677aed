/*
 * Renders the device list: SN, user number, status label, product, owning merchant and agent, and
 * whether an e-signature code exists. The status label comes from a dictionary list that the
 * caller supplies through setTerminalStatusList; until then the list is empty. Only rows whose
 * firstSn equals "1" show the activation amount and the marketing policy. The merchant and agent
 * names carry a trailing arrow icon.
 */
package agent.home.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.lib_data.bean.AllDictBean.Data.AllDictItemInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import agent.policy.util.DisplayTextMapper
import app.util.PriceFormatter

import com.chad.library.adapter.base.BaseQuickAdapter

class TerminalListAdapter : BaseQuickAdapter<TerminalListInfo.Data.Data, BaseViewHolder>(R.layout.agent_home_devmanager_list_item) {

    /**
     * Starts as an empty list rather than null, so the status lookup runs against no entries until
     * a list is supplied.
     */
    private var terminalStatusList: List<AllDictItemInfo>? = emptyList()

    override fun convert(holder: BaseViewHolder, item: TerminalListInfo.Data.Data) {
        holder.setText(R.id.tvDevSn, "SN号 ${item.sn}")
        holder.setText(R.id.tvUserId, PriceFormatter.orDash(item.userNo))
        holder.getView<TextView>(R.id.tvDevBangType).text =
            terminalStatusList?.let { DisplayTextMapper.findLabelByValue(item.terminalStatus, it) }

        val llDevFirstBi = holder.getView<LinearLayout>(R.id.llDevFirstBi)
        val llMarketPolicy = holder.getView<LinearLayout>(R.id.llMarketPolicy)
        // Any other firstSn value, including null, hides both rows so that recycled views do not
        // show stale data.
        if (item.firstSn == "1") { //首台机具要展示激活分和营销政策
            llDevFirstBi.visibility = View.VISIBLE
            llMarketPolicy.visibility = View.VISIBLE
            //激活分
            if (item.policyCategory == "COMMON") {
                // The COMMON category shows the preformatted activityAmountStr as is; any other
                // category shows activityAmount prefixed with ¥.
                val str = item.activityAmountStr
                if (!TextUtils.isEmpty(str)) {
                    holder.setText(R.id.tvDevFirstBi, str)
                } else {
                    holder.setText(R.id.tvDevFirstBi, "-")
                }
            } else {
                holder.setText(R.id.tvDevFirstBi, "¥" + PriceFormatter.orDash(item.activityAmount))
            }


            //获取营销政策
            if (!TextUtils.isEmpty(item.policyName)) {
                holder.setText(R.id.tvMarketPolicy, item.policyName)
            } else {
                holder.setText(R.id.tvMarketPolicy, "-")
            }

        } else {
            llDevFirstBi.visibility = View.GONE
            llMarketPolicy.visibility = View.GONE

        }
        //商品名称
        holder.setText(R.id.tvProduct, PriceFormatter.orDash(item.productName))
        // The drawable is loaded on every bind; each row gets its own instance.
        val drawable: Drawable = context.getResources().getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_arrow)
        // setCompoundDrawables draws using the drawable's current bounds, so the bounds must be
        // set to its minimum size first or the icon will not appear.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        //所属商户
        val tvBangMer = holder.getView<TextView>(R.id.tvBangMer)
        if (!TextUtils.isEmpty(item.merchantName)) {
            tvBangMer.text = item.merchantName
            tvBangMer.setCompoundDrawables(null, null, drawable, null)
        } else {
            tvBangMer.text = "-"
            // All compound drawables are cleared so that a recycled row does not keep the arrow
            // from a previous merchant.
            tvBangMer.setCompoundDrawables(null, null, null, null)
        }
        // 显示代理商名称
        val tvAgentName = holder.getView<TextView>(R.id.tvAgentName)
        if (!TextUtils.isEmpty(item.agentName)) {
            tvAgentName.text = item.agentName
            tvAgentName.setCompoundDrawables(null, null, drawable, null)
        } else {
            tvAgentName.text = "-"
            tvAgentName.setCompoundDrawables(null, null, drawable, null)
        }
        // 电签码
        holder.setGone(R.id.llElectCodeRoot, TextUtils.isEmpty(item.qrCodeUrl))
    }

    /**
     * Only the field is replaced; rows already on screen are not refreshed, so the caller must
     * trigger a redraw for new labels to appear.
     */
    fun setTerminalStatusList(terminalStatuslist: List<AllDictItemInfo>) {
        this.terminalStatusList = terminalStatuslist;
    }
}

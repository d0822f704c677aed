/*
 * Binds each contract item to a row showing its title, contract number, product name, contract
 * status label and a sign-status badge. Both labels are looked up with DisplayTextMapper in two
 * dictionaries, which are read from DictCache once when the adapter is built. The sign-status
 * value picks the badge text colour and, through applyStatusColor, a tinted fill on the status
 * layout. Only "NOT_START" shows the end-date row with the sign deadline. DictCache must already
 * hold a dictionary when the adapter is constructed.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import agent.policy.util.DisplayTextMapper
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ContractListInfo
import cn.albeza.lib_res.R as ResR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout

class ContractListAdapter(list: MutableList<ContractListInfo.Data.ContractItem>) : BaseQuickAdapter<ContractListInfo.Data.ContractItem, BaseViewHolder>(
    R.layout.agent_home_contract_item_list, list) {

    var contractList:List<ContractListInfo.Data.ContractItem> = list

    /**
     * These are read only once, at construction. getDict() is asserted with !!, so building the
     * adapter before the dictionary is cached throws. If either dictionary field is null, the
     * matching label text is set to null.
     */
    var signStatusDict = DictCache.getDict()!!.CONTRACT_SIGN_STATUS
    var statusDict = DictCache.getDict()!!.CONTRACT_STATUS

    override fun convert(holder: BaseViewHolder, item: ContractListInfo.Data.ContractItem) {

        holder.setText(R.id.txt_contract_title, item.contractTitle)

        //协议编号
        holder.setText(R.id.tvXieyiNo,item.realContractNo)
        //产品信息
        holder.setText(R.id.tvProductName,item.productName)


        //协议状态
        var statusLayout = holder.getView<ShapeLinearLayout>(R.id.shapeLLContractStatus)
        var tvSignStatus = holder.getView<TextView>(R.id.tvSignStatus)
        val layoutEndDate = holder.getView<LinearLayout>(R.id.ll_end_date_content)

        val contractStatusName = holder.getView<TextView>(R.id.tvContractStatusName)
        contractStatusName.text = statusDict?.let { DisplayTextMapper.findLabelByValue(item.status, it) }

        // Rows are recycled, so the end-date row and its text are reset on every bind and shown
        // again only for "NOT_START". Without this reset, a reused row could keep another
        // contract's deadline.
        layoutEndDate.visibility = View.GONE


        holder.setText(R.id.tvEndDate,"")

        // With an empty signStatus the badge text is cleared and the colours fall back to grey.
        if(!TextUtils.isEmpty(item.signStatus)){
            tvSignStatus.text =
                signStatusDict?.let { DisplayTextMapper.findLabelByValue(item.signStatus, it) }
            // "REJECT" and "OVERDUE" share the red text and fill. Any other non-empty value gets
            // the same grey as "NOT_START" but no deadline row. For example, "COMPLETE" gives
            // green text on the matching light green fill.
            when (item.signStatus) {
                "NOT_START" -> {
                    tvSignStatus.setTextColor(context.resources.getColor(ResR.color.lib_res_999999))
                    statusLayout.applyStatusColor(ResR.color.lib_res_0D999999)
                    layoutEndDate.visibility = View.VISIBLE
                    holder.setText(R.id.tvEndDate,item.signDeadLine)
                }

                "COMPLETE" -> {
                    tvSignStatus.setTextColor(context.resources.getColor(ResR.color.lib_res_53E506))
                    statusLayout.applyStatusColor(ResR.color.lib_res_0D53E506)
                }
                "BEING_CARRIED" -> {
                    tvSignStatus.setTextColor(context.resources.getColor(ResR.color.lib_res_4D79FF))
                    statusLayout.applyStatusColor(ResR.color.lib_res_0D4D79FF)
                }
                "REJECT" -> {
                    tvSignStatus.setTextColor(context.resources.getColor(ResR.color.lib_res_EE0A24))
                    statusLayout.applyStatusColor(ResR.color.lib_res_0DEE0A24)
                }
                "OVERDUE" -> {
                    tvSignStatus.setTextColor(context.resources.getColor(ResR.color.lib_res_EE0A24))
                    statusLayout.applyStatusColor(ResR.color.lib_res_0DEE0A24)
                }
                else -> {
                    tvSignStatus.setTextColor(context.resources.getColor(ResR.color.lib_res_999999))
                    statusLayout.applyStatusColor(ResR.color.lib_res_0D999999)
                }
            }
        } else {
            tvSignStatus.text = ""
            tvSignStatus.setTextColor(context.resources.getColor(ResR.color.lib_res_999999))
            statusLayout.applyStatusColor(ResR.color.lib_res_0D999999)
        }
    }

    /**
     * setSolidColor only changes the builder. The colour reaches the view when intoBackground
     * applies the built shape as its background.
     */
    fun ShapeLinearLayout.applyStatusColor(colorRes: Int) {
        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, colorRes))
        shapeDrawableBuilder.intoBackground()
    }

}

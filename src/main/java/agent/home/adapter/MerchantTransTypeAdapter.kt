/*
 * Binds one merchant fee-rate row: a payment type name, optionally followed by a card type label,
 * then a rate text built by PolicyTemplateHelper. Each row can also hold an expandable sub-list of
 * scan payment type names, shown through a nested ScanListAdapter. item.isShowScanPayTypeNameList
 * decides whether the sub-list is open, and the arrow icon on the name follows that flag. Rows
 * without scan names keep the sub-list hidden.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import agent.policy.util.PolicyTemplateHelper
import app.dialog.setTextDrawable
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import cn.albeza.lib_res.R.mipmap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.blankj.utilcode.util.ConvertUtils

class MerchantTransTypeAdapter : BaseQuickAdapter<MerchantDetailInfo.Data.MerchantFeeRate, BaseViewHolder>(R.layout.agent_home_layout_mernameger_detail_transaction_type_list){

    override fun convert(holder: BaseViewHolder, item: MerchantDetailInfo.Data.MerchantFeeRate) {

        val tvPayTypeName = holder.getView<TextView>(R.id.tvPayTypeName)
        val tvPayTransRate = holder.getView<TextView>(R.id.tvPayTransRate)

        // The suffix is added only when cardTypeFlag is exactly "1" and CARD_TYPE has an entry
        // with the item's cardType. For example, payTypeName "A" with the matched label "B" shows
        // "A-B"; every other case shows the plain payTypeName.
        if (TextUtils.equals("1", item.cardTypeFlag)) {
            val cardTypes = DictCache.getDict()?.CARD_TYPE
            val data_list = cardTypes?.firstOrNull { it.value == item.cardType }
            if (data_list != null) {
                tvPayTypeName.text = "${item.payTypeName}-${data_list.label}"
            }else{
                tvPayTypeName.text =item.payTypeName
            }
        }else{
            tvPayTypeName.text =item.payTypeName
        }

        // transRate, topTransFee and withdrawRate each fill two consecutive parameters, and the
        // withdraw rate unit comes last.
        val data = PolicyTemplateHelper.buildPercentText(
            item.transRate,
            item.transRate,
            item.topTransFee,
            item.topTransFee,
            item.withdrawRate,
            item.withdrawRate,
            item.withdrawRateUnit
        )

        tvPayTransRate.text = data

        val shapeLLScanList = holder.getView<ShapeLinearLayout>(R.id.shapeLLScanList)
        val lvScanList = holder.getView<CommonLinerRecyclerView>(R.id.lvScanList)

        val scanPayTypeNameList = item.scanPayTypeNameList
        if(!scanPayTypeNameList.isNullOrEmpty()){

            // The field is reassigned on each bind that has scan names, so afterwards it refers to
            // the adapter of the most recently bound such row.
            mDaltaTorTransactionScanAdapter = ScanListAdapter()
            mDaltaTorTransactionScanAdapter.setList(scanPayTypeNameList as MutableList<String>?)
            lvScanList.adapter = mDaltaTorTransactionScanAdapter

            if(item.isShowScanPayTypeNameList){ // 是否展示详情列表
                shapeLLScanList.visibility = View.VISIBLE
                tvPayTypeName.setTextDrawable(mipmap.lib_res_icon_up_big,"right", ConvertUtils.dp2px(10f))
            }else{
                shapeLLScanList.visibility = View.GONE
                tvPayTypeName.setTextDrawable(mipmap.lib_res_icon_down_big,"right",  ConvertUtils.dp2px(10f))
            }
        }else{
            shapeLLScanList.visibility = View.GONE
            // Rows without scan names still get the down icon, but with "" as the position
            // argument instead of "right".
            tvPayTypeName.setTextDrawable(mipmap.lib_res_icon_down_big,"",ConvertUtils.dp2px(10f))
        }
    }

    /**
     * lateinit: reading this before any row with scan names has been bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDaltaTorTransactionScanAdapter: ScanListAdapter

}

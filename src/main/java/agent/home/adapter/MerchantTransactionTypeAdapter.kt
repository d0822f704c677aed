/*
 * Renders each value-added service rate as a row with its group name, its rate joined with a unit,
 * and an optional nested list of scan pay type names. The nested list sits in a block whose
 * visibility and arrow icon follow the item's isShowScanPayTypeNameList flag. This adapter only
 * reads that flag, so expanding or collapsing a row means changing the flag and rebinding it
 * elsewhere.
 */
package agent.home.adapter

import android.view.View
import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import app.dialog.setTextDrawable
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo.Data.VasServiceRate
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils

class MerchantTransactionTypeAdapter :
    BaseQuickAdapter<VasServiceRate, BaseViewHolder>(R.layout.agent_home_layout_mernameger_detail_transaction_type_list, null) {
    /**
     * This holds the nested adapter made for the most recently bound row that had scan types, and
     * each such bind replaces it. Reading it before any such bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanAdapter: ScanListAdapter

    override fun convert(holder: BaseViewHolder, item: VasServiceRate) {
        val tvPayTypeName = holder.getView<TextView>(R.id.tvPayTypeName)
        val tvPayTransRate = holder.getView<TextView>(R.id.tvPayTransRate)
        tvPayTypeName.setText(item.groupTypeName)
        // The rate text and the unit text from DisplayTextMapper.formatFeeUnit are joined with no
        // separator between them.
        tvPayTransRate.setText(item.rate + DisplayTextMapper.formatFeeUnit(item.rateUnit))
        val shapeLinearLayout: ShapeLinearLayout = holder.getView(R.id.shapeLLScanList)
        val lvScanList: CommonLinerRecyclerView = holder.getView(R.id.lvScanList)
        if (CollectionUtils.isNotEmpty(item.scanPayTypeNameList)) {
            // A new ScanListAdapter is made on every bind, so a recycled row never shows another
            // item's scan list.
            scanAdapter = ScanListAdapter()
            scanAdapter.setList(item.scanPayTypeNameList)
            lvScanList.adapter = (scanAdapter)
            // The arrow on the right shows whether the scan pay type list is expanded
            if (item.isShowScanPayTypeNameList) {
                shapeLinearLayout.setVisibility(View.VISIBLE)
                tvPayTypeName.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(10f))
            } else {
                shapeLinearLayout.setVisibility(View.GONE)
                tvPayTypeName.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big, "right", ConvertUtils.dp2px(10f))
            }
        } else {
            // With no scan types the block is hidden, and the down arrow is passed with an empty
            // position instead of "right", unlike the expandable case.
            shapeLinearLayout.setVisibility(View.GONE)
            tvPayTypeName.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_icon_down_big, "", ConvertUtils.dp2px(10f))
        }
    }
}

/*
 * Binds each audit check record into a list row showing its type, result, detail message and time.
 * The type and status codes are turned into display text through two dictionary lists that the
 * owner supplies through the two setters. Both lists start empty, so rows bound before the setters
 * run get their labels from empty lists. An empty code or an empty timestamp shows "-" instead of
 * a mapped value.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import app.util.DateUtils
import app.util.PriceFormatter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantInfoCheckListInfo.Data.CheckRecord
import cn.albeza.lib_data.bean.AllDictBean.Data.AllDictItemInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AuditRecordAdapter : BaseQuickAdapter<CheckRecord, BaseViewHolder>(R.layout.agent_home_daltator_audit_records_list_item,
    null
) {
    /**
     * These are the dictionary entries used to label checkBizType, and setCheckBizTypeEnumList
     * replaces them as a whole.
     */
    private var checkBizTypeEnums: List<AllDictItemInfo>? = null
    private var checkLogCheckStatusEnums: List<AllDictItemInfo>? = null

    init {
        this.checkBizTypeEnums = emptyList()
        this.checkLogCheckStatusEnums = emptyList()
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null code also shows "-". The ?.let blocks
     * always run, because the init block and the setters never store null.
     */
    override fun convert(holder: BaseViewHolder, item: CheckRecord) {
        val tvAuditType = holder.getView<TextView>(R.id.tvAuditType)
        val tvAuditResult = holder.getView<TextView>(R.id.tvAuditResult)
        val tvAuditDetail = holder.getView<TextView>(R.id.tvAuditDetail)
        val tvAuditTime = holder.getView<TextView>(R.id.tvAuditTime)

        if (!TextUtils.isEmpty(item.checkBizType)) {
            tvAuditType.setText(checkBizTypeEnums?.let { DisplayTextMapper.findLabelByValue(item.checkBizType, it) })
        } else {
            tvAuditType.setText("-")
        }
        if (!TextUtils.isEmpty(item.checkStatus)) {
            tvAuditResult.setText(checkLogCheckStatusEnums?.let { DisplayTextMapper.findLabelByValue(item.checkStatus, it) })
        } else {
            tvAuditResult.setText("-")
        }
        // The detail text is whatever PriceFormatter.orDash returns for checkMsg, with no
        // emptiness check here.
        tvAuditDetail.setText(PriceFormatter.orDash(item.checkMsg))

        if (!TextUtils.isEmpty(item.createTime)) {
            tvAuditTime.setText(DateUtils.formatTimestamp(item.createTime))
        } else {
            tvAuditTime.setText("-")
        }
    }

    /**
     * This setter only stores the list and does not rebind rows. Rows already on screen keep their
     * old labels until the adapter binds them again.
     */
    fun setCheckBizTypeEnumList(checkBizTypeEnumList: List<AllDictItemInfo>) {
        checkBizTypeEnums = checkBizTypeEnumList
    }

    fun setCheckLogCheckStatusEnumList(checkLogCheckStatusEnumList: List<AllDictItemInfo>) {
        checkLogCheckStatusEnums = checkLogCheckStatusEnumList
    }
}

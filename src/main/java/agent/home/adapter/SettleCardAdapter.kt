/*
 * Binds one settlement bank card to each row. Each row shows the bank name, account number and
 * holder name. It then sets the visibility of the unbind, set-default and default labels from two
 * "1"/"0" flags. Finally it loads the bank logo and card background found in BankPayCache by
 * bankCode, with local fallback images.
 */
package agent.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import agent.policy.util.BankPayCache
import app.dialog.loadImage
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.UserSettleCardInfoBean
import cn.albeza.lib_core.view.CustomRoundAngleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SettleCardAdapter : BaseQuickAdapter<UserSettleCardInfoBean.Data, BaseViewHolder>(R.layout.agent_home_item_card){

    override fun convert(holder: BaseViewHolder, item: UserSettleCardInfoBean.Data) {
        holder.setText(R.id.tv_bank_name,item.bankName)//银行名称
        holder.setText(R.id.tv_accountInfo,item.accountNo)//账户信息
        holder.setText(R.id.tv_card_name,item.accountName)//持卡人
        val iv_bank_bg = holder.getView<CustomRoundAngleImageView>(R.id.iv_bank_bg)
        val iv_bank_icon = holder.getView<ImageView>(R.id.iv_bank_icon)

        val tv_default = holder.getView<TextView>(R.id.tv_default)

        // Both flags are compared as strings with "1". Unbind shows only when the card is neither
        // the settle card nor the first card. Set-default shows for any card that is not the
        // settle card, and the default label shows only for the settle card.
        // BaseViewHolder.setVisible hides with INVISIBLE, which keeps the view's space, while
        // tv_default is set to GONE.
        val one = "1"
        /**
         * 是否为首卡
         */
        val firstCardTag = item.firstCardTag

        /**
         * 是否首选择卡（0:否 1:是）
         */
        val settleTag = item.settleTag

        /**
         * 是否首选择卡（0:否 1:是）,首卡不显示 解绑
         */
        holder.setVisible(R.id.tv_unbind,settleTag!=one && firstCardTag!=one)
        /**
         * 是否首选择卡（0:否 1:是）,是首选卡不显示设置为默认
         */
        holder.setVisible(R.id.tv_set_default,settleTag!=one)

        //默认结算卡
        tv_default.visibility = if (item.settleTag==one) View.VISIBLE else View.GONE

        // When no bank matches the code, both URLs fall back to ""; the third loadImage argument
        // supplies the local image used for each view.
        val bankPayItem = BankPayCache.findBankByCode(item?.bankCode)
        val androidLogo = bankPayItem?.androidLogo ?: ""//银行商标
        val androidBackgroundImg = bankPayItem?.androidBackgroundImg ?: ""//银行卡背景图
        //银行卡背景图
        loadImage(iv_bank_bg, androidBackgroundImg, R.mipmap.icon_card_bg)
        //银行图标
        loadImage(iv_bank_icon, androidLogo, R.mipmap.icon_banck_icon_default)
    }
}

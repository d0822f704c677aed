/*
 * Binds account balance cards in one of two layouts, a small one for item type 0 and a big one for
 * item type 1, each chosen per item by the multi-item base adapter. convert first works out a card
 * width shared by both layouts from the screen width and the current item count, then fills
 * whichever layout the holder was created with. Both layouts show the account name with a yuan
 * suffix and the balance with thousands separators, and pick text colours and a background by
 * accountTypeNo. Only the big layout also shows frozen and pending-freeze amounts.
 */
package agent.home.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.dpToPx
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyMainInfo
import cn.albeza.lib_res.R.color
import cn.albeza.lib_res.R.mipmap
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class AccountCardAdapter :
    BaseMultiItemQuickAdapter<MyMainInfo.Data.AccountInfo, BaseViewHolder>(null) {
    /**
     * The when in convert branches on the same two type numbers registered here, so a new card
     * type needs an entry in both places.
     */
    init {

        addItemType(0, R.layout.agent_home_item_card_account_small)
        addItemType(1, R.layout.agent_home_item_card_account_big)
    }

    override fun convert(holder: BaseViewHolder, item: MyMainInfo.Data.AccountInfo) {

        // 计算Item宽度：两个时平分（屏幕宽度 - 间距）
        var itemSize = itemCount

        // availableWidth is the screen width less 30dp, and it is only used in the two-item case
        // below; itemCount is the adapter's total, so the width depends on how many cards are
        // bound, not on this item.
        val screenWidth = ScreenUtils.getScreenWidth()
        val params = ConvertUtils.dp2px(30f)
        var availableWidth = screenWidth - params

        //卡片宽度
        var cardWidth = ConvertUtils.dp2px(136f)
        // With exactly two items, the cards split what is left after both margins; otherwise each
        // keeps the fixed ConvertUtils.dp2px(136f) width. For example, availableWidth 990 and ConvertUtils.dp2px(42f) 126
        // give (990 - 126) / 2 = 432, and integer division drops any odd pixel.
        if (itemSize == 2) {
            cardWidth = (availableWidth - ConvertUtils.dp2px(42f)) / 2
        }

        // holder.itemViewType is the type the holder was created for, so branch 1 fills the big
        // layout and branch 0 fills the small one.
        when (holder.itemViewType) {
            1 -> {
                val clRoot = holder.getView<ConstraintLayout>(R.id.cl_root)
                val ivAccountBg = holder.getView<ImageView>(R.id.iv_account_bg)
                // A new LinearLayout.LayoutParams replaces the old one. It keeps the current
                // height and sets only the computed width, and no other settings from the old
                // params are carried over.
                ivAccountBg.layoutParams = LinearLayout.LayoutParams(cardWidth, ivAccountBg.layoutParams.height)
                //是第一个
                if (holder.layoutPosition == 0) {
                    // Only the card at layout position 0 gets the 15dp left padding, so only the
                    // leading card is inset.
                    clRoot.setPadding(dpToPx(context, 15), 0, 0, 0)
                }
                holder.setText(R.id.tvPointsLabel, "${item.accountTypeName}(元)")
                holder.setText(
                    R.id.tvPoints,
                    MoneyUtils.addThousandSeparators(item.balance)
                )

                // Each freeze line is shown only when MoneyUtils.isZeroOrEmpty reports its amount
                // as neither zero nor empty. The text below is set either way.
                holder.setVisible(
                    R.id.tvFreezeAmount,
                    !MoneyUtils.isZeroOrEmpty(item.freezeAmount)
                )
                holder.setVisible(
                    R.id.tvPreFreezeAmountAmount,
                    !MoneyUtils.isZeroOrEmpty(item.preFreezeAmount)
                )

                holder.setText(
                    R.id.tvFreezeAmount,
                    "已冻结 ${MoneyUtils.addThousandSeparators(item.freezeAmount)}元"
                )
                holder.setText(
                    R.id.tvPreFreezeAmountAmount,
                    "待冻结 ${MoneyUtils.addThousandSeparators(item.preFreezeAmount)}元"
                )
                // accountTypeNo picks one of three colour and background sets: agent001, agent002,
                // and everything else. Any other value, including null, falls to the last branch.
                if (item.accountTypeNo == "agent001") {
                    holder.setTextColorRes(
                        R.id.tvPointsLabel,
                        color.lib_res_B35E74AA
                    )
                    holder.setTextColorRes(
                        R.id.tvPoints,
                        color.lib_res_4963A3
                    )
                    holder.setImageResource(
                        R.id.iv_account_bg,
                        mipmap.icon_account_bg_1
                    )
                    // In the big layout, both freeze lines share one colour per account type.
                    holder.setTextColorRes(
                        R.id.tvFreezeAmount,
                        color.lib_res_805E74AA
                    )
                    holder.setTextColorRes(
                        R.id.tvPreFreezeAmountAmount,
                        color.lib_res_805E74AA
                    )
                } else if (item.accountTypeNo == "agent002") {
                    holder.setTextColorRes(
                        R.id.tvPointsLabel,
                        color.lib_res_B3A66623
                    )
                    holder.setTextColorRes(
                        R.id.tvPoints,
                        color.lib_res_A66623
                    )
                    holder.setImageResource(
                        R.id.iv_account_bg,
                        mipmap.icon_account_bg_2
                    )
                    holder.setTextColorRes(
                        R.id.tvFreezeAmount,
                        color.lib_res_80A66623
                    )
                    holder.setTextColorRes(
                        R.id.tvPreFreezeAmountAmount,
                        color.lib_res_80A66623
                    )
                } else {
                    holder.setTextColorRes(
                        R.id.tvPointsLabel,
                        color.lib_res_B33277AB
                    )
                    holder.setTextColorRes(
                        R.id.tvPoints,
                        color.lib_res_3277AB
                    )
                    holder.setImageResource(
                        R.id.iv_account_bg,
                        mipmap.icon_account_bg_3
                    )
                    holder.setTextColorRes(
                        R.id.tvFreezeAmount,
                        color.lib_res_803277AB
                    )
                    holder.setTextColorRes(
                        R.id.tvPreFreezeAmountAmount,
                        color.lib_res_803277AB
                    )
                }

            }

            // The small layout repeats the big layout's width, padding, label and balance steps.
            // It has no freeze lines and uses the small background images.
            0 -> {
                val clRoot = holder.getView<ConstraintLayout>(R.id.cl_root)
                val ivAccountBg = holder.getView<ImageView>(R.id.iv_account_bg)
                ivAccountBg.layoutParams = LinearLayout.LayoutParams(cardWidth, ivAccountBg.layoutParams.height)
                if (holder.layoutPosition == 0) {
                    clRoot.setPadding(dpToPx(context, 15), 0, 0, 0)
                }
                holder.setText(R.id.tvPointsLabel, "${item.accountTypeName}(元)")
                holder.setText(
                    R.id.tvPoints,
                    MoneyUtils.addThousandSeparators(item.balance)
                )
                // This uses the same three-way choice on accountTypeNo as the big layout, with the
                // same label and balance colours.
                if (item.accountTypeNo == "agent001") {
                    holder.setTextColorRes(
                        R.id.tvPointsLabel,
                        color.lib_res_B35E74AA
                    )
                    holder.setTextColorRes(
                        R.id.tvPoints,
                        color.lib_res_4963A3
                    )
                    holder.setImageResource(
                        R.id.iv_account_bg,
                        mipmap.icon_account_small_bg1
                    )
                } else if (item.accountTypeNo == "agent002") {
                    holder.setTextColorRes(
                        R.id.tvPointsLabel,
                        color.lib_res_B3A66623
                    )
                    holder.setTextColorRes(
                        R.id.tvPoints,
                        color.lib_res_A66623
                    )
                    holder.setImageResource(
                        R.id.iv_account_bg,
                        mipmap.icon_account_small_bg2
                    )
                } else {
                    holder.setTextColorRes(
                        R.id.tvPointsLabel,
                        color.lib_res_B33277AB
                    )
                    holder.setTextColorRes(
                        R.id.tvPoints,
                        color.lib_res_3277AB
                    )
                    holder.setImageResource(
                        R.id.iv_account_bg,
                        mipmap.icon_account_small_bg3
                    )
                }
            }
        }
    }

}

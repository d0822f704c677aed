/*
 * Fills each menu row with its title text and icon; menuIcon goes to setImageResource, so it must
 * hold a valid drawable resource id.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MenuAdapter() : BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.agent_home_item_menu, null) {

    override fun convert(helper: BaseViewHolder, item: MenuBean) {
        helper.setText(R.id.tv_menu_title, item.menuTitle)
        helper.setImageResource(R.id.iv_menu_icon, item.menuIcon)
    }
}

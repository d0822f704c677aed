/*
 * Binds one home-menu entry by loading menuIcon into the icon view with Glide and setting menuName
 * as the title. holder and data are nullable, and the safe calls let a null data still bind,
 * passing null values through.
 */
package agent.home.adapter

import android.content.Context
import android.widget.ImageView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.HomeListMenuTreeBean
import com.bumptech.glide.Glide
import org.byteam.superadapter.SuperAdapter
import org.byteam.superadapter.SuperViewHolder

class HomeMenuAdapter(context: Context?, datas: MutableList<HomeListMenuTreeBean.Data.Function>?, layoutId: Int):
        SuperAdapter<HomeListMenuTreeBean.Data.Function>(context, datas, layoutId){
    override fun onBind(holder: SuperViewHolder?, position: Int, viewType: Int, data: HomeListMenuTreeBean.Data.Function?) {
        val imageView: ImageView? = holder?.findViewById<ImageView>(R.id.iv_menu_icon)
        // The icon load is skipped when the holder or the icon view is missing. The title is still
        // set.
        if (imageView != null) {
            Glide.with(context).load(data?.menuIcon).into(imageView)
        }
        holder?.setText(R.id.tv_menu_title,data?.menuName)
    }
}

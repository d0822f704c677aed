/*
 * Shows an agent's achievement list, built entirely from a serialized detail bean passed in the
 * fragment arguments. newInstance stores the bean under "data" and records the new fragment in the
 * companion. initListener then reads the bean back, builds the status layout, and attaches a
 * divider and an adapter. It finishes by showing the empty or success state depending on whether
 * the list has entries.
 */
package app.agent.achievement

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import agent.home.adapter.AchievementIntroAdapter
import app.agent.manager.AgentManagerViewModel
import app.base.BaseFragment
import app.binding.BaseRefreshListBinding
import app.decoration.PaintDividerItemDecoration
import app.util.ColorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerDetailInfo
import cn.albeza.agent_home.view.StatusView
import com.blankj.utilcode.util.ConvertUtils
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class AchievementIntroFragment : BaseFragment<BaseRefreshListBinding>(){


    companion object {
        // Last instance created by newInstance
        private var agentDetailInfo: AchievementIntroFragment? = null
        fun getInstance(): AchievementIntroFragment? {
            return agentDetailInfo
        }

        fun setInstance(agentDetailInfo: AchievementIntroFragment?) {
            this.agentDetailInfo = agentDetailInfo
        }


        /**
         * Each call replaces the remembered instance. The !! cannot fail because setInstance has
         * just stored a non-null fragment.
         */
        fun newInstance(bean: AgentManagerDetailInfo.Data): AchievementIntroFragment? {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            setInstance(AchievementIntroFragment())
            getInstance()!!.arguments = bundle
            return getInstance()
        }
    }

    val agentManagerViewModel: AgentManagerViewModel by viewModels()
    lateinit var data : AgentManagerDetailInfo.Data
    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_achievement_intro
    }

    override fun initListener() {
        super.initListener()
        // The cast throws if the "data" entry is missing or has another type. It must run first
        // because the later steps all read data.
        data = bundle?.getSerializable("data") as AgentManagerDetailInfo.Data

        // This must run before the empty check below, since statusLayoutManager is lateinit and
        // would throw if still unset.
        setupStatusLayout()

        dataBinding?.recyclerView?.addItemDecoration(PaintDividerItemDecoration(mActivity,
            LinearLayoutManager.HORIZONTAL,
            ConvertUtils.dp2px(10f),
            Color.parseColor(ColorUtils.toHexString(resources.getColor(cn.albeza.lib_res.R.color.lib_res_text_F5F6FA)))
        ))
        // toMutableList gives the adapter its own copy, so adapter edits leave data's list
        // unchanged.
        achievementIntroAdapter = AchievementIntroAdapter(data.agentDetailCount.list.toMutableList())
        dataBinding?.recyclerView?.adapter = achievementIntroAdapter

        // For example, a list with zero entries shows the no-data image and hint instead of the
        // list.
        if(data.agentDetailCount.list.size == 0) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
        }
    }

    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var nodataFootView: View
    lateinit var achievementIntroAdapter: AchievementIntroAdapter


    @SuppressLint("InflateParams")
    private fun setupStatusLayout() {
        // The !! throws if the binding or its recyclerView is null at this point.
        statusLayoutManager = dataBinding?.recyclerView?.let {
            StatusView.initStatusView(it, cn.albeza.lib_res.R.mipmap.lib_res_policy_no_data,
                getString(R.string.agent_home_achievement_no_data_hint))
        }!!
        // Inflating with a null parent is what the InflateParams suppression above covers.
        nodataFootView = LayoutInflater.from(context).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    override fun loadData() {
    }
}

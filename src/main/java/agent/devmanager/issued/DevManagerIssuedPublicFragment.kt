package agent.devmanager.issued

import android.os.Bundle
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalCountInfo

/** 机具下发 - 融合版: the standard tab's list and issue flow, run on the public-version request. */
class DevManagerIssuedPublicFragment : DevIssuedFragment() {

    fun applyRequestInfo(tempData: DevTerminalListRequestInfo) = refreshWithRequest(tempData)

    companion object {
        fun newInstance(mTerminalCountInfo: TerminalCountInfo.Data, bean: DevTerminalListRequestInfo) =
            DevManagerIssuedPublicFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("mTerminalCountInfo", mTerminalCountInfo)
                    putSerializable("data", bean)
                }
            }
    }
}

package cn.albeza.agent_home.ui.devmanager

import cn.albeza.agent_home.bean.TerminalPolicyInfo

/**
 * Gives the serial number of a terminal policy item as display text.
 */
object SnTextMapperR : (TerminalPolicyInfo.Data.Data) -> CharSequence {
    override fun invoke(it: TerminalPolicyInfo.Data.Data): CharSequence = it.sn
}

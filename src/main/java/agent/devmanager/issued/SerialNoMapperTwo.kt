package agent.devmanager.issued

import cn.albeza.agent_home.bean.TerminalPolicyInfo

object SerialNoMapperTwo : (TerminalPolicyInfo.Data.Data_2) -> CharSequence {

    /**
     * Returns only the entry's sn; other fields are ignored.
     */
    override fun invoke(it: TerminalPolicyInfo.Data.Data_2): CharSequence {
        return it.sn
    }
}

/*
 * A single shared instance that maps a terminal list entry to its sn. It gives the same result as
 * the sn labeler.
 */
package agent.devmanager.issued

import cn.albeza.agent_home.bean.TerminalListInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object TerminalSnNamer : Function1<TerminalListInfo.Data.Data, CharSequence>, Lambda<CharSequence>(1) {
    override fun invoke(item: TerminalListInfo.Data.Data): CharSequence {
        return item.sn
    }
}

/*
 * Turns a terminal row into its sn, matching the (T) -> CharSequence shape joinToString takes.
 */
package agent.devmanager.issued

import cn.albeza.agent_home.bean.TerminalListInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Maps a terminal to its serial number. */
internal object TerminalSnSummarizer : Lambda<kotlin.CharSequence>(1), Function1<TerminalListInfo.Data.Data, kotlin.CharSequence> {
    /**
     * Returns the sn as is; the object holds no state, so one instance serves all callers.
     */
    override fun invoke(it: TerminalListInfo.Data.Data): kotlin.CharSequence =
        it.sn
}

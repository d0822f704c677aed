package cn.albeza.agent_home.bean

/**
 * One choice of an AutoSelectAdapter grid: the label shown ([name]) and the code sent ([value]).
 */
data class AutoSelectItem(
    val name: String,
    val value: String
)

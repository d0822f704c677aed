package cn.albeza.agent_home.ui.policytemplate

/**
 * 注册信息: whether the policy being set is a store's with the function fee opened (such a policy may only have
 * its status changed or be deleted). No screen of this app sets store policies, so it stays false.
 */
object Register {
    val isMakePolicy = false
}

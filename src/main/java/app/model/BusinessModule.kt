/*
 * Business module tags that select a screen or flow. The constants mix casing styles, so Kotlin's
 * case-sensitive valueOf needs each name spelled exactly as declared.
 */
package app.model

enum class BusinessModule {
    sale,
    policy,
    policyThrid,
    policy2,
    policyTemplate,
    agent,
    vasFlow,
    bankInfo,
    product,
    allAgent,
    directAgent,
    currentDirectAgent,
    directOrg,
    directOrg2,
    busiGroup,
    orgPolicy,
    policyMyTemplate,
    policyMerService,
    ChangeMarketingPolicy, //切转政策
    OrgMarketingPolicy,   //(机构)营销政策
    SetMarketingPolicy,   //专属模版/设置营销政策
    ChannelPolicy,  //渠道奖励政策（通道政策）

    ;
}

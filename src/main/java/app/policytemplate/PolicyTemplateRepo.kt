package app.policytemplate

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.AgentDefaultRateListInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.PolicyTemplateInfo
import g.m.e.n_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import p.g.j.t

/**
 * Each call is wrapped in runCatching, so any thrown error reaches the caller as a failed Result
 * instead of propagating. This includes cancellation of the calling coroutine, which callers
 * should not handle as an ordinary request error.
 */
class PolicyTemplateRepo : BaseRepo() {
    /*
    * 创建政策模板
    * */
    suspend fun addTemplate(jsonObj: n_2) =
        runCatching {
            p.c.h(t.m("agentPolicyTemplate/addTemplate").s(jsonObj)).a()
        }

    /*
    * 政策模板列表
    * */
    suspend fun agentPolicyTemplate(
        map: Map<String, String>,
        pageNo: Int,
        pageSize: Int
    ) =
        runCatching {
            // pageNo and pageSize go into the path, so page 2 with 20 per page requests
            // "agentPolicyTemplate/list/2/20". The filter map is passed separately.
            p.c.g(
                t.m("agentPolicyTemplate/list/$pageNo/$pageSize").t(map),
                ResponseConverter<PolicyTemplateInfo.Data>(typeOf<PolicyTemplateInfo.Data>().javaType)
            ).a()

        }

    /*
    * 校验政策模板
    * */
    suspend fun checkPolicy(jsonObj: n_2) =
        runCatching {
            p.c.h(t.m("agentInfo/checkPolicy").s(jsonObj)).a()
        }

    /*
    * 删除模板
    * */
    suspend fun deleteTemplate(templateNo: String) =
        runCatching {
            // templateNo is inserted into the path as given, so an empty value requests
            // "deleteTemplate/".
            p.c.h(t.m("agentPolicyTemplate/deleteTemplate/$templateNo")).a()
        }

    /*
    * 编辑模板
    * */
    suspend fun editTemplate(jsonObj: n_2) =
        runCatching {
            p.c.h(t.m("agentPolicyTemplate/editTemplate").s(jsonObj)).a()
        }

    /*
    * 查询模板信息
    * */
    suspend fun getAgentPolicyTemplateList(keyword: String, policyNo: String) =
        runCatching {
            p.c.h(
                t.m("agentPolicyTemplate/getAgentPolicyTemplateList")
                    .r("keyWord", keyword)
                    .r("policyNo", policyNo)
            ).a()

        }

    /*
    * 获取模板详情
    * */
    suspend fun getTemplateDetail(templateNo: String) =
        runCatching {
            p.c.g(
                t.m("agentPolicyTemplate/getTemplateDetail/$templateNo"),
                ResponseConverter<PolicyTemplateDetailInfo.Data>(typeOf<PolicyTemplateDetailInfo.Data>().javaType)
            ).a()
        }

    /*
    * 获取模板编辑信息
    * */
    suspend fun getTemplateEdit(templateNo: String) =
        runCatching {
            p.c.h(t.m("agentPolicyTemplate/getTemplateEdit/$templateNo")).a()
        }

    /*
    * 根据政策编号和代理商编号获取模板详情
    * */
    suspend fun exportTemplateData(agentNo: String, policyNo: String) =
        runCatching {
            // policyNo goes into the path while agentNo is passed by name, so swapping the two
            // arguments sends a different request.
            p.c.g(
                t.m("agentInfo/exportTemplateData/$policyNo")
                    .r("agentNo", agentNo),
                ResponseConverter<PolicyTemplateDetailInfo.Data>(typeOf<PolicyTemplateDetailInfo.Data>().javaType)
            ).a()
        }

    /*
    * 下级默认费率
    * */

    suspend fun getAgentDefaultRateList(policyNo: String) =
        runCatching {
            // typeOf keeps the List element type at runtime, so the converter receives
            // List<AgentDefaultRateListInfo.Data> rather than an erased List.
            p.c.g(
                t.m("user/agentDefaultRateList/$policyNo"),
                ResponseConverter<List<AgentDefaultRateListInfo.Data>>(
                    typeOf<List<AgentDefaultRateListInfo.Data>>().javaType
                )
            ).a()
        }

    /*
     *政策对应产品
     */
    suspend fun getAgentPolicy(policyNo: String) =
        runCatching {
            p.c.g(
                t.m("agentPolicyTemplate/getAgentPolicy/$policyNo"),
                ResponseConverter<PolicyTemplateDetailInfo.Data>(typeOf<PolicyTemplateDetailInfo.Data>().javaType)
            ).a()
        }

    /*
    * 查询设置的产品
    * */
    suspend fun getAgentProductList(keyWord: String) =
        runCatching {
            p.c.h(
                t.m("agentPolicyInfo/getAgentProductList")
                    .r("keyWord", keyWord)
            ).a()
        }

    /*
    * 查询设置的产品（按参数）
    * */
    suspend fun getAgentProductList2(map: Map<String, String>) =
        runCatching {
            // This uses the same path as getAgentProductList but takes any parameters from the map
            // instead of a single keyWord.
            p.c.h(
                t.m("agentPolicyInfo/getAgentProductList")
                    .t(map)
            ).a()
        }

    /*
    * 直属下级大盟主默认费率设置
    * */
    suspend fun getChangeDefaultRate(mParams: Map<String, String>) =
        runCatching {
            p.c.h(
                t.m("user/changeDefaultRate")
                    .t(mParams)
            ).a()
        }
}

/*
 * Wraps a set of policy-template and agent endpoints as suspend calls, each posting a JSON request
 * with RxHttp and awaiting the reply. Every method runs its request inside runCatching, so a
 * network or parsing exception comes back as a failed Result instead of being thrown to the
 * caller. Some calls return the raw reply as a string via toStr, while others parse it through
 * ResponseConverter into the type given by a runtime Type. The class holds no state of its own, so
 * the calls can be made in any order.
 */
package app.policytemplate

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.AgentDefaultRateListInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.PolicyTemplateInfo
import com.google.gson.JsonObject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in covers the typeOf(...).javaType calls below, which give ResponseConverter the full
 * target Type.
 */
@OptIn(ExperimentalStdlibApi::class)
class PolicyTemplateRepo : BaseRepo() {
    /*
    * 创建政策模板
    * */
    suspend fun addTemplate(jsonObj: JsonObject) =
        runCatching {
            // The JsonObject's members are merged into the JSON body through addAll, and the reply
            // is returned unparsed.
            RxHttp.postJson("agentPolicyTemplate/addTemplate").addAll(jsonObj).toStr().await()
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
            // Paging goes in the URL path, so pageNo 2 with pageSize 20 posts to
            // agentPolicyTemplate/list/2/20, while the map's entries become body fields.
            RxHttp.postJson("agentPolicyTemplate/list/$pageNo/$pageSize").addAll(map).toParser(
                ResponseConverter<PolicyTemplateInfo.Data>(typeOf<PolicyTemplateInfo.Data>().javaType)
            ).await()

        }

    /*
    * 校验政策模板
    * */
    suspend fun checkPolicy(jsonObj: JsonObject) =
        runCatching {
            RxHttp.postJson("agentInfo/checkPolicy").addAll(jsonObj).toStr().await()
        }

    /*
    * 删除模板
    * */
    suspend fun deleteTemplate(templateNo: String) =
        runCatching {
            // The template number is passed only in the path, and no body fields are added.
            RxHttp.postJson("agentPolicyTemplate/deleteTemplate/$templateNo").toStr().await()
        }

    /*
    * 编辑模板
    * */
    suspend fun editTemplate(jsonObj: JsonObject) =
        runCatching {
            RxHttp.postJson("agentPolicyTemplate/editTemplate").addAll(jsonObj).toStr().await()
        }

    /*
    * 查询模板信息
    * */
    suspend fun getAgentPolicyTemplateList(keyword: String, policyNo: String) =
        runCatching {
            // Both values are sent as body fields, with keyword sent under the key keyWord.
            RxHttp.postJson("agentPolicyTemplate/getAgentPolicyTemplateList")
                    .add("keyWord", keyword)
                    .add("policyNo", policyNo).toStr().await()

        }

    /*
    * 获取模板详情
    * */
    suspend fun getTemplateDetail(templateNo: String) =
        runCatching {
            RxHttp.postJson("agentPolicyTemplate/getTemplateDetail/$templateNo").toParser(
                ResponseConverter<PolicyTemplateDetailInfo.Data>(typeOf<PolicyTemplateDetailInfo.Data>().javaType)
            ).await()
        }

    /*
    * 获取模板编辑信息
    * */
    suspend fun getTemplateEdit(templateNo: String) =
        runCatching {
            RxHttp.postJson("agentPolicyTemplate/getTemplateEdit/$templateNo").toStr().await()
        }

    /*
    * 根据政策编号和代理商编号获取模板详情
    * */
    suspend fun exportTemplateData(agentNo: String, policyNo: String) =
        runCatching {
            // Here policyNo goes in the path and agentNo in the body, and the reply is parsed into
            // the same detail type used by getTemplateDetail.
            RxHttp.postJson("agentInfo/exportTemplateData/$policyNo")
                    .add("agentNo", agentNo).toParser(
                ResponseConverter<PolicyTemplateDetailInfo.Data>(typeOf<PolicyTemplateDetailInfo.Data>().javaType)
            ).await()
        }

    /*
    * 下级默认费率
    * */

    suspend fun getAgentDefaultRateList(policyNo: String) =
        runCatching {
            // The complete List type comes from typeOf, so the element type is kept at runtime and
            // the converter can build a list of rate entries.
            RxHttp.postJson("user/agentDefaultRateList/$policyNo").toParser(
                ResponseConverter<List<AgentDefaultRateListInfo.Data>>(
                    typeOf<List<AgentDefaultRateListInfo.Data>>().javaType
                )
            ).await()
        }

    /*
     *政策对应产品
     */
    suspend fun getAgentPolicy(policyNo: String) =
        runCatching {
            RxHttp.postJson("agentPolicyTemplate/getAgentPolicy/$policyNo").toParser(
                ResponseConverter<PolicyTemplateDetailInfo.Data>(typeOf<PolicyTemplateDetailInfo.Data>().javaType)
            ).await()
        }

    /*
    * 查询设置的产品
    * */
    suspend fun getAgentProductList(keyWord: String) =
        runCatching {
            RxHttp.postJson("agentPolicyInfo/getAgentProductList")
                    .add("keyWord", keyWord).toStr().await()
        }

    /*
    * 查询设置的产品（按参数）
    * */
    suspend fun getAgentProductList2(map: Map<String, String>) =
        runCatching {
            // This posts to the same endpoint as getAgentProductList, but sends a caller-built map
            // instead of a lone keyWord field.
            RxHttp.postJson("agentPolicyInfo/getAgentProductList")
                    .addAll(map).toStr().await()
        }

    /*
    * 直属下级大盟主默认费率设置
    * */
    suspend fun getChangeDefaultRate(mParams: Map<String, String>) =
        runCatching {
            // The mParams entries are sent as body fields, and the reply comes back as an unparsed
            // string.
            RxHttp.postJson("user/changeDefaultRate")
                    .addAll(mParams).toStr().await()
        }
}

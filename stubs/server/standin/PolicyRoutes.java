/* Stand-in server (see StandInServer): policy and template paths. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * State: "agentPolicies" (an agent's policies, PolicyTemplateDetailInfo.Data plus the my-policy fields
 * defaultStatus, templateNo/templateName of its default template, myPolicySource), "policyTemplates"
 * (an agent's templates, the same Data plus templateNo/templateName/createTime).
 */
class PolicyRoutes implements StandInServer.Routes {
    static final String[] STRINGS = {"agentNo", "policyNo", "policyName", "policyCategory", "policyTypeShow", "productNo",
        "productName", "templateNo", "templateName", "useTemplateName", "linkGroupPolicyNo", "linkGroupPolicyName",
        "commonPolicyConnectSwitch", "lastEditTime", "mergeStatusReward", "showMergeStatusReward", "exportTemplateNo",
        "userType", "rangeType", "scanRemark", "hardwareSettleType", "merchantServiceSettleType", "vasFlowSettleType",
        "vasServiceSettleType"};
    static final String[] LISTS = {"commonPolicyInfoList", "profitConfigList", "cashList", "deductList", "rewardList",
        "vasFlowList", "vasFlowGroupList", "vasServiceList", "merServiceList", "cityLevelGroupList", "policyActivityList",
        "adjustProfitGroupList"};
    static final String[] ERROR_LISTS = {"cashErrors", "deductErrors", "profitConfigErrors", "rewardErrors",
        "policyActivityErrors", "vasFlowErrors", "vasServiceErrors", "merServiceErrors", "hardwareAssessErrors",
        "adjustProfitErrors"};

    @Override
    public void register(StandInServer s) {
        // Template list, detail, delete
        s.on("agentPolicyTemplate/list/{pageNo}/{pageSize}", c -> {
            List<JsonObject> rows = select(c, "policyTemplates", t -> same(t, "policyNo", c.str("policyNo"))
                && same(t, "productNo", c.str("productNo")) && same(t, "templateNo", c.str("templateNo"))
                && t.get("templateName").getAsString().contains(c.str("templateName")));
            int size = c.num("pageSize", 10), from = Math.max(0, (c.num("pageNo", 1) - 1) * size);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(rows.size(), from + size); i++) page.add(rows.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("count", rows.size());
            data.add("data", page);
            return data;
        });
        s.on("agentPolicyTemplate/getTemplateDetail/{templateNo}", c -> normalize(template(c, c.params.get("templateNo")).deepCopy()));
        s.on("agentPolicyTemplate/getTemplateEdit/{templateNo}", c -> normalize(template(c, c.params.get("templateNo")).deepCopy()));
        s.on("agentPolicyTemplate/deleteTemplate/{templateNo}", c -> {
            JsonObject t = template(c, c.params.get("templateNo"));
            // A template that is some policy's default can't go until the default is changed.
            if (!select(c, "agentPolicies", p -> same(p, "templateNo", t.get("templateNo").getAsString())).isEmpty())
                throw new StandInServer.ApiError(1060072, "该模板为政策的默认模板，请先修改默认模板");
            c.server.state.list("policyTemplates").remove(t);
            return null;
        });
        // Create or edit a template
        s.on("agentPolicyTemplate/getAgentPolicy/{policyNo}", c -> {
            JsonObject p = normalize(own(c, c.params.get("policyNo")).deepCopy());
            p.addProperty("templateNo", "");
            p.addProperty("templateName", "");
            return p;
        });
        s.on("agentPolicyTemplate/addTemplate", c -> saveTemplate(c, null));
        s.on("agentPolicyTemplate/editTemplate", c -> saveTemplate(c, template(c, c.str("templateNo"))));
        s.on("agentPolicyTemplate/getAgentPolicyTemplateList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : select(c, "policyTemplates", t -> same(t, "policyNo", c.str("policyNo"))
                    && t.get("templateName").getAsString().contains(c.str("keyWord"))))
                out.add(option(t, "templateName", "templateNo"));
            return out;
        });
        s.on("agentInfo/checkPolicy", c -> {
            JsonArray errors = new JsonArray();
            for (JsonElement e : c.body.getAsJsonArray("agentPolicyList")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject error = check(p, own(c, p.get("policyNo").getAsString()));
                if (error != null) errors.add(error);
            }
            refuseIf(errors);
            return null;
        });
        s.on("agentPolicyInfo/getAgentPolicyList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : select(c, "agentPolicies", p -> p.get("policyName").getAsString().contains(c.str("keyWord"))))
                out.add(option(p, "policyName", "policyNo"));
            return out;
        });
        s.on("agentPolicyInfo/getAgentProductList", c -> products(c, ""));
        // My policies
        s.on("user/getAgentPolicyProductList", c -> products(c, c.str("myPolicySource")));
        s.on("user/myPolicyList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : select(c, "agentPolicies", p -> same(p, "productNo", c.str("productNo"))
                    && source(p).equals(c.str("myPolicySource")))) {
                JsonObject item = new JsonObject();
                for (String k : new String[] {"id", "agentNo", "createTime", "policyName", "policyNo", "productName", "productNo",
                        "defaultStatus", "templateNo", "templateName", "agentCustomShow", "linkGroupPolicyName", "linkGroupPolicyNo",
                        "policyCategory", "defaultPolicyActivityShow"})
                    if (p.has(k)) item.add(k, p.get(k));
                out.add(item);
            }
            return out;
        });
        s.on("user/myPolicyDetail", c -> {
            String agentNo = c.str("agentNo").isEmpty() ? agentNo(c) : c.str("agentNo");
            for (JsonElement e : c.server.state.list("agentPolicies")) {
                JsonObject p = e.getAsJsonObject();
                if (same(p, "agentNo", agentNo) && same(p, "policyNo", c.str("policyNo"))) return normalize(p.deepCopy());
            }
            throw new StandInServer.ApiError(500, "政策不存在");
        });
        s.on("user/updateDefaultPolicy", c -> {
            JsonObject p = own(c, c.str("policyNo"));
            String templateName = "";
            if (!c.str("templateNo").isEmpty()) {
                JsonObject t = template(c, c.str("templateNo"));
                if (!same(t, "policyNo", c.str("policyNo"))) throw new StandInServer.ApiError(500, "模板不属于该政策");
                templateName = t.get("templateName").getAsString();
            }
            for (JsonObject other : select(c, "agentPolicies", o -> source(o).equals(source(p)))) other.addProperty("defaultStatus", "0");
            p.addProperty("defaultStatus", "1");
            p.addProperty("templateNo", c.str("templateNo"));
            p.addProperty("templateName", templateName);
            return null;
        });
        s.on("agentPolicyInfo/defaultPolicyActivity/{policyNo}", c -> {
            JsonObject data = new JsonObject();
            data.add("policyActivityList", normalize(own(c, c.params.get("policyNo")).deepCopy()).get("policyActivityList"));
            return data;
        });
        s.on("agentPolicyInfo/changeDefaultPolicyActivity", c -> {
            JsonArray acts = normalize(own(c, c.str("policyNo"))).getAsJsonArray("policyActivityList");
            boolean found = false;
            for (JsonElement e : acts) found |= same(e.getAsJsonObject(), "policyActivityNo", c.str("policyActivityNo"));
            if (!found) throw new StandInServer.ApiError(500, "活动不存在");
            for (JsonElement e : acts)
                e.getAsJsonObject().addProperty("defaultStatus", same(e.getAsJsonObject(), "policyActivityNo", c.str("policyActivityNo")) ? "1" : "0");
            return null;
        });
        // Sub-agent default rates: the agent's own policy's profit configs carry the defaults its sub-agents get
        s.on("user/agentDefaultRateList/{policyNo}", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(own(c, c.params.get("policyNo")), "profitConfigList")) {
                JsonObject conf = e.getAsJsonObject(), r = new JsonObject();
                r.addProperty("agentNo", agentNo(c));
                r.addProperty("policyNo", c.params.get("policyNo"));
                r.addProperty("payType", str(conf, "groupType"));
                r.addProperty("payTypeName", str(conf, "groupTypeName"));
                for (String k : new String[] {"groupType", "groupTypeName", "cardType", "cardTypeFlag", "withdrawMode", "withdrawRateUnit",
                        "defaultTransRate", "defaultWithdrawRate", "defaultTopTransFee", "transMinRate", "transMaxRate", "withdrawMinRate",
                        "withdrawMaxRate", "topTransFeeMin", "topTransFeeMax"})
                    r.addProperty(k, str(conf, k));
                r.addProperty("topTransFee", str(conf, "defaultTopTransFee"));
                r.addProperty("withdrawRateReadOnly", "0");
                out.add(r);
            }
            return out;
        });
        s.on("user/changeDefaultRate", c -> {
            JsonObject conf = null;
            for (JsonElement e : list(own(c, c.str("policyNo")), "profitConfigList"))
                if (same(e.getAsJsonObject(), "groupType", c.str("groupType")) && same(e.getAsJsonObject(), "cardType", c.str("cardType"))) conf = e.getAsJsonObject();
            if (conf == null) throw new StandInServer.ApiError(500, "费率配置不存在");
            String[][] rates = {{"defaultTransRate", "transMinRate", "transMaxRate", "交易费率"}, {"defaultWithdrawRate", "withdrawMinRate", "withdrawMaxRate", "提现费"}};
            for (String[] k : rates)
                if (!c.str(k[0]).isEmpty() && !within(c.str(k[0]), str(conf, k[1]), str(conf, k[2])))
                    throw new StandInServer.ApiError(500, k[3] + "区间需在" + str(conf, k[1]) + "~" + str(conf, k[2]));
            for (String[] k : rates) if (!c.str(k[0]).isEmpty()) conf.addProperty(k[0], c.str(k[0]));
            return null;
        });
        s.on("vasFlowInfo/agentFlowDefaultList", c -> {
            JsonArray names = new JsonArray();
            for (JsonObject g : select(c, "vasFlowGroups", g -> same(g, "policyNo", c.str("policyNo")) && "1".equals(str(g, "defaultStatus")))) {
                JsonObject n = new JsonObject();
                n.addProperty("name", str(g, "name"));
                names.add(n);
            }
            JsonObject data = new JsonObject();
            data.add("vasFlowDefaultStatusData", names);
            return data;
        });
    }

    /** addTemplate (old == null) and editTemplate: a name is required and unique per agent; the rates are checked. */
    static Object saveTemplate(Call c, JsonObject old) {
        String name = c.str("templateName").trim();
        if (name.isEmpty() || !select(c, "policyTemplates", t -> t != old && same(t, "templateName", name)).isEmpty()) {
            JsonObject data = new JsonObject(); // the screens read the error list of every refusal
            data.add("policyErrorList", new JsonArray());
            throw new StandInServer.ApiError(500, name.isEmpty() ? "请输入模板名称" : "模板名称已存在", data);
        }
        JsonObject own = own(c, c.str("policyNo"));
        JsonArray errors = new JsonArray();
        JsonObject error = check(c.body, own);
        if (error != null) errors.add(error);
        refuseIf(errors);
        JsonObject t = normalize(c.body.deepCopy());
        String now = String.valueOf(System.currentTimeMillis()); // the app reads template times as epoch millis
        t.addProperty("agentNo", agentNo(c));
        t.addProperty("templateName", name);
        t.addProperty("productNo", own.get("productNo").getAsString());
        t.addProperty("productName", own.get("productName").getAsString());
        t.addProperty("lastUpdateTime", now);
        t.addProperty("defaultStatus", "0");
        JsonArray all = c.server.state.list("policyTemplates");
        if (old == null) {
            int last = 0;
            for (JsonElement e : all) last = Math.max(last, Integer.parseInt(str(e.getAsJsonObject(), "templateNo").replaceAll("\\D", "0")));
            t.addProperty("templateNo", String.format("T%03d", last + 1));
            t.addProperty("createTime", now);
            all.add(t);
        } else {
            t.add("createTime", old.get("createTime"));
            all.set(indexOf(all, old), t);
            // The policies using it as their default show its new name.
            for (JsonObject p : select(c, "agentPolicies", p -> same(p, "templateNo", old.get("templateNo").getAsString())))
                p.addProperty("templateName", name);
        }
        return null;
    }

    /**
     * The rules a sub-agent's settings must keep against the agent's own policy: costs not below its own,
     * shares 0-100, rates within the policy's range, adjustment days a whole number over 0.
     */
    static JsonObject check(JsonObject p, JsonObject own) {
        Map<String, JsonArray> lists = new LinkedHashMap<>();
        for (String k : ERROR_LISTS) lists.put(k, new JsonArray());
        for (JsonElement e : list(p, "profitConfigList")) {
            JsonObject conf = e.getAsJsonObject();
            JsonObject mine = null;
            for (JsonElement o : list(own, "profitConfigList"))
                if (same(o.getAsJsonObject(), "groupType", str(conf, "groupType")) && same(o.getAsJsonObject(), "cardType", str(conf, "cardType")))
                    mine = o.getAsJsonObject();
            JsonArray messages = new JsonArray();
            if (mine != null && below(str(conf, "transProfit"), str(mine, "transProfit")))
                message(messages, "transProfit", "交易成本不能低于本级成本" + str(mine, "transProfit"));
            if (mine != null && below(str(conf, "withdrawProfit"), str(mine, "withdrawProfit")))
                message(messages, "withdrawProfit", "提现成本不能低于本级成本" + str(mine, "withdrawProfit"));
            for (String k : new String[] {"transProfitPercent", "withdrawProfitPercent"})
                if (!str(conf, k).isEmpty() && !within(str(conf, k), "0", "100")) message(messages, k, "分润比例区间：0~100");
            for (String k : new String[] {"transMinRate", "transMaxRate"})
                if (!str(conf, k).isEmpty() && !within(str(conf, k), str(conf, "transMinRateParent"), str(conf, "transMaxRateParent")))
                    message(messages, k, "商户费率区间需在" + str(conf, "transMinRateParent") + "~" + str(conf, "transMaxRateParent"));
            if (messages.size() > 0) {
                JsonObject err = new JsonObject();
                for (String k : new String[] {"groupType", "cardType"}) err.addProperty(k, str(conf, k));
                err.addProperty("payType", str(conf, "groupType"));
                err.addProperty("policyNo", str(p, "policyNo"));
                err.add("messages", messages);
                lists.get("profitConfigErrors").add(err);
            }
        }
        for (JsonElement e : list(p, "cashList")) {
            JsonObject cash = e.getAsJsonObject();
            JsonArray messages = new JsonArray();
            for (String k : new String[] {"firstCashPercent", "repeatCashPercent"})
                if ("1".equals(str(cash, "uiCheck")) && !within(str(cash, k), "0", "100")) message(messages, k, "返现比例区间：0~100");
            if (messages.size() > 0) {
                JsonObject err = new JsonObject();
                err.addProperty("activityCashNo", str(cash, "activityCashNo"));
                err.addProperty("policyNo", str(p, "policyNo"));
                err.add("messages", messages);
                lists.get("cashErrors").add(err);
            }
        }
        for (JsonElement g : list(p, "adjustProfitGroupList"))
            for (JsonElement e : list(g.getAsJsonObject(), "adjustProfitList")) {
                JsonObject adj = e.getAsJsonObject();
                String days = str(adj, "startDays");
                if (days.isEmpty() || days.matches("[1-9][0-9]*")) continue;
                JsonArray messages = new JsonArray();
                message(messages, "startDays", "调整天数需为大于0的整数");
                JsonObject err = new JsonObject();
                err.addProperty("groupType", str(g.getAsJsonObject(), "groupType"));
                err.addProperty("configNo", str(adj, "adjustType"));
                err.add("messages", messages);
                lists.get("adjustProfitErrors").add(err);
            }
        for (JsonElement g : list(p, "vasFlowGroupList")) {
            JsonArray cycles = new JsonArray();
            for (JsonElement e : list(g.getAsJsonObject(), "vasFlow"))
                for (JsonElement og : list(own, "vasFlowGroupList"))
                    for (JsonElement o : list(og.getAsJsonObject(), "vasFlow"))
                        if (same(og.getAsJsonObject(), "vasGroupNo", str(g.getAsJsonObject(), "vasGroupNo")) && same(o.getAsJsonObject(), "vasRateNo", str(e.getAsJsonObject(), "vasRateNo"))
                                && below(str(e.getAsJsonObject(), "agentProfit"), str(o.getAsJsonObject(), "agentProfit"))) {
                            JsonObject cycle = new JsonObject();
                            cycle.addProperty("policyNo", str(p, "policyNo"));
                            cycle.addProperty("vasRateNo", str(e.getAsJsonObject(), "vasRateNo"));
                            cycle.add("messages", new JsonArray());
                            message(cycle.getAsJsonArray("messages"), "agentProfit", "下级成本不能低于本级成本" + str(o.getAsJsonObject(), "agentProfit"));
                            cycles.add(cycle);
                        }
            if (cycles.size() == 0) continue;
            JsonObject err = new JsonObject();
            err.addProperty("vasGroupNo", str(g.getAsJsonObject(), "vasGroupNo"));
            err.addProperty("policyNo", str(p, "policyNo"));
            err.add("cycleErrors", cycles);
            lists.get("vasFlowErrors").add(err);
        }
        boolean any = lists.values().stream().anyMatch(a -> a.size() > 0);
        if (!any) return null;
        JsonObject error = new JsonObject();
        error.addProperty("policyNo", str(p, "policyNo"));
        lists.forEach(error::add);
        return error;
    }

    static void refuseIf(JsonArray errors) {
        if (errors.size() == 0) return;
        JsonObject data = new JsonObject();
        data.add("policyErrorList", errors);
        throw new StandInServer.ApiError(500, "政策设置有误，请查看页面提示", data);
    }

    static void message(JsonArray messages, String key, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        m.addProperty("relationKey", key);
        messages.add(m);
    }

    static boolean below(String value, String min) {
        try { return !value.isEmpty() && !min.isEmpty() && new BigDecimal(value).compareTo(new BigDecimal(min)) < 0; }
        catch (NumberFormatException e) { return true; }
    }

    static boolean within(String value, String min, String max) {
        try {
            BigDecimal v = new BigDecimal(value);
            return (min.isEmpty() || v.compareTo(new BigDecimal(min)) >= 0) && (max.isEmpty() || v.compareTo(new BigDecimal(max)) <= 0);
        } catch (NumberFormatException e) { return false; }
    }

    static String agentNo(Call c) { return c.user().get("agentNo").getAsString(); }

    /** The logged-in agent's records of a state list that pass the filter. */
    static List<JsonObject> select(Call c, String list, Predicate<JsonObject> filter) {
        String agentNo = agentNo(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.server.state.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (same(o, "agentNo", agentNo) && filter.test(o)) out.add(o);
        }
        return out;
    }

    static JsonObject template(Call c, String templateNo) {
        List<JsonObject> found = select(c, "policyTemplates", t -> same(t, "templateNo", templateNo));
        if (found.isEmpty()) throw new StandInServer.ApiError(500, "模板不存在");
        return found.get(0);
    }

    /** The logged-in agent's own policy. */
    static JsonObject own(Call c, String policyNo) {
        List<JsonObject> found = select(c, "agentPolicies", p -> same(p, "policyNo", policyNo));
        if (found.isEmpty()) throw new StandInServer.ApiError(500, "政策不存在");
        return found.get(0);
    }

    static JsonArray products(Call c, String source) {
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonObject p : select(c, "agentPolicies", p -> source(p).equals(source) && !str(p, "productNo").isEmpty())) {
            JsonObject row = byProduct.computeIfAbsent(str(p, "productNo"), k -> {
                JsonObject r = option(p, "productName", "productNo");
                r.addProperty("policyCount", 0);
                return r;
            });
            row.addProperty("policyCount", row.get("policyCount").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        byProduct.values().forEach(out::add);
        return out;
    }

    /** A picker row (AgentPolicySaleInfo.Data) with the record's names and label/value. */
    static JsonObject option(JsonObject o, String label, String value) {
        JsonObject r = new JsonObject();
        for (String k : new String[] {"policyNo", "policyName", "productNo", "productName", "templateNo", "templateName"})
            r.addProperty(k, str(o, k));
        r.addProperty("label", str(o, label));
        r.addProperty("value", str(o, value));
        return r;
    }

    static String source(JsonObject p) { return str(p, "myPolicySource"); }

    /** Fills the fields the app's Data declares non-null, so a record never reaches it with a null. */
    static JsonObject normalize(JsonObject d) {
        for (String k : STRINGS) if (!d.has(k) || d.get(k).isJsonNull()) d.addProperty(k, "");
        for (String k : LISTS) if (!d.has(k) || d.get(k).isJsonNull()) d.add(k, new JsonArray());
        return d;
    }

    static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** An empty wanted value matches every record. */
    static boolean same(JsonObject o, String key, String wanted) { return wanted.isEmpty() || wanted.equals(str(o, key)); }

    static int indexOf(JsonArray a, JsonObject o) {
        for (int i = 0; i < a.size(); i++) if (a.get(i) == o) return i;
        return -1;
    }
}

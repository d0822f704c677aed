/* Stand-in server (see StandInServer): merchant paths. Seed: stubs/data/merchants.json. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

class MerchantRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        // Merchant list: the user's merchants by the list's criteria; the 待绑定机具 list (merchantInfo/list) holds those with no terminal.
        s.on("merchantInfo/list/{pageNum}/{pageSize}", c -> page(c, filtered(c, true, ""), m -> listRow(c, m)));
        s.on("merchantInfo/getMerchantListByChannel/{pageNum}/{pageSize}", c -> page(c, filtered(c, false, ""), m -> listRow(c, m)));
        s.on("user/getDormantMerchantDay", c -> String.valueOf(dormantDays(c)));
        s.on("merchantInfo/getAgentProductList", c -> counts(filtered(c, true, "productNo"), "productNo", "productName"));
        s.on("merchantInfo/getMerchantChannelList", c -> counts(filtered(c, false, "channelCode"), "channelCode", "channelName"));
        // The filter screen's policy activities: those of the user's policies (of one policy when given).
        s.on("agentPolicyInfo/selectProductPolicyActivityList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objs(c, "agentPolicies"))
                if (text(p, "agentNo").equals(text(c.user(), "agentNo")) && (c.str("policyNo").isEmpty() || text(p, "policyNo").equals(c.str("policyNo"))) && p.has("policyActivityList"))
                    for (JsonElement e : p.getAsJsonArray("policyActivityList")) {
                        JsonObject a = new JsonObject();
                        for (String k : new String[] {"productPolicyActivityNo", "policyActivityNo", "productPolicyActivityName"}) a.addProperty(k, text(e.getAsJsonObject(), k));
                        a.addProperty("productName", text(p, "productName"));
                        a.addProperty("productPolicyActivityNameStr", text(p, "policyName") + "-" + text(e.getAsJsonObject(), "productPolicyActivityName"));
                        out.add(a);
                    }
            return out;
        });
        s.on("merchantInfo/merchantAppSelectOption", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : merchants(c, "ALL", "", ""))
                if (!text(m, "merchantAppNo").isEmpty() && !out.toString().contains("\"" + text(m, "merchantAppNo") + "\"")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("merchantAppNo", text(m, "merchantAppNo"));
                    o.addProperty("merchantAppName", text(m, "merchantAppName"));
                    out.add(o);
                }
            return out;
        });

        // Merchant detail, remark, fee switch, business data.
        s.on("merchantInfo/detail/{merchantNo}", c -> merchant(c, c.params.get("merchantNo")));
        s.on("merchantInfo/updateMerchantRemark", c -> {
            merchant(c, c.str("merchantNo")).addProperty("remark", c.str("remark"));
            return new StandInServer.Envelope(200, "修改成功", "修改成功"); // the remark's caller shows data
        });
        s.on("merchantInfo/updateSumFeeSwitch/{merchantNo}", c -> {
            merchant(c, c.params.get("merchantNo")).addProperty("sumFeeSwitch", c.str("sumFeeSwitch"));
            return new StandInServer.Envelope(200, "设置成功", null);
        });
        s.on("merchantInfo/merchantBusinessData/{merchantNo}", c -> {
            JsonObject m = merchant(c, c.params.get("merchantNo"));
            JsonObject d = m.has("businessData") ? m.getAsJsonObject("businessData").deepCopy() : new JsonObject();
            for (String k : new String[] {"merchantNo", "activeStatus"}) d.addProperty(k, text(m, k));
            d.addProperty("bindSn", m.getAsJsonArray("merchantTerminalList").isEmpty() ? "" : text(m.getAsJsonArray("merchantTerminalList").get(0).getAsJsonObject(), "sn"));
            for (String k : new String[] {"activityAssessList", "transDayList", "transMonthList"}) if (!d.has(k)) d.add(k, new JsonArray());
            for (String k : new String[] {"successAmount", "successAmountMonth", "successNum", "successNumMonth"}) if (!d.has(k)) d.addProperty(k, "0");
            return d;
        });

        // Merchant rates: list, types, a change (within the rate's range) and the change records it leaves.
        s.on("merchantInfo/merchantRateList/{merchantNo}", c -> merchant(c, c.params.get("merchantNo")).getAsJsonArray("merchantFeeRateList"));
        s.on("merchantInfo/merchantRateType/{merchantNo}", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : merchant(c, c.params.get("merchantNo")).getAsJsonArray("merchantFeeRateList")) {
                JsonObject t = new JsonObject();
                t.addProperty("payType", text(e.getAsJsonObject(), "payType"));
                t.addProperty("payTypeName", text(e.getAsJsonObject(), "payTypeName"));
                if (!out.contains(t)) out.add(t);
            }
            return out;
        });
        s.on("merchantInfo/changeMerchantRate", c -> {
            JsonObject m = merchant(c, c.str("merchantNo")), rate = null;
            for (JsonElement e : m.getAsJsonArray("merchantFeeRateList"))
                if (text(e.getAsJsonObject(), "payType").equals(c.str("payType")) && text(e.getAsJsonObject(), "cardType").equals(c.str("cardType"))) rate = e.getAsJsonObject();
            if (rate == null) throw new StandInServer.ApiError(500, "商户无此费率");
            checkRange(c.str("transRate"), text(rate, "transMinRate"), text(rate, "transMaxRate"), "交易费率");
            if (!c.str("withdrawRate").isEmpty()) checkRange(c.str("withdrawRate"), text(rate, "withdrawMinRate"), text(rate, "withdrawMaxRate"), "提现费");
            JsonObject rec = new JsonObject();
            for (String k : new String[] {"payType", "payTypeName", "cardType", "cardTypeFlag"}) rec.addProperty(k, text(rate, k));
            rec.addProperty("merchantNo", text(m, "merchantNo"));
            rec.addProperty("beforeTransRate", text(rate, "transRate"));
            rec.addProperty("beforeWithdrawRate", text(rate, "withdrawRate"));
            rec.addProperty("beforeWithdrawRateUnit", text(rate, "withdrawRateUnit"));
            rec.addProperty("beforeTopTransFee", text(rate, "topTransFee"));
            rate.addProperty("transRate", c.str("transRate"));
            if (!c.str("withdrawRate").isEmpty()) rate.addProperty("withdrawRate", c.str("withdrawRate"));
            if (!c.str("topTransFee").isEmpty()) rate.addProperty("topTransFee", c.str("topTransFee"));
            rec.addProperty("afterTransRate", text(rate, "transRate"));
            rec.addProperty("afterWithdrawRate", text(rate, "withdrawRate"));
            rec.addProperty("afterWithdrawRateUnit", text(rate, "withdrawRateUnit"));
            rec.addProperty("afterTopTransFee", text(rate, "topTransFee"));
            int v = c.server.state.list("rateChanges").size();
            rec.addProperty("beforeVersionNo", String.valueOf(v));
            rec.addProperty("afterVersionNo", String.valueOf(v + 1));
            rec.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            rec.addProperty("creatorName", text(c.user(), "agentName"));
            rec.addProperty("creatorNo", text(c.user(), "agentNo"));
            c.server.state.list("rateChanges").add(rec);
            return new StandInServer.Envelope(200, "修改成功", null);
        });
        s.on("merchantInfo/merchantRateChangeList/{pageNum}/{pageSize}", c -> {
            merchant(c, c.str("merchantNo"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : objs(c, "rateChanges"))
                if (text(r, "merchantNo").equals(c.str("merchantNo")) && (c.str("payType").isEmpty() || text(r, "payType").equals(c.str("payType")))) out.add(0, r);
            return page(c, out, r -> r);
        });

        // Audit records of a merchant (the path's agentNo is the merchant number).
        s.on("merchantInfo/checkList/{agentNo}/{pageNo}/{pageSize}", c -> {
            merchant(c, c.params.get("agentNo"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : objs(c, "checkRecords")) if (text(r, "merchantNo").equals(c.params.get("agentNo"))) out.add(r);
            return page(c, out, r -> r);
        });

        // Flow-fee packages (vasFlowGroups) of the agent by policy: list, template/edit form, add and edit (name unique), delete, default; fee orders.
        s.on("vasFlowInfo/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : objs(c, "vasFlowGroups"))
                if (text(g, "agentNo").equals(text(c.user(), "agentNo")) && text(g, "policyNo").equals(c.str("policyNo"))) list.add(g);
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("minIntervalDay", range(c, c.str("policyNo")).get("minIntervalDay").getAsInt());
            return out;
        });
        s.on("vasFlowInfo/getVasFlowInfoPre", c -> {
            JsonObject flow = null;
            if (!c.str("vasGroupNo").isEmpty()) flow = flowGroup(c, c.str("vasGroupNo")).deepCopy();
            else for (JsonObject g : objs(c, "vasFlowGroups"))
                if (flow == null && text(g, "sourceType").equals("SYSTEM") && text(g, "policyNo").equals(c.str("policyNo"))) {
                    flow = g.deepCopy();
                    flow.addProperty("vasGroupNo", "");
                    flow.addProperty("name", "");
                    flow.addProperty("agentNo", text(c.user(), "agentNo"));
                }
            if (flow == null) throw new StandInServer.ApiError(500, "该市场政策未开通流量费");
            JsonObject out = new JsonObject();
            out.add("agentCustomFlow", flow);
            out.add("modifiableRange", range(c, text(flow, "policyNo")));
            return out;
        });
        s.on("vasFlowInfo/checkVasFlowName", c -> {
            checkFlowName(c, c.str("vasGroupNo"), c.str("name"));
            return new StandInServer.Envelope(200, "校验通过", null);
        });
        s.on("vasFlowInfo/addVasFlowInfo", c -> {
            checkFlowName(c, "", c.str("name"));
            JsonObject g = c.body.deepCopy();
            g.addProperty("vasGroupNo", "VG" + (100 + c.server.state.list("vasFlowGroups").size()));
            g.addProperty("agentNo", text(c.user(), "agentNo"));
            g.addProperty("sourceType", "AGENT_CUSTOM");
            g.addProperty("defaultStatus", "0");
            g.addProperty("merchantCount", "0");
            // What the form does not carry (the group detail's fields).
            for (String k : new String[] {"diffFirstStatus", "errorStatus"}) g.addProperty(k, "0");
            g.addProperty("multipleRemark", "");
            for (JsonElement r : g.getAsJsonArray("vasFlow"))
                for (String k : new String[] {"firstAgentProfit", "errorMsgLabel1", "errorMsgLabel2", "errorMsgLabel3", "errorMsgLabel4"})
                    if (!r.getAsJsonObject().has(k)) r.getAsJsonObject().addProperty(k, "");
            touchFlow(c, g);
            c.server.state.list("vasFlowGroups").add(g);
            return new StandInServer.Envelope(200, "新增成功", null);
        });
        s.on("vasFlowInfo/editVasFlowInfo", c -> {
            JsonObject g = flowGroup(c, c.str("vasGroupNo"));
            checkFlowName(c, text(g, "vasGroupNo"), c.str("name"));
            for (String k : new String[] {"name", "remark", "freeDays", "vasFlow"}) if (c.body.has(k)) g.add(k, c.body.get(k));
            touchFlow(c, g);
            return new StandInServer.Envelope(200, "修改成功", null);
        });
        s.on("vasFlowInfo/agentCustomFlowDelete", c -> {
            JsonObject g = flowGroup(c, c.str("vasGroupNo"));
            if ("1".equals(text(g, "defaultStatus"))) throw new StandInServer.ApiError(500, "默认套餐不可删除");
            if (!"0".equals(text(g, "merchantCount"))) throw new StandInServer.ApiError(500, "套餐已有商户使用，不可删除");
            c.server.state.list("vasFlowGroups").remove(g);
            return new StandInServer.Envelope(200, "删除成功", null);
        });
        s.on("vasFlowInfo/agentSetDefaultStatus", c -> {
            JsonObject g = flowGroup(c, c.str("vasGroupNo"));
            for (JsonObject o : objs(c, "vasFlowGroups"))
                if (text(o, "agentNo").equals(text(g, "agentNo")) && text(o, "policyNo").equals(text(g, "policyNo"))) o.addProperty("defaultStatus", o == g ? "1" : "0");
            return new StandInServer.Envelope(200, "设置成功", null);
        });
        s.on("vasFlowInfo/vasFlowGroupDetail", c -> flowGroup(c, c.str("vasGroupNo")));
        s.on("vasFlowOrder/list/{pageNo}/{pageSize}", c -> {
            merchant(c, c.str("merchantNo"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : objs(c, "vasFlowOrders")) if (text(o, "merchantNo").equals(c.str("merchantNo"))) out.add(o);
            return page(c, out, o -> o);
        });

        // Merchant service fee ("RalbeRia"): by merchant, and the global rules.
        s.on("merchantInfo/merListByMerService/{pageNum}/{pageSize}", c ->
                page(c, merchants(c, c.str("containLevel"), c.str("keyWord"), c.str("policyNo")), m -> serviceRow(m, merServiceRateStr(m))));
        s.on("merchantInfo/merchantServiceList", c -> byPolicy(c, "merServiceGroups", c.str("policyNo")));
        s.on("merchantInfo/updateMerService", c -> {
            JsonObject g = group(c, c.str("policyNo"), c.str("groupType"));
            checkRange(c.str("rate"), text(g, "minRate"), text(g, "maxRate"), "商户服务费");
            setMerServiceRate(merchant(c, c.str("merchantNo")), g, c.str("rate"));
            return new StandInServer.Envelope(200, "设置成功", null);
        });
        s.on("merchantInfo/updateMerServiceBatch", c -> {
            JsonObject g = group(c, c.str("policyNo"), c.str("groupType"));
            checkRange(c.str("rate"), text(g, "minRate"), text(g, "maxRate"), "商户服务费");
            return batch(c, m -> setMerServiceRate(m, g, c.str("rate")));
        });
        s.on("merServiceRuleController/list/{pageNum}/{pageSize}", c -> {
            String me = c.user().get("agentNo").getAsString();
            List<JsonObject> rules = new ArrayList<>();
            for (JsonObject r : objs(c, "merServiceRules"))
                if (text(r, "agentNo").equals(me) && (c.str("policyNo").isEmpty() || text(r, "policyNo").equals(c.str("policyNo")))
                        && (text(r, "policyName") + text(r, "directAgentName") + text(r, "directAgentNo")).contains(c.str("keyWord")))
                    rules.add(r);
            return page(c, rules, r -> r);
        });
        s.on("merServiceRuleController/getMerServiceGroupTypeList", c -> byPolicy(c, "merServiceGroups", c.str("policyNo")));
        s.on("merServiceRuleController/getMerServiceHardwareTypeList", c -> byPolicy(c, "merServiceHardwareTypes", c.str("policyNo")));
        s.on("merServiceRuleController/addRule", c -> {
            JsonObject rule = new JsonObject();
            rule.addProperty("id", "R" + (c.server.state.list("merServiceRules").size() + 1) + System.nanoTime() % 1000);
            saveRule(c, rule);
            c.server.state.list("merServiceRules").add(rule);
            return new StandInServer.Envelope(200, "新增成功", null);
        });
        s.on("merServiceRuleController/editRule", c -> {
            saveRule(c, rule(c, c.str("id")));
            return new StandInServer.Envelope(200, "修改成功", null);
        });
        s.on("merServiceRuleController/deleteRule/{id}", c -> {
            c.server.state.list("merServiceRules").remove(rule(c, c.params.get("id")));
            return new StandInServer.Envelope(200, "删除成功", null);
        });

        // Onboarding pre-query: the brands (channels) a person can be onboarded with.
        s.on("brand/getBrandList", c -> {
            c.user();
            if (!validIdCard(c.str("idCardNo"))) throw new StandInServer.ApiError(500, "身份证号码校验失败");
            JsonArray out = new JsonArray();
            for (JsonObject b : objs(c, "brands")) {
                JsonObject row = b.deepCopy();
                boolean registered = false;
                for (JsonObject m : objs(c, "merchants"))
                    registered |= text(m, "idCardNo").equalsIgnoreCase(c.str("idCardNo")) && text(m, "channelCode").equals(text(b, "channelCode"));
                row.addProperty("status", registered ? "REGISTER_ABLE" : "REGISTER_NEW");
                out.add(row);
            }
            return out;
        });

        // Brand service fee (value-added service fee of a merchant).
        s.on("merchantInfo/vasServiceMerList/{pageNo}/{pageSize}", c ->
                page(c, merchants(c, c.str("containLevel"), c.str("keyWord"), c.str("policyNo")),
                        m -> serviceRow(m, text(m, "vasRate").isEmpty() ? "" : text(m, "vasRate") + "%")));
        s.on("merchantInfo/merchantVasServiceList", c -> {
            JsonObject m = c.str("merchantNo").isEmpty() ? null : merchant(c, c.str("merchantNo"));
            JsonObject conf = vasConfig(c, m == null ? c.str("policyNo") : text(m, "policyNo")).deepCopy();
            conf.addProperty("vasRate", m == null ? "" : text(m, "vasRate"));
            return conf;
        });
        s.on("merchantInfo/updateVasService", c -> {
            JsonObject m = merchant(c, c.str("merchantNo"));
            checkVasRate(vasConfig(c, text(m, "policyNo")), c.str("vasRate"));
            m.addProperty("vasRate", c.str("vasRate"));
            return new StandInServer.Envelope(200, "设置成功", null);
        });
        s.on("merchantInfo/updateVasServiceBatch", c -> {
            checkVasRate(vasConfig(c, c.str("policyNo")), c.str("vasRate"));
            return batch(c, m -> m.addProperty("vasRate", c.str("vasRate")));
        });
    }

    /** Request key -> merchant key of the list's criteria (the filter screen's, the strip's); an empty value takes all. */
    static final String[][] CRITERIA = {{"channelCode", "channelCode"}, {"productNo", "productNo"}, {"userKey", "userNo"},
        {"authenticatedStatus", "authenticatedStatus"}, {"incomingMethod", "incomingMethod"}, {"incomingSource", "incomingSource"},
        {"merchantAppNo", "merchantAppNo"}, {"posReg", "posReg"}, {"vasGroupNo", "vasFlowGroupNo"}, {"merchantStatus", "merchantStatus"},
        {"reexamineStatus", "reexamineStatus"}, {"merchantReportStatus", "merchantReportStatus"}, {"productPolicyActivityNo", "productPolicyActivityNo"}};

    /**
     * The list's filter (DaltaTorAct's query): containLevel, the agent's merchants with those of its sub-agents, policy, status
     * (dormant: see dormant), keyword (name, number, phone), a terminal's sn, first submit time and CRITERIA but the strip's own key.
     */
    static List<JsonObject> filtered(Call c, boolean unbound, String strip) {
        List<JsonObject> out = new ArrayList<>();
        String agent = c.str("agentNo").isEmpty() ? text(c.user(), "agentNo") : c.str("agentNo"), status = c.str("status");
        for (JsonObject m : merchants(c, c.str("containLevel"), "", c.str("policyNo"))) {
            JsonArray sns = m.getAsJsonArray("merchantTerminalList");
            String submit = text(m, "firstSubmitTime");
            boolean ok = underMe(c, agent, text(m, "agentNo")) && (!unbound || sns.isEmpty())
                    && (status.isEmpty() || ("DORMANT_MERCHANT".equals(status) ? dormant(c, m) : text(m, "activeStatus").equals(status)))
                    && (text(m, "merchantNo") + " " + text(m, "merchantName") + " " + text(m, "mobilephone")).contains(c.str("keyWord"))
                    && (c.str("sn").isEmpty() || sns.toString().contains("\"sn\":\"" + c.str("sn") + "\""))
                    && submit.compareTo(c.str("firstSubmitTimeBegin")) >= 0 && (c.str("firstSubmitTimeEnd").isEmpty() || submit.compareTo(c.str("firstSubmitTimeEnd")) <= 0);
            for (String[] k : CRITERIA) ok &= k[0].equals(strip) || c.str(k[0]).isEmpty() || text(m, k[1]).equals(c.str(k[0]));
            if (ok) out.add(m);
        }
        if (!c.str("transSort").isEmpty() && !"DEFAULT".equals(c.str("transSort")))
            out.sort((a, b) -> new BigDecimal(text(b, "successAmount")).compareTo(new BigDecimal(text(a, "successAmount"))) * ("AMOUNT_ASC".equals(c.str("transSort")) ? -1 : 1));
        return out;
    }

    /** The user's dormant-days setting (30 until set). */
    static int dormantDays(Call c) {
        return text(c.user(), "dormantMerchantDay").isEmpty() ? 30 : Integer.parseInt(text(c.user(), "dormantMerchantDay"));
    }

    /** An active merchant whose last trade (days ago) lies beyond the user's dormant days, or that never traded. */
    static boolean dormant(Call c, JsonObject m) {
        return "ACTIVE".equals(text(m, "activeStatus")) && (!m.has("lastTransDaysAgo") || m.get("lastTransDaysAgo").getAsInt() > dormantDays(c));
    }

    static JsonObject listRow(Call c, JsonObject m) {
        JsonObject r = new JsonObject();
        for (String k : new String[] {"agentNo", "merchantName", "merchantNo", "mobilephone", "oneAgentNo", "successAmount", "checkStatus",
                "merchantReportStatus", "merchantReportStatusMsg", "merchantReportStatusColor", "channelCode", "channelName"}) r.addProperty(k, text(m, k));
        r.addProperty("dormantMerchant", dormant(c, m));
        r.addProperty("amountTitle", "交易金额");
        r.addProperty("amountUnit", "元");
        JsonArray sns = m.getAsJsonArray("merchantTerminalList");
        r.addProperty("firstSn", sns.isEmpty() ? "" : text(sns.get(0).getAsJsonObject(), "sn"));
        r.addProperty("snCount", String.valueOf(sns.size()));
        return r;
    }

    /**
     * The listed merchants counted by a key (products, channels), after a first row 全部 (an empty key) with them all; each row
     * carries the code and name under both the product and the channel names (the two strips' adapters read either).
     */
    static JsonArray counts(List<JsonObject> merchants, String key, String name) {
        java.util.Map<String, JsonObject> out = new java.util.LinkedHashMap<>();
        for (JsonObject m : merchants) {
            JsonObject o = out.computeIfAbsent(text(m, key), k -> row(k, text(m, name), 0));
            o.addProperty("merchantCount", String.valueOf(o.get("merchantCount").getAsInt() + 1));
        }
        JsonArray a = new JsonArray();
        a.add(row("", "全部", merchants.size()));
        out.values().forEach(a::add);
        return a;
    }

    static JsonObject row(String code, String name, int count) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"productNo", "channelCode"}) o.addProperty(k, code);
        for (String k : new String[] {"productName", "channelName"}) o.addProperty(k, name);
        o.addProperty("merchantCount", String.valueOf(count));
        return o;
    }

    static JsonObject flowGroup(Call c, String vasGroupNo) {
        JsonObject g = c.server.state.find("vasFlowGroups", "vasGroupNo", vasGroupNo);
        if (g == null || !text(g, "agentNo").equals(text(c.user(), "agentNo"))) throw new StandInServer.ApiError(500, "套餐不存在");
        return g;
    }

    static JsonObject range(Call c, String policyNo) {
        JsonObject r = c.server.state.obj("vasFlowRanges").getAsJsonObject(policyNo);
        if (r == null) throw new StandInServer.ApiError(500, "该市场政策未开通流量费");
        return r;
    }

    /** A package name is given and unique among the agent's packages. */
    static void checkFlowName(Call c, String vasGroupNo, String name) {
        if (name.trim().isEmpty()) throw new StandInServer.ApiError(500, "请输入套餐名称");
        for (JsonObject g : objs(c, "vasFlowGroups"))
            if (text(g, "agentNo").equals(text(c.user(), "agentNo")) && text(g, "name").equals(name.trim()) && !text(g, "vasGroupNo").equals(vasGroupNo))
                throw new StandInServer.ApiError(500, "套餐名称已存在", com.google.gson.JsonParser.parseString(
                        "{\"errorList\":[{\"message\":\"套餐名称已存在\",\"relationKey\":\"name\"}]}"));
    }

    static void touchFlow(Call c, JsonObject g) {
        g.addProperty("lastEditTime", String.valueOf(System.currentTimeMillis()));
        g.addProperty("lastEditName", text(c.user(), "agentName"));
        g.addProperty("freeDaysStr", "免费" + text(g, "freeDays") + "天");
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<JsonObject> objs(Call c, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.server.state.list(list)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray byPolicy(Call c, String list, String policyNo) {
        c.user();
        JsonArray out = new JsonArray();
        for (JsonObject o : objs(c, list)) if (text(o, "policyNo").equals(policyNo)) out.add(o);
        return out;
    }

    /** Whether agent is me or one of my sub-agents (users' parentAgentNo chain). */
    static boolean underMe(Call c, String me, String agent) {
        for (int i = 0; i < 10 && !agent.isEmpty(); i++) {
            if (agent.equals(me)) return true;
            JsonObject u = c.server.state.find("users", "agentNo", agent);
            agent = u == null ? "" : text(u, "parentAgentNo");
        }
        return false;
    }

    /** The user's merchants: DIRECT = own, else with those of sub-agents; filtered by keyword and policy. */
    static List<JsonObject> merchants(Call c, String containLevel, String keyWord, String policyNo) {
        String me = c.user().get("agentNo").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objs(c, "merchants")) {
            boolean mine = "DIRECT".equals(containLevel) ? text(m, "agentNo").equals(me) : underMe(c, me, text(m, "agentNo"));
            if (mine && (policyNo.isEmpty() || text(m, "policyNo").equals(policyNo))
                    && (text(m, "merchantNo") + " " + text(m, "merchantName")).contains(keyWord)) out.add(m);
        }
        return out;
    }

    static JsonObject merchant(Call c, String merchantNo) {
        for (JsonObject m : merchants(c, "ALL", "", "")) if (text(m, "merchantNo").equals(merchantNo)) return m;
        throw new StandInServer.ApiError(500, "商户不存在");
    }

    /** {count, data: page of rows}; page numbers from the path (pageNo or pageNum). */
    static JsonObject page(Call c, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        int no = c.num(c.params.containsKey("pageNo") ? "pageNo" : "pageNum", 1), size = c.num("pageSize", 10);
        JsonArray data = new JsonArray();
        for (int i = (no - 1) * size; i >= 0 && i < Math.min(all.size(), no * size); i++) data.add(row.apply(all.get(i)));
        JsonObject out = new JsonObject();
        out.addProperty("count", all.size());
        out.add("data", data);
        return out;
    }

    static JsonObject serviceRow(JsonObject m, String rateStr) {
        JsonObject r = new JsonObject();
        for (String k : new String[] {"agentNo", "merchantName", "merchantNo", "oneAgentNo", "policyName", "policyNo"}) r.addProperty(k, text(m, k));
        r.addProperty("isCheck", false);
        r.addProperty("rateStr", rateStr);
        return r;
    }

    static String merServiceRateStr(JsonObject m) {
        List<String> parts = new ArrayList<>();
        if (m.has("merServiceRateExtraList"))
            for (JsonElement e : m.getAsJsonArray("merServiceRateExtraList"))
                parts.add(text(e.getAsJsonObject(), "groupTypeName") + " " + text(e.getAsJsonObject(), "rate") + "%");
        return String.join("；", parts);
    }

    static JsonObject group(Call c, String policyNo, String groupType) {
        for (JsonObject g : objs(c, "merServiceGroups"))
            if (text(g, "policyNo").equals(policyNo) && text(g, "groupType").equals(groupType)) return g;
        throw new StandInServer.ApiError(500, "该市场政策无此交易类型");
    }

    static void checkRange(String rate, String min, String max, String what) {
        BigDecimal r;
        try { r = new BigDecimal(rate); } catch (NumberFormatException e) { throw new StandInServer.ApiError(500, "请输入正确的" + what); }
        if (r.compareTo(new BigDecimal(min)) < 0 || r.compareTo(new BigDecimal(max)) > 0)
            throw new StandInServer.ApiError(500, what + "须在" + min + "%~" + max + "%之间");
    }

    static void setMerServiceRate(JsonObject m, JsonObject g, String rate) {
        if (!m.has("merServiceRateExtraList")) m.add("merServiceRateExtraList", new JsonArray());
        JsonObject found = null;
        for (JsonElement e : m.getAsJsonArray("merServiceRateExtraList"))
            if (text(e.getAsJsonObject(), "groupType").equals(text(g, "groupType"))) found = e.getAsJsonObject();
        if (found == null) {
            found = new JsonObject();
            found.addProperty("merchantNo", text(m, "merchantNo"));
            found.addProperty("groupType", text(g, "groupType"));
            found.addProperty("groupTypeName", text(g, "groupTypeName"));
            found.addProperty("rateUnit", "%");
            found.addProperty("sort", m.getAsJsonArray("merServiceRateExtraList").size() + 1);
            m.getAsJsonArray("merServiceRateExtraList").add(found);
        }
        found.addProperty("rate", rate);
    }

    /** A batch: every merchant of the filter but the cancelled ones (allSelect), or the listed ones; those of another policy fail. */
    static JsonObject batch(Call c, java.util.function.Consumer<JsonObject> change) {
        List<JsonObject> targets = new ArrayList<>();
        JsonArray errors = new JsonArray();
        String policyNo = c.str("policyNo");
        if (c.body.has("allSelect") && c.body.get("allSelect").getAsBoolean()) {
            JsonObject f = c.body.has("filter") ? c.body.getAsJsonObject("filter") : new JsonObject();
            List<String> cancelled = Arrays.asList(c.str("cancelMerchantNo").split(","));
            for (JsonObject m : merchants(c, text(f, "containLevel"), text(f, "keyWord"), text(f, "policyNo")))
                if (!cancelled.contains(text(m, "merchantNo"))) targets.add(m);
        } else {
            for (String no : c.str("merchantNos").split(",")) {
                if (no.isEmpty()) continue;
                try { targets.add(merchant(c, no)); } catch (StandInServer.ApiError e) { errors.add(error(no, no, e.getMessage())); }
            }
        }
        int success = 0;
        for (JsonObject m : targets) {
            if (!text(m, "policyNo").equals(policyNo)) errors.add(error(text(m, "merchantName"), text(m, "merchantNo"), "商户不属于所选市场政策"));
            else { change.accept(m); success++; }
        }
        if (success + errors.size() == 0) throw new StandInServer.ApiError(500, "请选择需要操作的商户");
        JsonObject out = new JsonObject();
        out.addProperty("successCount", String.valueOf(success));
        out.addProperty("errorCount", String.valueOf(errors.size()));
        out.add("errors", errors);
        out.addProperty("status", errors.size() == 0);
        out.addProperty("message", "设置成功" + success + "户" + (errors.size() > 0 ? "，失败" + errors.size() + "户" : ""));
        return out;
    }

    static JsonObject error(String name, String no, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("merchantName", name);
        e.addProperty("merchantNo", no);
        e.addProperty("message", message);
        return e;
    }

    static JsonObject rule(Call c, String id) {
        JsonObject r = c.server.state.find("merServiceRules", "id", id);
        if (r == null || !text(r, "agentNo").equals(c.user().get("agentNo").getAsString())) throw new StandInServer.ApiError(500, "规则不存在");
        return r;
    }

    /** Fills a rule from the request (MSR keys), checked against its policy's trade types and hardware. */
    static void saveRule(Call c, JsonObject rule) {
        JsonObject user = c.user();
        String policyNo = c.str("policyNo");
        JsonObject g = group(c, policyNo, c.str("groupType"));
        checkRange(c.str("rate"), text(g, "minRate"), text(g, "maxRate"), "商户服务费");
        JsonObject hw = null;
        for (JsonObject h : objs(c, "merServiceHardwareTypes"))
            if (text(h, "policyNo").equals(policyNo) && text(h, "hardwareType").equals(c.str("hardwareType"))) hw = h;
        if (hw == null) throw new StandInServer.ApiError(500, "该市场政策无此硬件类型");
        JsonObject policy = c.server.state.find("agentPolicies", "policyNo", policyNo);
        JsonObject direct = c.str("directAgentNo").isEmpty() ? null : c.server.state.find("users", "agentNo", c.str("directAgentNo"));
        for (String k : new String[] {"directAgentNo", "freeDays", "groupType", "hardwareType", "policyNo", "rate", "startDate", "startType"})
            rule.addProperty(k, c.str(k));
        rule.addProperty("agentNo", text(user, "agentNo"));
        rule.addProperty("directAgentName", direct == null ? "" : text(direct, "agentName"));
        rule.addProperty("groupTypeName", text(g, "groupTypeName"));
        rule.addProperty("hardwareTypeName", text(hw, "hardwareTypeName"));
        rule.addProperty("policyName", policy == null ? "" : text(policy, "policyName"));
        rule.addProperty("ruleType", c.str("directAgentNo").isEmpty() ? "DEFAULT" : "CUSTOM");
        rule.addProperty("ruleStr", c.str("startDate").isEmpty() ? "激活" + c.str("freeDays") + "天后收取" : "自" + c.str("startDate") + "起收取");
        rule.addProperty("lastUpdateTime", String.valueOf(System.currentTimeMillis()));
        rule.addProperty("lastUpdaterName", text(user, "agentName"));
        rule.addProperty("lastUpdaterNo", text(user, "agentNo"));
    }

    static JsonObject vasConfig(Call c, String policyNo) {
        JsonObject conf = c.server.state.find("vasServiceConfigs", "policyNo", policyNo);
        if (conf == null) throw new StandInServer.ApiError(500, "该市场政策未开通品牌服务费");
        return conf;
    }

    /** A policy with a rate list takes only its rates; otherwise the rate lies in its range. */
    static void checkVasRate(JsonObject conf, String rate) {
        JsonArray list = conf.has("vasRateList") ? conf.getAsJsonArray("vasRateList") : new JsonArray();
        if (list.size() > 0 && !list.asList().stream().anyMatch(e -> e.getAsString().equals(rate)))
            throw new StandInServer.ApiError(500, "品牌服务费须为可选费率之一");
        checkRange(rate, text(conf, "vasMinRate"), text(conf, "vasMaxRate"), "品牌服务费");
    }

    /** The 18-digit resident ID: date of birth and ISO 7064 check digit. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        try { java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE); }
        catch (java.time.format.DateTimeParseException e) { return false; }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}

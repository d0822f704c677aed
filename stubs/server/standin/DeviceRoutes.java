/* Stand-in server (see StandInServer): device (terminal) paths. Seed: stubs/data/devices.json. */
package standin;

import static standin.MerchantRoutes.objs;
import static standin.MerchantRoutes.page;
import static standin.MerchantRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class DeviceRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        // Overview: ALL = my terminals and my sub-agents', DIRECT = mine only.
        s.on("terminal/terminalCount/{dataType}", c -> {
            List<JsonObject> ts = visible(c, c.params.get("dataType"));
            long bound = ts.stream().filter(t -> !text(t, "merchantNo").isEmpty()).count();
            JsonObject o = new JsonObject();
            o.addProperty("allTerminalCount", String.valueOf(ts.size()));
            o.addProperty("allBindNum", String.valueOf(bound));
            o.addProperty("allUnbindNum", String.valueOf(ts.size() - bound));
            String me = text(c.user(), "agentNo");
            long mine = ts.stream().filter(t -> text(t, "agentNo").equals(me)).count();
            long mineFree = ts.stream().filter(t -> text(t, "agentNo").equals(me) && text(t, "merchantNo").isEmpty()).count();
            long subFree = ts.stream().filter(t -> !text(t, "agentNo").equals(me) && text(t, "merchantNo").isEmpty()).count();
            o.addProperty("distributeNum", String.valueOf(mineFree));
            o.addProperty("bindNum", String.valueOf(mineFree));
            o.addProperty("recoverNum", String.valueOf(subFree));
            o.addProperty("changeActivityNum", String.valueOf(mine));
            o.addProperty("unbindingNum", String.valueOf(mine - mineFree));
            o.addProperty("rebindingNum", String.valueOf(mine - mineFree));
            o.addProperty("directOrg", objs(c, "agentRecords").stream().anyMatch(a -> org(a, me)));
            o.addProperty("updateTerminalPolicyShow", true);
            o.addProperty("settingTerminalPolicyShow", true);
            o.addProperty("policyActivityShow", true);
            o.addProperty("unBindFun035", true);
            return o;
        });
        // List and detail.
        s.on("terminal/list/{pageNo}/{pageSize}", c -> page(c, filtered(c), t -> t));
        StandInServer.Handler detail = c -> {
            JsonObject t = terminal(c, c.params.get("sn"));
            JsonObject d = t.deepCopy();
            d.add("commonPolicyList", new JsonArray());
            d.add("commonTerminalPolicyInfos", new JsonArray());
            return d;
        };
        s.on("terminal/detail/{sn}/{agentNo}", detail);
        s.on("terminal/detail/{sn}", detail); // the lists send the filter's agentNo, empty unless one was chosen

        s.on("terminal/terminalProductCount", c -> { // each product of the list's filter, whichever chip is chosen
            JsonArray out = new JsonArray();
            JsonObject q = c.body.deepCopy();
            q.remove("productNo");
            for (JsonObject t : filtered(c, q)) {
                JsonObject row = null;
                for (int i = 0; i < out.size(); i++)
                    if (text(out.get(i).getAsJsonObject(), "productNo").equals(text(t, "productNo"))) row = out.get(i).getAsJsonObject();
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("productNo", text(t, "productNo"));
                    row.addProperty("productName", text(t, "productName"));
                    row.addProperty("terminalCount", "0");
                    out.add(row);
                }
                row.addProperty("terminalCount", String.valueOf(Integer.parseInt(text(row, "terminalCount")) + 1));
            }
            return out;
        });
        // Filter pickers: the hardware types, and the products of a type, among my devices.
        s.on("agentInfo/selectHardwareTypeList", c -> labels(c, "hardwareType", "hardwareType", ""));
        s.on("agentInfo/selectHardwareProductList", c -> labels(c, "productNo", "productName", c.str("hardwareType")));
        // Selection check, then the operation; each answers per SN.
        s.on("terminal/checkSelectCount", c -> {
            if (selected(c).isEmpty()) throw new StandInServer.ApiError(500, "请选择机具");
            return new StandInServer.Envelope("200", "校验通过", null);
        });
        s.on("terminal/distribution", c -> {
            JsonObject me = c.user();
            boolean toOrg = "ORG".equals(c.str("userType")); // 转送机构: to one of my direct organisations
            JsonObject to = c.server.state.find("agentRecords", "agentNo", c.str("agentNo"));
            if (toOrg ? !org(to, text(me, "agentNo")) : !sub(to, text(me, "agentNo")))
                throw new StandInServer.ApiError(500, toOrg ? "请选择直属机构" : "请选择直属下级代理商");
            return operate(c, "DELIVER", text(to, "agentNo"), (t, sn) ->
                    !text(t, "agentNo").equals(text(me, "agentNo")) ? "机具不属于当前代理商" : !text(t, "merchantNo").isEmpty() ? "机具已绑定商户" : null,
                    t -> {
                        t.addProperty("agentNo", text(to, "agentNo"));
                        t.addProperty("agentName", text(to, "agentName"));
                        apply(c, t, c.str("policyNo"), c.str("activityCashNo"), "");
                        channels(c, t);
                    });
        });
        s.on("terminal/recovery", c -> recover(c));
        s.on("terminal/orgRecovery", c -> { // an organisation's devices back to me
            String me = text(c.user(), "agentNo");
            return operate(c, "RECOVERY", me, (t, sn) -> !org(c.server.state.find("agentRecords", "agentNo", text(t, "agentNo")), me) ? "机具不属于直属机构"
                    : !text(t, "merchantNo").isEmpty() ? "机具已绑定商户" : null, t -> {
                t.addProperty("agentNo", me);
                t.addProperty("agentName", text(c.user(), "agentName"));
            });
        });
        s.on("terminal/bindUnBind", c -> {
            boolean bind = "BIND".equals(c.str("operType"));
            JsonObject m = bind ? c.server.state.find("merchants", "merchantNo", c.str("merchantNo")) : null;
            if (bind && m == null) throw new StandInServer.ApiError(500, "商户不存在");
            String me = text(c.user(), "agentNo");
            return operate(c, bind ? "BIND" : "UNBIND", me, (t, sn) ->
                    !text(t, "agentNo").equals(me) ? "机具不属于当前代理商"
                            : bind == text(t, "merchantNo").isEmpty() ? null : bind ? "机具已绑定商户" : "机具未绑定商户",
                    t -> {
                        t.addProperty("merchantNo", bind ? text(m, "merchantNo") : "");
                        t.addProperty("merchantName", bind ? text(m, "merchantName") : "");
                        t.addProperty("terminalStatus", bind ? "BIND" : "UNBIND");
                    });
        });
        // The bind dialog's merchant query: my merchants by keyword and the device's channel.
        s.on("merchantInfo/getMerchantList/{pageNo}/{pageSize}", c -> page(c, MerchantRoutes.filtered(c, false, ""), m -> MerchantRoutes.listRow(c, m)));
        s.on("terminal/bindChange", c -> {
            JsonObject old = terminal(c, c.str("oldSn")), neu = c.server.state.find("terminals", "sn", c.str("newSn"));
            if (neu == null) throw new StandInServer.ApiError(500, "新机具不存在");
            String me = text(c.user(), "agentNo");
            if (!text(old, "agentNo").equals(me) || !text(neu, "agentNo").equals(me)) throw new StandInServer.ApiError(500, "机具不属于当前代理商");
            if (!text(neu, "merchantNo").isEmpty()) throw new StandInServer.ApiError(500, "新机具已绑定商户");
            for (String k : new String[] {"merchantNo", "merchantName"}) {
                neu.addProperty(k, text(old, k));
                old.addProperty(k, "");
            }
            neu.addProperty("terminalStatus", "BIND");
            old.addProperty("terminalStatus", "UNBIND");
            String batchNo = batch(c);
            log(c, batchNo, text(c.user(), "agentNo"), "REBIND", text(neu, "merchantName"), List.of(text(neu, "sn")));
            return result(batchNo, 1, new JsonArray());
        });
        s.on("terminal/changeActivity", c -> operate(c, "CHANGE_ACTIVITY", text(c.user(), "agentNo"),
                (t, sn) -> text(t, "agentNo").equals(text(c.user(), "agentNo")) ? null : "机具不属于当前代理商",
                t -> {
                    apply(c, t, "", c.str("activityCashNo"), "");
                    channels(c, t);
                }));
        // Transfer records: my logs of one operType (DELIVER out, STORAGE in), and a batch's SNs.
        s.on("terminal/queryOperLogCount", c -> {
            int n = 0;
            for (JsonObject l : logs(c)) n += l.get("succNum").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("terminalNum", String.valueOf(n));
            return o;
        });
        s.on("terminal/queryOperLogList/{pageNo}/{pageSize}", c -> page(c, logs(c), l -> l));
        s.on("terminal/queryOperDetailList/{pageNo}/{pageSize}", c -> {
            JsonObject l = c.server.state.find("operLogs", "batchNo", c.str("batchNo"));
            if (l == null) throw new StandInServer.ApiError(500, "批次不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (var sn : l.getAsJsonArray("sns")) {
                JsonObject t = c.server.state.find("terminals", "sn", sn.getAsString()), r = new JsonObject();
                r.addProperty("batchNo", text(l, "batchNo"));
                r.addProperty("operType", text(l, "operType"));
                r.addProperty("sn", sn.getAsString());
                r.addProperty("showSnDetail", sn.getAsString());
                r.addProperty("policyName", t == null ? "" : text(t, "policyName"));
                r.addProperty("productName", t == null ? "" : text(t, "productName"));
                rows.add(r);
            }
            return page(c, rows, r -> r);
        });
        // Terminal policies.
        s.on("terminalPolicy/terminalPolicyList/{pageNo}/{pageSize}", c -> page(c, filtered(c), t -> t));
        for (String p : new String[] {"terminalPolicy/updateTerminalPolicy", "terminalPolicy/updateTerminalPolicyBatch",
                "terminalPolicy/settingPolicy", "terminalPolicy/settingPolicyBatch", "terminalPolicy/changeTerminalPolicyActivityBatch"})
            s.on(p, c -> {
                String policyNo = c.str("policyNo").isEmpty() ? c.str("commonPolicyNo") : c.str("policyNo"), act = c.str("policyActivityNo");
                if (act.isEmpty() && c.body.has("policyActivityList") && c.body.getAsJsonArray("policyActivityList").size() > 0)
                    act = text(c.body.getAsJsonArray("policyActivityList").get(0).getAsJsonObject(), "policyActivityNo");
                if (policyNo.isEmpty() && act.isEmpty() && !(c.body.has("channelPolicy") && c.body.get("channelPolicy").isJsonArray()
                        && c.body.getAsJsonArray("channelPolicy").size() > 0)) throw new StandInServer.ApiError(500, "请选择政策");
                JsonArray errors = new JsonArray();
                int ok = 0;
                for (String sn : policySns(c)) {
                    JsonObject t = c.server.state.find("terminals", "sn", sn);
                    if (t == null || !text(t, "agentNo").equals(text(c.user(), "agentNo"))) {
                        JsonObject e = new JsonObject();
                        e.addProperty("sn", sn);
                        e.addProperty("message", "机具不属于当前代理商");
                        errors.add(e);
                        continue;
                    }
                    apply(c, t, policyNo, c.str("activityCashNo"), act);
                    channels(c, t);
                    ok++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", errors.size() == 0);
                o.addProperty("successCount", String.valueOf(ok));
                o.addProperty("errorCount", String.valueOf(errors.size()));
                o.add("errors", errors);
                o.addProperty("message", "成功" + ok + "台，失败" + errors.size() + "台");
                return o;
            });
        s.on("terminalPolicy/changeTerminalPolicyActivityList", c -> { // the channels of the chosen devices' policies
            Set<String> policies = new LinkedHashSet<>();
            for (String sn : policySns(c)) {
                JsonObject t = c.server.state.find("terminals", "sn", sn);
                if (t != null) policies.add(text(t, "policyNo"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject ch : objs(c, "policyChannels")) if (policies.contains(text(ch, "policyNo"))) list.add(ch);
            JsonObject o = new JsonObject();
            o.addProperty("tagSource", c.str("tagSource"));
            o.add("channelList", list);
            return o;
        });
        // A policy's first-trade activities (activityCashes), and the common-code channels with their policies.
        s.on("agentInfo/selectActivityCashList", c -> cashes(c, c.str("policyNo")));
        s.on("agentActivity/selectAgentActivityCashBackList/{policyNo}/{agentNo}", c -> cashes(c, c.params.get("policyNo"))); // 转送机构's 我的政策
        s.on("agentPolicyInfo/getAgentActivityCashList", c -> cashes(c, c.str("policyNo")));
        s.on("agentCommonTermianl/getCommonPolicys", c -> {
            JsonArray channels = new JsonArray();
            for (JsonObject ch : objs(c, "policyChannels")) {
                JsonObject o = new JsonObject();
                o.addProperty("channelCode", text(ch, "channelCode"));
                o.addProperty("channelName", text(ch, "channelName"));
                java.util.Map<String, JsonObject> ps = new java.util.LinkedHashMap<>();
                for (JsonObject a : objs(c, "activityCashes")) {
                    if (!text(a, "channelCode").equals(text(ch, "channelCode"))) continue;
                    JsonObject p = ps.computeIfAbsent(text(a, "policyNo"), k -> new JsonObject());
                    p.addProperty("policyNo", text(a, "policyNo"));
                    p.addProperty("policyName", text(a, "policyName"));
                    if (!p.has("select")) p.addProperty("select", ps.size() == 1);
                    if (!p.has("commonCashRespVoList")) p.add("commonCashRespVoList", new JsonArray());
                    JsonObject v = new JsonObject();
                    v.addProperty("activityCashNo", text(a, "activityCashNo"));
                    v.addProperty("activityAmount", text(a, "activityAmount"));
                    v.addProperty("select", "1".equals(text(a, "defaultStatus")));
                    v.addProperty("defaultStatus", "1".equals(text(a, "defaultStatus")) ? 1 : 0);
                    p.getAsJsonArray("commonCashRespVoList").add(v);
                }
                JsonArray list = new JsonArray();
                ps.values().forEach(list::add);
                o.add("commonPolicyRespVoList", list);
                channels.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("commonChannelRespVoList", channels);
            return o;
        });
    }

    static JsonArray cashes(Call c, String policyNo) {
        c.user();
        JsonArray out = new JsonArray();
        for (JsonObject a : objs(c, "activityCashes")) if (text(a, "policyNo").equals(policyNo)) out.add(a);
        return out;
    }

    /** Puts a terminal on a policy (its name from activityCashes or the agent's holdings), a first-trade activity, a policy activity (from policyChannels). */
    static void apply(Call c, JsonObject t, String policyNo, String cashNo, String act) {
        if (!policyNo.isEmpty()) {
            JsonObject p = c.server.state.find("activityCashes", "policyNo", policyNo);
            if (p == null) p = c.server.state.find("agentPolicyHoldings", "policyNo", policyNo);
            if (p == null) p = c.server.state.find("agentPolicies", "policyNo", policyNo); // an organisation's policy
            t.addProperty("policyNo", policyNo);
            if (p != null) t.addProperty("policyName", text(p, "policyName"));
        }
        JsonObject a = cashNo.isEmpty() ? null : c.server.state.find("activityCashes", "activityCashNo", cashNo);
        if (a != null) {
            t.addProperty("activityCashNo", cashNo);
            t.addProperty("activityAmount", text(a, "activityAmount"));
            t.addProperty("activityAmountStr", text(a, "activityAmount") + "元");
        }
        for (JsonObject ch : act.isEmpty() ? List.<JsonObject>of() : objs(c, "policyChannels"))
            for (var e : ch.getAsJsonArray("policyActivityList"))
                if (text(e.getAsJsonObject(), "policyActivityNo").equals(act)) {
                    t.addProperty("productPolicyActivityName", text(e.getAsJsonObject(), "productPolicyActivityName"));
                    t.addProperty("productPolicyActivityNameStr", text(e.getAsJsonObject(), "productPolicyActivityName"));
                }
    }

    /** A common-code (public tab) issue or change: each channel's chosen policy and first trade (channelPolicy) go onto the terminal. */
    static void channels(Call c, JsonObject t) {
        if (c.body.has("channelPolicy") && c.body.get("channelPolicy").isJsonArray())
            for (var e : c.body.getAsJsonArray("channelPolicy"))
                apply(c, t, text(e.getAsJsonObject(), "policyNo"), text(e.getAsJsonObject(), "activityCashNo"), "");
    }

    static List<JsonObject> visible(Call c, String dataType) {
        String me = text(c.user(), "agentNo");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : objs(c, "terminals")) {
            JsonObject owner = c.server.state.find("agentRecords", "agentNo", text(t, "agentNo"));
            if (text(t, "agentNo").equals(me) || (!"DIRECT".equals(dataType) && sub(owner, me))) out.add(t);
        }
        return out;
    }

    /** The list filter: owner (agentNo/searchAgentNo; an operation's list (searchType) mine only, RECOVERY my sub-agents'), SN range or list, policy, product, status, activity standard, standard or common-code (tagSource). */
    static List<JsonObject> filtered(Call c) {
        return filtered(c, c.body);
    }

    static List<JsonObject> filtered(Call c, JsonObject q) {
        String me = text(c.user(), "agentNo"), type = text(q, "searchType");
        String agent = !text(q, "searchAgentNo").isEmpty() ? text(q, "searchAgentNo") : c.path.equals("terminal/distribution") ? "" : text(q, "agentNo"); // distribution's agentNo is the receiver
        Set<String> list = split(text(q, "inputSns") + "," + ("1".equals(text(q, "allSns")) ? "" : text(q, "sns"))); // all by the filter: the typed list still holds
        List<JsonObject> out = new ArrayList<>();
        boolean org = "ORG_RECOVERY".equals(type); // my direct organisations' devices
        for (JsonObject t : org ? objs(c, "terminals") : visible(c, "RECOVERY".equals(type) || "ALL".equals(text(q, "dataType")) ? "ALL" : "DIRECT")) {
            String sn = text(t, "sn");
            boolean mine = text(t, "agentNo").equals(me);
            if (org && !org(c.server.state.find("agentRecords", "agentNo", text(t, "agentNo")), me)) continue;
            if ("RECOVERY".equals(type) ? mine : !agent.isEmpty() ? !text(t, "agentNo").equals(agent) : !org && !type.isEmpty() && !"ALL".equals(type) && !mine) continue;
            if (("UNBIND".equals(type) || "CHANGE_BIND".equals(type)) && text(t, "merchantNo").isEmpty()) continue;
            if (("BIND".equals(type) || "DISTRIBUTION".equals(type)) && !text(t, "merchantNo").isEmpty()) continue;
            if (!text(q, "beginSn").isEmpty() && sn.compareTo(text(q, "beginSn")) < 0 && !(text(q, "endSn").isEmpty() && sn.contains(text(q, "beginSn")))) continue;
            if (!text(q, "endSn").isEmpty() && sn.compareTo(text(q, "endSn")) > 0) continue;
            if (!list.isEmpty() && !list.contains(sn)) continue;
            // an operation sends its list's filter as search* (its policyNo is the policy it sets)
            if (!match(q, t, q.has("searchPolicyNo") ? "searchPolicyNo" : "policyNo", "policyNo") || !match(q, t, q.has("searchProductNo") ? "searchProductNo" : "productNo", "productNo")
                    || !match(q, t, "terminalStatus") || !match(q, t, "hardwareType") || !match(q, t, "activityStandardStatus")) continue;
            if (!text(q, "tagSource").isEmpty() && "COMMON".equals(text(q, "tagSource")) != "COMMON".equals(text(t, "policyCategory"))) continue; // SINGLE: standard terminals, COMMON: common-code ones
            if (!text(q, "hpNo").isEmpty() && !text(q, "hpNo").equals(text(t, "productNo"))) continue; // the filter's product
            out.add(t);
        }
        return out;
    }

    /** Whether an agent record is an organisation directly under the agent me. */
    static boolean org(JsonObject a, String me) {
        return a != null && a.has("orgTag") && a.get("orgTag").getAsBoolean() && text(a, "parentAgentNo").equals(me);
    }

    /** Whether an agent record is a sub-agent (not an organisation) directly under the agent me, with a login or not. */
    static boolean sub(JsonObject a, String me) {
        return a != null && !org(a, me) && text(a, "parentAgentNo").equals(me);
    }

    static JsonArray labels(Call c, String value, String label, String hardwareType) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject t : visible(c, "ALL"))
            if ((hardwareType.isEmpty() || text(t, "hardwareType").equals(hardwareType)) && seen.add(text(t, value))) {
                JsonObject o = new JsonObject();
                o.addProperty("label", text(t, label));
                o.addProperty("value", text(t, value));
                out.add(o);
            }
        return out;
    }

    static boolean match(JsonObject q, JsonObject t, String key) {
        return match(q, t, key, key);
    }

    static boolean match(JsonObject q, JsonObject t, String asked, String key) {
        return text(q, asked).isEmpty() || text(q, asked).equals(text(t, key));
    }

    static Set<String> split(String s) {
        Set<String> out = new LinkedHashSet<>(Arrays.asList(s.split("[,\\s]+")));
        out.remove("");
        return out;
    }

    /** The SNs an operation acts on: the list sent, or with allSns=1 all that the filter finds less unSns. */
    static Set<String> selected(Call c) {
        if (!"1".equals(c.str("allSns"))) return split(c.str("sns"));
        Set<String> out = new LinkedHashSet<>();
        Set<String> un = split(c.str("unSns"));
        for (JsonObject t : filtered(c)) if (!un.contains(text(t, "sn"))) out.add(text(t, "sn"));
        return out;
    }

    /** The SNs a policy change acts on: those sent, or with allSelect (selectAll) all that its filter finds, less cancelsns (cancelSns, excludeSn). */
    static Set<String> policySns(Call c) {
        if (!"true".equals(c.str("allSelect")) && !"true".equals(c.str("selectAll"))) return split(c.str("sns") + "," + c.str("sn"));
        JsonObject q = c.body.has("filter") ? c.body.getAsJsonObject("filter").deepCopy() : new JsonObject();
        if (text(q, "tagSource").isEmpty()) q.addProperty("tagSource", c.str("tagSource"));
        Set<String> out = new LinkedHashSet<>(), un = split(c.str("cancelsns") + "," + c.str("cancelSns") + "," + c.str("excludeSn"));
        for (JsonObject t : filtered(c, q)) if (!un.contains(text(t, "sn"))) out.add(text(t, "sn"));
        return out;
    }

    static JsonObject terminal(Call c, String sn) {
        c.user();
        JsonObject t = c.server.state.find("terminals", "sn", sn);
        if (t == null) throw new StandInServer.ApiError(500, "机具不存在");
        return t;
    }

    interface Check { String why(JsonObject t, String sn); }

    static JsonObject operate(Call c, String operType, String toAgentNo, Check check, java.util.function.Consumer<JsonObject> apply) {
        Set<String> sns = selected(c);
        if (sns.isEmpty()) throw new StandInServer.ApiError(500, "请选择机具");
        JsonArray vos = new JsonArray();
        java.util.Map<String, List<String>> byOwner = new java.util.LinkedHashMap<>();
        for (String sn : sns) {
            JsonObject t = c.server.state.find("terminals", "sn", sn);
            String why = t == null ? "机具不存在" : check.why(t, sn);
            if (why == null) {
                byOwner.computeIfAbsent(text(t, "agentNo"), k -> new ArrayList<>()).add(sn);
                apply.accept(t);
            } else {
                JsonObject v = new JsonObject();
                v.addProperty("sn", sn);
                v.addProperty("failReason", why);
                vos.add(v);
            }
        }
        String batchNo = byOwner.isEmpty() ? "" : batch(c);
        int ok = 0;
        for (var e : byOwner.entrySet()) {
            ok += e.getValue().size();
            if (operType.equals("DELIVER") || operType.equals("RECOVERY")) { // a transfer: out for the giver, in for the taker
                log(c, batchNo, e.getKey(), "DELIVER", agentName(c, toAgentNo), e.getValue());
                log(c, batchNo + "S", toAgentNo, "STORAGE", agentName(c, e.getKey()), e.getValue());
            } else log(c, batchNo, text(c.user(), "agentNo"), operType, "", e.getValue());
        }
        return result(batchNo, ok, vos);
    }

    static String agentName(Call c, String agentNo) {
        JsonObject u = c.server.state.find("users", "agentNo", agentNo);
        if (u == null) u = c.server.state.find("agentRecords", "agentNo", agentNo);
        return u == null ? agentNo : text(u, "agentName");
    }

    static JsonObject recover(Call c) {
        String me = text(c.user(), "agentNo");
        return operate(c, "RECOVERY", me, (t, sn) -> !sub(c.server.state.find("agentRecords", "agentNo", text(t, "agentNo")), me) ? "机具不属于直属下级"
                : !text(t, "merchantNo").isEmpty() ? "机具已绑定商户" : null, t -> {
            t.addProperty("agentNo", me);
            t.addProperty("agentName", text(c.user(), "agentName"));
        });
    }

    static JsonObject result(String batchNo, int ok, JsonArray vos) {
        JsonObject o = new JsonObject();
        o.addProperty("batchNo", batchNo);
        o.addProperty("successNum", String.valueOf(ok));
        o.addProperty("failNum", String.valueOf(vos.size()));
        o.addProperty("resultType", vos.size() == 0 ? "SUCCESS" : ok == 0 ? "FAIL" : "PART");
        o.add("vos", vos);
        return o;
    }

    static final String[][] NAMES = {{"DELIVER", "出库"}, {"STORAGE", "入库"}, {"BIND", "绑定"}, {"UNBIND", "解绑"},
            {"REBIND", "换绑"}, {"CHANGE_ACTIVITY", "变更活动"}};

    static String batch(Call c) {
        return "B" + (c.server.state.list("operLogs").size() + 1001);
    }

    /** Records one operation of an agent (showName: the other side). */
    static void log(Call c, String batchNo, String agentNo, String operType, String other, List<String> sns) {
        JsonObject l = new JsonObject();
        l.addProperty("batchNo", batchNo);
        l.addProperty("agentNo", agentNo);
        l.addProperty("operType", operType);
        String name = operType;
        for (String[] n : NAMES) if (n[0].equals(operType)) name = n[1];
        l.addProperty("operTypeName", name);
        l.addProperty("showName", other);
        l.addProperty("operNumName", sns.size() + "台");
        l.addProperty("succNum", sns.size());
        l.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JsonArray a = new JsonArray();
        sns.forEach(a::add);
        l.add("sns", a);
        c.server.state.list("operLogs").add(l);
    }

    static List<JsonObject> logs(Call c) {
        String me = text(c.user(), "agentNo"), type = c.str("operType").isEmpty() ? "STORAGE" : c.str("operType");
        Set<String> sns = split(c.str("sns"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : objs(c, "operLogs")) {
            if (!text(l, "agentNo").equals(me) || !text(l, "operType").equals(type)) continue;
            if (!c.str("beginCreateTime").isEmpty() && text(l, "createTime").compareTo(c.str("beginCreateTime")) < 0) continue;
            if (!c.str("endCreateTime").isEmpty() && text(l, "createTime").compareTo(c.str("endCreateTime")) > 0) continue;
            boolean hit = sns.isEmpty() && c.str("beginSn").isEmpty();
            for (var e : l.getAsJsonArray("sns")) {
                String sn = e.getAsString();
                hit |= sns.contains(sn) || (!c.str("beginSn").isEmpty() && sn.compareTo(c.str("beginSn")) >= 0
                        && (c.str("endSn").isEmpty() || sn.compareTo(c.str("endSn")) <= 0));
            }
            if (hit) out.add(0, l);
        }
        return out;
    }
}

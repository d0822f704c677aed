/* Stand-in server (see StandInServer): agent and organisation paths. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class AgentRoutes implements StandInServer.Routes {
    static final String[] SWITCHES = {"profitSwitch", "activityCashSwitch", "standardCashSwitch", "vasProfitSwitch"};

    @Override
    public void register(StandInServer s) {
        // The logged-in agent's sub-agents (agentInfo) and organisations (orgInfo), filtered and paged.
        s.on("agentInfo/list/{page}/{pageSize}", c -> page(c, filtered(c, false)));
        s.on("orgInfo/orgList/{page}/{pageSize}", c -> page(c, filtered(c, true)));
        // Detail, counts, nickname.
        s.on("agentInfo/getAgentAllDetail/{agentNo}", c -> detail(c, c.params.get("agentNo")));
        s.on("orgInfo/getOrgAllDetail/{agentNo}", c -> detail(c, c.params.get("agentNo")));
        s.on("agentInfo/getAgentCount/{agentNo}", c -> counts(c, below(c, c.params.get("agentNo"))));
        s.on("orgInfo/getOrgCount/{agentNo}", c -> counts(c, below(c, c.params.get("agentNo"))));
        s.on("agentInfo/saveNickName", c -> {
            JsonObject a = direct(c, c.str("agentNo"));
            String nick = c.str("agentNickName").trim();
            if (nick.isEmpty()) throw new StandInServer.ApiError(500, "请输入代理商昵称");
            if (nick.length() > 15) throw new StandInServer.ApiError(500, "昵称不能超过15个字");
            sensitive(c, nick);
            a.addProperty("agentNickName", nick);
            return null;
        });
        // The profile the direct superior edits.
        s.on("agentInfo/saveAgentBase", c -> {
            JsonObject a = direct(c, c.str("agentNo"));
            if (c.str("agentName").trim().isEmpty()) throw new StandInServer.ApiError(500, "请输入代理商名称");
            if (c.str("provinceCode").isEmpty() || c.str("address").trim().isEmpty()) throw new StandInServer.ApiError(500, "请完善所在地区和地址");
            for (String k : new String[] {"address", "agentName", "agentNickName", "cityCode", "contactName", "districtCode",
                    "provinceCode", "remark", "saleNo"}) a.addProperty(k, c.str(k));
            return null;
        });
        s.on("common/checkStr", c -> {
            c.user();
            String str = c.str("str").trim();
            sensitive(c, str);
            if ("AGENT_NAME".equals(c.str("sensitiveDataEnum")))
                for (JsonObject a : agents(c))
                    if (a.get("agentName").getAsString().equals(str) && !a.get("agentNo").getAsString().equals(c.str("agentNo")))
                        throw new StandInServer.ApiError(500, "代理商名称已存在");
            return null;
        });
        // The policies a sub-agent holds.
        s.on("agentInfo/getAgentDetailPolicy/{agentNo}", c -> held(c, below(c, c.params.get("agentNo"))));
        s.on("orgInfo/getAgentDetailPolicy/{agentNo}", c -> held(c, below(c, c.params.get("agentNo"))));
        s.on("agentInfo/selectAgentPolicyDetail", c -> policy(holding(c, below(c, c.str("agentNo")), c.str("policyNo"))));
        s.on("orgInfo/orgPolicyDetail", c -> policy(holding(c, below(c, c.str("agentNo")), c.str("policyNo"))));
        s.on("agentInfo/getAgentEditPolicy", c -> policy(holding(c, direct(c, c.str("agentNo")), c.str("policyNo"))));
        s.on("agentInfo/cancelPolicy", c -> {
            JsonObject h = holding(c, direct(c, c.str("agentNo")), c.str("policyNo"));
            c.server.state.list("agentPolicies").remove(h);
            return h.get("policyNo").getAsString();
        });
        s.on("agentPolicyInfo/updateAssPolicySwitch", c -> {
            JsonObject h = holding(c, direct(c, c.str("agentNo")), c.str("policyNo"));
            if (!"0".equals(c.str("status")) && !"1".equals(c.str("status"))) throw new StandInServer.ApiError(500, "状态有误");
            h.addProperty("commonPolicyConnectSwitch", c.str("status"));
            return null;
        });
        s.on("agentInfo/updatePolicy/{agentNo}", c -> {
            JsonObject a = direct(c, c.params.get("agentNo"));
            JsonObject h = holding(c, a, c.str("policyNo"));
            for (String k : c.body.keySet()) if (!k.equals("agentNo") && !k.equals("policyNo")) h.add(k, c.body.get(k));
            h.addProperty("lastEditTime", String.valueOf(System.currentTimeMillis()));
            return null;
        });
        // Policies the superior holds and the sub-agent does not, with their default settings; adding copies them.
        s.on("agentInfo/getAgentAddPolicy/{agentNo}", c -> {
            JsonObject a = direct(c, c.params.get("agentNo"));
            JsonArray out = new JsonArray();
            for (JsonObject h : holdings(c, c.user().get("agentNo").getAsString()))
                if (find(holdings(c, no(a)), h.get("policyNo").getAsString()) == null) {
                    JsonObject p = policy(h);
                    p.addProperty("agentNo", no(a));
                    out.add(p);
                }
            return out;
        });
        s.on("agentInfo/addPolicy/{agentNo}", c -> {
            JsonObject a = direct(c, c.params.get("agentNo"));
            JsonArray list = c.body.has("agentPolicyList") ? c.body.getAsJsonArray("agentPolicyList") : new JsonArray();
            if (list.size() == 0) throw new StandInServer.ApiError(500, "请选择要添加的政策");
            List<JsonObject> own = holdings(c, c.user().get("agentNo").getAsString());
            JsonArray errors = new JsonArray();
            for (JsonElement e : list) {
                String policyNo = e.getAsJsonObject().get("policyNo").getAsString();
                if (find(own, policyNo) == null) throw new StandInServer.ApiError(500, "无此政策: " + policyNo);
                if (find(holdings(c, no(a)), policyNo) != null) throw new StandInServer.ApiError(500, "该代理商已代理此政策");
                JsonObject error = PolicyRoutes.check(e.getAsJsonObject(), find(own, policyNo));
                if (error != null) errors.add(error);
            }
            PolicyRoutes.refuseIf(errors);
            for (JsonElement e : list) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                h.addProperty("agentNo", no(a));
                h.addProperty("lastEditTime", String.valueOf(System.currentTimeMillis()));
                h.remove("uiCheck");
                c.server.state.list("agentPolicies").add(h);
            }
            return null;
        });
        // The lists of the generic picker (ChosePolicyAct), as AgentPolicySaleInfo items.
        s.on("agentInfo/getAgentList", c -> {
            String me = c.user().get("agentNo").getAsString();
            String scope = c.str("directAgent");
            List<JsonObject> out = new ArrayList<>();
            if ("2".equals(scope)) out.add(record(c, me));
            for (JsonObject a : agents(c))
                if (!a.get("orgTag").getAsBoolean() && ("0".equals(scope) || scope.isEmpty() ? isBelow(c, me, a) : me.equals(a.get("parentAgentNo").getAsString())))
                    out.add(a);
            return pick(c, out, "agentNo", "agentName", "mobilephone");
        });
        s.on("agentOrgInfo/getAgentOrgList", c -> {
            String me = c.user().get("agentNo").getAsString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : agents(c))
                if (a.get("orgTag").getAsBoolean() && ("1".equals(c.str("directOrg")) ? me.equals(a.get("parentAgentNo").getAsString()) : isBelow(c, me, a)))
                    out.add(a);
            return pick(c, out, "agentNo", "agentName", "mobilephone");
        });
        s.on("agentInfo/getAgentSaleList", c -> pick(c, mine(c, "agentSales"), "saleNo", "saleName"));
        s.on("orgInfo/getOrgAgentPolicyList", c -> pick(c, holdings(c, c.user().get("agentNo").getAsString()), "policyNo", "policyName"));
        s.on("terminalPolicy/policyList", c -> pick(c, mine(c, "agentPolicyHoldings"), "policyNo", "policyName"));
        s.on("terminalPolicy/settingPolicyList", c -> pick(c, mine(c, "agentPolicyHoldings"), "policyNo", "policyName"));
        s.on("agentPolicyInfo/orgPolicyAllListSelect/{agentNo}", c -> pick(c, holdings(c, no(below(c, c.params.get("agentNo")))), "policyNo", "policyName"));
        s.on("merServiceRuleController/getMerServicePolicyList", c -> pick(c, all(c, "agentMerServicePolicies"), "policyNo", "policyName"));
        s.on("accountDetail/findBusiGroupList", c -> pick(c, all(c, "agentBusiGroups"), "busiNo", "busiName"));
    }

    // ---- state ----

    static List<JsonObject> all(Call c, String list) {
        c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.server.state.list(list)) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> agents(Call c) { return all(c, "agentRecords"); }

    /** The records of a list that belong to the logged-in agent. */
    static List<JsonObject> mine(Call c, String list) {
        String me = c.user().get("agentNo").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(c, list)) if (me.equals(o.get("agentNo").getAsString())) out.add(o);
        return out;
    }

    static String no(JsonObject a) { return a.get("agentNo").getAsString(); }

    static JsonObject record(Call c, String agentNo) {
        JsonObject a = c.server.state.find("agentRecords", "agentNo", agentNo);
        if (a == null) throw new StandInServer.ApiError(500, "代理商不存在");
        return a;
    }

    /** Whether a lies somewhere below the agent top. */
    static boolean isBelow(Call c, String top, JsonObject a) {
        for (int i = 0; i < 20; i++) {
            String parent = a.get("parentAgentNo").getAsString();
            if (parent.isEmpty()) return false;
            if (parent.equals(top)) return true;
            a = record(c, parent);
        }
        return false;
    }

    /** A sub-agent of the logged-in agent (any level); anyone else's is refused. */
    static JsonObject below(Call c, String agentNo) {
        JsonObject a = record(c, agentNo);
        if (!isBelow(c, c.user().get("agentNo").getAsString(), a)) throw new StandInServer.ApiError(500, "无权操作该代理商");
        return a;
    }

    /** A direct sub-agent: only its direct superior changes its profile and policies. */
    static JsonObject direct(Call c, String agentNo) {
        JsonObject a = record(c, agentNo);
        if (!c.user().get("agentNo").getAsString().equals(a.get("parentAgentNo").getAsString()))
            throw new StandInServer.ApiError(500, "仅直属上级可操作");
        return a;
    }

    static void sensitive(Call c, String text) {
        for (JsonElement w : c.server.state.list("sensitiveWords"))
            if (text.contains(w.getAsString())) throw new StandInServer.ApiError(500, "包含敏感词: " + w.getAsString());
    }

    static List<JsonObject> holdings(Call c, String agentNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : all(c, "agentPolicies")) if (agentNo.equals(h.get("agentNo").getAsString())) out.add(h);
        return out;
    }

    static JsonObject find(List<JsonObject> list, String policyNo) {
        for (JsonObject o : list) if (policyNo.equals(o.get("policyNo").getAsString())) return o;
        return null;
    }

    static JsonObject holding(Call c, JsonObject agent, String policyNo) {
        JsonObject h = find(holdings(c, no(agent)), policyNo);
        if (h == null) throw new StandInServer.ApiError(500, "该代理商未代理此政策");
        return h;
    }

    // ---- answers ----

    /** Filters of the sub-agent and organisation lists: the scope (containLevel) below agentNo or the logged-in agent, then each filter the screen sends. */
    static List<JsonObject> filtered(Call c, boolean orgs) {
        String me = c.user().get("agentNo").getAsString();
        String base = c.str("agentNo").isEmpty() ? me : no(below(c, c.str("agentNo")));
        String level = c.str("containLevel");
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        tests.add(a -> a.get("orgTag").getAsBoolean() == orgs);
        if ("DIRECT".equals(level)) tests.add(a -> base.equals(a.get("parentAgentNo").getAsString()));
        else if ("OWN".equals(level)) tests.add(a -> !base.equals(me) && base.equals(no(a)));
        else tests.add(a -> isBelow(c, base, a));
        String key = c.str("keyWord");
        if (!key.isEmpty()) tests.add(a -> no(a).contains(key) || a.get("agentName").getAsString().contains(key)
                || a.get("agentNickName").getAsString().contains(key) || a.get("mobilephone").getAsString().contains(key));
        if (!c.str("mobilephone").isEmpty()) tests.add(a -> a.get("mobilephone").getAsString().contains(c.str("mobilephone")));
        if (!c.str("saleNo").isEmpty()) tests.add(a -> c.str("saleNo").equals(a.get("saleNo").getAsString()));
        if (!c.str("policyNo").isEmpty()) tests.add(a -> find(holdings(c, no(a)), c.str("policyNo")) != null);
        for (String k : SWITCHES) if (!c.str(k).isEmpty()) tests.add(a -> c.str(k).equals(a.get(k).getAsString()));
        long from = millis(c.str("createTimeBegin"), Long.MIN_VALUE), to = millis(c.str("createTimeEnd"), Long.MAX_VALUE);
        tests.add(a -> a.get("createTime").getAsLong() >= from && a.get("createTime").getAsLong() <= to);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : agents(c)) if (tests.stream().allMatch(t -> t.test(a))) out.add(a);
        String sort = c.str("transSort");
        Comparator<JsonObject> by = sort.contains("TRANS") ? Comparator.comparingDouble(a -> a.get("transAmountMonth").getAsDouble())
                : sort.contains("ACTIVE") ? Comparator.comparingDouble(a -> a.get("monthActiveTotal").getAsDouble())
                : Comparator.comparingLong(a -> a.get("createTime").getAsLong());
        out.sort(sort.endsWith("ASC") ? by : by.reversed());
        return out;
    }

    static long millis(String time, long dflt) {
        if (time.isEmpty()) return dflt;
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); }
        catch (ParseException e) { throw new StandInServer.ApiError(500, "时间格式有误"); }
    }

    /** AgentManagerInfo.Data: the count as text and one page of rows. */
    static JsonObject page(Call c, List<JsonObject> rows) {
        int page = Math.max(1, c.num("page", 1)), size = Math.max(1, c.num("pageSize", 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(row(rows.get(i)));
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(rows.size()));
        out.add("data", data);
        return out;
    }

    static JsonObject row(JsonObject a) {
        JsonObject r = a.deepCopy();
        if (!r.has("changePolicyStatus")) r.addProperty("changePolicyStatus", false);
        r.addProperty("agentNode", a.get("agentLevel").getAsString());
        String m = a.get("mobilephone").getAsString();
        r.addProperty("mobilephone", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m);
        return r;
    }

    /** AgentManagerDetailInfo.Data with its policies and counts. */
    static JsonObject detail(Call c, String agentNo) {
        JsonObject a = below(c, agentNo);
        JsonObject d = row(a);
        d.addProperty("mobilephoneDecrypt", a.get("mobilephone").getAsString());
        d.addProperty("agentLevel", a.get("agentLevel").getAsString());
        String parent = a.get("parentAgentNo").getAsString();
        d.addProperty("parentAgentName", record(c, parent).get("agentName").getAsString());
        JsonObject sale = c.server.state.find("agentSales", "saleNo", a.get("saleNo").getAsString());
        d.addProperty("saleName", sale == null ? "" : sale.get("saleName").getAsString());
        d.addProperty("showCommonPolicySwitch", "1");
        d.add("agentPolicyList", held(c, a));
        d.add("agentDetailCount", counts(c, a));
        return d;
    }

    static JsonArray held(Call c, JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject h : holdings(c, no(a))) out.add(policy(h));
        return out;
    }

    /** AgentDetailCountInfo.Data: a TITLE line and its figures per section, counted from the state. */
    static JsonObject counts(Call c, JsonObject a) {
        int direct = 0, all = 0;
        for (JsonObject o : agents(c)) {
            if (no(a).equals(o.get("parentAgentNo").getAsString())) direct++;
            if (isBelow(c, no(a), o)) all++;
        }
        JsonArray list = new JsonArray();
        list.add(section("AGENT_COUNT", "下级代理", "直属下级", String.valueOf(direct), "全部下级", String.valueOf(all)));
        list.add(section("TRANS_COUNT", "本月业绩", "交易额(元)", a.get("transAmountMonth").getAsString(),
                "活跃商户", a.get("monthActiveTotal").getAsString()));
        list.add(section("POLICY_COUNT", "市场政策", "代理政策", String.valueOf(holdings(c, no(a)).size())));
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    static JsonObject section(String type, String title, String... nameValues) {
        JsonArray items = new JsonArray();
        items.add(item("TITLE", title, ""));
        for (int i = 0; i < nameValues.length; i += 2) items.add(item(type, nameValues[i], nameValues[i + 1]));
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.add("itemList", items);
        return s;
    }

    static JsonObject item(String type, String name, String value) {
        JsonObject i = new JsonObject();
        i.addProperty("type", type);
        i.addProperty("name", name);
        i.addProperty("valueStr", value);
        return i;
    }

    /** A stored policy as PolicyTemplateDetailInfo.Data. */
    static JsonObject policy(JsonObject h) {
        JsonObject p = PolicyRoutes.normalize(h.deepCopy());
        if (!p.has("cancelStatus")) p.addProperty("cancelStatus", true);
        if (!p.has("linkGroupPolicyShow")) p.addProperty("linkGroupPolicyShow", false);
        return p;
    }

    /** AgentPolicySaleInfo items: the given keys of each record, filtered by keyWord over them. */
    static JsonArray pick(Call c, List<JsonObject> records, String... keys) {
        String key = c.str("keyWord");
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            JsonObject item = new JsonObject();
            boolean match = key.isEmpty();
            for (String k : keys) {
                String v = r.has(k) ? r.get(k).getAsString() : "";
                item.addProperty(k, v);
                match |= v.contains(key);
            }
            if (match) out.add(item);
        }
        return out;
    }
}

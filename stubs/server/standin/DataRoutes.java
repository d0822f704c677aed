/* Stand-in server (see StandInServer): data report paths. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/*
 * State (stubs/data/data.json): dataTrades, dataProfits, dataMerchants (records of an agent, or of a third-party
 * organ "organNo" under the agent; their day is given as monthsAgo + day and becomes "date" here), payTypeParents,
 * dataPolicies (policy names; the pick list of own policies, agentPolicyInfo/getAgentPolicyList, is MerchantRoutes')
 * and agentProducts (a pick list; "org": true for the third-party ones).
 * A request's type AGENT reads the agent's own records, AGENT_ORG the organs'; dataRange ALL takes the agent's whole
 * line of sub-agents (users.parentAgentNo), DIRECT the agent alone.
 */
class DataRoutes implements StandInServer.Routes {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(StandInServer s) {
        State st = s.state;
        LocalDate today = LocalDate.now();
        for (String list : new String[] {"dataTrades", "dataProfits", "dataMerchants"})
            for (JsonObject o : rows(st, list)) {
                if (!o.has("monthsAgo")) continue;
                YearMonth m = YearMonth.from(today).minusMonths(o.remove("monthsAgo").getAsInt());
                int day = Math.min(o.remove("day").getAsInt(), m.equals(YearMonth.from(today)) ? today.getDayOfMonth() : m.lengthOfMonth());
                o.addProperty("date", m.atDay(day).format(DAY));
            }

        s.on("agentDataCensus/dataCount", c -> {
            boolean monthly = !"DAY".equals(c.str("dateType"));
            LocalDate[] p = period(c.str("beginTime"), c.str("endTime"));
            List<JsonObject> trades = select(c, "dataTrades", p, true);
            List<JsonObject> mers = select(c, "dataMerchants", p, true);
            List<JsonObject> profits = profits(c, p, "");
            JsonObject d = new JsonObject();
            JsonObject tc = new JsonObject();
            BigDecimal transAmount = sum(trades);
            long merchants = trades.stream().map(o -> str(o, "merNo")).distinct().count();
            tc.addProperty("transAmount", fmt(transAmount));
            tc.addProperty("transNum", String.valueOf(trades.size()));
            tc.addProperty("eachTransAmount", trades.isEmpty() ? "" : fmt(transAmount.divide(BigDecimal.valueOf(trades.size()), 2, RoundingMode.HALF_UP)));
            tc.addProperty("eachMerTransAmount", merchants == 0 ? "" : fmt(transAmount.divide(BigDecimal.valueOf(merchants), 2, RoundingMode.HALF_UP)));
            d.add("transCount", tc);
            d.add("transDiagram", diagram(trades, p, monthly));
            // Income is the logged-in agent's own; it is not shown while another agent's data is looked at.
            d.addProperty("profitShow", c.str("agentNo").isEmpty() || c.str("agentNo").equals(str(c.user(), "agentNo")));
            JsonObject pc = new JsonObject();
            pc.addProperty("amount", fmt(sum(profits)));
            JsonArray amounts = new JsonArray();
            group(profits, o -> str(o, "accountType")).forEach((type, rows) -> {
                JsonObject a = new JsonObject();
                a.addProperty("accountType", type);
                a.addProperty("accountTypeName", str(rows.get(0), "accountTypeName"));
                a.addProperty("amount", fmt(sum(rows)));
                amounts.add(a);
            });
            pc.add("amountList", amounts);
            d.add("profitCount", pc);
            d.add("profitDiagram", diagram(profits, p, monthly));
            d.addProperty("merCount", String.valueOf(mers.size()));
            d.addProperty("merInAssessCount", count(mers, o -> "IN_ASSESS".equals(str(o, "status"))));
            d.addProperty("merStandardCount", count(mers, o -> "STANDARD".equals(str(o, "status"))));
            d.addProperty("merUnStandardCount", count(mers, o -> "UN_STANDARD".equals(str(o, "status"))));
            d.addProperty("merSubsistCount", count(mers, o -> o.get("subsist").getAsBoolean()));
            d.addProperty("terminalCount", String.valueOf(mers.size()));
            d.addProperty("bindTerminalCount", String.valueOf(mers.size()));
            d.addProperty("unBindTerminalCount", "0");
            Set<String> agents = scope(c);
            agents.remove(root(c));
            d.addProperty("agentCount", String.valueOf(org(c) ? mers.stream().map(o -> str(o, "organNo")).distinct().count() : agents.size()));
            return d;
        });

        s.on("agentDataCensus/dataReportFormMer", c -> {
            List<JsonObject> mers = select(c, "dataMerchants", period(c.str("beginTime"), c.str("endTime")), true);
            JsonObject d = new JsonObject();
            d.addProperty("merCount", String.valueOf(mers.size()));
            for (String kind : new String[] {"cash", "deduct", "reward", "hardwareAssess"}) {
                Map<String, List<JsonObject>> items = new LinkedHashMap<>();
                for (JsonObject m : mers)
                    for (JsonElement e : m.getAsJsonArray("assess")) {
                        JsonObject a = e.getAsJsonObject().deepCopy();
                        a.addProperty("merNo", str(m, "merNo"));
                        if (kind.equals(str(a, "kind"))) items.computeIfAbsent(str(a, "type"), k -> new ArrayList<>()).add(a);
                    }
                JsonArray list = new JsonArray();
                items.forEach((type, rows) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", type);
                    o.addProperty("typeName", str(rows.get(0), "typeName"));
                    o.addProperty("amount", fmt(sum(rows)));
                    o.addProperty("merCount", String.valueOf(rows.stream().map(r -> str(r, "merNo")).distinct().count()));
                    list.add(o);
                });
                d.add(kind + "List", list);
            }
            return d;
        });

        // The month's total first, then each day of the month that has income (newest first).
        s.on("agentDataCensus/dataReportFormProfit", c -> {
            YearMonth month = YearMonth.parse(c.str("beginTime"));
            LocalDate[] p = {month.atDay(1), month.atEndOfMonth()};
            List<JsonObject> profits = profits(c, p, c.str("policyNo"));
            JsonArray list = new JsonArray();
            list.add(profitOne(profits, month.toString(), month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月", !org(c)));
            group(profits, o -> str(o, "date")).entrySet().stream().sorted(Map.Entry.<String, List<JsonObject>>comparingByKey().reversed())
                    .forEach(e -> list.add(profitOne(e.getValue(), e.getKey(), e.getKey(), !org(c))));
            JsonObject d = new JsonObject();
            d.add("profitOneList", list);
            return d;
        });

        // A day's income: the total first, then one row per policy.
        s.on("agentDataCensus/dataReportFormProfitDetail", c -> {
            LocalDate day = LocalDate.parse(c.str("beginTime"));
            List<JsonObject> profits = profits(c, new LocalDate[] {day, day}, c.str("policyNo"));
            JsonArray list = new JsonArray();
            list.add(detail(sum(profits), day.toString(), "", ""));
            group(profits, o -> str(o, "policyNo")).forEach((no, rows) -> {
                JsonObject policy = c.server.state.find("dataPolicies", "policyNo", no);
                list.add(detail(sum(rows), day.toString(), no, policy == null ? no : str(policy, "policyName")));
            });
            JsonObject d = new JsonObject();
            d.add("profitDetailList", list);
            return d;
        });

        // The month's total first, then each day of the month that has trades; each with its sums per pay type.
        s.on("agentDataCensus/dataReportFormTrans", c -> {
            YearMonth month = YearMonth.parse(c.str("beginTime"));
            List<JsonObject> trades = select(c, "dataTrades", new LocalDate[] {month.atDay(1), month.atEndOfMonth()}, true);
            JsonArray list = new JsonArray();
            list.add(transOne(c, trades, month.toString(), month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月"));
            group(trades, o -> str(o, "date")).entrySet().stream().sorted(Map.Entry.<String, List<JsonObject>>comparingByKey().reversed())
                    .forEach(e -> list.add(transOne(c, e.getValue(), e.getKey(), e.getKey())));
            JsonObject d = new JsonObject();
            d.add("transOneList", list);
            return d;
        });

        s.on("payType/payTypeParentList", c -> {
            c.user();
            JsonArray list = new JsonArray();
            rows(st, "payTypeParents").stream().filter(o -> str(o, "payTypeParentName").contains(c.str("keyWord"))).forEach(list::add);
            return list;
        });
        // Answered as the app reads it: {productNo, productName, label, value} of the agent's own or (orgTag AGENT_ORG)
        // third-party products, filtered by keyWord.
        s.on("agentPolicyInfo/getAgentProductList", c -> pickList(c, "agentProducts", "product"));
    }

    static JsonArray pickList(Call c, String list, String field) {
        c.user();
        boolean org = "AGENT_ORG".equals(c.str("orgTag"));
        JsonArray out = new JsonArray();
        for (JsonObject o : rows(c.server.state, list)) {
            if (org != (o.has("org") && o.get("org").getAsBoolean()) || !str(o, field + "Name").contains(c.str("keyWord"))) continue;
            JsonObject item = o.deepCopy();
            item.remove("org");
            item.addProperty("label", str(o, field + "Name"));
            item.addProperty("value", str(o, field + "No"));
            out.add(item);
        }
        return out;
    }

    static boolean org(Call c) {
        return "AGENT_ORG".equals(c.str("type"));
    }

    /** The agent whose data is asked for: the request's agent (for AGENT), else the logged-in one. */
    static String root(Call c) {
        String me = str(c.user(), "agentNo");
        return org(c) || c.str("agentNo").isEmpty() ? me : c.str("agentNo");
    }

    /** The agents whose records count: the root and, for dataRange ALL, its whole line below. */
    static Set<String> scope(Call c) {
        String me = str(c.user(), "agentNo"), root = root(c);
        if (!root.equals(me) && !below(c.server.state, me).contains(root))
            throw new StandInServer.ApiError(500, "无权查看该代理商数据");
        Set<String> out = "DIRECT".equals(c.str("dataRange")) ? new HashSet<>() : below(c.server.state, root);
        out.add(root);
        return out;
    }

    static Set<String> below(State st, String agentNo) {
        Set<String> out = new HashSet<>();
        for (JsonObject u : rows(st, "users"))
            if (agentNo.equals(str(u, "parentAgentNo")) && out.add(str(u, "agentNo"))) out.addAll(below(st, str(u, "agentNo")));
        return out;
    }

    /** Records of the scope, of the type (own or organs'), in the period, and of the asked product, policy, pay type. */
    static List<JsonObject> select(Call c, String list, LocalDate[] p, boolean filters) {
        Set<String> scope = scope(c);
        boolean org = org(c);
        String organ = org ? c.str("agentNo") : "";
        return rows(c.server.state, list).stream()
                .filter(o -> scope.contains(str(o, "agentNo")) && org == !str(o, "organNo").isEmpty())
                .filter(o -> organ.isEmpty() || organ.equals(str(o, "organNo")))
                .filter(o -> in(o, p))
                .filter(o -> !filters || (match(c, o, "productNo") && match(c, o, "policyNo") && match(c, o, "payTypeParent")))
                .collect(Collectors.toList());
    }

    /** The logged-in agent's own income records (own or organs') in the period, of the policy if one is given. */
    static List<JsonObject> profits(Call c, LocalDate[] p, String policyNo) {
        String me = str(c.user(), "agentNo");
        boolean org = org(c);
        return rows(c.server.state, "dataProfits").stream()
                .filter(o -> me.equals(str(o, "agentNo")) && org == !str(o, "organNo").isEmpty() && in(o, p))
                .filter(o -> policyNo.isEmpty() || policyNo.equals(str(o, "policyNo")))
                .collect(Collectors.toList());
    }

    static boolean match(Call c, JsonObject o, String key) {
        return c.str(key).isEmpty() || c.str(key).equals(str(o, key));
    }

    /** "yyyy-MM" or "yyyy-MM-dd" bounds (the month's first and last day); an empty bound is open. */
    static LocalDate[] period(String begin, String end) {
        return new LocalDate[] {
            begin.isEmpty() ? null : begin.length() == 7 ? YearMonth.parse(begin).atDay(1) : LocalDate.parse(begin),
            end.isEmpty() ? null : end.length() == 7 ? YearMonth.parse(end).atEndOfMonth() : LocalDate.parse(end)};
    }

    static boolean in(JsonObject o, LocalDate[] p) {
        LocalDate d = LocalDate.parse(str(o, "date"));
        return (p[0] == null || !d.isBefore(p[0])) && (p[1] == null || !d.isAfter(p[1]));
    }

    /** One point a month (or a day) of the period; amounts in 万元 (MYRIAD) once a point reaches 10,000. */
    static JsonArray diagram(List<JsonObject> rows, LocalDate[] p, boolean monthly) {
        LocalDate from = p[0] != null ? p[0] : LocalDate.now().withDayOfMonth(1), to = p[1] != null ? p[1] : LocalDate.now();
        Map<String, List<JsonObject>> points = new LinkedHashMap<>();
        for (LocalDate d = from; !d.isAfter(to); d = monthly ? d.plusMonths(1).withDayOfMonth(1) : d.plusDays(1))
            points.put(monthly ? d.getMonthValue() + "月" : d.format(DateTimeFormatter.ofPattern("MM-dd")), new ArrayList<>());
        for (JsonObject o : rows) {
            LocalDate d = LocalDate.parse(str(o, "date"));
            points.get(monthly ? d.getMonthValue() + "月" : d.format(DateTimeFormatter.ofPattern("MM-dd"))).add(o);
        }
        boolean myriad = points.values().stream().anyMatch(r -> sum(r).compareTo(BigDecimal.valueOf(10000)) >= 0);
        JsonArray out = new JsonArray();
        points.forEach((label, r) -> {
            JsonObject o = new JsonObject();
            BigDecimal amount = sum(r);
            o.addProperty("amount", fmt(myriad ? amount.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP) : amount));
            o.addProperty("amountUnit", myriad ? "MYRIAD" : "INDIVIDUAL");
            o.addProperty("countStr", label);
            o.addProperty("num", String.valueOf(r.size()));
            out.add(o);
        });
        return out;
    }

    /** A period's income; the agent's own (not the organs') is split by account and then by income type. */
    static JsonObject profitOne(List<JsonObject> rows, String date, String dateName, boolean split) {
        JsonObject one = new JsonObject();
        one.addProperty("amount", fmt(sum(rows)));
        one.addProperty("date", date);
        one.addProperty("dateName", dateName);
        if (!split) return one;
        JsonArray twos = new JsonArray();
        group(rows, o -> str(o, "accountType")).forEach((type, r2) -> {
            JsonObject two = new JsonObject();
            two.addProperty("accountType", type);
            two.addProperty("accountTypeName", str(r2.get(0), "accountTypeName"));
            two.addProperty("amount", fmt(sum(r2)));
            JsonArray threes = new JsonArray();
            group(r2, o -> str(o, "incomeType")).forEach((income, r3) -> {
                JsonObject three = new JsonObject();
                three.addProperty("incomeType", income);
                three.addProperty("incomeTypeName", str(r3.get(0), "incomeTypeName"));
                three.addProperty("amount", fmt(sum(r3)));
                threes.add(three);
            });
            two.add("profitThreeList", threes);
            twos.add(two);
        });
        one.add("profitTwoList", twos);
        return one;
    }

    static JsonObject detail(BigDecimal amount, String date, String policyNo, String policyName) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", fmt(amount));
        o.addProperty("date", date);
        o.addProperty("dateName", date);
        o.addProperty("policyNo", policyNo);
        o.addProperty("policyName", policyName);
        return o;
    }

    static JsonObject transOne(Call c, List<JsonObject> rows, String date, String dateName) {
        JsonObject one = new JsonObject();
        one.addProperty("amount", fmt(sum(rows)));
        one.addProperty("date", date);
        one.addProperty("dateName", dateName);
        JsonArray counts = new JsonArray();
        group(rows, o -> str(o, "payTypeParent")).forEach((type, r) -> {
            JsonObject pt = c.server.state.find("payTypeParents", "payTypeParent", type);
            JsonObject o = new JsonObject();
            o.addProperty("payTypeParent", type);
            o.addProperty("payTypeParentName", pt == null ? type : str(pt, "payTypeParentName"));
            o.addProperty("amount", fmt(sum(r)));
            counts.add(o);
        });
        one.add("transCountList", counts);
        return one;
    }

    static Map<String, List<JsonObject>> group(List<JsonObject> rows, Function<JsonObject, String> key) {
        return rows.stream().collect(Collectors.groupingBy(key, LinkedHashMap::new, Collectors.toList()));
    }

    static String count(List<JsonObject> rows, Predicate<JsonObject> p) {
        return String.valueOf(rows.stream().filter(p).count());
    }

    static BigDecimal sum(List<JsonObject> rows) {
        return rows.stream().map(o -> new BigDecimal(str(o, "amount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static List<JsonObject> rows(State st, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}

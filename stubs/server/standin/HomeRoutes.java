/* Stand-in server (see StandInServer): home tab paths. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import javax.imageio.ImageIO;

class HomeRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        // Every area puts its screens' menu entries under a state key "menu.<area>".
        s.on("menu/listMenuTree", c -> {
            c.user();
            JsonArray function = new JsonArray();
            c.server.state.root.entrySet().stream().filter(e -> e.getKey().startsWith("menu."))
                    .flatMap(e -> StreamSupport.stream(e.getValue().getAsJsonArray().spliterator(), false))
                    .sorted(Comparator.comparingInt(m -> m.getAsJsonObject().get("seqNo").getAsInt()))
                    .map(m -> {
                        JsonObject o = m.getAsJsonObject().deepCopy();
                        absolute(c, o, "menuIcon");
                        if ("LINK".equals(o.get("menuPathType").getAsString())) absolute(c, o, "menuPath");
                        return o;
                    })
                    .forEach(function::add);
            JsonObject data = new JsonObject();
            data.add("function", function);
            return data;
        });
        s.on("user/getUserInfo", c -> {
            JsonObject user = c.user().deepCopy();
            user.remove("password");
            user.addProperty("loginToken", c.token);
            // What the user's record leaves out (caches' update times, limits, switches, materials page) is the server's, the same for every user.
            JsonArray caches = new JsonArray();
            c.server.state.obj("pubCacheData").entrySet().forEach(e -> {
                JsonObject vo = new JsonObject();
                vo.addProperty("dataCode", e.getKey());
                vo.add("dateUpdateTime", e.getValue().getAsJsonObject().get("dateUpdateTime"));
                caches.add(vo);
            });
            if (!user.has("pubCacheDataVoList")) user.add("pubCacheDataVoList", caches);
            c.server.state.obj("userInfoDefaults").entrySet().forEach(e -> { if (!user.has(e.getKey())) user.add(e.getKey(), e.getValue()); });
            if (!user.has("sourceMaterialH5Url"))
                user.addProperty("sourceMaterialH5Url", c.server.baseUrl() + c.server.state.root.get("sourceMaterialH5Url").getAsString());
            // The settings the session keeps beside the user come from the user's own record.
            JsonObject info = new JsonObject();
            info.add("loginUser", user);
            for (String k : new String[] {"agentSettleCardMaxNum", "commonTerminalSetPolicyTimes", "pubCacheDataVoList",
                    "importantCityList", "terminalOperMaxNum", "orgTag", "myAddPolicyShow", "sourceMaterialH5Url",
                    "vasShow", "merServiceShow", "vasServiceShow"})
                if (user.has(k)) info.add(k, user.get(k));
            return info;
        });

        // The dashboard. To-dos follow from what the agent has not done yet.
        s.on("firstPage/detail", c -> {
            JsonObject user = c.user();
            String agentNo = user.get("agentNo").getAsString();
            State st = c.server.state;
            JsonArray todo = new JsonArray();
            todo.add(todo("EXPAND_AGENT", "拓展代理", "去拓展", String.valueOf(children(st, agentNo).size())));
            JsonObject profile = st.obj("accountProfiles").getAsJsonObject(agentNo);
            if (profile == null || text(profile, "capitalPassword").isEmpty()) todo.add(todo("CAPITAL_PASSWORD", "设置资金密码", "去设置", ""));
            if (!user.has("mobilephone") || user.get("mobilephone").getAsString().isEmpty())
                todo.add(todo("BIND_MOBILEPHONE", "绑定手机号", "去绑定", ""));
            if (StreamSupport.stream(st.list("settleCards").spliterator(), false)
                    .noneMatch(e -> agentNo.equals(text(e.getAsJsonObject(), "agentNo"))))
                todo.add(todo("BIND_SETTLE_CARD", "绑定结算卡", "去绑定", ""));
            List<JsonObject> notices = notices(c);
            JsonArray rotate = new JsonArray();
            JsonArray titles = new JsonArray();
            for (JsonObject n : notices) {
                if ("1".equals(text(n, "whetherRotate"))) rotate.add(n);
                JsonObject t = new JsonObject();
                t.add("noticeNo", n.get("noticeNo"));
                t.add("title", n.get("noticeTitle"));
                t.addProperty("type", "NOTICE");
                titles.add(t);
            }
            JsonObject d = new JsonObject();
            d.add("actionItemList", todo);
            d.addProperty("profitTotal", sum(trades(st, agentNo, "ALL"), "profit"));
            d.add("carouselNoticeList", rotate);
            d.add("carouselTitle", titles);
            d.addProperty("newestNoticeNo", notices.isEmpty() ? "" : text(notices.get(0), "noticeNo"));
            d.addProperty("noticeNum", String.valueOf(notices.size()));
            d.add("functionalModuleVoList", st.list("functionalModules"));
            return d;
        });
        // Seed trades given in days before today (daysAgo 0: the day's trades) get that day as their date.
        for (JsonElement e : s.state.list("trades")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("daysAgo")) t.addProperty("createTime", LocalDate.now().minusDays(t.remove("daysAgo").getAsInt()) + " " + text(t, "createTime"));
        }
        // The day's figures: today's trades only.
        s.on("firstPage/countDetail", c -> {
            String agentNo = c.user().get("agentNo").getAsString();
            String type = c.str("dataType").isEmpty() ? "ALL" : c.str("dataType");
            String today = LocalDate.now().toString();
            List<JsonObject> trades = trades(c.server.state, agentNo, type).stream().filter(t -> text(t, "createTime").startsWith(today)).collect(Collectors.toList());
            List<JsonObject> ok = trades.stream().filter(t -> "SUCCESS".equals(text(t, "transStatus"))).collect(Collectors.toList());
            Set<String> agents = "DIRECT".equals(type) ? new LinkedHashSet<>(children(c.server.state, agentNo)) : subtree(c.server.state, agentNo);
            agents.remove(agentNo);
            JsonObject d = new JsonObject();
            d.addProperty("agentCountDay", String.valueOf(agents.size()));
            d.addProperty("merchantCountDay", String.valueOf(trades.stream().map(t -> text(t, "merchantNo")).distinct().count()));
            d.addProperty("profitTotalDay", sum(ok, "profit"));
            d.addProperty("transTotalDay", sum(ok, "transAmount"));
            return d;
        });

        // Notices, alerts and the message list.
        s.on("firstPage/alertNoticeList", c -> {
            c.user();
            JsonArray a = new JsonArray();
            notices(c).stream().filter(n -> "1".equals(text(n, "whetherAlert"))).forEach(a::add);
            return a;
        });
        s.on("firstPage/getNoticeList/{pageNo}/{pageSize}", c -> {
            c.user();
            List<JsonObject> all = notices(c);
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(all.size()));
            d.add("data", page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
            return d;
        });
        s.on("firstPage/getNoticeDetail/{noticeNo}", c -> {
            c.user();
            return notices(c).stream().filter(n -> c.params.get("noticeNo").equals(text(n, "noticeNo"))).findFirst()
                    .orElseThrow(() -> new StandInServer.ApiError(500, "公告不存在"));
        });

        // Accounts linked to this one (a group: a link shows on both sides).
        s.on("agentUserGroup/switchAgentList", c -> {
            String agentNo = c.user().get("agentNo").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement no : links(c.server.state, agentNo)) {
                JsonObject u = c.server.state.find("users", "agentNo", no.getAsString());
                if (u == null) continue;
                JsonObject l = new JsonObject();
                l.add("agentName", u.get("agentName"));
                l.add("agentNo", u.get("agentNo"));
                l.addProperty("linkAgentStatus", true);
                list.add(l);
            }
            JsonObject d = new JsonObject();
            d.add("agentLinkList", list);
            d.addProperty("agentLinkStatus", true);
            return d;
        });
        s.on("agentUserGroup/bindLink", c -> {
            JsonObject me = c.user();
            State st = c.server.state;
            JsonObject other = st.find("users", "loginName", c.str("loginName"));
            if (other == null || !Passwords.matches(other.get("password").getAsString(), c.str("loginPwd")))
                throw new StandInServer.ApiError(500, "账号或密码错误");
            if (!c.str("mobilePhone").equals(text(other, "mobilephone"))) throw new StandInServer.ApiError(500, "手机号与账号不匹配");
            if (!CommonRoutes.smsMatches(st, "LINK_AGENT", c.str("mobilePhone"), c.str("verifyCode")))
                throw new StandInServer.ApiError(500, "短信验证码有误");
            String mine = me.get("agentNo").getAsString(), theirs = other.get("agentNo").getAsString();
            if (mine.equals(theirs)) throw new StandInServer.ApiError(500, "不能关联当前账号");
            if (links(st, mine).contains(other.get("agentNo"))) throw new StandInServer.ApiError(500, "该账号已关联");
            links(st, mine).add(theirs);
            links(st, theirs).add(mine);
            return new StandInServer.Envelope(200, "关联成功", null);
        });
        s.on("agentUserGroup/relieveLink/{agentNo}", c -> {
            String mine = c.user().get("agentNo").getAsString(), theirs = c.params.get("agentNo");
            if (!links(c.server.state, mine).remove(new com.google.gson.JsonPrimitive(theirs)))
                throw new StandInServer.ApiError(500, "该账号未关联");
            links(c.server.state, theirs).remove(new com.google.gson.JsonPrimitive(mine));
            return new StandInServer.Envelope(200, "解除关联成功", null);
        });

        // Growth materials and the invite poster.
        s.on("sourceMaterialInfo/listTop5", c -> {
            c.user();
            JsonArray a = new JsonArray();
            StreamSupport.stream(c.server.state.list("materials").spliterator(), false).map(JsonElement::getAsJsonObject)
                    .filter(m -> c.str("contentType").isEmpty() || c.str("contentType").equals(text(m, "contentType")))
                    .sorted(Comparator.comparingLong(m -> -Long.parseLong(text(m, "upTime")))).limit(5)
                    .map(m -> {
                        JsonObject o = m.deepCopy();
                        for (String k : new String[] {"materialCover", "materialMv", "detailUrl"}) absolute(c, o, k);
                        return o;
                    }).forEach(a::add);
            return a;
        });
        s.on("appPosterConfig/detail", c -> {
            JsonObject user = c.user();
            JsonObject cfg = c.server.state.obj("posterConfig");
            String agentNo = user.get("agentNo").getAsString();
            JsonObject d = new JsonObject();
            d.add("agentName", user.get("agentName"));
            d.addProperty("agentNo", agentNo);
            d.add("appNo", cfg.get("appNo"));
            d.add("descMessage", cfg.get("descMessage"));
            JsonArray urls = new JsonArray();
            cfg.getAsJsonArray("posterUrls").forEach(u -> urls.add(c.server.baseUrl() + u.getAsString()));
            d.add("posterUrls", urls);
            d.addProperty("qrCodeUrl", c.server.baseUrl() + "register?inviterNo=" + agentNo);
            JsonObject dflt = cfg.getAsJsonObject("defaultPolicy");
            d.addProperty("defaultStatus", dflt.has(agentNo) ? dflt.get(agentNo).getAsString() : "0");
            return d;
        });
        // Images and pages the home data names (posters, covers, icons, notices): a picture or page saying its name.
        s.on("static/{name}", c -> {
            String name = c.params.get("name");
            if (name.endsWith(".html")) return new StandInServer.Raw(("<html><body><h3>" + name + "</h3></body></html>")
                    .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(name.hashCode() | 0x404040));
            g.fillRect(0, 0, 240, 120);
            g.setColor(Color.BLACK);
            g.drawString(name, 10, 60);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
            return new StandInServer.Raw(out.toByteArray(), "image/png");
        });

        // Trades of the agent's tree, filtered as the filter screen asks.
        s.on("trans/list/{pageIndex}/{pageSize}", c -> {
            List<JsonObject> found = queryTrades(c);
            JsonObject d = new JsonObject();
            d.addProperty("count", found.size());
            d.add("data", page(found, c.num("pageIndex", 1), c.num("pageSize", 10)));
            return d;
        });
        s.on("trans/transSum", c -> {
            List<JsonObject> found = queryTrades(c).stream().filter(t -> "SUCCESS".equals(text(t, "transStatus"))).collect(Collectors.toList());
            JsonObject d = new JsonObject();
            d.addProperty("transAmountSum", sum(found, "transAmount"));
            d.addProperty("transCount", found.size());
            return d;
        });
        s.on("trans/detail/{transOrderNo}", c -> {
            Set<String> mine = subtree(c.server.state, c.user().get("agentNo").getAsString());
            JsonObject t = c.server.state.find("trades", "transOrderNo", c.params.get("transOrderNo"));
            if (t == null || !mine.contains(text(t, "directAgentNo"))) throw new StandInServer.ApiError(500, "交易不存在");
            return t;
        });
    }

    /** The filter keys of the trade query and the trade field each one matches exactly. */
    private static final String[][] EXACT = {
        {"transStatus", "transStatus"}, {"settleStatus", "settleStatus"}, {"settleType", "settleType"},
        {"payMethod", "payMethod"}, {"payTypeParent", "payTypeParent"}, {"cardType", "cardType"},
        {"policyNo", "policyNo"}, {"productNo", "productNo"}, {"activityTransFlag", "activityTransFlag"},
        {"addFlowFeeFlag", "addFlowFeeFlag"}, {"addServiceFeeFlag", "addServiceFeeFlag"},
        {"addPremiumFeeFlag", "addPremiumFeeFlag"}, {"orderSign", "orderSign"}, {"transOrderNo", "transOrderNo"},
        {"deviceSn", "deviceSn"}, {"userKey", "userNo"}};

    static List<JsonObject> queryTrades(Call c) {
        String me = c.user().get("agentNo").getAsString();
        String agent = c.str("agentNo").isEmpty() ? me : c.str("agentNo");
        if (!subtree(c.server.state, me).contains(agent)) throw new StandInServer.ApiError(500, "无权查询该代理商的交易");
        String type = c.str("dataType").isEmpty() ? "ALL" : c.str("dataType");
        return trades(c.server.state, agent, type).stream().filter(t -> {
            for (String[] k : EXACT) if (!c.str(k[0]).isEmpty() && !c.str(k[0]).equals(text(t, k[1]))) return false;
            String m = c.str("merchantItem");
            if (!m.isEmpty() && !text(t, "merchantName").contains(m) && !text(t, "merchantNo").equals(m)) return false;
            String day = text(t, "createTime");
            return (c.str("beginTransTime").isEmpty() || day.compareTo(c.str("beginTransTime")) >= 0)
                    && (c.str("endTransTime").isEmpty() || day.compareTo(c.str("endTransTime")) <= 0);
        }).sorted(Comparator.comparing((JsonObject t) -> text(t, "createTime")).reversed()).collect(Collectors.toList());
    }

    /** The agent's own trades (DIRECT) or those of its whole tree (ALL), by the merchant's direct agent. */
    static List<JsonObject> trades(State st, String agentNo, String dataType) {
        Set<String> agents = "DIRECT".equals(dataType) ? Set.of(agentNo) : subtree(st, agentNo);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("trades")) if (agents.contains(text(e.getAsJsonObject(), "directAgentNo"))) out.add(e.getAsJsonObject());
        return out;
    }

    /** Agents whose parent is agentNo, from the users (and the agents list, where an area keeps one). */
    static List<String> children(State st, String agentNo) {
        Set<String> out = new LinkedHashSet<>();
        for (String list : new String[] {"users", "agents"})
            for (JsonElement e : st.list(list))
                if (agentNo.equals(text(e.getAsJsonObject(), "parentAgentNo"))) out.add(text(e.getAsJsonObject(), "agentNo"));
        return new ArrayList<>(out);
    }

    static Set<String> subtree(State st, String agentNo) {
        Set<String> out = new LinkedHashSet<>();
        List<String> todo = new ArrayList<>(List.of(agentNo));
        while (!todo.isEmpty()) {
            String a = todo.remove(0);
            if (out.add(a)) todo.addAll(children(st, a));
        }
        return out;
    }

    static JsonArray links(State st, String agentNo) {
        JsonObject all = st.obj("agentLinks");
        if (!all.has(agentNo)) all.add(agentNo, new JsonArray());
        return all.getAsJsonArray(agentNo);
    }

    /** Notices, newest first, their covers and links on this server. */
    static List<JsonObject> notices(Call c) {
        return StreamSupport.stream(c.server.state.list("notices").spliterator(), false).map(e -> {
            JsonObject n = e.getAsJsonObject().deepCopy();
            absolute(c, n, "noticeCover");
            absolute(c, n, "linkUrl");
            if ("LINK".equals(text(n, "contentType"))) absolute(c, n, "content");
            return n;
        }).sorted(Comparator.comparingLong((JsonObject n) -> Long.parseLong(text(n, "publishTime"))).reversed()).collect(Collectors.toList());
    }

    static JsonObject todo(String type, String title, String linkTitle, String num) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("title", title);
        t.addProperty("linkTitle", linkTitle);
        t.addProperty("status", true);
        t.addProperty("num", num);
        return t;
    }

    static JsonArray page(List<JsonObject> all, int pageNo, int pageSize) {
        JsonArray a = new JsonArray();
        all.stream().skip((long) Math.max(pageNo - 1, 0) * pageSize).limit(pageSize).forEach(a::add);
        return a;
    }

    static String sum(List<JsonObject> items, String key) {
        return items.stream().map(t -> new BigDecimal(text(t, key).isEmpty() ? "0" : text(t, key)))
                .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2).toPlainString();
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A path of the seed data made an address on this server. */
    static void absolute(Call c, JsonObject o, String key) {
        String v = text(o, key);
        if (!v.isEmpty() && !v.contains("://")) o.addProperty(key, c.server.baseUrl() + v);
    }
}

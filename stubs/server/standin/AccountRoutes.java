/* Stand-in server (see StandInServer): account, withdrawal and settlement-card paths. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/*
 * State: accountProfiles.<agentNo> (capitalPassword, owe amounts, withdrawAgreementSigned, agentSettleCardMaxNum: the
 * last is copied onto the user record, as the login and user info carry it), accounts, accountTypes, accountSerials,
 * extractionOrders, settleCards, banks, cardBins, bankBranches, withdrawRules, withdrawAgreement (stubs/data/account.json).
 * SMS codes are checked with CommonRoutes.smsMatches (common/sendSms keeps them).
 */
class AccountRoutes implements StandInServer.Routes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StandInServer s) {
        State st = s.state;
        for (JsonElement e : st.list("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject p = st.obj("accountProfiles").getAsJsonObject(u.get("agentNo").getAsString());
            if (p != null && !u.has("agentSettleCardMaxNum")) u.add("agentSettleCardMaxNum", p.get("agentSettleCardMaxNum"));
        }
        // Seed times are given in days before today, so the screens' default ranges (the last 7 days) hold them.
        for (String list : new String[] {"accountSerials", "extractionOrders"})
            for (JsonElement e : st.list(list)) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("daysAgo")) continue;
                LocalDateTime t = LocalDate.now().minusDays(o.remove("daysAgo").getAsInt())
                        .atTime(java.time.LocalTime.parse(o.has("time") ? o.remove("time").getAsString() : "10:00:00"));
                o.addProperty("createTime", t.format(TIME));
                o.addProperty("actualTime", String.valueOf(t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            }

        // Account overview and transfer
        s.on("user/mainInfo", c -> {
            JsonObject u = c.user();
            JsonObject p = profile(c);
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject a : accounts(c)) {
                list.add(accountInfo(c, a));
                total = total.add(money(a, "balance"));
            }
            JsonObject d = new JsonObject();
            d.add("accountInfoList", list);
            d.addProperty("agentMobilephone", str(u, "mobilephone"));
            d.addProperty("agentName", str(u, "agentName"));
            d.addProperty("agentNo", str(u, "agentNo"));
            d.addProperty("totalAmount", fmt(total));
            d.addProperty("owePlatformAmount", str(p, "owePlatformAmount"));
            d.addProperty("oweSuperiorAmount", str(p, "oweSuperiorAmount"));
            d.addProperty("waiteDeductedAmount", fmt(money(p, "owePlatformAmount").add(money(p, "oweSuperiorAmount"))));
            d.addProperty("headImage", str(p, "headImage"));
            return d;
        });
        // Moves an amount from an earning account into the recharge account (agent004).
        s.on("user/agentAccountTransfer", c -> {
            JsonObject from = account(c, c.str("userAccountType"));
            JsonObject to = account(c, "agent004");
            if (from == null || to == null || from == to) throw new StandInServer.ApiError(500, "转出账户不存在");
            BigDecimal amount = amount(c.str("amount"));
            if (amount.compareTo(canCash(from)) > 0) throw new StandInServer.ApiError(500, "划转金额超过可划转金额");
            book(c, from, "OUT", amount, "账户划转", "");
            book(c, to, "IN", amount, "账户划转", "");
            return null;
        });
        // 200: no contract waits; 201: contracts to sign first; 202: a signing is under way.
        s.on("contract/unSignContractNum", c -> {
            String agentNo = str(c.user(), "agentNo");
            List<JsonObject> mine = objects(st.list("contracts")).stream().filter(o -> agentNo.equals(str(o, "agentNo"))).collect(Collectors.toList());
            long toSign = mine.stream().filter(o -> List.of("NOT_START", "OVERDUE", "REJECT").contains(str(o, "signStatus"))).count();
            if (toSign > 0) return new StandInServer.Envelope("201", "您有" + toSign + "份合同未签署，请先签署合同后再提现", true);
            if (mine.stream().anyMatch(o -> "BEING_CARRIED".equals(str(o, "signStatus"))))
                return new StandInServer.Envelope("202", "您的合同正在签署中，请签署完成后再提现", true);
            return new StandInServer.Envelope("200", "操作成功", false);
        });

        // Account details
        s.on("accountDetail/getAccountTypeInfoQuery", c -> { c.user(); return st.list("accountTypes"); });
        s.on("accountDetail/findAccountSerialInfoSumByDay/{page}/{size}", c -> {
            List<JsonObject> rows = objects(st.list("accountSerials")).stream().filter(mine(c))
                    .filter(eq(c, "accountTypeNo", "accountTypeNo")).filter(eq(c, "bookType", "bookType"))
                    .filter(eq(c, "busiNo", "busiNo")).filter(eq(c, "policyNo", "policyNo"))
                    .filter(o -> str(o, "originOrderNo").contains(c.str("originOrderNo")))
                    .filter(between(c.str("createTimeBegin"), c.str("createTimeEnd")))
                    .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject o : page(rows, c)) {
                String date = str(o, "createTime").substring(0, 10);
                JsonObject day = days.computeIfAbsent(date, k -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("statisticDate", k);
                    d.add("accountSerialInfoList", new JsonArray());
                    BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, wait = BigDecimal.ZERO;
                    for (JsonObject r : rows) {
                        if (!str(r, "createTime").startsWith(k)) continue;
                        if ("IN".equals(str(r, "bookType"))) in = in.add(money(r, "bookAmount"));
                        else if ("WAIT".equals(str(r, "bookStatus"))) wait = wait.add(money(r, "bookAmount"));
                        else out = out.add(money(r, "bookAmount"));
                    }
                    d.addProperty("inAmount", fmt(in));
                    d.addProperty("outAmount", fmt(out));
                    d.addProperty("toBeDeductedAmount", fmt(wait));
                    d.addProperty("receivableAmount", fmt(in.subtract(out)));
                    return d;
                });
                JsonObject r = o.deepCopy();
                r.addProperty("accountTypeName", typeName(st, str(o, "accountTypeNo")));
                r.addProperty("accountName", typeName(st, str(o, "accountTypeNo")));
                day.getAsJsonArray("accountSerialInfoList").add(r);
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(rows.size()));
            JsonArray data = new JsonArray();
            days.values().forEach(data::add);
            d.add("data", data);
            return d;
        });
        s.on("accountDetail/listExtractionOrder/{page}/{size}", c -> {
            List<JsonObject> rows = extractionOrders(c);
            JsonArray data = new JsonArray();
            for (JsonObject o : page(rows, c)) {
                JsonObject r = o.deepCopy();
                JsonObject card = st.find("settleCards", "cardId", str(o, "cardId"));
                r.addProperty("accountNo", card == null ? "" : str(card, "accountNo"));
                r.addProperty("accountName", card == null ? "" : str(card, "accountName"));
                r.addProperty("bankName", card == null ? "" : str(card, "bankName"));
                r.addProperty("userAccountType", typeName(st, str(o, "userAccountTypeNo")));
                data.add(r);
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(rows.size()));
            d.add("data", data);
            return d;
        });
        s.on("accountDetail/getExtractionOrderSum", c ->
                fmt(extractionOrders(c).stream().map(o -> money(o, "extractionAmount")).reduce(BigDecimal.ZERO, BigDecimal::add)));
        s.on("accountDetail/listExtractionCreator", c -> {
            Map<String, JsonObject> creators = new LinkedHashMap<>();
            for (JsonObject o : objects(st.list("extractionOrders")))
                if (mine(c).test(o)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("creatorNo", str(o, "creatorNo"));
                    r.addProperty("creatorName", str(o, "creatorName"));
                    creators.putIfAbsent(str(o, "creatorNo"), r);
                }
            JsonArray a = new JsonArray();
            creators.values().forEach(a::add);
            return a;
        });

        // Withdraw
        s.on("user/calculateFee", c -> {
            JsonObject a = account(c, c.str("userAccountType"));
            BigDecimal amount = amount(c.str("amount"));
            if (a == null) throw new StandInServer.ApiError(500, "请选择提现账户");
            if (card(c, c.str("settleCardId")) == null) throw new StandInServer.ApiError(500, "请选择结算卡");
            if (amount.compareTo(canCash(a)) > 0) throw new StandInServer.ApiError(500, "提现金额超过可提现金额");
            JsonObject d = new JsonObject();
            d.addProperty("amount", fmt(amount));
            d.addProperty("cashFee", fmt(fee(st, amount)));
            d.addProperty("extractionTimeStr", str(st.obj("withdrawRules"), "extractionTimeStr"));
            return d;
        });
        s.on("user/withdrawal", c -> withdraw(c, false));
        s.on("user/confirmWithdrawal", c -> withdraw(c, true));
        s.on("user/uploadIdCard", c -> {
            JsonObject card = card(c, c.str("settleCardId"));
            if (card == null) throw new StandInServer.ApiError(500, "结算卡不存在");
            if (!str(card, "accountName").equals(c.str("idCardName")))
                throw new StandInServer.ApiError(500, "身份证信息与结算卡持卡人不一致");
            if (c.str("idCardFile").isEmpty()) throw new StandInServer.ApiError(500, "请上传身份证照片");
            for (JsonObject o : cards(c))
                if (str(o, "accountName").equals(str(card, "accountName"))) {
                    o.addProperty("idCardFile", c.str("idCardFile"));
                    o.addProperty("idCardNo", c.str("idCardNo"));
                }
            return null;
        });

        // Settlement cards
        s.on("userSettleCardInfo/list", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : cards(c)) {
                JsonObject r = o.deepCopy();
                r.addProperty("accountNameCipher", str(o, "accountName"));
                r.addProperty("accountNoCipher", str(o, "accountNo"));
                a.add(r);
            }
            return a;
        });
        // The holders of the user's cards of one type, each once (a saved holder brings its ID card).
        s.on("userSettleCardInfo/listSelectOption", c -> {
            Map<String, JsonObject> holders = new LinkedHashMap<>();
            for (JsonObject o : cards(c))
                if (str(o, "accountType").equals(c.str("accountType")) && !str(o, "idCardNo").isEmpty()) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[] {"accountName", "accountNo", "accountType", "idCardNo", "idCardFile", "cardId"}) r.add(k, o.get(k));
                    r.addProperty("settleCardId", str(o, "cardId"));
                    holders.putIfAbsent(str(o, "idCardNo"), r);
                }
            JsonArray a = new JsonArray();
            holders.values().forEach(a::add);
            return a;
        });
        s.on("userSettleCardInfo/remove/{cardId}", c -> {
            JsonObject card = card(c, c.params.get("cardId"));
            if (card == null) throw new StandInServer.ApiError(500, "结算卡不存在");
            if ("1".equals(str(card, "settleTag")) || "1".equals(str(card, "firstCardTag")))
                throw new StandInServer.ApiError(500, "默认卡或者首卡不可解绑");
            st.list("settleCards").remove(card);
            return null;
        });
        s.on("userSettleCardInfo/updateTag", c -> {
            JsonObject card = card(c, c.str("cardId"));
            if (card == null) throw new StandInServer.ApiError(500, "结算卡不存在");
            for (JsonObject o : cards(c)) o.addProperty("settleTag", o == card ? "1" : "0");
            return null;
        });
        s.on("userSettleCardInfo/save", c -> {
            JsonObject u = c.user();
            List<JsonObject> mine = cards(c);
            if (!smsOk(c, "SETTLE_CARD_VERIFY")) throw new StandInServer.ApiError(500, "短信验证码错误");
            String no = c.str("accountNo");
            if (mine.stream().anyMatch(o -> str(o, "accountNo").equals(no))) throw new StandInServer.ApiError(500, "该银行卡已绑定");
            int max = profile(c).has("agentSettleCardMaxNum") ? profile(c).get("agentSettleCardMaxNum").getAsInt() : 0;
            if (mine.size() >= max) throw new StandInServer.ApiError(500, "已达绑定结算卡上限");
            JsonObject holder = c.str("settleCardId").isEmpty() ? null : card(c, c.str("settleCardId"));
            boolean priv = "PRIVATE".equals(c.str("accountType"));
            if (priv && holder == null && (c.str("idCardFile").isEmpty() || c.str("idCardNo").isEmpty()))
                throw new StandInServer.ApiError(500, "请上传持卡人身份证照片");
            JsonObject card = new JsonObject();
            card.addProperty("agentNo", str(u, "agentNo"));
            card.addProperty("cardId", "SC" + UUID.randomUUID().toString().substring(0, 8));
            for (String k : new String[] {"accountType", "accountName", "accountNo", "bankName", "bankNo", "bankCode", "subBankName", "cnapsNo", "province", "city"})
                card.addProperty(k, c.str(k));
            card.addProperty("idCardNo", holder != null ? str(holder, "idCardNo") : c.str("idCardNo"));
            card.addProperty("idCardFile", holder != null ? str(holder, "idCardFile") : c.str("idCardFile"));
            if (holder != null) card.addProperty("accountName", str(holder, "accountName"));
            card.addProperty("settleTag", mine.isEmpty() ? "1" : "0");
            card.addProperty("firstCardTag", mine.isEmpty() ? "1" : "0");
            st.list("settleCards").add(card);
            return null;
        });
        // A private card is checked against its holder: name and 18-digit ID number, and a card number of a known bank.
        s.on("ocrAuth/doUserAuth", c -> {
            c.user();
            JsonObject holder = c.str("cardId").isEmpty() ? null : card(c, c.str("cardId"));
            String name = holder != null ? str(holder, "accountName") : c.str("userName");
            String id = holder != null ? str(holder, "idCardNo") : c.str("idCardNo");
            if (name.isEmpty() || !id.matches("\\d{17}[\\dXx]") || bankOfCard(st, c.str("accountNo")) == null)
                throw new StandInServer.ApiError(500, "银行卡与持卡人信息不一致");
            JsonObject d = new JsonObject();
            d.addProperty("authCheckChannel", "BANK_CARD_3");
            return d;
        });
        // CARD_BIN: the bank of a card number; CNAPS_NO: the branches of a bank in a city.
        s.on("common/bizDict", c -> {
            JsonArray a = new JsonArray();
            if ("CARD_BIN".equals(c.str("key"))) {
                JsonObject bank = bankOfCard(st, c.str("value"));
                if (bank != null) a.add(option(str(bank, "bankName"), str(bank, "bankNo")));
            } else if ("CNAPS_NO".equals(c.str("key"))) {
                for (JsonObject b : objects(st.list("bankBranches")))
                    if (str(b, "bankNo").equals(c.str("value")) && str(b, "city").equals(c.str("bizValue")))
                        a.add(option(str(b, "label"), str(b, "value")));
            }
            return a;
        });
    }

    /**
     * Password first; then a private card's holder must have sent ID photos (2040072), a large amount needs an SMS
     * code (2000), and the withdrawal agreement must be signed once (signFlag 1, then confirmWithdrawal).
     */
    static Object withdraw(Call c, boolean confirm) {
        State st = c.server.state;
        JsonObject p = profile(c);
        if (str(p, "capitalPassword").isEmpty()) throw new StandInServer.ApiError(500, "请先设置资金密码");
        if (!str(p, "capitalPassword").equals(Passwords.decode(c.str("capitalPassword"))))
            throw new StandInServer.ApiError(500, "资金密码错误");
        JsonObject a = account(c, c.str("userAccountType"));
        JsonObject card = card(c, c.str("settleCardId"));
        BigDecimal amount = amount(c.str("extractionAmount"));
        if (a == null || "agent004".equals(str(a, "accountTypeNo"))) throw new StandInServer.ApiError(500, "请选择提现账户");
        if (card == null) throw new StandInServer.ApiError(500, "请选择结算卡");
        if ("agent003".equals(str(a, "accountTypeNo")) && !"PUBLIC".equals(str(card, "accountType")))
            throw new StandInServer.ApiError(500, "该账户仅可提现至对公结算卡");
        if (amount.compareTo(canCash(a)) > 0) throw new StandInServer.ApiError(500, "提现金额超过可提现金额");
        if ("PRIVATE".equals(str(card, "accountType")) && str(card, "idCardFile").isEmpty())
            return new StandInServer.Envelope("2040072", "根据相关要求，请上传结算卡持卡人身份证正反面照片后提现", null);
        if (!confirm && amount.compareTo(money(st.obj("withdrawRules"), "smsAmount")) >= 0) { // the signing came after the SMS check
            if (c.str("smsCode").isEmpty()) return new StandInServer.Envelope("2000", "单笔提现金额较大，请输入短信验证码", null);
            if (!smsOk(c, "EXTRACTION_VERIFY")) throw new StandInServer.ApiError(500, "短信验证码错误");
        }
        String serviceNo = str(p, "pendingServiceNo");
        if (confirm) {
            if (serviceNo.isEmpty() || !serviceNo.equals(c.str("serviceNo")) || !c.str("signVerify").equals(str(p, "pendingSignVerify")))
                throw new StandInServer.ApiError(500, "签约信息已失效，请重新提交");
            p.addProperty("withdrawAgreementSigned", true);
            p.remove("pendingServiceNo");
        } else if (!(p.has("withdrawAgreementSigned") && p.get("withdrawAgreementSigned").getAsBoolean())) {
            p.addProperty("pendingServiceNo", "SV" + System.currentTimeMillis());
            p.addProperty("pendingSignVerify", UUID.randomUUID().toString().replace("-", ""));
            JsonObject d = st.obj("withdrawAgreement").deepCopy();
            d.addProperty("withdrawalStatus", false);
            d.addProperty("signFlag", "1");
            d.add("serviceNo", p.get("pendingServiceNo"));
            d.add("signVerify", p.get("pendingSignVerify"));
            return d;
        }
        BigDecimal fee = fee(st, amount);
        JsonObject order = new JsonObject();
        String orderNo = "TX" + System.currentTimeMillis();
        LocalDateTime now = LocalDateTime.now();
        order.addProperty("agentNo", str(c.user(), "agentNo"));
        order.addProperty("extractionOrderNo", orderNo);
        order.addProperty("userAccountTypeNo", str(a, "accountTypeNo"));
        order.addProperty("extractionAmount", fmt(amount));
        order.addProperty("extractionFee", fmt(fee));
        order.addProperty("actualAmount", fmt(amount.subtract(fee)));
        order.addProperty("extractionStatus", "PROCESSING");
        order.addProperty("cardId", str(card, "cardId"));
        order.addProperty("creatorNo", str(c.user(), "userId"));
        order.addProperty("creatorName", str(c.user(), "agentName"));
        order.addProperty("createTime", now.format(TIME));
        order.addProperty("actualTime", String.valueOf(System.currentTimeMillis()));
        st.list("extractionOrders").add(order);
        book(c, a, "OUT", amount, "提现", orderNo);
        JsonObject d = new JsonObject();
        d.addProperty("withdrawalStatus", true);
        d.addProperty("signFlag", "0");
        return new StandInServer.Envelope("200", "提现申请已提交", d);
    }

    static JsonObject profile(Call c) {
        JsonObject all = c.server.state.obj("accountProfiles");
        String agentNo = str(c.user(), "agentNo");
        if (!all.has(agentNo)) all.add(agentNo, new JsonObject());
        return all.getAsJsonObject(agentNo);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static Predicate<JsonObject> mine(Call c) {
        String agentNo = str(c.user(), "agentNo");
        return o -> agentNo.equals(str(o, "agentNo"));
    }

    /** An empty filter value matches everything. */
    static Predicate<JsonObject> eq(Call c, String param, String field) {
        String v = c.str(param);
        return o -> v.isEmpty() || v.equals(str(o, field));
    }

    static Predicate<JsonObject> between(String begin, String end) {
        return o -> (begin.isEmpty() || str(o, "createTime").compareTo(begin) >= 0) && (end.isEmpty() || str(o, "createTime").compareTo(end) <= 0);
    }

    static List<JsonObject> page(List<JsonObject> rows, Call c) {
        int size = Math.max(1, c.num("size", 10)), from = Math.max(0, (c.num("page", 1) - 1) * size);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static List<JsonObject> accounts(Call c) {
        return objects(c.server.state.list("accounts")).stream().filter(mine(c)).collect(Collectors.toList());
    }

    static JsonObject account(Call c, String typeNo) {
        return accounts(c).stream().filter(a -> str(a, "accountTypeNo").equals(typeNo)).findFirst().orElse(null);
    }

    static List<JsonObject> cards(Call c) {
        return objects(c.server.state.list("settleCards")).stream().filter(mine(c)).collect(Collectors.toList());
    }

    static JsonObject card(Call c, String cardId) {
        return cards(c).stream().filter(o -> str(o, "cardId").equals(cardId)).findFirst().orElse(null);
    }

    static List<JsonObject> extractionOrders(Call c) {
        String start = c.str("actualTimeStart"), end = c.str("actualTimeEnd");
        return objects(c.server.state.list("extractionOrders")).stream().filter(mine(c))
                .filter(eq(c, "creatorNo", "creatorNo")).filter(eq(c, "extractionStatus", "extractionStatus"))
                .filter(eq(c, "userAccountType", "userAccountTypeNo"))
                .filter(o -> str(o, "extractionOrderNo").contains(c.str("extractionOrderNo")))
                .filter(o -> { JsonObject card = c.server.state.find("settleCards", "cardId", str(o, "cardId"));
                    return card != null && str(card, "accountNo").contains(c.str("accountNo")); })
                .filter(between(start, end))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList());
    }

    static JsonObject accountInfo(Call c, JsonObject a) {
        JsonObject r = a.deepCopy();
        r.remove("agentNo");
        r.addProperty("accountTypeName", typeName(c.server.state, str(a, "accountTypeNo")));
        r.addProperty("canCashAmount", fmt(canCash(a)));
        r.addProperty("withdrawalBalance", fmt(canCash(a)));
        r.addProperty("totalAmount", str(a, "balance"));
        r.addProperty("status", "1");
        r.addProperty("userNo", str(c.user(), "agentNo"));
        return r;
    }

    static BigDecimal canCash(JsonObject a) {
        return money(a, "balance").subtract(money(a, "freezeAmount")).subtract(money(a, "preFreezeAmount")).max(BigDecimal.ZERO);
    }

    /** Books an amount on an account and records the serial that the account details list. */
    static void book(Call c, JsonObject a, String type, BigDecimal amount, String busiName, String orderNo) {
        BigDecimal before = money(a, "balance");
        BigDecimal after = "IN".equals(type) ? before.add(amount) : before.subtract(amount);
        a.addProperty("balance", fmt(after));
        JsonObject r = new JsonObject();
        r.add("agentNo", a.get("agentNo"));
        r.add("accountTypeNo", a.get("accountTypeNo"));
        r.addProperty("bookType", type);
        r.addProperty("bookAmount", fmt(amount));
        r.addProperty("bookStatus", "DONE");
        r.addProperty("bookMsg", busiName);
        r.addProperty("busiNo", "");
        r.addProperty("busiName", busiName);
        r.addProperty("policyNo", "");
        r.addProperty("policyName", "");
        r.addProperty("originOrderNo", orderNo);
        r.addProperty("beforeBalance", fmt(before));
        r.addProperty("afterBalance", fmt(after));
        r.addProperty("createTime", LocalDateTime.now().format(TIME));
        c.server.state.list("accountSerials").add(r);
    }

    static BigDecimal fee(State st, BigDecimal amount) {
        JsonObject rules = st.obj("withdrawRules");
        return amount.multiply(money(rules, "feeRate")).setScale(2, RoundingMode.HALF_UP).add(money(rules, "singleFee"));
    }

    static JsonObject bankOfCard(State st, String cardNo) {
        for (JsonObject b : objects(st.list("cardBins")))
            if (!cardNo.isEmpty() && cardNo.startsWith(str(b, "bin"))) return st.find("banks", "bankNo", str(b, "bankNo"));
        return null;
    }

    static String typeName(State st, String typeNo) {
        JsonObject t = st.find("accountTypes", "accountTypeNo", typeNo);
        return t == null ? "" : str(t, "accountTypeName");
    }

    static boolean smsOk(Call c, String scene) {
        return CommonRoutes.smsMatches(c.server.state, scene, str(c.user(), "mobilephone"), c.str("smsCode"));
    }

    static JsonObject option(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    /** A positive amount with at most two decimals. */
    static BigDecimal amount(String s) {
        try {
            BigDecimal b = new BigDecimal(s);
            if (b.signum() > 0 && b.scale() <= 2) return b;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new StandInServer.ApiError(500, "金额格式有误");
    }

    static BigDecimal money(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

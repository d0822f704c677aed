/* Stand-in server (see StandInServer): settings and profile paths. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/*
 * State: settingsInfo (about, contact phone, feedback page), settingsProfiles.<agentNo> (address,
 * profit switches), agreements, h5Pages (stubs/data/settings.json); on the user record: loginName, password, mobilephone,
 * dormantMerchantDay; the fund password is accountProfiles.<agentNo>.capitalPassword (AccountRoutes).
 * phoneChanges.<operateUuid> = agentNo: an old phone checked by SMS, waiting for the new one.
 */
class SettingsRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        State st = s.state;
        // Settings
        s.on("user/getSetInfo", c -> {
            JsonObject u = c.user();
            JsonObject d = st.obj("settingsInfo").deepCopy();
            d.addProperty("feedbackUrl", c.server.baseUrl() + str(d, "feedbackPage"));
            d.remove("feedbackPage");
            d.addProperty("setCapitalPwdStatus", str(AccountRoutes.profile(c), "capitalPassword").isEmpty() ? "0" : "1");
            d.addProperty("bindMobilePhoneStatus", str(u, "mobilephone").isEmpty() ? "0" : "1");
            d.addProperty("dormantMerchantDay", str(u, "dormantMerchantDay"));
            return d;
        });
        s.on("user/updateDormantMerchantDay/{days}", c -> {
            JsonObject u = c.user();
            int days = c.num("days", 0);
            if (days < 1 || days > 365) throw new StandInServer.ApiError(500, "休眠天数须为1至365之间的整数");
            u.addProperty("dormantMerchantDay", String.valueOf(days));
            return new StandInServer.Envelope(200, "设置成功", null);
        });
        s.on("h5/{page}", c -> new StandInServer.Raw(str(st.obj("h5Pages"), c.params.get("page")).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));

        // My info: the login user name is one more name for the account, never shaped like a phone number.
        s.on("user/myInfo", c -> {
            JsonObject u = c.user();
            JsonObject d = profile(c).deepCopy();
            for (String k : new String[] {"mobilephone", "agentName", "agentNo"}) d.addProperty(k, str(u, k));
            d.addProperty("loginName", str(u, "loginName").matches("1\\d{10}") ? "" : str(u, "loginName")); // a phone is no user name
            return d;
        });
        s.on("user/updateLoginName", c -> {
            String name = c.str("loginName");
            if (name.isEmpty() || name.matches("1\\d{10}")) throw new StandInServer.ApiError(500, "用户名需为非手机号码格式");
            JsonObject u = c.user();
            if (st.find("users", "loginName", name) != null) throw new StandInServer.ApiError(500, "该用户名已被使用");
            String old = str(u, "loginName");
            u.addProperty("loginName", name); // the name auth/login matches; the user's sessions follow it
            st.sessions.replaceAll((token, n) -> n.equals(old) ? name : n);
            return new StandInServer.Envelope(200, "1".equals(c.str("type")) ? "设置成功" : "修改成功", null);
        });

        // Login password: the old one must match; the new one is what auth/login checks from now on.
        s.on("user/updatePassword", c -> {
            JsonObject u = c.user();
            if (!Passwords.matches(str(u, "password"), c.str("oldPassword"))) throw new StandInServer.ApiError(500, "原密码错误");
            String next = Passwords.decode(c.str("newPassword"));
            if (next == null || next.isEmpty()) throw new StandInServer.ApiError(500, "新密码格式有误");
            u.addProperty("password", next);
            return new StandInServer.Envelope(200, "密码修改成功，请重新登录", null);
        });

        // Fund password: type 1 changes it with the old one, otherwise it is set with an SMS code.
        s.on("user/updateCapitalPassword", c -> {
            JsonObject u = c.user();
            JsonObject p = AccountRoutes.profile(c);
            if ("1".equals(c.str("type"))) {
                if (!str(p, "capitalPassword").equals(Passwords.decode(c.str("oldCapitalPassword"))))
                    throw new StandInServer.ApiError(500, "原资金密码错误");
            } else if (!CommonRoutes.smsMatches(st, "CAPITAL_PASSWORD_VERIFY", str(u, "mobilephone"), c.str("smsCode"))) {
                throw new StandInServer.ApiError(500, "短信验证码错误");
            }
            String next = Passwords.decode(c.str("capitalPassword"));
            if (next == null || !next.matches("\\d{6}")) throw new StandInServer.ApiError(500, "资金密码须为6位纯数字");
            p.addProperty("capitalPassword", next);
            return new StandInServer.Envelope(200, "资金密码设置成功", null);
        });

        // Login phone: the old phone is checked by SMS (an operateUuid for the next step), a new phone must be
        // free; bindMobilephone type 1 changes the phone under that operateUuid, type 2 binds a first one.
        s.on("user/checkOldMobilephone", c -> {
            JsonObject u = c.user();
            if (!c.str("mobilephone").equals(str(u, "mobilephone"))) throw new StandInServer.ApiError(500, "原手机号有误");
            if (!CommonRoutes.smsMatches(st, "VERIFY_OLD_MOBILEPHONE", str(u, "mobilephone"), c.str("smsCode")))
                throw new StandInServer.ApiError(500, "短信验证码错误");
            String operateUuid = UUID.randomUUID().toString().replace("-", "");
            st.obj("phoneChanges").addProperty(operateUuid, str(u, "agentNo"));
            JsonObject d = new JsonObject();
            d.addProperty("operateUuid", operateUuid);
            return d;
        });
        s.on("user/checkNewMobilephone", c -> {
            c.user();
            checkNewPhone(st, c.str("mobilephone"));
            return null;
        });
        s.on("user/bindMobilephone", c -> {
            JsonObject u = c.user();
            String phone = c.str("mobilephone");
            boolean change = "1".equals(c.str("type"));
            JsonObject changes = st.obj("phoneChanges");
            if (change && !str(u, "agentNo").equals(str(changes, c.str("operateUuid"))))
                throw new StandInServer.ApiError(500, "请先验证原手机号");
            if (!change && !str(u, "mobilephone").isEmpty()) throw new StandInServer.ApiError(500, "已绑定登录手机号");
            checkNewPhone(st, phone);
            if (!CommonRoutes.smsMatches(st, change ? "BIND_NEW_MOBILEPHONE" : "MOBILEPHONE_VERIFY", phone, c.str("smsCode")))
                throw new StandInServer.ApiError(500, "短信验证码错误");
            if (change) changes.remove(c.str("operateUuid"));
            u.addProperty("mobilephone", phone);
            return new StandInServer.Envelope(200, "登录手机号绑定成功", null);
        });

        // Agreements: PDFs are downloaded by the app, other pages open in its web view.
        s.on("user/getUserAgreement", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("agreements")) {
                JsonObject a = new JsonObject();
                a.addProperty("name", str(e.getAsJsonObject(), "name"));
                a.addProperty("url", c.server.baseUrl() + str(e.getAsJsonObject(), "path"));
                list.add(a);
            }
            return list;
        });
        s.on("files/agreements/{file}", c -> {
            JsonObject a = st.find("agreements", "path", c.path);
            if (a == null) throw new StandInServer.HttpError(404, "no such file");
            return new StandInServer.Raw(pdf(str(a, "title")), "application/pdf");
        });
    }

    static void checkNewPhone(State st, String phone) {
        if (!phone.matches("1\\d{10}")) throw new StandInServer.ApiError(500, "手机号格式有误");
        if (st.find("users", "mobilephone", phone) != null) throw new StandInServer.ApiError(500, "该手机号已被绑定");
    }

    static JsonObject profile(Call c) {
        JsonObject all = c.server.state.obj("settingsProfiles");
        String agentNo = str(c.user(), "agentNo");
        if (!all.has(agentNo)) all.add(agentNo, new JsonObject());
        return all.getAsJsonObject(agentNo);
    }

    static String str(JsonObject o, String key) {
        return AccountRoutes.str(o, key);
    }

    /** A one-page PDF that shows the title. */
    static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 760 Td (" + title + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

/* Stand-in server (see StandInServer): start and login paths. */
package standin;

import com.google.gson.JsonObject;

class StartRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        s.on("firstPage/queryStartupPage", c -> {
            JsonObject page = c.server.state.obj("startupPage").deepCopy();
            JsonObject latest = c.server.state.obj("appVersion");
            // An app older than the latest version is told to update, as that version asks.
            page.add("versionInfo", Versions.older(c.str("paVersion"), latest.get("version").getAsString()) ? latest(c) : null);
            if (page.get("banner").isJsonObject()) {
                JsonObject banner = page.getAsJsonObject("banner");
                banner.addProperty("link", c.server.baseUrl() + banner.get("link").getAsString());
            }
            return page;
        });
        // The start and advert pictures the startup page names; a tapped advert asks its link for the page to open.
        s.on("advert/open", c -> {
            JsonObject a = new JsonObject();
            a.addProperty("code", 200);
            a.addProperty("data", c.server.baseUrl() + "advert/page?id=" + c.query.get("id"));
            a.addProperty("msg", "成功");
            a.addProperty("status", true);
            return new StandInServer.Raw(a.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json");
        });
        // Only the pictures the startup page names, each in a colour of its own name.
        s.on("advert/{name}", c -> {
            String name = c.params.get("name");
            if (!c.server.state.obj("startupPage").toString().contains("\"advert/" + name + "\""))
                throw new StandInServer.HttpError(404, "no such picture: " + name);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(36, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(name.hashCode()));
            g.fillRect(0, 0, 36, 64);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try { javax.imageio.ImageIO.write(img, "png", out); } catch (java.io.IOException e) { throw new RuntimeException(e); }
            return new StandInServer.Raw(out.toByteArray(), "image/png");
        });
        // The app's version travels in each request's head (clientVersion); updateType "0" = up to date.
        s.on("user/checkAppVersion", c -> {
            JsonObject latest = latest(c);
            JsonObject d = new JsonObject();
            boolean older = Versions.older(c.head.has("clientVersion") ? c.head.get("clientVersion").getAsString() : "0", latest.get("version").getAsString());
            d.addProperty("appVersion", latest.get("version").getAsString());
            d.addProperty("downLink", older ? latest.get("downLink").getAsString() : "");
            d.addProperty("updateMsg", older ? latest.get("updateMsg").getAsString() : "");
            d.addProperty("updateType", older ? latest.get("updateType").getAsString() : "0");
            return d;
        });
        // The package of the latest version (what downLink names).
        s.on("download/app.apk", c -> new StandInServer.Raw(("APK " + c.server.state.obj("appVersion").get("version").getAsString())
                .getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/vnd.android.package-archive"));
        // The SMS code sent to the phone for FORGOT_PASSWORD_VERIFY sets a new password.
        s.on("user/retrievePassword", c -> {
            JsonObject user = c.server.state.find("users", "mobilephone", c.str("mobilephone"));
            if (user == null) throw new StandInServer.ApiError(500, "该手机号未注册");
            if (!CommonRoutes.smsMatches(c.server.state, "FORGOT_PASSWORD_VERIFY", c.str("mobilephone"), c.str("verifyCode")))
                throw new StandInServer.ApiError(500, "短信验证码错误");
            String next = Passwords.decode(c.str("newPassword"));
            if (next == null || next.isEmpty()) throw new StandInServer.ApiError(500, "新密码格式有误");
            user.addProperty("password", next);
            return new StandInServer.Envelope(200, "密码重置成功", null);
        });
        s.on("auth/login", c -> {
            JsonObject user = c.server.state.find("users", "mobilephone", c.str("loginName")); // the bound phone, else the account name
            if (user == null) user = c.server.state.find("users", "loginName", c.str("loginName"));
            if (user == null || !Passwords.matches(user.get("password").getAsString(), c.str("loginPwd")))
                throw new StandInServer.ApiError(500, "账号或密码错误");
            JsonObject bean = user.deepCopy();
            bean.remove("password");
            bean.addProperty("loginType", c.str("loginType"));
            bean.addProperty("loginToken", c.server.state.newToken(user.get("loginName").getAsString()));
            return bean;
        });
        s.on("auth/logout", c -> {
            c.server.state.sessions.remove(c.token);
            return null;
        });
    }

    /** The latest version, its download link on this server. */
    static JsonObject latest(Call c) {
        JsonObject latest = c.server.state.obj("appVersion").deepCopy();
        latest.addProperty("downLink", c.server.baseUrl() + latest.get("downLink").getAsString());
        return latest;
    }
}

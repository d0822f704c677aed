/* Stand-in server (see StandInServer): start and login paths (jobs A1-A9). */
package standin;

import com.google.gson.JsonObject;

class StartRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        s.on("firstPage/queryStartupPage", c -> {
            JsonObject page = c.server.state.obj("startupPage").deepCopy();
            JsonObject latest = c.server.state.obj("appVersion");
            // An app older than the latest version is told to update, as that version asks.
            page.add("versionInfo", Versions.older(c.str("paVersion"), latest.get("version").getAsString()) ? latest : null);
            return page;
        });
        s.on("auth/login", c -> {
            JsonObject user = c.server.state.find("users", "loginName", c.str("loginName"));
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
}

/* Stand-in server (see StandInServer): home tab paths (jobs B1-B8). */
package standin;

import com.google.gson.JsonObject;

class HomeRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        s.on("user/getUserInfo", c -> {
            JsonObject user = c.user().deepCopy();
            user.remove("password");
            user.addProperty("loginToken", c.token);
            // The settings the session keeps beside the user come from the user's own record.
            JsonObject info = new JsonObject();
            info.add("loginUser", user);
            for (String k : new String[] {"agentSettleCardMaxNum", "commonTerminalSetPolicyTimes", "pubCacheDataVoList",
                    "importantCityList", "terminalOperMaxNum", "orgTag", "myAddPolicyShow", "sourceMaterialH5Url",
                    "vasShow", "merServiceShow", "vasServiceShow"})
                if (user.has(k)) info.add(k, user.get(k));
            return info;
        });
    }
}

/* Stand-in server (see StandInServer): home tab paths (jobs B1-B8). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.stream.StreamSupport;

class HomeRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        // Every area puts its screens' menu entries under a state key "menu.<area>".
        s.on("menu/listMenuTree", c -> {
            JsonArray function = new JsonArray();
            c.server.state.root.entrySet().stream().filter(e -> e.getKey().startsWith("menu."))
                    .flatMap(e -> StreamSupport.stream(e.getValue().getAsJsonArray().spliterator(), false))
                    .sorted(Comparator.comparingInt(m -> m.getAsJsonObject().get("seqNo").getAsInt()))
                    .forEach(function::add);
            JsonObject data = new JsonObject();
            data.add("function", function);
            return data;
        });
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

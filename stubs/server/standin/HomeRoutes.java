/* Stand-in server (see StandInServer): home tab paths (jobs B1-B8). */
package standin;

import com.google.gson.JsonObject;

class HomeRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
        s.on("user/getUserInfo", c -> {
            JsonObject info = c.user().deepCopy();
            info.remove("password");
            return info;
        });
    }
}

/* Stand-in server (see StandInServer): one request, as its handler sees it. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Call {
    public final StandInServer server;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    public final byte[] raw;
    public final String contentType;
    public final String token;
    /** The JSON body, unwrapped from the {"body", "head"} form that the app's interceptor sends. */
    public final JsonObject body;
    public JsonObject head = new JsonObject();

    Call(StandInServer server, String path, HttpExchange ex, byte[] raw) {
        this.server = server;
        this.path = path;
        this.raw = raw;
        this.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        this.token = ex.getRequestHeaders().getFirst("Login-Token");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            String[] p = kv.split("=", 2);
            query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject b = new JsonObject();
        if (raw.length > 0 && contentType.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) b = e.getAsJsonObject();
        }
        if (b.has("head") && b.has("body")) {
            head = b.getAsJsonObject("head");
            JsonElement inner = b.get("body");
            b = inner.isJsonObject() ? inner.getAsJsonObject() : new JsonObject();
        }
        this.body = b;
    }

    /** A body field as text, or "" when absent or null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int num(String key, int dflt) {
        String s = params.containsKey(key) ? params.get(key) : str(key);
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return dflt; }
    }

    /** The user of this request's Login-Token; an unknown token is answered with HTTP 401. */
    public JsonObject user() {
        JsonObject u = server.state.userOfToken(token);
        if (u == null) throw new StandInServer.HttpError(401, "登录失效,请重新登录");
        return u;
    }
}

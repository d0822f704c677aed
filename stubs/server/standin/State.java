/* Stand-in server (see StandInServer): the backend's data, in memory, seeded from stubs/data/*.json. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class State {
    public final JsonObject root = new JsonObject();
    /** Login-Token -> loginName of the sessions this server issued and has not ended. */
    public final Map<String, String> sessions = new HashMap<>();

    /** Every top-level key of every file, in file-name order; lists that several files hold are joined. */
    public static State seed(File dir) throws IOException {
        State s = new State();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no seed data in " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o = JsonParser.parseString(Files.readString(f.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getValue().isJsonArray() && s.root.has(e.getKey()) && s.root.get(e.getKey()).isJsonArray())
                    s.root.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                else s.root.add(e.getKey(), e.getValue());
        }
        return s;
    }

    public JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    public JsonObject obj(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** The first element of list whose key has the value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    public String newToken(String loginName) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, loginName);
        return t;
    }

    public JsonObject userOfToken(String token) {
        String name = token == null ? null : sessions.get(token);
        return name == null ? null : find("users", "loginName", name);
    }
}

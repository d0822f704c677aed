/*
 * Stand-in for the app's backend (no server of the real product is at hand): one small HTTP server
 * on localhost. Its state lives in memory, seeded from the JSON files in stubs/data; each path the app
 * calls has a handler in one of the *Routes classes beside this file, which computes its answer from
 * the request and the state and changes the state where the call changes something.
 * Answers use the app's envelope {"code","message","data","success"}.
 * Start, from the project's root after `mvn -B test` (port 8099 unless given):
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar standin.StandInServer [port]
 * or StandInServer.start(0) from a test (a free port).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    /** The areas of the backend, one class each. */
    static final Routes[] AREAS = {
        new StartRoutes(), new CommonRoutes(), new HomeRoutes(), new DeviceRoutes(), new MerchantRoutes(),
        new AgentRoutes(), new PolicyRoutes(), new AccountRoutes(), new DataRoutes(), new ContractRoutes(),
        new SettingsRoutes()
    };

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final State state;
    public final Transport transport = new Transport();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;

    public StandInServer(State state) {
        this.state = state;
        for (Routes r : AREAS) r.register(this);
    }

    /** Starts on 127.0.0.1 (port 0 = a free one), seeded from stubs/data. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(State.seed(new File("stubs/data")));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** A path like "terminal/list/{pageNo}/{pageSize}"; {x} matches one segment. */
    public void on(String path, Handler h) { routes.put(path, h); }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] in = ex.getRequestBody().readAllBytes();
        Call call = null;
        Object answer;
        int status = 200;
        Transport.Exchange sealed = null;
        try {
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("json")) sealed = transport.open(in);
            if (sealed != null) in = sealed.plain;
            // A request whose sign does not match is refused with 410, answered under its key as the app reads it.
            if (sealed != null && !sealed.valid) throw new HttpError(410, "签名校验失败");
            call = new Call(this, path, ex, in);
            answer = dispatch(call);
        } catch (ApiError e) {
            answer = envelope(e.code, e.getMessage(), e.data);
        } catch (HttpError e) {
            status = e.status;
            answer = envelope(e.status, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = envelope(500, String.valueOf(e), null);
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (answer instanceof Raw) {
            out = ((Raw) answer).bytes;
            type = ((Raw) answer).type;
        } else {
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        if (sealed != null) out = sealed.seal(out);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    Object dispatch(Call call) {
        String[] segs = call.path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] pat = e.getKey().split("/");
            if (pat.length != segs.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{")) params.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                else ok = pat[i].equals(segs[i]);
            }
            if (!ok) continue;
            call.params.putAll(params);
            Object data = e.getValue().handle(call);
            return data instanceof Raw || data instanceof Envelope ? data : envelope(200, "操作成功", data);
        }
        throw new HttpError(404, "no such path: " + call.path);
    }

    public static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        m.put("success", code == 200);
        return m;
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    /** One area's paths. */
    public interface Routes { void register(StandInServer s); }

    public interface Handler { Object handle(Call c); }

    /** An answer with a code other than 200: the app shows the message. */
    public static class ApiError extends RuntimeException {
        final int code; final Object data;
        public ApiError(int code, String message) { this(code, message, null); }
        public ApiError(int code, String message, Object data) { super(message); this.code = code; this.data = data; }
    }

    /** An HTTP status other than 200 (401: session unknown). */
    public static class HttpError extends RuntimeException {
        final int status;
        public HttpError(int status, String message) { super(message); this.status = status; }
    }

    /** Bytes answered as they are (images, files). */
    public static class Raw {
        final byte[] bytes; final String type;
        public Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    /** A whole envelope built by the handler (e.g. a code sent as text). */
    public static class Envelope extends LinkedHashMap<String, Object> {
        public Envelope(Object code, String message, Object data) { put("code", code); put("message", message); put("data", data); }
    }
}

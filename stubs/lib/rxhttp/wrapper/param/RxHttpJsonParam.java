// Stands in for rxhttp (com.github.liujingxing.rxhttp): the generated RxHttpJsonParam (postJson);
// its parameters make one JSON object, sent as the request body.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    RxHttpJsonParam(String method, String url) {
        super(method, url);
    }

    public RxHttpJsonParam add(String key, Object value) {
        bodyParam.put(key, value);
        return this;
    }

    public RxHttpJsonParam addAll(Map<String, ?> map) {
        bodyParam.putAll(map);
        return this;
    }

    public RxHttpJsonParam addAll(JsonObject jsonObject) {
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            bodyParam.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /** A JSON object in text form. */
    public RxHttpJsonParam addAll(String jsonObject) {
        return addAll(JsonParser.parseString(jsonObject).getAsJsonObject());
    }

    @Override
    protected RequestBody buildRequestBody() {
        // The parameters are always written with this stub's own Gson, while rxhttp's JsonParam
        // turns them into the body with the converter set for the request or for the library.
        return RequestBody.create(GSON.toJson(bodyParam), JSON);
    }
}

// Stands in for rxhttp (com.github.liujingxing.rxhttp): the generated RxHttpNoBodyParam (get);
// its parameters go into the query string.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {

    private final List<String[]> queryParams = new ArrayList<>();

    RxHttpNoBodyParam(String method, String url) {
        super(method, url);
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        queryParams.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }

    @Override
    protected HttpUrl buildHttpUrl(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (String[] pair : queryParams) builder.addQueryParameter(pair[0], pair[1]);
        return builder.build();
    }
}

// Stands in for rxhttp (com.github.liujingxing.rxhttp, not served here): the class RxHttp that its
// annotation processor generates. Relative urls resolve against app.net.AppConfig.currentBaseUrl, as
// the generated class does for the app's @DefaultDomain; absolute urls stay as they are.
package rxhttp.wrapper.param;

import app.net.AppConfig;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.CallFactory;

public abstract class RxHttp<R extends RxHttp<R>> implements CallFactory {

    private final String method;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected RxHttp(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam("GET", format(url, formatArgs));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam("POST", format(url, formatArgs));
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam("POST", format(url, formatArgs));
    }

    public R addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** The request body, or null for a method without one. */
    protected abstract RequestBody buildRequestBody();

    /** Adds query parameters to the url (methods without a body). */
    protected HttpUrl buildHttpUrl(HttpUrl url) {
        return url;
    }

    public Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(addDomainIfAbsent(url, AppConfig.INSTANCE.getCurrentBaseUrl()));
        return new Request.Builder()
                .url(buildHttpUrl(httpUrl))
                .headers(headers.build())
                .method(method, buildRequestBody())
                .tag(Object.class, tag)
                .build();
    }

    @Override
    public Call newCall() {
        return RxHttpPlugins.getOkHttpClient().newCall(buildRequest());
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    private static String addDomainIfAbsent(String url, String domain) {
        if (url.startsWith("http")) return url;
        if (url.startsWith("/")) {
            return domain.endsWith("/") ? domain + url.substring(1) : domain + url;
        }
        return domain.endsWith("/") ? domain + url : domain + "/" + url;
    }
}

// Stands in for rxhttp (com.github.liujingxing.rxhttp): thrown for an HTTP status outside 200..299.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpStatusCodeException extends IOException {

    private final int statusCode;
    private final String requestUrl;
    private String result;

    public HttpStatusCodeException(Response response) {
        super(response.message());
        statusCode = response.code();
        requestUrl = response.request().url().toString();
        // read now: the connection is released before anyone asks for the body
        ResponseBody body = response.body();
        try {
            result = body == null ? "" : body.string();
        } catch (IOException e) {
            result = "";
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /** The body of the refused reply. */
    public String getResult() {
        return result;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}

// Stands in for rxhttp (com.github.liujingxing.rxhttp): a reply the parser refused (code, message).
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * This stub keeps only the request url, while rxhttp's ParseException also keeps the request
 * method and the response headers.
 */
public class ParseException extends IOException {

    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        errorCode = code;
        requestUrl = response.request().url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }

    @Override
    public String toString() {
        String message = getMessage();
        return getClass().getName() + ": code is " + errorCode
                + (message == null || message.trim().isEmpty() ? "" : ", " + message);
    }
}

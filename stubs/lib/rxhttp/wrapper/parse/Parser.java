// Stands in for rxhttp (com.github.liujingxing.rxhttp): turns an OkHttp Response into T.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}

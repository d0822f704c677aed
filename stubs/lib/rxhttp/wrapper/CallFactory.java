// Stands in for rxhttp (com.github.liujingxing.rxhttp): anything that makes an OkHttp Call.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}

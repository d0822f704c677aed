// Stands in for rxhttp (com.github.liujingxing.rxhttp, not served here): RxHttpPlugins, which holds
// the OkHttpClient that every RxHttp request runs on.
package rxhttp;

import okhttp3.OkHttpClient;

public class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient okClient;

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    /** The client given to init, or a default one when init was never called. */
    public static OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) init(new OkHttpClient());
        return plugins.okClient;
    }

    public static void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }
}

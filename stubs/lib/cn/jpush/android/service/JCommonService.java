// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked: the service the app
// declares for the SDK.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

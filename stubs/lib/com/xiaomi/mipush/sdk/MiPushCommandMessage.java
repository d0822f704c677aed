// Stands in for Xiaomi push (com.xiaomi.mipush.sdk, a vendor jar; not served here). A push service is an
// outside server: nothing arrives here.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
}

/*
 * Extends JPush's JCommonService without adding members, so all of its behavior is inherited.
 */
package cn.albeza.lib_push.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}

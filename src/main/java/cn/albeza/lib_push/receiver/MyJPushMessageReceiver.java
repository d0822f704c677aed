/*
 * Receives JPush's results for alias, tag and tag-check requests and passes each one to the shared
 * JPushOperatorHelper instance before the base receiver handles it.
 */
package cn.albeza.lib_push.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.push.jpush.alias.JPushOperatorHelper;

/**
 * JPush标签别名广播接收器
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper handles the result first; the base implementation runs only after it returns,
        // and not at all if it throws.
        JPushOperatorHelper.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHelper.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperatorHelper.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}

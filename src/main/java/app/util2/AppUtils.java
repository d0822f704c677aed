/*
 * Holds the process Application and a lifecycle tracker. init stores the first Application it
 * receives and registers AppLifecycleTracker. The tracker's callbacks keep an ordered list of live
 * activities and count started ones, telling ForegroundListener entries when the app enters or
 * leaves the foreground. getApp falls back to reflection when init was never called. Small helpers
 * build the request JSON wrapper, read resource colors and make dash-free UUIDs.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    public static Application application;
    public static final AppLifecycleTracker lifecycleCallbacks = new AppLifecycleTracker();

    /**
     * Get the application context.
     *
     * @return the application context.
     */

    public static Application getApp() {
        // Without init, the Application is fetched by reflection through ActivityThread's
        // currentActivityThread and getApplication. It is then passed through init so the tracker
        // also gets registered; reflection failures are printed and end in the
        // NullPointerException below.
        if (application != null) return application;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            init((Application) app);
            return application;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    /**
     * 构造JSON
     *
     * @param body body
     * @param head  head
     */
    public static String buildResponseJson(String body, String head) {
        if (TextUtils.isEmpty(body)) {
            // Parts are concatenated without escaping, so body and head must already be JSON text;
            // an empty or null body becomes {}. Example: body "" and head {"a":1} give
            // {"body":{},"head":{"a":1}}.
            return "{\"body\":{},\"head\":" + head + "}";
        } else {
            return "{\"body\":" + body + ",\"head\":" + head + "}";
        }
    }

    /**
     * 通过资源id获取颜色值
     */
    public static int getColorValue(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

    /**
     * 获取唯一标识的 UUID
     */
    public static String getUUID() {
        // The 36-character UUID form loses its four dashes, leaving 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Init utils.
     *
     * @param app application
     */
    public static void init(final Application app) {
        // Only the first call takes effect, so callbacks are registered once and later
        // Applications are ignored.
        if (application == null) {
            application = app;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 判断app是否退到后台
     */

    public static class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Ordered from oldest to the most recently created, started or resumed activity; the last
         * element is the newest.
         */
        public final LinkedList<Activity> activities = new LinkedList<Activity>();
        /**
         * Listeners are keyed by any caller object and are notified in the map's iteration order.
         */
        public final HashMap<Object, ForegroundListener> listeners = new HashMap<Object, ForegroundListener>();
        public int startedCount = 0;
        public int configChangeCount = 0;

        public final void dispatchForeground(boolean foreground) {
            // A null listener value ends the loop early, so entries after it in iteration order
            // are not notified.
            if (listeners.isEmpty()) {
                return;
            }
            for (ForegroundListener item : listeners.values()) {
                if (item == null) {
                    return;
                }
                if (foreground) {
                    item.onForeground();
                } else {
                    item.onBackground();
                }
            }
        }

        /**
         * Keeps each activity at most once: a tracked activity that is not last moves to the end,
         * and an untracked one is appended. Example: [A,B] with A resumed gives [B,A].
         */
        public final void trackActivity(final Activity activity) {
            if (activities.contains(activity)) {
                if (!activities.getLast().equals(activity)) {
                    activities.remove(activity);
                    activities.addLast(activity);
                }
            } else {
                activities.addLast(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            trackActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            this.activities.remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            trackActivity(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            trackActivity(activity);
            // Foreground is reported before the increment while the count is zero or less, so only
            // the first start after everything stopped triggers it.
            if (startedCount <= 0) {
                dispatchForeground(true);
            }
            // A stop caused by a configuration change drives configChangeCount to -1, and the next
            // start brings it back to 0 instead of raising startedCount. Trace: started=1, rotate,
            // stop gives config=-1 with started still 1, start gives config=0, and neither event
            // fires.
            if (configChangeCount < 0) {
                ++configChangeCount;
            } else {
                ++startedCount;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Stops caused by configuration changes only lower configChangeCount, so rotation
            // never reports background.
            if (activity.isChangingConfigurations()) {
                --configChangeCount;
            } else {
                --startedCount;
                if (startedCount <= 0) {
                    dispatchForeground(false);
                }
            }
        }
    }

    /**
     * onForeground runs when the started count leaves zero, and onBackground when it falls to zero
     * or below.
     */
    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }
}

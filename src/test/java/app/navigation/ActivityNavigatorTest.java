package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityNavigatorTest {

    /** The picker screens hand their choice back this way: only RESULT_OK carries data. */
    @Test
    public void startForResultHandsBackTheReturnedIntentOnlyOnOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Intent> results = new ArrayList<>();
        Intent[] returned = {new Intent().putExtra("no", "7"), null};
        int[] codes = {Activity.RESULT_OK, Activity.RESULT_CANCELED};
        for (int i = 0; i < 2; i++) {
            ActivityNavigator.INSTANCE.startForResult(activity, Activity.class,
                    new Pair[]{new Pair<>("tag", "policy")}, data -> { results.add(data); return Unit.INSTANCE; });
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("policy", started.intent.getStringExtra("tag"));
            shadowOf(activity).receiveResult(started.intent, codes[i], returned[i]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, results.size());
        assertEquals("7", results.get(0).getStringExtra("no"));
        assertNull(results.get(1));
        assertNull(activity.getFragmentManager().findFragmentByTag(ActivityResultFragment.class.getSimpleName()));
    }
}

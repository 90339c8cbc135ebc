/*
 * Checks AppUtils.getPassedTime against the app's string resources under Robolectric: an age is
 * shown in the largest whole unit among seconds, minutes and hours, 25 hours shows yesterday, and
 * three days shows the full date-time.
 */
package com.app.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.lanlania.cup.R;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassedTimeTest {

    private static String passed(long millisAgo) {
        // The past moment is taken from the clock here, before getPassedTime reads it, so the
        // extra 2000 ms and 60000 ms keep the minute and hour cases on the expected whole unit.
        return AppUtils.getPassedTime(RuntimeEnvironment.getApplication(), new Date(System.currentTimeMillis() - millisAgo));
    }

    @Test
    public void showsTheLargestPassedUnitThenYesterdayThenTheDate() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.seconds_passed, 30L), passed(30000));
        // 5 minutes and 2 seconds shows as 5 minutes; the remainder is dropped.
        assertEquals(context.getString(R.string.minutes_passed, 5L), passed(5 * 60000 + 2000));
        assertEquals(context.getString(R.string.hours_passed, 3L), passed(3 * 3600000 + 60000));
        assertEquals(context.getString(R.string.yesterday), passed(25 * 3600000L));
        Date older = new Date(System.currentTimeMillis() - 3 * 86400000L);
        assertEquals(AppUtils.getDateTime(older), AppUtils.getPassedTime(context, older));
    }
}

/*
 * Follows the about menu action from MainActivity to the started intent. It then builds
 * AboutActivity from that same intent, so the activity sees whatever extras MainActivity set. It
 * reads the mVersion and mText fields directly and finally checks that the home action finishes
 * the activity.
 */
package com.lanlania.cup.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanlania.cup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: MainActivity's about action opens AboutActivity with the version line and about.html. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsVersionAndPageAndUpCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals("نسخه 1.0", about.mVersion.getText().toString());
        assertTrue(about.mText.getText().toString().contains("اخبار فوتبال"));

        // android.R.id.home is the id the action bar gives its up button.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}

/*
 * Robolectric tests of Splash_file, each built by setup() through create, start and resume. One
 * advances the main looper's clock to show that the activity launches File_MainActivity and
 * finishes at three seconds, not sooner. The other clears the active network first, so a
 * no-connection dialog opens, then clicks its positive button and checks that the activity
 * finishes.
 */
package com.jalnotia.editphotoapp;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensHomeAfterThreeSecondsAndFinishes() {
        Splash_file splash = Robolectric.buildActivity(Splash_file.class).setup().get();
        assertNotNull(splash.findViewById(R.id.name));

        // 2900 + 100 = 3000 ms: this step stops just short of the delay, and the next one reaches
        // it exactly.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // getNextStartedActivity gives null when nothing was started, so a missing launch fails
        // here with a NullPointerException, not an assertion.
        assertEquals(File_MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheDialogsCloseFinishesTheSplash() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Set before setup() so the activity already sees no network while it is being created.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash_file splash = Robolectric.buildActivity(Splash_file.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet Connection", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        Button close = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("close", close.getText().toString());
        close.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}

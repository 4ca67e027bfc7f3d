/*
 * Runs the app from its launcher entry the way a host would. The manifest's launcher activity is
 * built, three seconds of main-looper time let its timer fire, and the activity it starts is built
 * from that intent. The home screen's coin and rupee texts are printed, not asserted.
 */
package com.jalnotia.editphotoapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part. It starts the manifest's launcher activity, lets its timer run,
 * follows the intent it starts and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // If the splash timer has not started a screen by now, next is null and building the home
        // screen throws.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println("coins: " + ((TextView) home.findViewById(R.id.coin)).getText());
        System.out.println("rupees: " + ((TextView) home.findViewById(R.id.rupee)).getText());
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component and fails with ClassCastException if it
        // is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}

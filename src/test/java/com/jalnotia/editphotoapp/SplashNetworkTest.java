/*
 * Runs Splash_file against a local TestServer and checks its two background requests. The
 * ads-config fetch must fill AppID from the first Ads_id element. The registration must carry the
 * ANDROID_ID and is counted in default SharedPreferences under YOUR_APP_ID, so it happens on the
 * first three launches only. await polls because the requests finish off the main thread.
 */
package com.jalnotia.editphotoapp;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashNetworkTest {

    private static final String ADS = "/adsid/photoeditor1.php";
    private static final String REGISTER = "/GCM/gcm.php?&regID=";

    private final Application app = RuntimeEnvironment.getApplication();
    private TestServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 200 times with 50 ms sleeps, about ten seconds, running main-looper work
        // between tries. It then asserts, so a timeout fails with the condition still false.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean requested(String prefix) {
        return server.requests.stream().anyMatch(request -> request.startsWith(prefix));
    }

    @Test
    public void theFirstElementOfAdsIdFillsAppId() throws Exception {
        server = new TestServer("{\"Ads_id\":[{\"fb_int_scretch\":\"s1\",\"fb_int_spin\":\"p1\","
                + "\"fb_native\":\"n1\",\"fb_banner\":\"b1\",\"fb_int_share\":\"h1\"},{\"fb_int_scretch\":\"s9\"}]}");
        Robolectric.buildActivity(Splash_file.class).setup();

        // Share is the last key read, so once it is set the other four are already assigned.
        await(() -> "h1".equals(AppID.fbIntShare));
        assertEquals("s1", AppID.fbIntScratch);
        assertEquals("p1", AppID.fbIntSpin);
        assertEquals("n1", AppID.fbNative);
        assertEquals("b1", AppID.fbBanner);
    }

    @Test
    public void aMissingKeyKeepsOnlyTheEarlierAssignments() throws Exception {
        AppID.fbNative = "old native";
        AppID.fbBanner = "old banner";
        server = new TestServer("{\"Ads_id\":[{\"fb_int_scretch\":\"s2\",\"fb_int_spin\":\"p2\","
                + "\"fb_banner\":\"b2\",\"fb_int_share\":\"h2\"}]}");
        Robolectric.buildActivity(Splash_file.class).setup();

        await(() -> "p2".equals(AppID.fbIntSpin));
        assertEquals("s2", AppID.fbIntScratch);
        // fb_native is missing, so reading stops after spin. Banner keeps its old value even
        // though b2 was sent.
        assertEquals("old native", AppID.fbNative);
        assertEquals("old banner", AppID.fbBanner);
    }

    @Test
    public void theDeviceIsRegisteredOnTheFirstThreeLaunchesOnly() throws Exception {
        // A fixed ANDROID_ID makes the expected registration path exact.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        server = new TestServer("ok");

        Robolectric.buildActivity(Splash_file.class).setup();
        // A first launch sends the registration and raises the stored count from 0 to 1.
        await(() -> requested(REGISTER + "device-42&app_id=YOUR_APP_ID") && prefs.getInt("YOUR_APP_ID", 0) == 1);

        prefs.edit().putInt("YOUR_APP_ID", 3).commit();
        server.requests.clear();
        Robolectric.buildActivity(Splash_file.class).setup();
        // both tasks run one after the other, registration first
        await(() -> requested(ADS));
        // By the time the ads request is seen, a registration would already have been sent, so its
        // absence is final, and the count stays at 3.
        assertFalse(requested(REGISTER));
        assertEquals(3, prefs.getInt("YOUR_APP_ID", 0));
    }
}

/*
 * Drives the spin, scratch, share and done screens under Robolectric and checks their effects on
 * the ledger and on the per-day counters. Spin and scratch limits live in the mypref1 and mypref2
 * preference files as a date and a count left, and leftToday seeds them for today. Results are
 * read back through a DatabaseHelper on the same application, so a credit written by a screen
 * shows up in getBalance.
 */
package com.jalnotia.editphotoapp;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.cooltechworks.views.ScratchTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.common.data.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(app);

    @Before
    public void registerMedia() {
        // Reports every media source as 100 ms long with no preparation delay, so sounds the
        // screens start can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private void leftToday(String prefs, int left) {
        // Uses the same dd-MM-yyyy form as the ledger rows, so the stored date equals today's for
        // the whole test.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        app.getSharedPreferences(prefs, 0).edit().putString("date", today).putInt("left", left).commit();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void aSpinLowersTheCountAndCreditsTheItemTheWheelStopsOn() {
        Spin_File_All spin = Robolectric.buildActivity(Spin_File_All.class).setup().get();
        TextView left = spin.findViewById(R.id.left);
        // With no stored count for today, the spin screen starts at 15.
        assertEquals("15", left.getText().toString());

        spin.findViewById(R.id.rotate).performClick();
        assertEquals("14", left.getText().toString());
        assertEquals(14, app.getSharedPreferences("mypref1", 0).getInt("left", -1));
        // Five seconds of main-looper time lets the wheel stop and the win be credited and
        // announced.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        String won = db.getBalance();
        // The ledger started empty, so the balance is the single amount won, which must be one of
        // the R.array.dummy entries.
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.dummy)).contains(won));
        assertEquals(1, db.getReadableDatabase().rawQuery("select * from tranjection where category = 'Spin'", null).getCount());
        assertEquals("You Won " + won + " Coin", dialogText(R.id.textcongo));
    }

    @Test
    public void withNoSpinsLeftTheLimitAlertShowsAndNothingTurns() {
        leftToday("mypref1", 0);
        Spin_File_All spin = Robolectric.buildActivity(Spin_File_All.class).setup().get();
        spin.findViewById(R.id.rotate).performClick();
        assertEquals("Today Your Spin Limit Is Over , Better Luck Tomorrow.", dialogText(android.R.id.message));
        // This is more time than a real spin needs, so a credit would have appeared by now if the
        // wheel had turned.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(db.getBalance());
    }

    @Test
    public void scratchingRevealsThePrizeAndAnEvenCountShowsTheNativeAd() {
        // Nine left means one scratch leaves 8, an even count, which is what the native-ad check
        // below depends on.
        leftToday("mypref2", 9);
        Scratch_File scratch = Robolectric.buildActivity(Scratch_File.class).setup().get();
        // Runs posted work so the card has its prize text and a laid-out size before it is
        // touched.
        ShadowLooper.idleMainLooper();
        ScratchTextView card = scratch.findViewById(R.id.aaaaaaa);
        String prize = card.getText().toString();

        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Steps by a tenth of the height and width, a 10 by 10 grid of points, to wipe across the
        // whole card.
        for (int y = 0; y < card.getHeight(); y += card.getHeight() / 10) {
            for (int x = 0; x < card.getWidth(); x += card.getWidth() / 10) {
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        assertEquals(prize, db.getBalance());
        assertEquals(8, app.getSharedPreferences("mypref2", 0).getInt("left", -1));
        assertEquals("8", ((TextView) scratch.findViewById(R.id.left)).getText().toString());
        Dialog congrats = ShadowDialog.getLatestDialog();
        assertEquals("You Won " + prize + " Coin", dialogText(R.id.textcongo));

        congrats.findViewById(R.id.ok).performClick();
        // Closing the dialog with an even count left puts exactly one native ad view into the
        // container.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) scratch.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void withNoScratchesLeftTheLimitAlertShows() {
        leftToday("mypref2", 0);
        Robolectric.buildActivity(Scratch_File.class).setup();
        assertEquals("Today Your Scratch Limit Is Over , Better Luck Tomorrow.", dialogText(android.R.id.message));
    }

    @Test
    public void theFirstShareOfTheDayCreditsFiftyCoinsAndEachShareOpensAChooser() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Share_App share = Robolectric.buildActivity(Share_App.class).setup().get();

        share.share.performClick();
        assertEquals("50", db.getBalance());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
        share.share.performClick();
        // The second share still opens a chooser, but the balance stays 50, so the bonus is paid
        // once per day.
        assertEquals("50", db.getBalance());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutTheStoragePermissionShareAsksAndCreditsNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Share_App share = Robolectric.buildActivity(Share_App.class).setup().get();

        share.share.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(share).getLastRequestedPermission().requestedPermissions[0]);
        // No permission means no row, so the balance is still the empty ledger's null.
        assertNull(db.getBalance());
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
    }

    @Test
    public void theDoneScreenLoadsTheGifAndHomeGoesHome() throws InterruptedException {
        All_Transaction done = Robolectric.buildActivity(All_Transaction.class).setup().get();
        ImageView img = done.findViewById(R.id.img);
        // Glide decodes the gif off the main thread, so this waits up to 100 rounds of 50 ms,
        // about five seconds, idling the looper each round so the result can be delivered.
        for (int i = 0; i < 100 && img.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(img.getDrawable() instanceof GifDrawable);

        done.findViewById(R.id.home).performClick();
        assertEquals(File_MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // Going home also finishes the done screen, so it does not stay on the back stack.
        assertTrue(done.isFinishing());
    }

    @Test
    public void backOnTheDoneScreenGoesHomeAndFinishesIt() {
        All_Transaction done = Robolectric.buildActivity(All_Transaction.class).setup().get();
        done.onBackPressed();
        assertEquals(File_MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}

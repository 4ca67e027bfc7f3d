/*
 * Checks the home screen. It must show the ledger total in coins and in rupees and refuse to open
 * a tile while offline. Online, each tile must open its screen, and a check value stored in
 * my_pref22 sets the watch tile's label and target.
 */
package com.jalnotia.editphotoapp;

import android.app.Application;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.data.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeShowsTheLedgerBalanceInCoinsAndRupees() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.addTransaction("Spin", 1500);
        db.addTransaction("Scratch", 500);

        File_MainActivity home = Robolectric.buildActivity(File_MainActivity.class).setup().get();
        assertEquals("2000", home.coinText.getText().toString());
        // 1500 + 500 gives 2000 coins, and the rupee text is the total divided by 40, printed as a
        // double: 2000 / 40 = 50.0.
        assertEquals("50.0", home.rupeeText.getText().toString());
    }

    @Test
    public void withoutNetworkATileAlertsAndOpensNothing() {
        // A null active network is how the shadow connectivity manager reports no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        File_MainActivity home = Robolectric.buildActivity(File_MainActivity.class).setup().get();

        home.spinLayout.performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals("Alert", title.getText().toString());
        // getNextStartedActivity returns null here because the click started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void onlineTheTilesOpenTheirScreensAndCheckTwoOpensEarnPoint() {
        // commit writes synchronously, so the value is stored before the activity is built.
        app.getSharedPreferences("my_pref22", 0).edit().putInt("check", 2).commit();
        File_MainActivity home = Robolectric.buildActivity(File_MainActivity.class).setup().get();
        assertEquals("Watch", ((TextView) home.findViewById(R.id.text)).getText().toString());

        home.spinLayout.performClick();
        assertEquals(Spin_File_All.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.watchLayout.performClick();
        assertEquals(Earn_Point.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void earnPointShowsItsLayout() {
        Earn_Point earn = Robolectric.buildActivity(Earn_Point.class).setup().get();
        // The content frame's first child is the inflated layout root, and the root's first child
        // carries the heading.
        ViewGroup root = (ViewGroup) ((ViewGroup) earn.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Watch And Earn", ((TextView) root.getChildAt(0)).getText().toString());
    }
}

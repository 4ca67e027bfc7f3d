/*
 * Tests the withdraw and history screens against a real ledger. Withdraw checks in a fixed order:
 * empty fields, then balance, then the 20000-coin minimum. Only after these pass does it write a
 * negative row and open the done screen. The coins field also previews rupees at 40 coins each.
 * History shows the total and one list row per ledger row, in insertion order.
 */
package com.jalnotia.editphotoapp;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.data.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LedgerScreensTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private Point_Withdraw openWithdraw() {
        // 25000 coins lets one 20000 transfer pass and leaves too little for a second.
        db.addTransaction("Spin", 25000);
        Point_Withdraw withdraw = Robolectric.buildActivity(Point_Withdraw.class).setup().get();
        // The screen opens with an Info dialog on top, and the tests use the form underneath
        // without closing it.
        assertEquals("Info", dialogText(R.id.alertTitle));
        return withdraw;
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawWithEmptyFieldsSetsBothErrors() {
        Point_Withdraw withdraw = openWithdraw();
        withdraw.withdraw.performClick();
        // One click sets both errors, so every empty field is flagged at once.
        assertNotNull(withdraw.coin.getError());
        assertNotNull(withdraw.number.getError());
    }

    @Test
    public void withdrawChecksTheBalanceAndTheMinimumThenRecordsTheTransfer() {
        Point_Withdraw withdraw = openWithdraw();
        withdraw.number.setText("9876543210");

        withdraw.coin.setText("30000");
        withdraw.withdraw.performClick();
        // 30000 is over the 25000 balance, and the balance message shows that this check runs
        // before the minimum check.
        assertEquals("Your balance is less than the value entered", dialogText(android.R.id.message));

        withdraw.coin.setText("1000");
        withdraw.withdraw.performClick();
        assertEquals("Minimum Transfer Coin Limit Is 20000", dialogText(android.R.id.message));
        // A rejected attempt writes nothing, so the balance is unchanged.
        assertEquals("25000", db.getBalance());

        withdraw.coin.setText("20000");
        withdraw.withdraw.performClick();
        // 20000 passes both checks and is stored as -20000, so 25000 - 20000 = 5000.
        assertEquals("5000", db.getBalance());
        assertEquals(All_Transaction.class.getName(),
                shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());

        // Back on this same screen, a second transfer is checked against the lowered balance.
        withdraw.withdraw.performClick();
        assertEquals("Your balance is less than the value entered", dialogText(android.R.id.message));
        assertEquals("5000", db.getBalance());
    }

    @Test
    public void typingCoinsPreviewsRupees() {
        Point_Withdraw withdraw = openWithdraw();
        withdraw.coin.setText("19960");
        // 19960 / 40 = 499.0, which is below the 500.0 that the minimum is worth, so the preview
        // turns red.
        assertEquals("499.0", withdraw.rupee.getText().toString());
        assertEquals(Color.RED, withdraw.rupee.getCurrentTextColor());
        withdraw.coin.setText("20000");
        assertEquals("500.0", withdraw.rupee.getText().toString());
        // At exactly 20000 the preview turns green, so the threshold includes the minimum itself.
        assertEquals(Color.parseColor("#FF4CAF50"), withdraw.rupee.getCurrentTextColor());
        withdraw.coin.setText("");
        // An empty field shows plain 0, not 0.0.
        assertEquals("0", withdraw.rupee.getText().toString());
    }

    @Test
    public void historyListsEveryRowAndTheBalance() {
        db.addTransaction("Spin", 20);
        db.addTransaction("Transfer Money", -10);
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();

        assertEquals("10", ((TextView) history.findViewById(R.id.coin)).getText().toString());
        // 20 - 10 = 10 coins, and 10 / 40 = 0.25 rupees.
        assertEquals("0.25", ((TextView) history.findViewById(R.id.rupee)).getText().toString());
        ListView list = history.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, list.getChildCount());
        View row = list.getAdapter().getView(1, null, list);
        // Position 1 is the second insert, whose autoincrement id is 2.
        assertEquals("2", ((TextView) row.findViewById(R.id.ifgbfdgd)).getText().toString());
        assertEquals("Transfer Money", ((TextView) row.findViewById(R.id.cat)).getText().toString());
        assertEquals("-10", ((TextView) row.findViewById(R.id.amount)).getText().toString());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
                ((TextView) row.findViewById(R.id.date)).getText().toString());
        // The exact second is unknown, so the time is only checked against the HH:mm:ss pattern.
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}

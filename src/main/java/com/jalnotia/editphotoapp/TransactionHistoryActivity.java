/*
 * Shows the coin balance, its rupee value, and every row of the transaction table. onCreate reads
 * the balance string from DatabaseHelper and parses it. It then copies each row of "tranjection"
 * into the transactions list, expecting the columns in the order id, category, amount, date and
 * time. HistoryAdapter renders that list by position. If the balance cannot be read or parsed, the
 * two balance labels are left as the layout defines them.
 */
package com.jalnotia.editphotoapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.data.DatabaseHelper;
import app.common.data.Transaction;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate before the adapter is attached; HistoryAdapter reads it by position.
     */
    public List<Transaction> transactions =new ArrayList<Transaction>();
    public Double balanceAmount;
    public String balance;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scra_transaction_history);

        bannerAd = new AdView(this, AppID.fbBanner, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        TextView rupee= findViewById(R.id.rupee);
        TextView coin = findViewById(R.id.coin);

        DatabaseHelper db=new DatabaseHelper(TransactionHistoryActivity.this);
        try {
            balance = db.getBalance();
            // Double.valueOf throws on a null or non-numeric balance, and the catch below then
            // skips all balance display.
            balanceAmount = Double.valueOf(balance);
            if (balance != null) {
                coin.setText(balance);
            }
            // 20000 coins are worth 500 rupees
            Double rupee1 = balanceAmount * 500 / 20000;
            coin.setText("" + balance);
            rupee.setText("" + rupee1);
            Log.e("incom", "onCreate: " + balance);
        }catch (Exception e){
        }

        SQLiteDatabase db1 = db.getReadableDatabase();
        // "select *" is read by column index below, so the table's column order must match id,
        // category, amount, date, time.
        Cursor cursor=db1.rawQuery("select * from tranjection",null);
        cursor.moveToFirst();
        // On an empty table getCount() is 0, so the loop body never runs even though moveToFirst
        // had no row to move to.
        for (int i=0; i<cursor.getCount(); i++){

            String id = cursor.getString(0);
            String ctgry = cursor.getString(1);
            String amount = cursor.getString(2);
            String date = cursor.getString(3);
            String time = cursor.getString(4);

            Transaction transaction=new Transaction();
            transaction.id = id;
            transaction.category = ctgry;
            transaction.amount = amount;
            transaction.date = date;
            transaction.time = time;

            transactions.add(transaction);
            cursor.moveToNext();
        }
        cursor.close();
        db1.close();

        ListView list=findViewById(R.id.list);
        HistoryAdapter adapter = new HistoryAdapter();
        list.setAdapter(adapter);
    }


    /**
     * Draws one transaction per row. getCount comes from the transactions list, and getView fills
     * the fields for each position.
     */
    public class HistoryAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return transactions.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the passed-in view is not reused.
            view = getLayoutInflater().inflate(R.layout.transaction_adapter, null);
            TextView ctgry=view.findViewById(R.id.cat);
            TextView id1 = view.findViewById(R.id.ifgbfdgd);
            TextView txtamount=view.findViewById(R.id.amount);
            TextView txtdate=view.findViewById(R.id.date);
            TextView txttime=view.findViewById(R.id.time);

            // The stored id must be an integer string; otherwise parseInt throws while the row is
            // being drawn.
            int id=Integer.parseInt(transactions.get(position).id);
            ctgry.setText(transactions.get(position).category);
            id1.setText(""+id);
            txtamount.setText(transactions.get(position).amount);
            txtdate.setText(transactions.get(position).date);
            txttime.setText(transactions.get(position).time);
            return view;
        }
    }
}

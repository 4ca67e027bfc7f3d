/*
 * Runs a coin withdrawal screen. It reads the stored coin balance from DatabaseHelper and shows it
 * next to its rupee value, at 500 rupees per 20000 coins, and it converts the coin amount the user
 * types in the same way as they type. A tap on the withdraw card checks that both fields are
 * filled, that the amount fits the balance and that it is at least 20000 coins. It then records a
 * negative "Transfer Money" transaction and opens All_Transaction. A consent dialog comes up
 * first, and its "Disagree" button leaves for File_MainActivity.
 */
package com.jalnotia.editphotoapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.common.data.DatabaseHelper;

public class Point_Withdraw extends AppCompatActivity {

    public AdView adView;
    public EditText coin, number;
    public TextView rupee;
    /**
     * Coin balance parsed from the database string, compared against the entered amount and
     * lowered after a withdrawal; if loading throws it stays null, so the click handler's
     * comparison ends in its catch branch.
     */
    public Double balance;
    /**
     * Raw balance string exactly as returned by getBalance, shown as is in the coin label.
     */
    public String incom;
    public RadioGroup radioGroup;

    public CardView withdraw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_withdraw);

        // Banner built from AppID.fbBanner and placed in banner_container; loadAd starts the
        // request, and the layout shows it once the ad arrives.
        adView = new AdView(this, AppID.fbBanner, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Non-cancelable consent dialog: the negative button carries the "Agree" label and only
        // closes the dialog, while the positive one carries "Disagree" and opens
        // File_MainActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(Point_Withdraw.this);
        builder.setTitle("Info");
        builder.setMessage("Your contact information will be shared and collected by us for the purpose of transaction.");
        builder.setCancelable(false);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        };
        builder.setNegativeButton("Agree", onClickListener);
        DialogInterface.OnClickListener onClickListener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(Point_Withdraw.this, File_MainActivity.class));
            }
        };
        builder.setPositiveButton("Disagree", onClickListener1);
        builder.show();

        radioGroup = findViewById(R.id.radio);
        coin = findViewById(R.id.coin);
        rupee = findViewById(R.id.rupee);
        withdraw = findViewById(R.id.withdraw);
        number = findViewById(R.id.number);
        TextView rup = findViewById(R.id.rupee1);
        TextView coi = findViewById(R.id.coin1);

        DatabaseHelper dataBaseHelper = new DatabaseHelper(this);

        // Any failure while reading or parsing the balance is swallowed, leaving both balance
        // labels at their layout text.
        try {
            incom = dataBaseHelper.getBalance();
            balance = Double.valueOf(incom);
            if (incom != null) {
                coi.setText(incom);

            }
            // 20000 coins convert to 500
            Double limitInRupees = 500.0;
            Double rupees = limitInRupees * balance / 20000;
            coi.setText("" + incom);
            rup.setText("" + rupees);

            Log.e("incom", "onCreate: " + incom);

        } catch (Exception e) {
        }


        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Each empty field gets its own error, so both messages can show at once and
                    // nothing is withdrawn.
                    if (coin.getText().toString().equals("") || number.getText().toString().equals("")) {

                        if (coin.getText().toString().equals("")) {
                            coin.setError("Please Enter Coin Amount");
                        }
                        if (number.getText().toString().equals("")) {
                            number.setError("Please Enter Mobile Number");
                        }

                    } else {
                        // This local int hides the number EditText field; parseInt throws on
                        // non-integer text or values beyond the int range, which goes to the catch
                        // below.
                        int number = Integer.parseInt(coin.getText().toString());
                        // The int is compared with the Double balance by unboxing; entering 25000
                        // against a balance of 20000 shows this message.
                        if (number > balance) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Point_Withdraw.this);
                            builder.setTitle("Message");
                            builder.setMessage("Your balance is less than the value entered");

                            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            };
                            builder.setNegativeButton("OK", onClickListener);
                            builder.show();
                        } else {
                            // 20000 coins is the minimum, equal to 500 rupees at the screen's
                            // rate; the amount is stored as a negative transaction so it counts
                            // against the coins.
                            if (number >= 20000) {
                                dataBaseHelper.addTransaction("Transfer Money", -number);
                                // Only the in-memory balance changes here; the labels are not
                                // refreshed before All_Transaction opens.
                                balance -= number;
                                startActivity(new Intent(Point_Withdraw.this, All_Transaction.class));
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Point_Withdraw.this);
                                builder.setTitle("Message");
                                builder.setMessage("Minimum Transfer Coin Limit Is 20000");
                                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                };
                                builder.setNegativeButton("OK", onClickListener);
                                builder.show();


                            }
                        }
                    }
                }catch (Exception e){
                    // Any exception in the handler, a parse failure included, ends here and shows
                    // the balance message.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Point_Withdraw.this);
                    builder.setTitle("Message");
                    builder.setMessage("Your balance is less than the value entered");
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    };
                    builder.setNegativeButton("OK", onClickListener);
                    builder.show();
                }

            }


        });


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        // Converts the typed coin amount to rupees on every text change.
        coin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String input = String.valueOf(s);
                    Double limitInRupees = 500.0;
                    // Typing 10000 gives 500 * 10000 / 20000 = 250.0, shown in the second color;
                    // typing 20000 gives 500.0, which reaches the 500 threshold and the first
                    // color, the same threshold as the withdrawal minimum.
                    Double rupees = limitInRupees * Double.valueOf(input) / 20000;
                    rupee.setText("" + rupees);
                    if (rupees >= 500) {

                        rupee.setTextColor(Color.parseColor("#FF4CAF50"));

                    } else {
                        rupee.setTextColor(Color.parseColor("#FF0000"));
                    }


                } catch (Exception e) {
                    // Empty or non-numeric text makes Double.valueOf throw, so the rupee label
                    // falls back to "0" and keeps its last color.
                    rupee.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}

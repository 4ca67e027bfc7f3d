/*
 * Home dashboard of the app. onCreate loads a banner ad and reads a stored "check" flag that
 * switches the watch tile's icon, text and target. It also resets a daily "left" counter in
 * preferences when the date changes, and shows the coin balance from DatabaseHelper with its rupee
 * value. Each of the five tiles first calls isNetworkAvailable, then either opens its screen or
 * shows a non-cancelable connectivity alert. Back is replaced by an exit dialog.
 */
package com.jalnotia.editphotoapp;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.common.data.DatabaseHelper;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;

import java.text.SimpleDateFormat;
import java.util.Date;

public class File_MainActivity extends AppCompatActivity {

    /**
     * Tile views, found in onCreate and given their click listeners there.
     */
    public RelativeLayout spinLayout, scratchLayout, watchLayout, rateLayout, withdrawLayout;
    public ImageView transactionButton;
    public TextView coinText, rupeeText;
    /**
     * Balance parsed from the database text; left null if that parsing throws.
     */
    public Double coins;

    public static int check;
    public static boolean firstLaunch = true;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back only opens this dialog and does not finish
        // the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(File_MainActivity.this);
        builder.setTitle("Exit");
        builder.setMessage("Are You Sure To Exit Or Not ?");

        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // OK sends a home-screen intent, which moves the app to the background instead of
                // finishing this activity.
                Intent startMain = new Intent();
                startMain.setAction(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel only dismisses the dialog.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Opens the store listing for this package; if no app handles market: URIs,
                    // the ActivityNotFoundException is caught and nothing else happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException localActivityNotFoundException) {
                }
            }
        });
        builder.show();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scra_main);

        // Registers the given device hash with the ads SDK so that device is served test ads.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        com.facebook.ads.AdView adView;

        transactionButton = findViewById(R.id.trnsaction);

        // The placement id comes from AppID.fbBanner; the banner is added to banner_container
        // before loadAd starts the request.
        adView = new com.facebook.ads.AdView(this, AppID.fbBanner, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.loadAd();


        // The "check" int defaults to 0 when absent; only the value 2 changes the watch tile, here
        // and in its click handler.
        int value = getSharedPreferences("my_pref22", MODE_PRIVATE).getInt("check", 0);

        ImageView iconImage = findViewById(R.id.image);
        TextView iconText = findViewById(R.id.text);

        // With 2, the watch tile shows the watch logo and text and later opens Earn_Point instead
        // of the rate dialog.
        if (value == 2) {
            iconImage.setImageResource(R.drawable.bb_watch_logo);
            iconText.setText(getResources().getString(R.string.watch));
        }
        transactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(File_MainActivity.this, TransactionHistoryActivity.class));
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences("mypref3", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The dd-MM-yyyy string uses the default locale and time zone, so the stored day changes
        // at local midnight.
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String date = sdf.format(new Date());

        // The "left" counter goes back to 8 whenever the stored date is not today.
        String dat = (sharedPreferences.getString("date", "Aa"));
        // "Aa" is the default returned when no date was ever saved, so on first run today's date
        // and 8 are stored asynchronously with apply.
        if (dat.equals("Aa")) {
            editor.putString("date", date);
            editor.putInt("left", 8);
            editor.apply();
        }
        // "Aa" never matches a formatted date, so a first run also enters this branch and commit
        // writes the same values again synchronously; on a later day only this branch runs.
        if (!dat.equals(date)) {
            editor.putString("date", date);
            editor.putInt("left", 8);
            editor.commit();
        }

        coinText = findViewById(R.id.coin);
        rupeeText = findViewById(R.id.rupee);

        // A null or non-numeric balance makes Double.valueOf throw, and the empty catch then skips
        // the remaining text updates, leaving both texts as laid out.
        try {
            DatabaseHelper leaderBoard = new DatabaseHelper(this);
            String incom = leaderBoard.getBalance();
            coins = Double.valueOf(incom);
            if (incom != null) {
                coinText.setText(incom);
            }
            Log.e("incom", "onCreate: " + incom);
            // Rupees are coins * 500 / 20000, i.e. coins / 40: 2000 coins gives 1000000 / 20000 =
            // 50.0, shown as "50.0".
            rupeeText.setText(String.valueOf(Double.valueOf((coins * 500) / 20000)));
        } catch (Exception e) {

        }
        spinLayout = findViewById(R.id.spin);
        scratchLayout = findViewById(R.id.screatch);
        watchLayout = findViewById(R.id.watch);
        rateLayout = findViewById(R.id.rate);
        withdrawLayout = findViewById(R.id.withdraw);

        // Every tile listener follows the same pattern: open the screen when a network exists,
        // otherwise show an alert whose OK button only dismisses it.
        spinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    startActivity(new Intent(File_MainActivity.this, Spin_File_All.class));
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(File_MainActivity.this);
                    builder.setTitle("Alert");
                    builder.setMessage("Please check your internet connectivity.");
                    // Not cancelable, so Back or a touch outside cannot dismiss it; only OK closes
                    // it.
                    builder.setCancelable(false);
                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }

            }
        });

        scratchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    startActivity(new Intent(File_MainActivity.this, Scratch_File.class));
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(File_MainActivity.this);
                    builder.setTitle("Alert");
                    builder.setMessage("Please check your internet connectivity.");
                    builder.setCancelable(false);
                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }

            }
        });
        watchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // value is the local read once in onCreate, so a preference change made later
                    // takes effect only when the activity is created again.
                    if (value == 2) {
                        startActivity(new Intent(File_MainActivity.this, Earn_Point.class));
                        return;
                    }

                    // Without check 2, this tile shows a rate dialog with Cancel and a store link
                    // instead of opening a screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(File_MainActivity.this);
                    builder.setTitle("Rate This App");

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    builder.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Same store link as the exit dialog; a missing handler is
                                // ignored.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException localActivityNotFoundException) {
                            }
                        }
                    });
                    builder.show();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(File_MainActivity.this);
                    builder.setTitle("Alert");
                    builder.setMessage("Please check your internet connectivity.");
                    builder.setCancelable(false);
                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // The rate tile opens Share_App rather than the store link.
                    startActivity(new Intent(File_MainActivity.this, Share_App.class));
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(File_MainActivity.this);
                    builder.setTitle("Alert");
                    builder.setMessage("Please check your internet connectivity.");
                    builder.setCancelable(false);
                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }

            }
        });

        withdrawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    startActivity(new Intent(File_MainActivity.this, Point_Withdraw.class));
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(File_MainActivity.this);
                    builder.setTitle("Alert");
                    builder.setMessage("Please check your internet connectivity.");
                    builder.setCancelable(false);
                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }

            }
        });


    }

    @SuppressLint("WrongConstant")
    public boolean isNetworkAvailable() {
        // True whenever an active network exists, since getActiveNetworkInfo returns null with no
        // default network; connection state and internet reachability are not checked.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
}

/*
 * Runs a daily-limited prize wheel. Each tap on the rotate card spends one of the day's spins,
 * which are stored in shared preferences, and starts the wheel. When the wheel stops, the landed
 * label is parsed as a coin amount, saved as a "Spin" transaction, and announced with a sound and
 * a congratulation dialog. An interstitial ad is loaded alongside, and the dialog's OK button
 * shows it if it is ready. The static File_MainActivity.check flag decides whether loads are
 * attempted here, and showCongratsDialog changes that flag.
 */
package com.jalnotia.editphotoapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.common.data.DatabaseHelper;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Spin_File_All extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public SpinningWheelView wheel;
    /**
     * Today's remaining spins. They are read from preferences in onCreate and written back on
     * every spin. The field is static, so it is shared by every instance of this activity in the
     * process.
     */
    public static int left;
    /**
     * Set by the stop listener just before showCongratsDialog reads it for the dialog text.
     */
    public String msg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.scra_spin);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar));
            }

            interstitialAd = new InterstitialAd(this, AppID.fbIntSpin);
            // The ad is only preloaded while check is 0; showCongratsDialog sets check to 1 after
            // an ad is shown and back to 0 when none was ready.
            if (File_MainActivity.check == 0) {
                interstitialAd.loadAd();
            }

            AdView adView = new AdView(this, AppID.fbBanner, AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();

            // the spin count is reset to 15 whenever the stored date is not today
            SharedPreferences sharedPreferences = getSharedPreferences("mypref1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The date is formatted as day-month-year only, so the comparison below changes once
            // per calendar day, not with the time of day.
            String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            // "Aa" marks a first run. A formatted date never equals "Aa", so on first run both
            // this branch and the next one write the same values.
            String date = sharedPreferences.getString("date", "Aa");
            if (date.equals("Aa")) {
                editor.putString("date", currentDateTimeString);
                editor.putInt("left", 15);
                editor.apply();
            }
            if (!date.equals(currentDateTimeString)) {
                editor.putString("date", currentDateTimeString);
                editor.putInt("left", 15);
                editor.commit();
            }

            // The edits above have already reached the in-memory preferences, so this read sees a
            // reset count of 15 on a new day.
            left = sharedPreferences.getInt("left", -1);
            TextView leftTextView = findViewById(R.id.left);
            leftTextView.setText("" + left);

            wheel = findViewById(R.id.wheel);
            CardView rotateButton = findViewById(R.id.rotate);
            // Every entry of this array must be a plain integer string, because onStopRotation
            // passes the landed label to Integer.parseInt.
            wheel.setItems(R.array.dummy);
            wheel.setEnabled(false);

            wheel.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
                @Override
                public void onStopRotation(String item) {
                    // A non-numeric label would throw NumberFormatException here, before the
                    // transaction is recorded.
                    int i = Integer.parseInt(item);
                    DatabaseHelper database = new DatabaseHelper(Spin_File_All.this);
                    database.addTransaction("Spin", i);

                    MediaPlayer mp = MediaPlayer.create(Spin_File_All.this, R.raw.reward);
                    // Each stop creates a new player, so it is released once playback ends.
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            player.release();
                        }
                    });
                    mp.start();

                    msg = "You Won " + item + " Coin";

                    showCongratsDialog();
                }

                public void onRotation() {
                    Log.d("XXXX", "On Rotation");
                }
            });

            rotateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!interstitialAd.isAdLoaded() && File_MainActivity.check == 0) {
                        interstitialAd.loadAd();
                    }

                    // At zero only the alert is shown and nothing is decremented, so the count
                    // never goes below zero through this handler.
                    if (left == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Spin_File_All.this);
                        builder.setTitle("Alert");
                        builder.setMessage("Today Your Spin Limit Is Over , Better Luck Tomorrow.");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.show();
                    } else {
                        // The decrement is committed before rotate() is called, so a spin counts
                        // even if the screen is left mid-rotation; for example, 15 becomes 14 both
                        // on disk and in the label.
                        left -= 1;
                        editor.putInt("left", left);
                        editor.commit();
                        leftTextView.setText("" + left);
                        wheel.rotate(50, 5000, 40);
                    }
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the result dialog from msg. Its OK button closes it, then either shows the preloaded
     * interstitial after a short wait or requests a fresh load.
     */
    public void showCongratsDialog() {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_congratulation);
        // Back presses and outside touches cannot dismiss it, so the ad logic in the OK handler
        // always runs when the dialog closes.
        dialog.setCancelable(false);


        TextView textcongo = dialog.findViewById(R.id.textcongo);
        textcongo.setText(msg);


        ImageView ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (interstitialAd.isAdLoaded()) {
                    final ProgressDialog progressDialog = new ProgressDialog(Spin_File_All.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Ad Is Loading Please Wait..");
                    progressDialog.show();
                    // The handler is created on the UI thread, so the runnable dismisses the
                    // progress dialog and shows the ad there after 500 ms.
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            interstitialAd.show();
                            // Setting check to 1 stops onCreate and the rotate button from loading
                            // more interstitials.
                            File_MainActivity.check = 1;
                        }
                    };
                    handler.postDelayed(runnable, 500);
                } else {
                    interstitialAd.loadAd();
                    // Resetting check to 0 lets onCreate and the rotate button request loads
                    // again.
                    File_MainActivity.check = 0;
                }
            }
        });

        dialog.show();
    }
}

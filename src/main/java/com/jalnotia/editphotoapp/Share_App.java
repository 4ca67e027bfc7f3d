/*
 * Lets the user share a promotional image and text, with a 50-coin reward once per day. The
 * "mypref4n" preferences hold a date string and a "left" count that goes back to 1 on a new day.
 * Once storage permission is granted, each tap on the share card credits 50 coins only while the
 * count is above zero, then lowers and saves the count, stores the banner bitmap in MediaStore and
 * opens a share chooser. On entry an interstitial is shown only while the static
 * File_MainActivity.firstLaunch flag is true, and loadInterstitialAd clears that flag.
 */
package com.jalnotia.editphotoapp;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.common.data.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Share_App extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public Toolbar toolbar;
    public CardView share;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, File_MainActivity.class));
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scrashare);

        loadInterstitialAd();

        toolbar = findViewById(R.id.toolb);

        // The toolbar arrow does the same as back: it opens File_MainActivity and finishes this
        // screen.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Share_App.this, File_MainActivity.class));
                finish();
            }
        });

        share = findViewById(R.id.share);
        SharedPreferences shared = getSharedPreferences("mypref4n", MODE_PRIVATE);
        final SharedPreferences.Editor editor = shared.edit();
        SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");
        String currentdate = date.format(new Date());
        String date1 = shared.getString("date", "Aa");
        // Same first-run and new-day reset as the scratch counter, with "Aa" marking that no date
        // is stored yet and a limit of 1.
        if (date1.equals("Aa")) {
            editor.putString("date", currentdate);
            editor.putInt("left", 1);
            editor.apply();

        }
        if (date1.equals(currentdate)) {

        } else {
            editor.putString("date", currentdate);
            editor.putInt("left", 1);
            editor.commit();

        }

        // Read after the reset writes; apply() has already updated the in-memory value.
        shareLeft = shared.getInt("left", -1);


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkStoragePermission()) {

                    try {


                        // Example: with 1 left a tap credits 50 and leaves 0; the next tap credits
                        // nothing and stores -1, yet the image is still shared each time.
                        if (shareLeft > 0){
                            DatabaseHelper dataBaseHelper = new DatabaseHelper(Share_App.this);
                            int cost = 50;
                            dataBaseHelper.addTransaction("Share With Friend", cost);

                        }
                        shareLeft--;
                        editor.putInt("left", shareLeft);
                        editor.commit();
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
                        // insertImage saves the bitmap to the media store and returns a content
                        // URI string, which becomes the shared stream.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                        Uri uri = Uri.parse(path);
                        Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
                        shareIntent1.setType("image/png");
                        shareIntent1.putExtra(Intent.EXTRA_STREAM, uri);
                        // The text ends with the store page address built from getPackageName(),
                        // so it follows whatever package the app is installed under.
                        shareIntent1.putExtra(Intent.EXTRA_TEXT, "*Spin To Win*\n\n1.Spin And Earn\n2.Scratch And Earn\n3.Show And Earn\n4.Share And Earn\n5.Withdraw Money\n\n*Earn Now From This App*\n\uD83D\uDC47    \uD83D\uDC47    \uD83D\uDC47   \uD83D\uDC47\n*https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(shareIntent1, "Share"));
                    } catch (Exception e) {
                    }
                } else {
                    // The check above has already asked for the permission, so the user must tap
                    // share again after granting it.
                    checkStoragePermission();}
            }


        });
    }
    /**
     * Remaining rewarded shares for today, loaded from the preferences and saved back after every
     * tap.
     */
    public int shareLeft;

    /**
     * Shows at most one interstitial per run of the static flag: the progress dialog blocks input
     * until the ad fails or, 500 ms after it loads, the ad is shown.
     */
    public void loadInterstitialAd() {
        // Instantiate the interstitial ad object
        if (File_MainActivity.firstLaunch) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ad Is Loading Please Wait..");
            progressDialog.show();
            interstitialAd = new InterstitialAd(this, AppID.fbIntShare);
            interstitialAd.loadAd();
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    progressDialog.dismiss();
                }


                @Override
                public void onAdLoaded(Ad ad) {
                    // If the ad has been invalidated during the delay, another load is requested
                    // instead of showing it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();

                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();

                            } else {
                                interstitialAd.loadAd();

                            }
                        }
                    }, 500);

                }

                @Override
                public void onAdClicked(Ad extraHints) {
                }

                @Override
                public void onLoggingImpression(Ad extraHints) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }
            };

            interstitialAd.setAdListener(interstitialAdListener);
            // Cleared at once, so opening this screen again shows no ad until something sets
            // firstLaunch back to true.
            File_MainActivity.firstLaunch = false;
        }
    }

    /**
     * Runtime permission applies only from API 23; below that it returns true. Otherwise it asks
     * for WRITE_EXTERNAL_STORAGE with request code 1 and returns false until the permission is
     * granted.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                return false;
            }
        }
        return true;
    }

}

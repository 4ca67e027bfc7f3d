/*
 * Runs a daily-limited scratch card whose state sits in the "mypref2" preferences: a date string
 * and a "left" count that goes back to 10 whenever the stored date differs from today. onCreate
 * puts a random entry of prizes on the ScratchTextView. When the card is revealed, the static
 * scratchesLeft is lowered and saved, a sound plays, the prize is stored as a "Scratch"
 * transaction and showCongratulationDialog opens. Closing that dialog on even counts loads a
 * native ad and, after one second, shows the interstitial loaded in onCreate. The retry card
 * starts a fresh instance for a new card.
 */
package com.jalnotia.editphotoapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.common.data.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Scratch_File extends AppCompatActivity {

    /**
     * Container that renderNativeAd fills with the inflated native ad view.
     */
    public NativeAdLayout nativeAdLayout;
    /**
     * The current native ad request; onAdLoaded renders only when its callback's ad is this
     * object.
     */
    public NativeAd nativeAd;
    public LinearLayout adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scra_scratch);

        // Loaded at startup so it may be ready by the time the congratulations dialog is closed.
        interstitialAd = new InterstitialAd(this, AppID.fbIntScratch);
        interstitialAd.loadAd();


        SharedPreferences shared = getSharedPreferences("mypref2", MODE_PRIVATE);
        final SharedPreferences.Editor editor = shared.edit();
        // Dates are compared as "dd-MM-yyyy" text, so any day string different from the stored one
        // resets the count, including when the clock goes backwards.
        SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");
        String currentdate = date.format(new Date());
        String date1 = shared.getString("date", "Aa");
        // "Aa" is the default that marks a first run; date1 still holds "Aa" afterwards, so the
        // else branch below also runs and writes the same values again.
        if (date1.equals("Aa")) {
            editor.putString("date", currentdate);
            editor.putInt("left", 10);
            editor.apply();

        }
        if (date1.equals(currentdate)) {

        } else {
            editor.putString("date", currentdate);
            editor.putInt("left", 10);
            editor.commit();

        }
        // apply() updates the in-memory preferences at once, so this read already sees 10 after a
        // reset; -1 appears only if the key is missing.
        scratchesLeft = shared.getInt("left", -1);

        // At zero a non-cancelable alert sends the user to File_MainActivity, although the card
        // below is still set up.
        if (scratchesLeft == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Scratch_File.this);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivity(new Intent(Scratch_File.this, File_MainActivity.class));
                }
            };
            builder.setNegativeButton("OK", onClickListener);
            builder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
            builder.show();

        }
        final TextView leftText = findViewById(R.id.left);
        leftText.setText(String.valueOf(scratchesLeft));

        Random random = new Random();
        // nextInt(320) yields indexes 0 to 319, so prizes must keep at least 320 entries.
        int number = random.nextInt(320);

        ScratchTextView scratchView = findViewById(R.id.aaaaaaa);
        scratchView.setText(prizes[number]);
        scratchView.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {


                Log.e("aa", "onRevealed: " + tv);

                // With no scratches left a revealed card pays nothing and only shows the limit
                // alert.
                if (scratchesLeft == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Scratch_File.this);
                    builder.setTitle("Alert");
                    builder.setCancelable(false);
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(Scratch_File.this, File_MainActivity.class));


                        }
                    };
                    builder.setNegativeButton("OK", onClickListener);
                    builder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
                    builder.show();

                } else {


                    // Example: 10 becomes 9, which is saved with commit and shown; the saved value
                    // is what the next instance, for instance one started by retry, reads back.
                    scratchesLeft--;

                    editor.putInt("left", scratchesLeft);
                    editor.commit();

                    leftText.setText(String.valueOf(scratchesLeft));
                    // Must be set before showCongratulationDialog, which copies it into the
                    // dialog.
                    text = "You Won " + tv.getText() + " Coin";
                    // Each reveal gets its own player, released when playback completes.
                    MediaPlayer mediaPlayer = MediaPlayer.create(Scratch_File.this, R.raw.reward);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mediaPlayer.start();
                    DatabaseHelper dataBaseHelper = new DatabaseHelper(Scratch_File.this);
                    // Every prizes entry is a whole-number string, so this parse succeeds;
                    // revealing "25" records a Scratch transaction of 25.
                    int cost = Integer.parseInt((String) tv.getText());
                    dataBaseHelper.addTransaction("Scratch", cost);
                    showCongratulationDialog();
                }
            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView tv, float percent) {
                // While the count is zero, every change in the revealed percentage raises the
                // limit alert again.
                if (scratchesLeft == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Scratch_File.this);
                    builder.setTitle("Alert");
                    builder.setCancelable(false);
                    builder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(Scratch_File.this, File_MainActivity.class));
                        }
                    };
                    builder.setNegativeButton("OK", onClickListener);
                    builder.show();
                }

                Log.e("bb", "onRevealed: " + tv + "    " + percent);
            }
        });


        // Retry starts a new instance of this activity, which reruns onCreate and picks a new
        // random prize; the current instance is not finished.
        retryCard = findViewById(R.id.retry);

        retryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Scratch_File.this, Scratch_File.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Congratulations message built in the reveal handler and read by showCongratulationDialog.
     */
    public String text;
    public InterstitialAd interstitialAd;
    /**
     * Static, so the count is shared by every instance of this screen; each onCreate reloads it
     * from the preferences.
     */
    public static int scratchesLeft;

    /**
     * Clears any earlier view registration of the ad, inflates native_ad into native_ad_container
     * and adds the ad's options view. It then fills the text fields from the ad, and only the
     * title and the call-to-action button are registered as clickable.
     */
    public final void renderNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);


    }

    /**
     * Repeated values weight the draw, with 10, 20, 5 and 15 appearing more often than 50 or 100.
     */
    public String[] prizes = {"10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15",
            "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20",
            "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25",
            "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21",
            "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15",
            "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20",
            "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25",
            "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21",
            "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15",
            "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20",
            "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25",
            "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21",
            "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15",
            "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20",
            "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25",
            "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21",
            "30", "15", "10", "20", "5", "25", "15", "21", "50", "100", "10", "20", "5", "25", "15", "21", "30", "15",
            "10", "20", "5", "25", "15", "21", "30", "15", "10", "20", "5", "25", "15", "21", "50", "100"};




    public CardView retryCard;


    /**
     * Back always opens File_MainActivity and finishes this screen instead of returning to the
     * previous one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, File_MainActivity.class));
        finish();

    }

    /**
     * Non-cancelable, so only the ok image closes it; it shows the text set by the reveal handler.
     */
    public void showCongratulationDialog() {
        Dialog congratsDialog = new Dialog(Scratch_File.this);
        congratsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        congratsDialog.setContentView(R.layout.dialog_congratulation);
        congratsDialog.setCancelable(false);
        TextView txte = congratsDialog.findViewById(R.id.textcongo);
        txte.setText(text);
        ImageView imageopen = congratsDialog.findViewById(R.id.ok);
        imageopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                congratsDialog.dismiss();
                // Parity is taken after the decrement: 10 to 9 shows no ads, 9 to 8 does, so ads
                // come on every second scratch.
                if (scratchesLeft % 2 == 0) {
                    loadNativeAd();


                    final ProgressDialog progressDialog = new ProgressDialog(Scratch_File.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Ad Is Loading Please Wait..");
                    progressDialog.show();


                    // The one-second wait under a progress dialog gives the interstitial time to
                    // finish loading; if it is still not ready, another load starts for the next
                    // even turn and nothing is shown.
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
                    }, 1000);}

            }
        });


        congratsDialog.show();
    }
    /**
     * Replaces nativeAd with a new request, so a late onAdLoaded from an older request fails the
     * identity check and is ignored.
     */
    public final void loadNativeAd() {
        nativeAd = new NativeAd(this, AppID.fbNative);

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                renderNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();

    }
}

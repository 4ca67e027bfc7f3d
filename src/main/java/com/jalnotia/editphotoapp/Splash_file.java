/*
 * Shows a splash screen and schedules a switch to File_MainActivity three seconds later. If a
 * network is active, two background tasks start alongside the timer. One sends this device's
 * ANDROID_ID to a registration URL on early launches and counts each attempt in the default
 * preferences. The other fetches ad unit IDs as JSON and overwrites the static AppID fields. Later
 * screens read those fields when they create ads, so they get whatever values are present by then.
 * Without a network, an alert is shown whose button closes the splash.
 */
package com.jalnotia.editphotoapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.common.data.HttpHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_file extends AppCompatActivity {

    public SharedPreferences prefs;
    /**
     * Used both as the preference key for the launch counter and as the app_id query value in the
     * registration URL.
     */
    public String prefKey = "YOUR_APP_ID";
    /**
     * Written only in RegisterDeviceTask.onPostExecute; onCreate reads the stored count into a
     * local of the same name instead.
     */
    public int launchCount;

    public String deviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scra_splash);
        getSharedPreferences("my_pref22", Context.MODE_PRIVATE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Sent as regID by RegisterDeviceTask, whose URL is built when the task is constructed, so
        // this must be assigned first.
        deviceId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        TextView name = findViewById(R.id.name);

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash_file.this, File_MainActivity.class));
                finish();
            }
        };
        handler.postDelayed(r, 3000);

        if (isNetworkAvailable()){
            // the device is registered on the first three launches only
            int launchCount = prefs.getInt(prefKey, 0);
            // doInBackground returns normally even after an exception, so onPostExecute increments
            // the counter after every attempt, failed ones included; stored values 0, 1 and 2 each
            // allow one more attempt.
            if (launchCount <= 2){
                new RegisterDeviceTask().execute();
            }

            // The empty string argument is not read by doInBackground.
            new FetchAdIdsTask().execute("");
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Splash_file.this);
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            builder.setPositiveButton("close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    /**
     * Returns false when there is no active network, and true while the active one is connected or
     * still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @SuppressLint("StaticFieldLeak")
    public class FetchAdIdsTask extends AsyncTask<String, Void, Void> {
        String jsonStr;
        @Override
        protected Void doInBackground(String... strings) {
            try {
                HttpHandler network = new HttpHandler();
                jsonStr = network.makeServiceCall("https://ads-config.example/adsid/photoeditor1.php");
                // A null response leaves every AppID field at its previous value.
                if (jsonStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        JSONArray jsonArray = jsonObj.getJSONArray("Ads_id");
                        // Only the first element of "Ads_id" is read. A missing key throws a
                        // JSONException, which is swallowed, and the fields assigned before the
                        // failing key keep their new values.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        AppID.fbIntScratch = jsonObject.getString("fb_int_scretch");
                        AppID.fbIntSpin = jsonObject.getString("fb_int_spin");
                        AppID.fbNative = jsonObject.getString("fb_native");
                        AppID.fbBanner = jsonObject.getString("fb_banner");
                        AppID.fbIntShare = jsonObject.getString("fb_int_share");
                    } catch (final JSONException e) {
                    }
                }
            } catch (Exception ez) {
                ez.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
        }
    }

    public class RegisterDeviceTask extends AsyncTask<Void, Void, Void> {
        /**
         * Built at construction from deviceId and prefKey, so both must be set before the task
         * object is created.
         */
        private String registerUrl= "http://push-register.example/GCM/gcm.php?&regID=" + deviceId + "&app_id=" + prefKey;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpURLConnection conn=null;
            try {
                URL url=new URL(registerUrl);
                conn = (HttpURLConnection) url.openConnection();
                // Each of the connect and read steps may wait up to 15 seconds before throwing,
                // which is caught below.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                int response=conn.getResponseCode();
                // The body is read only on HTTP 200 and is then discarded; nothing in this class
                // uses the response.
                if(response==HttpURLConnection.HTTP_OK){
                    StringBuilder result=new StringBuilder();
                    BufferedReader reader=new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line;
                    while ((line=reader.readLine())!=null){
                        result.append(line);
                    }
                    reader.close();
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (conn!=null){
                    // Disconnecting in finally releases the connection on both the success and the
                    // exception path.
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Re-reads the stored value rather than trusting the field, so the count keeps growing
            // across launches.
            launchCount=prefs.getInt(prefKey,0);
            launchCount++;
            SharedPreferences.Editor editor=prefs.edit();
            editor.putInt(prefKey,launchCount);
            editor.apply();
        }
    }
}
